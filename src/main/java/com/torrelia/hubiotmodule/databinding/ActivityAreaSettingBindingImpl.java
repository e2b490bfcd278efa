/*
 * Concrete binding for activity_area_setting. Its constructor walks the inflated tree once,
 * gathers the root and fourteen id-bearing views into an array and passes them up to
 * ActivityAreaSettingBinding. The layout declares no variables and no observable fields, so the
 * rebind cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears a
 * dirty flag. Every access to that flag sits inside synchronized(this), so a write on one thread
 * is seen by a read on another.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

public class ActivityAreaSettingBindingImpl extends ActivityAreaSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
     * slots 1 through 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.area_setting_prompt_layout, 1);
        sViewsWithIds.put(R.id.video_container, 2);
        sViewsWithIds.put(R.id.back_layout, 3);
        sViewsWithIds.put(R.id.device_name_tv, 4);
        sViewsWithIds.put(R.id.save_tv, 5);
        sViewsWithIds.put(R.id.ptz_view_switch, 6);
        sViewsWithIds.put(R.id.land_left_rocker_rl, 7);
        sViewsWithIds.put(R.id.land_left_rocker, 8);
        sViewsWithIds.put(R.id.land_left_control_up_pressed_iv, 9);
        sViewsWithIds.put(R.id.land_left_control_left_pressed_iv, 10);
        sViewsWithIds.put(R.id.land_left_control_down_pressed_iv, 11);
        sViewsWithIds.put(R.id.land_left_control_right_pressed_iv, 12);
        sViewsWithIds.put(R.id.add_area, 13);
        sViewsWithIds.put(R.id.delete_area, 14);
    }

    public ActivityAreaSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: one slot for the root plus fourteen for the ids. Adding a view
        // id means changing this count and sViewsWithIds together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityAreaSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: for example bindings[13] holds the add_area view and becomes
        // addArea. A view whose class differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (android.view.View) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (com.torrelia.hubiotmodule.view.RockerView) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.widget.FrameLayout) bindings[2]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag that inflation put on the root. setRootTag then stores this
        // binding on the root, so looking up the binding for that view finds this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change is ever reported and no rebind follows from one.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views. Clearing the flag makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
