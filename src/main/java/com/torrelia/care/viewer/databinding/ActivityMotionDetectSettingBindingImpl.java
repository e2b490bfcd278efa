/*
 * Data-binding implementation for the motion-detect settings screen. A static table gives 31 view
 * ids a slot each in a 32-element array. The constructor fills that array through mapBindings and
 * passes the slots to the superclass in a fixed order, keeping slot 0 as the root
 * ConstraintLayout. The layout has no bound variables or observable fields, so the only mutable
 * state is mDirtyFlags. invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it, each under the instance lock.
 */
package com.torrelia.care.viewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMotionDetectSettingBindingImpl extends ActivityMotionDetectSettingBinding  {

    /**
     * No included layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a resource id to the bindings-array slot where mapBindings stores that
        // view. Slots run 1 to 31 because slot 0 is the root. For example,
        // action_auto_mode_flag_cl goes to slot 3, so bindings[3] is the first view handed to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_flag_cl, 1);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_flag_switch, 2);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_auto_mode_flag_cl, 3);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_auto_mode_title_tv, 4);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_auto_mode_subtitle_tv, 5);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_auto_mode_flag_switch, 6);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_cl, 7);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_group_title_tv, 8);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_high_cl, 9);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_high_title_tv, 10);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_high_tip_tv, 11);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_high_desc_tv, 12);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_high_selector_iv, 13);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_high_line_v, 14);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_normal_cl, 15);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_normal_title_tv, 16);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_normal_tip_tv, 17);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_normal_desc_tv, 18);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_normal_selector_iv, 19);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_normal_line_v, 20);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_low_cl, 21);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_low_title_tv, 22);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_low_tip_tv, 23);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_low_desc_tv, 24);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_low_selector_iv, 25);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_low_line_v, 26);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_stable_cl, 27);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_stable_title_tv, 28);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_stable_tip_tv, 29);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_stable_desc_tv, 30);
        sViewsWithIds.put(com.torrelia.care.viewer.R.id.action_motion_detect_interval_stable_selector_iv, 31);
    }
    /**
     * Starting at -1L (every bit set) makes a new binding count as pending before the constructor
     * narrows the flag to 1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMotionDetectSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array length: slot 0 for the root plus the 31 table entries. A table entry
        // with an index of 32 or more would need a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public ActivityMotionDetectSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which fits onFieldChange always
        // returning false. The arguments are positional and follow the superclass parameter order,
        // not slot order. For example, bindings[3] comes first and bindings[1] fifth. Moving one
        // breaks the mapping, or throws ClassCastException if the view type differs.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            );
        // Slot 0 is filled by mapBindings with the layout root, which has no table entry.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, so the
        // root can later be looked up as belonging to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because no variables exist, so 1 means everything is
                // dirty.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the scheduled pass ends in executeBindings, which clears the
        // flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted, nothing is stored, and the method
        // reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind. Clearing the flag is what makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
