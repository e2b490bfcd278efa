/*
 * Exposes the views of the alert settings layout as typed final fields, and offers factory methods
 * that either inflate that layout or bind one already inflated. Every factory path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.alert_setting_activity. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). A concrete subclass finds the
 * views and passes them to the protected constructor, which only stores them; the class holds no
 * bindable variables.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrelia.hubiotmodule.R;

/**
 * Abstract, so the factories return whichever subclass data binding maps to this layout while
 * callers keep working with this type.
 */
public abstract class AlertSettingActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView alarmVideoDuration;

    @NonNull
    public final AppCompatImageView alarmVideoDurationArrow;

    @NonNull
    public final RelativeLayout alarmVideoDurationLayout;

    @NonNull
    public final AppCompatTextView alarmVideoDurationStatus;

    /**
     * A ConstraintLayout Group, so setting its visibility changes every view it references at
     * once.
     */
    @NonNull
    public final Group closeMotionDetectGroup;

    /**
     * damageAlertButton, filterHumanoidSwitch, motionSwitch and stayAlertButton are the four
     * switches held here; no variable drives their checked state, so code reads and writes it
     * directly.
     */
    @NonNull
    public final SwitchCompat damageAlertButton;

    @NonNull
    public final TextView detailedInstructions;

    @NonNull
    public final RelativeLayout detectTriggerDurationLayout;

    /**
     * Has the same type as detectTriggerDurationLayout, so swapping the two in the constructor
     * call would still compile.
     */
    @NonNull
    public final RelativeLayout detectTriggerDurationLayout1;

    @NonNull
    public final AppCompatTextView detectTriggerDurationStatus;

    @NonNull
    public final AppCompatImageView detectTriggerDurationArrow;

    @NonNull
    public final RelativeLayout filterHumanoidLayout;

    @NonNull
    public final SwitchCompat filterHumanoidSwitch;

    @NonNull
    public final RelativeLayout forcedDemolitionAlarmLayout;

    /**
     * Typed as plain View, so only View methods are available without a cast; the same holds for
     * motionLayout, divider4 and divider5.
     */
    @NonNull
    public final View infraredDetectionFunLayout;


    @NonNull
    public final TextView infraredDetectionFunPrompt;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final TextView motionItemText;

    @NonNull
    public final View motionLayout;

    @NonNull
    public final SwitchCompat motionSwitch;

    @NonNull
    public final AppCompatTextView settingAntiTheftAlarmTv;

    @NonNull
    public final SwitchCompat stayAlertButton;

    @NonNull
    public final RelativeLayout stayAlertLayout;

    @NonNull
    public final AppCompatTextView stayAlertPrompt;

    @NonNull
    public final AppCompatTextView stayAlertTitle;

    /**
     * Arguments are positional and stored as given, so a subclass must pass the views in exactly
     * this order; with many parameters of the same type, a mix-up compiles silently.
     * _localFieldCount sizes the parent's table of observed fields.
     */
    protected AlertSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppCompatTextView alarmVideoDuration, AppCompatImageView alarmVideoDurationArrow,
                                          RelativeLayout alarmVideoDurationLayout, AppCompatTextView alarmVideoDurationStatus,
                                          Group closeMotionDetectGroup, SwitchCompat damageAlertButton,
                                          TextView detailedInstructions, RelativeLayout detectTriggerDurationLayout,
                                          RelativeLayout detectTriggerDurationLayout1, AppCompatTextView detectTriggerDurationStatus,
                                          AppCompatImageView detectTriggerDurationArrow, RelativeLayout filterHumanoidLayout,
                                          SwitchCompat filterHumanoidSwitch, RelativeLayout forcedDemolitionAlarmLayout,
                                          View infraredDetectionFunLayout, TextView infraredDetectionFunPrompt,
                                          View divider4, View divider5, TextView motionItemText, View motionLayout,
                                          SwitchCompat motionSwitch, AppCompatTextView settingAntiTheftAlarmTv,
                                          SwitchCompat stayAlertButton, RelativeLayout stayAlertLayout,
                                          AppCompatTextView stayAlertPrompt, AppCompatTextView stayAlertTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned exactly once here; leaving one out would not compile.
        this.alarmVideoDuration = alarmVideoDuration;
        this.alarmVideoDurationArrow = alarmVideoDurationArrow;
        this.alarmVideoDurationLayout = alarmVideoDurationLayout;
        this.alarmVideoDurationStatus = alarmVideoDurationStatus;
        this.closeMotionDetectGroup = closeMotionDetectGroup;
        this.damageAlertButton = damageAlertButton;
        this.detailedInstructions = detailedInstructions;
        this.detectTriggerDurationLayout = detectTriggerDurationLayout;
        this.detectTriggerDurationLayout1 = detectTriggerDurationLayout1;
        this.detectTriggerDurationStatus = detectTriggerDurationStatus;
        this.detectTriggerDurationArrow = detectTriggerDurationArrow;
        this.filterHumanoidLayout = filterHumanoidLayout;
        this.filterHumanoidSwitch = filterHumanoidSwitch;
        this.forcedDemolitionAlarmLayout = forcedDemolitionAlarmLayout;
        this.infraredDetectionFunLayout = infraredDetectionFunLayout;
        this.infraredDetectionFunPrompt = infraredDetectionFunPrompt;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.motionItemText = motionItemText;
        this.motionLayout = motionLayout;
        this.motionSwitch = motionSwitch;
        this.settingAntiTheftAlarmTv = settingAntiTheftAlarmTv;
        this.stayAlertButton = stayAlertButton;
        this.stayAlertLayout = stayAlertLayout;
        this.stayAlertPrompt = stayAlertPrompt;
        this.stayAlertTitle = stayAlertTitle;
    }

    @NonNull
    public static AlertSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout parameters from the
        // XML are not resolved against any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the component as a plain Object and passes it through unchanged.
     */
    @Deprecated
    @NonNull
    public static AlertSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // The cast relies on R.layout.alert_setting_activity mapping to a subclass of this type.
        return (AlertSettingActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.alert_setting_activity,
                null, false, component);
    }

    @NonNull
    public static AlertSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root directly; with false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertSettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        // Same path as the two-argument form, but with the caller's parent and attach choice.
        return (AlertSettingActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.alert_setting_activity,
                root, attachToRoot, component);
    }

    public static AlertSettingActivityBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; it uses the default component, like the
        // inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertSettingActivityBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        // Calls the parent's static bind with this layout id and casts the result; the view is
        // expected to be the root of an alert_setting_activity layout.
        return (AlertSettingActivityBinding)bind(component, view, R.layout.alert_setting_activity);
    }
}
