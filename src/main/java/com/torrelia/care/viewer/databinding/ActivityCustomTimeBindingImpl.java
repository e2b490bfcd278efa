/*
 * Concrete binding for activity_custom_time. A static table gives each view id a slot, and the
 * two-argument constructor has mapBindings fill a 13-slot array from the root. The three-argument
 * constructor passes the views to the superclass and keeps slot 0, the root ConstraintLayout, as
 * mboundView0. With no variables or observed fields, the other methods only move one dirty flag
 * between invalidateAll and executeBindings.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.care.viewer.R;

public class ActivityCustomTimeBindingImpl extends ActivityCustomTimeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Covers slots 1 to 12. Slot 0, the root, has no id entry here.
        sViewsWithIds.put(R.id.setTimePeriodTips, 1);
        sViewsWithIds.put(R.id.customTimeRV, 2);
        sViewsWithIds.put(R.id.hasDataAddTimeBtn, 3);
        sViewsWithIds.put(R.id.hasDataAddTimeIV, 4);
        sViewsWithIds.put(R.id.hasDataAddTimeTV, 5);
        sViewsWithIds.put(R.id.hasDataAddCustomTimeGroup, 6);
        sViewsWithIds.put(R.id.addCustomTimeRoot, 7);
        sViewsWithIds.put(R.id.addCustomTimeIv, 8);
        sViewsWithIds.put(R.id.addCustomView, 9);
        sViewsWithIds.put(R.id.addCustomIV, 10);
        sViewsWithIds.put(R.id.addCustomTimeBtn, 11);
        sViewsWithIds.put(R.id.addCustomTimeGroup, 12);
    }
    /**
     * The root view from slot 0, held here because the superclass has no field for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCustomTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 through 12, one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityCustomTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 10 (addCustomIV)
        // goes first and slot 1 (setTimePeriodTips) last, and each cast must match the view found
        // under that slot's id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initializer left every dirty bit set; this narrows them to 0x1 and requests the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing the bindings only resets the flags under the same
            // lock invalidateAll uses.
            mDirtyFlags = 0L;
        }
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
            // Reports pending work for any non-zero flag until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and reported as set, though the value is never stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    /**
     * Starts with all 64 bits set because it is initialized after the superclass constructor
     * returns; the constructor's invalidateAll then lowers it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
