/*
 * Concrete binding for fragment_photo_album_setting. It maps two ids to array slots, and
 * mapBindings fills the array with the root LinearLayout in slot 0. The constructor turns slot 1
 * into a nested title binding and casts slot 2 to a TextView. Having no variables or observed
 * fields, it runs only a minimal dirty-flag cycle that sets a flag on invalidation and clears it
 * on rebind.
 */
package com.torrelia.hubiotmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public class FragmentPhotoAlbumSettingBindingImpl extends FragmentPhotoAlbumSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the bindings array; device_settign_title_layout goes to 1 and
        // delete_device_btn to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_settign_title_layout, 1);
        sViewsWithIds.put(R.id.delete_device_btn, 2);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentPhotoAlbumSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers slot 0 for the root plus the two mapped slots; a new mapped id needs a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentPhotoAlbumSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null slot 1 means the title view was not found, and then null is passed instead of a
        // binding. A found view is handed to DeviceSettignTitleLayoutBinding.bind.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , bindings[1] != null ? DeviceSettignTitleLayoutBinding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so later lookups for it return this
        // instance.
        setRootTag(root);
        // Field initializers have already run, so this turns the all-ones start value into 1 and
        // schedules a first rebind.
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
            // Checked under the same lock that guards writes in invalidateAll and executeBindings.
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
            // With no bound expressions, a rebind only clears the flag so that hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
