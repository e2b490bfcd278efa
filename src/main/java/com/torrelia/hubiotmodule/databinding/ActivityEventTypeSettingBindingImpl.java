/*
 * Binds the views of an event-type settings layout and sends clicks on eleven rows to the bound
 * EventTypeSettingActivity. The constructor finds the views through mapBindings and clears their
 * tags. It then builds one OnClickListener per row, with ids 1 to 11, and marks the binding dirty.
 * The first executeBindings pass, started by flag 0x2, attaches those listeners. Later setActivity
 * calls only set 0x1 and attach nothing, because _internalCallbackOnClick reads mActivity when a
 * click happens. mDirtyFlags is the shared state, and it is read and written only under the lock
 * on this binding.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrelia.hubiotmodule.BR;
import com.torrelia.hubiotmodule.R;

/**
 * Implements the click Listener so that each row's callback can hand its id and the clicked view
 * back to _internalCallbackOnClick.
 */
public class ActivityEventTypeSettingBindingImpl extends ActivityEventTypeSettingBinding implements com.torrelia.hubiotmodule.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array, and mapBindings puts each
     * matching view in that slot. Slots 12 to 44 come from this table. Slot 0 (the root) and slots
     * 1 to 11 (the clickable rows) are found through their tags instead, which is why the
     * constructor clears those tags afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.event_type_layout, 12);
        sViewsWithIds.put(R.id.event_type_name, 13);
        sViewsWithIds.put(R.id.event_tips, 14);
        sViewsWithIds.put(R.id.event_type_switch, 15);
        sViewsWithIds.put(R.id.time_period_tv, 16);
        sViewsWithIds.put(R.id.time_period_arrow, 17);
        sViewsWithIds.put(R.id.regional_division_tv, 18);
        sViewsWithIds.put(R.id.regional_division_arrow, 19);
        sViewsWithIds.put(R.id.sensitivity_tv, 20);
        sViewsWithIds.put(R.id.sensitivity_arrow, 21);
        sViewsWithIds.put(R.id.buzzer_alarm_layout, 22);
        sViewsWithIds.put(R.id.buzzer_alarm_tv, 23);
        sViewsWithIds.put(R.id.buzzer_alarm_switch, 24);
        sViewsWithIds.put(R.id.alarm_prompt_value, 25);
        sViewsWithIds.put(R.id.alarm_prompt_arrow, 26);
        sViewsWithIds.put(R.id.cycle_number_value, 27);
        sViewsWithIds.put(R.id.cycle_number_arrow, 28);
        sViewsWithIds.put(R.id.buzzer_group, 29);
        sViewsWithIds.put(R.id.detection_alarm_light, 30);
        sViewsWithIds.put(R.id.detection_alarm_light_switch, 31);
        sViewsWithIds.put(R.id.face_manage_arrow, 32);
        sViewsWithIds.put(R.id.stay_reminder_title, 33);
        sViewsWithIds.put(R.id.stay_reminder_time, 34);
        sViewsWithIds.put(R.id.stay_reminder_arrow, 35);
        sViewsWithIds.put(R.id.detection_type, 36);
        sViewsWithIds.put(R.id.detection_type_arrow, 37);
        sViewsWithIds.put(R.id.broadcast_task_arrow, 38);
        sViewsWithIds.put(R.id.gesture_call_type, 39);
        sViewsWithIds.put(R.id.gesture_call_arrow, 40);
        sViewsWithIds.put(R.id.recognition_gesture_example_img, 41);
        sViewsWithIds.put(R.id.statistical_number, 42);
        sViewsWithIds.put(R.id.total_number_of_people_today, 43);
        sViewsWithIds.put(R.id.total_flow_of_people, 44);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each mCallbackN is created with id N in the constructor and is set on exactly one row in
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * 45 is the length of the bindings array, covering slots 0 through 44 as used by sViewsWithIds
     * and the super call.
     */
    public ActivityEventTypeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes its slot holds the listed widget type, so a layout with another view type
     * in a slot fails here with ClassCastException. The arguments follow the order of the
     * superclass constructor's parameters, not slot order, and together they cover every slot from
     * 1 to 44. The leading 0 means the binding observes no fields, which is why onFieldChange has
     * nothing to handle.
     */
    private ActivityEventTypeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            );
        // Resets the tags of the eleven rows and the root, since those views were located by tag
        // rather than by id.
        this.row6.setTag(null);
        this.row1.setTag(null);
        this.row8.setTag(null);
        this.row10.setTag(null);
        this.row11.setTag(null);
        this.row13.setTag(null);
        this.row14.setTag(null);
        // Slot 0 is the only view not passed to the superclass, so this class keeps the root
        // ScrollView itself in order to clear its tag.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.row5.setTag(null);
        this.row2.setTag(null);
        this.row3.setTag(null);
        this.row9.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 8);
        // Each listener holds this binding and its id, and a click on its row calls
        // _internalCallbackOnClick with that id. The ids 1 to 11 must match both the cases there
        // and the assignments in executeBindings.
        mCallback4 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 11);
        mCallback9 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 10);
        mCallback1 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.torrelia.hubiotmodule.generated.callback.OnClickListener(this, 3);
        // Sets flag 0x2 and schedules the first pass, in which the listeners are attached; until
        // that pass runs, the rows have no click listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing them, so a pending 0x1 is dropped. That loses nothing,
     * because executeBindings does no work for 0x1 alone. requestRebind then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set, that is, from an invalidateAll or setActivity until
     * the next executeBindings pass clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.activity is accepted; any other id returns false and the value is ignored. A
     * non-null value of another type throws ClassCastException at the cast, while null passes and
     * clears mActivity.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1 under the lock, notifies observers of BR.activity and schedules a rebind. The
     * rebind changes no views, since executeBindings acts only on 0x2. The new activity still
     * takes effect on the next click because each case in _internalCallbackOnClick reads
     * mActivity. Passing null makes later clicks do nothing.
     */
    @Override
    public void setActivity(@Nullable com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    /**
     * Always reports no change, since the binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Dispatches a row click by listener id. Every case does the same thing: it copies mActivity
     * to a local and, if that is non-null, passes the clicked view to activity.onClick, which must
     * tell the rows apart by the view. For example, a click on row5 arrives with id 2 and calls
     * activity.onClick(row5). An id outside 1 to 11 matches no case and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // Checking and calling through the local copy keeps both steps on the same object
                // even if setActivity runs on another thread in between.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Copies the flags and clears them under the lock, so an invalidateAll or setActivity that
     * arrives during the pass sets fresh bits for the next pass instead of being lost. Only flag
     * 0x2 leads to work. The eleven listeners are therefore attached after construction and after
     * each invalidateAll, but never after setActivity alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Each view gets the callback whose id it reports in _internalCallbackOnClick. For
            // example, row9 reports 1 and row14 reports 11.
            this.row6.setOnClickListener(mCallback4);
            this.row1.setOnClickListener(mCallback9);
            this.row8.setOnClickListener(mCallback10);
            this.row10.setOnClickListener(mCallback5);
            this.row11.setOnClickListener(mCallback6);
            this.row13.setOnClickListener(mCallback7);
            this.row14.setOnClickListener(mCallback11);
            this.row5.setOnClickListener(mCallback2);
            this.row2.setOnClickListener(mCallback3);
            this.row3.setOnClickListener(mCallback8);
            this.row9.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
