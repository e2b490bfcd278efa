/*
 * Fills the alert settings binding from an inflated layout whose root ScrollView takes slot 0 and
 * whose 26 id'd views take slots 1 to 26. There is no included layout, no variable and no observed
 * field. The dirty flag therefore only records that a pass is due, and executeBindings just clears
 * it. The constructor maps the tree, passes the views to the parent in its parameter order, and
 * schedules the first pass.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.R;

public class AlertSettingActivityBindingImpl extends AlertSettingActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id gets a fixed slot that the constructor reads back by number; to add a view, give
        // it slot 27 and raise the 27 in the mapBindings call to 28.
        sViewsWithIds.put(R.id.motion_layout, 1);
        sViewsWithIds.put(R.id.motion_item_text, 2);
        sViewsWithIds.put(R.id.motion_switch, 3);
        sViewsWithIds.put(R.id.filter_humanoid_layout, 4);
        sViewsWithIds.put(R.id.filter_humanoid_switch, 5);
        sViewsWithIds.put(R.id.infrared_detection_fun_layout, 6);
        sViewsWithIds.put(R.id.infrared_detection_fun_prompt, 7);
        sViewsWithIds.put(R.id.detailed_instructions, 8);
        sViewsWithIds.put(R.id.detect_trigger_duration_layout, 9);
        sViewsWithIds.put(R.id.detect_trigger_duration_layout1, 10);
        sViewsWithIds.put(R.id.detect_trigger_duration_status, 11);
        // The id is used exactly as spelled; its slot 12 becomes detectTriggerDurationArrow.
        sViewsWithIds.put(R.id.etect_trigger_duration_arrow, 12);
        sViewsWithIds.put(R.id.alarm_video_duration_layout, 13);
        sViewsWithIds.put(R.id.alarm_video_duration, 14);
        sViewsWithIds.put(R.id.alarm_video_duration_status, 15);
        sViewsWithIds.put(R.id.alarm_video_duration_arrow, 16);
        // line4 and line5, in slots 17 and 25, are passed to the parent as divider4 and divider5.
        sViewsWithIds.put(R.id.line4, 17);
        sViewsWithIds.put(R.id.forced_demolition_alarm_layout, 18);
        sViewsWithIds.put(R.id.setting_anti_theft_alarm_tv, 19);
        sViewsWithIds.put(R.id.damage_alert_button, 20);
        sViewsWithIds.put(R.id.stay_alert_layout, 21);
        sViewsWithIds.put(R.id.stay_alert_title, 22);
        sViewsWithIds.put(R.id.stay_alert_button, 23);
        sViewsWithIds.put(R.id.stay_alert_prompt, 24);
        sViewsWithIds.put(R.id.line5, 25);
        sViewsWithIds.put(R.id.close_motion_detect_group, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public AlertSettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the highest slot, 26, so every slot fits the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private AlertSettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which is why onFieldChange can return false without
        // checking anything.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        // Slot 0 is the root; it is kept here rather than in the parent, and its tag is cleared
        // once mapping is done.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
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
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There is nothing to store, and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no values are written to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
