/*
 * Concrete binding for the add-item row. mapBindings walks the inflated tree and fills a
 * fifteen-slot array, placing the root at slot 0 and each id listed in sViewsWithIds at its
 * assigned slot. The constructor then passes those slots to the parent's fields. The layout
 * declares no variables or observed fields, so the dirty-flag cycle only records that a rebind was
 * requested, and executeBindings clears that record without touching any view.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BluetoothAddItemLayoutBindingImpl extends BluetoothAddItemLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array, and slot 0 is reserved for the root,
        // which is why these run from 1 to 14. For example, add_device_btn goes to slot 12, and
        // bindings[12] is the first view passed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.icon_bluetooth_device_iv, 1);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.device_name_layout, 2);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.bluetooth_name, 3);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.bluetooth_licsense, 4);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.added_status_cl, 5);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.added_status_tv, 6);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.add_status_iv, 7);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.right_more_btn_layout, 8);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.edit_device_name, 9);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.add_device_success_icon, 10);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.add_device_faild_icon, 11);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.add_device_btn, 12);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.current_add_device_status, 13);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.progressBar05_id, 14);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BluetoothAddItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public BluetoothAddItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.torrelia.framwork.view.CountDownView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag and then calling setRootTag records this binding on the root, so the
        // framework can later find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes and reads are synchronized on this, while requestRebind runs outside the
        // lock. Setting the single bit 0x1 replaces the all-ones initial value and marks a rebind
        // as pending.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, yet every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to apply, executing only clears the pending flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
