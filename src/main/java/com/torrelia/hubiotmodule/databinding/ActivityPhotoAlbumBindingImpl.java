/*
 * Binds the photo album layout, whose root is a LinearLayout and which has no variables, observed
 * fields or per-view bindings. Construction maps one view, tags the root and schedules a rebind.
 * executeBindings then only clears the dirty flag, so each pass finishes without touching any
 * view.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPhotoAlbumBindingImpl extends ActivityPhotoAlbumBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Any nonzero value means a pass is pending. It starts with all bits set until the
     * constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPhotoAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1, because only the root at index 0 is mapped; there are no included layouts or
        // ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludedLayouts, sViewsWithIds));
    }

    public ActivityPhotoAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every variable id even though no value is stored, so calls never
        // fail here.
        return true;
    }
}
