/*
 * Binds the send-photo screen's layout to a data-binding object that has no variables or
 * expressions to evaluate. The public constructor has mapBindings collect four views into an
 * array. viewIdMap sends the pager, indicator and title views to slots 1 to 3, and the
 * three-argument constructor passes those to the superclass and keeps slot 0 as the root layout.
 * mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, always under this object's lock.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySendPhotoBindingImpl extends ActivitySendPhotoBinding  {

    public ActivitySendPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size mapBindings fills: slot 0 for the root plus the three slots
        // listed in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, viewIdMap));
    }
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        sIncludes = null;
        viewIdMap = new android.util.SparseIntArray();
        // Each slot number here must match the bindings[] index that the three-argument
        // constructor casts. Slot 1 becomes the ViewPager2, slot 2 the AutoCompleteTextView and
        // slot 3 the AppCompatEditText.
        viewIdMap.put(com.torrelia.hubiotmodule.R.id.image_viewpager, 1);
        viewIdMap.put(com.torrelia.hubiotmodule.R.id.indicator, 2);
        viewIdMap.put(com.torrelia.hubiotmodule.R.id.album_title, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public boolean setVariable(
            int variableId,
             @Nullable Object variable) {
        // No variable ids exist for this layout, so every id is answered with true and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

        public ActivitySendPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
                , (android.widget.AutoCompleteTextView) bindings[2]
                );
            this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            // Slot 0 is not in viewIdMap, so mapBindings found the root through its tag; the tag
            // is cleared once the view is held.
            this.rootLayout.setTag(null);
            setRootTag(root);
            // Runs last so the views are in place before the first rebind is requested.
            invalidateAll();
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the flags, so hasPendingBindings stays
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
