/*
 * Concrete binding for detection_alarm_layout: a static table assigns 20 view ids to slots 1 to
 * 20, mapBindings fills the array with the root in slot 0, and the private constructor casts every
 * slot, root included, into the base class fields. After that the class tracks only a dirty-flag
 * long under the instance lock, set by invalidateAll, cleared by executeBindings and checked by
 * hasPendingBindings. The activity variable can be set through setVariable or setActivity, but no
 * view is updated from it.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.R;

public class DetectionAlarmLayoutBindingImpl extends DetectionAlarmLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; each slot number is the array index the private
     * constructor casts back.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.area_into_layout, 1);
        sViewsWithIds.put(R.id.area_into_tv, 2);
        sViewsWithIds.put(R.id.area_into_switch, 3);
        sViewsWithIds.put(R.id.motion_detect_layout, 4);
        sViewsWithIds.put(R.id.motion_detect_tv, 5);
        sViewsWithIds.put(R.id.motion_detect_switch, 6);
        sViewsWithIds.put(R.id.motion_trace_label_layout, 7);
        sViewsWithIds.put(R.id.motion_trace_label_tv, 8);
        sViewsWithIds.put(R.id.motion_trace_label_switch, 9);
        sViewsWithIds.put(R.id.faceset_identify_layout, 10);
        sViewsWithIds.put(R.id.face_detect_tv, 11);
        sViewsWithIds.put(R.id.faceset_identify_switch, 12);
        sViewsWithIds.put(R.id.intelligent_humanoid_filter_layout, 13);
        sViewsWithIds.put(R.id.human_detection_tv, 14);
        sViewsWithIds.put(R.id.intelligent_humanoid_filter_switch, 15);
        sViewsWithIds.put(R.id.human_trace_label_layout1, 16);
        sViewsWithIds.put(R.id.human_trace_label_tv, 17);
        sViewsWithIds.put(R.id.human_trace_label_switch1, 18);
        sViewsWithIds.put(R.id.line2, 19);
        // The master switch takes the last slot, 20, yet is the first argument passed to the base
        // constructor.
        sViewsWithIds.put(R.id.alarm_switch, 20);
    }

    public DetectionAlarmLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus the 20 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the base constructor, not slot order; for example slot 11
     * (R.id.face_detect_tv) becomes faceDetectTv and slot 16 (R.id.human_trace_label_layout1)
     * becomes humanTraceLabelLayout1. A view of the wrong class fails here with
     * ClassCastException.
     */
    private DetectionAlarmLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // rootLayout was already set by the base constructor from slot 0; its tag is cleared
        // before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only bit set here, replacing the all-ones starting value.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // BR.activity is the only accepted id; any other id returns false so the caller can tell
        // the variable does not belong to this layout.
        if (BR.activity == variableId) {
            setActivity((com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity Activity) {
        // Only stores the reference; mDirtyFlags stays as it was and no rebind is requested.
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, since the local field count passed to the base was zero.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; nothing from activity is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
