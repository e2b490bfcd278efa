/*
 * Binds the camera alert settings screen to a CameraAlertSettingActivity. It attaches seven
 * clickable rows to one shared click handler and passes the activity on to the included
 * detection-alarm binding. The constructor maps a 39-slot view array, hands the typed views to the
 * superclass, creates the listeners and calls invalidateAll, which marks everything dirty and
 * schedules a rebind. setActivity only sets a dirty bit. executeBindings then copies and clears
 * mDirtyFlags under the lock, pushes the activity to the include when its bits are set, attaches
 * the listeners only on a full invalidation, and finally runs the include's own pass. Clicks go
 * through _internalCallbackOnClick, which forwards to activity.onClick only while an activity is
 * set.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.torrelia.hubiotmodule.BR;

/**
 * Implementing the Listener interface lets each numbered OnClickListener built in the constructor,
 * which is given this object, report clicks back to _internalCallbackOnClick.
 */
public class ActivityCameraAlertSettingBindingImpl extends ActivityCameraAlertSettingBinding implements com.torrelia.hubiotmodule.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 39 is the total slot count and must equal the size passed to mapBindings. Slot 1 is the
        // only view with an include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        // The detection_alarm_layout include inside the view in slot 1 is bound into bindings[9]
        // using that layout resource, so bindings[9] holds a DetectionAlarmLayoutBinding rather
        // than a View.
        sIncludes.setIncludes(1, 
            new String[] {"detection_alarm_layout"},
            new int[] {9},
            new int[] {com.torrelia.hubiotmodule.R.layout.detection_alarm_layout});
        // Views that have an id but no expressions are found by id into slots 10 to 38. Slots 0 to
        // 8 are found through their layout tags, which the constructor clears after reading them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.detection_alarm_layout, 10);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.vibration_switch, 11);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.line1, 12);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.alarm_time_tv, 13);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.alarm_time, 14);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.alarm_time_value, 15);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.alarm_week_value, 16);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.alarm_time_arrow, 17);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.detection_area_title_tv, 18);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.detection_area_value_tv, 19);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.detection_area_value_arrow, 20);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.alarm_sensitivity_tv, 21);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.alarm_sensitivity_value_tv, 22);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.sensitivity_value_arrow, 23);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.line3, 24);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.buzzer_alarm_layout, 25);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.buzzer_alarm_tv, 26);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.buzzer_alarm_switch, 27);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.alarm_prompt_value, 28);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.alarm_prompt_arrow, 29);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.cycle_number_value, 30);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.cycle_number_arrow, 31);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.buzzer_alarm_switch_group, 32);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.alarm_lamp_switch, 33);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.line4, 34);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.alarm_notice_tv, 35);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.alarm_notice_status_tv, 36);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.alarm_notice_arrow, 37);
        sViewsWithIds.put(com.torrelia.hubiotmodule.R.id.layout_all, 38);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    /**
     * Slot 1 is the view that holds the include. It is kept only so its tag can be cleared,
     * because nothing is bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Each listener carries a source id equal to its field number, from 1 to 7. executeBindings
     * attaches them out of that order, for example callback 1 goes to alertSettingLayout4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the view tree under root and fills the 39-element array by the slot
     * numbers above. The private constructor then unpacks that array.
     */
    public ActivityCameraAlertSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityCameraAlertSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the included detectionAlarm
        // binding (field id 0 in onFieldChange). The bindings indexes must follow the superclass
        // constructor's parameter order, or the casts fail or hand over the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[38]
            , (com.torrelia.hubiotmodule.databinding.DetectionAlarmLayoutBinding) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[34]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            );
        // These rows and the two views below were located by tag. Their tags are set to null now
        // that the views are held in fields.
        this.alertSettingLayout1.setTag(null);
        this.alertSettingLayout2.setTag(null);
        this.alertSettingLayout3.setTag(null);
        this.alertSettingLayout4.setTag(null);
        this.alertSettingLayout6.setTag(null);
        this.alertSettingLayout8.setTag(null);
        // Registers the include as a child binding so it is tracked and executed together with
        // this binding.
        setContainedBinding(this.detectionAlarmLayout);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.alertSettingLayout9.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 1);
        // The first full invalidation sets bit 0x4, and that bit is what makes executeBindings
        // attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-invalidation bit 0x4. Because 0x4 & 0x6 = 0x4,
                // this bit alone also pushes the activity to the include again.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately.
        detectionAlarmLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work can sit either in this binding's flags or in the include, so both are
            // checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detectionAlarmLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The include gets the same lifecycle owner so that both bindings follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        detectionAlarmLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // The field is written before the flag, so the rebind requested below reads the new
        // activity. Bit 0x2 marks the activity as dirty.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetectionAlarm((com.torrelia.hubiotmodule.databinding.DetectionAlarmLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetectionAlarm(com.torrelia.hubiotmodule.databinding.DetectionAlarmLayoutBinding DetectionAlarm, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. 0x1 matches neither mask in
        // executeBindings, so such a change leads only to the include's own executeBindingsOn
        // pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made during this pass sets
        // fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity activity = this.mActivity;
        // 0x6 covers the activity bit 0x2 and the full bit 0x4. After setActivity alone,
        // dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the include receives the activity. Since 0x2
        // & 0x4 = 0, the listeners are not attached again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.detectionAlarmLayout.setActivity(activity);
        }
        // The listeners are final and never change, so they are attached only on a
        // full-invalidation pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.alertSettingLayout1.setOnClickListener(mCallback6);
            this.alertSettingLayout2.setOnClickListener(mCallback7);
            this.alertSettingLayout3.setOnClickListener(mCallback4);
            this.alertSettingLayout4.setOnClickListener(mCallback1);
            this.alertSettingLayout6.setOnClickListener(mCallback5);
            this.alertSettingLayout8.setOnClickListener(mCallback2);
            this.alertSettingLayout9.setOnClickListener(mCallback3);
        }
        // Runs the include's pending work after its activity was set above, so it binds with the
        // current value.
        executeBindingsOn(detectionAlarmLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All seven ids are handled the same way. Which row was clicked reaches the activity only
        // through the View argument.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity activity = this.mActivity;



                // The activity is read at click time. A click before setActivity, or after it was
                // set to null, is silently dropped.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detectionAlarm
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
