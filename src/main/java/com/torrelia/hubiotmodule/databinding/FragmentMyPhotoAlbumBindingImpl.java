/*
 * Concrete binding for fragment_my_photo_album. It maps five view ids to numbered slots, and
 * mapBindings fills an array whose slot 0 is the LinearLayoutCompat root. The constructor passes
 * each slot, cast to its view type, to the parent class fields. With no variables or observed
 * fields, the dirty-flag cycle only sets and clears a flag.
 */
package com.torrelia.hubiotmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrelia.hubiotmodule.R;

public class FragmentMyPhotoAlbumBindingImpl extends FragmentMyPhotoAlbumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array. A new id here needs a free slot number and
        // a larger count in the mapBindings call below, or the array is too short for it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_img_iv, 1);
        sViewsWithIds.put(R.id.album_switching, 2);
        sViewsWithIds.put(R.id.photo_album_type, 3);
        sViewsWithIds.put(R.id.photo_album_arraw, 4);
        sViewsWithIds.put(R.id.photo_album_list, 5);
    }
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public FragmentMyPhotoAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is slot 0 for the root plus the five mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentMyPhotoAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the table above; photo_album_list was put at 5, so bindings[5] is cast to
        // RecyclerView and becomes photoAlbumList. A view of another type in any slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            );
        // The root is a LinearLayoutCompat, a different type from the LinearLayout held in slot 2.
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root, so later lookups for that view return this
        // instance.
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with 1
        // and requests a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read shares the lock used by invalidateAll and executeBindings, since a rebind
            // can run later than the invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing bindings only clears the flag and
            // hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
