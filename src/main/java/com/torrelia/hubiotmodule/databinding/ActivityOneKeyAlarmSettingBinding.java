/*
 * Holds typed references to the views of the one-key alarm setting layout: an alarm light row with
 * switch and title, an alarm time row with arrow and result text, and an alarm tone row with arrow
 * and tone name. Callers get an instance either from inflate, which inflates the layout and then
 * delegates to bind, or by calling bind on a view tree they already have. bind looks up each
 * required view by ID and fails fast on the first one it cannot find, so every field of a returned
 * instance is non-null. The instance keeps no other state.
 */
package com.torrelia.hubiotmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.hubiotmodule.R;

public final class ActivityOneKeyAlarmSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout alarmLightLayout;

    @NonNull
    public final SwitchCompat alarmLightSwitch;

    @NonNull
    public final AppCompatTextView alarmLightTitle;

    @NonNull
    public final AppCompatImageView alarmTimeArrowIv;

    @NonNull
    public final RelativeLayout alarmTimeLayout;

    @NonNull
    public final AppCompatTextView alarmTimeResult;

    @NonNull
    public final AppCompatImageView alarmToneArrowIv;

    @NonNull
    public final RelativeLayout alarmToneLayout;

    @NonNull
    public final AppCompatTextView toneName;

    /**
     * Stores the views as given without checking them; bind is the path that guarantees none is
     * null.
     */
    public ActivityOneKeyAlarmSettingBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull RelativeLayout alarmLightLayout, @NonNull SwitchCompat alarmLightSwitch,
                                              @NonNull AppCompatTextView alarmLightTitle,
                                              @NonNull AppCompatImageView alarmTimeArrowIv,
                                              @NonNull RelativeLayout alarmTimeLayout,
                                              @NonNull AppCompatTextView alarmTimeResult,
                                              @NonNull AppCompatImageView alarmToneArrowIv,
                                              @NonNull RelativeLayout alarmToneLayout, @NonNull AppCompatTextView toneName) {
        this.rootView = rootView;
        this.alarmLightLayout = alarmLightLayout;
        this.alarmLightSwitch = alarmLightSwitch;
        this.alarmLightTitle = alarmLightTitle;
        this.alarmTimeArrowIv = alarmTimeArrowIv;
        this.alarmTimeLayout = alarmTimeLayout;
        this.alarmTimeResult = alarmTimeResult;
        this.alarmToneArrowIv = alarmToneArrowIv;
        this.alarmToneLayout = alarmToneLayout;
        this.toneName = toneName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOneKeyAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element's layout params are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneKeyAlarmSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so the parent only supplies layout params and the
        // view is added explicitly below. Passing attachToParent true therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_one_key_alarm_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOneKeyAlarmSettingBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out while id still holds the missing ID.
        // For example, a layout without tone_name reaches the throw with id set to
        // R.id.tone_name.
        missingId:
        {
            id = R.id.alarm_light_layout;
            // findChildViewById searches the views below rootView, not rootView itself.
            RelativeLayout alarmLightLayout = ViewBindings.findChildViewById(rootView, id);
            if (alarmLightLayout == null) {
                break missingId;
            }

            id = R.id.alarm_light_switch;
            SwitchCompat alarmLightSwitch = ViewBindings.findChildViewById(rootView, id);
            if (alarmLightSwitch == null) {
                break missingId;
            }

            id = R.id.alarm_light_title;
            AppCompatTextView alarmLightTitle = ViewBindings.findChildViewById(rootView, id);
            if (alarmLightTitle == null) {
                break missingId;
            }

            id = R.id.alarm_time_arrow_iv;
            AppCompatImageView alarmTimeArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (alarmTimeArrowIv == null) {
                break missingId;
            }

            id = R.id.alarm_time_layout;
            RelativeLayout alarmTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (alarmTimeLayout == null) {
                break missingId;
            }

            id = R.id.alarm_time_result;
            AppCompatTextView alarmTimeResult = ViewBindings.findChildViewById(rootView, id);
            if (alarmTimeResult == null) {
                break missingId;
            }

            id = R.id.alarm_tone_arrow_iv;
            AppCompatImageView alarmToneArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (alarmToneArrowIv == null) {
                break missingId;
            }

            id = R.id.alarm_tone_layout;
            RelativeLayout alarmToneLayout = ViewBindings.findChildViewById(rootView, id);
            if (alarmToneLayout == null) {
                break missingId;
            }

            id = R.id.tone_name;
            AppCompatTextView toneName = ViewBindings.findChildViewById(rootView, id);
            if (toneName == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The cast requires the root to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new ActivityOneKeyAlarmSettingBinding((ConstraintLayout) rootView, alarmLightLayout,
                    alarmLightSwitch, alarmLightTitle, alarmTimeArrowIv, alarmTimeLayout,
                    alarmTimeResult, alarmToneArrowIv, alarmToneLayout, toneName);
        }
        // getResourceName turns the numeric ID into its resource name, so the message names the
        // view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
