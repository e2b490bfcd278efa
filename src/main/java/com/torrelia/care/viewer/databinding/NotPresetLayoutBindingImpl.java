/*
 * Concrete binding for not_preset_layout. The first constructor has mapBindings scan the inflated
 * tree into a three-slot array: sViewsWithIds puts the icon in slot 1 and the text in slot 2, and
 * slot 0 holds the tagged root layout. The dirty flags start with every bit set, and invalidateAll
 * sets them to 0x4 and requests a rebind. executeBindings only clears them, so the fragment and
 * view model are stored but never written into any view.
 */
package com.torrelia.care.viewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle;

public class NotPresetLayoutBindingImpl extends NotPresetLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings indexes the second constructor reads.
        sViewsWithIds.put(R.id.not_preset_add_icon, 1);
        sViewsWithIds.put(R.id.not_preset_text_tv, 2);
    }
    @NonNull
    public final LinearLayoutCompat rootLayout;

    public NotPresetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NotPresetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clearing the tag removes the layout marker that mapBindings used to find the root.
        // setRootTag then links the root view back to this binding.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (40 == variableId) {
            setFragment((PresetFragment) variable);
        }
        else if (41 == variableId) {
            setViewModel((PresetPositionViewModle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable PresetFragment Fragment) {
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable PresetPositionViewModle ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The instance lock guards mDirtyFlags, which invalidateAll and hasPendingBindings also
        // touch under the same lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
