/*
 * Binds the views of the layout R.layout.motion_alarm_setting_layout into one object whose final
 * fields give typed access to each row, switch, label and arrow image. Callers either call
 * inflate, which inflates that layout and hands its root to bind, or call bind directly on a view
 * tree they inflated themselves. bind looks up every required child by id and constructs the
 * binding only if all thirty-four are found; otherwise it throws, naming the first id that is
 * missing. Once built, the binding holds no state beyond these references, and getRoot returns the
 * ScrollView that the layout's top element must be.
 */
package com.torrelia.care.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrelia.care.viewer.R;

/**
 * Every field is final and assigned once in the constructor, so a binding always refers to the
 * view objects of the tree it was bound from. Binding a new tree needs a new instance.
 */
public final class MotionAlarmSettingLayoutBinding implements ViewBinding {
    /**
     * This is the root the whole tree was bound from. bind casts it to ScrollView, so the layout's
     * top element must be one.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView alarmDurationArrowIv;

    @NonNull
    public final RelativeLayout alarmDurationRl;

    @NonNull
    public final TextView alarmDurationTv;

    @NonNull
    public final ImageView alarmIntervalArrowIv;

    @NonNull
    public final RelativeLayout alarmIntervalRl;

    @NonNull
    public final TextView alarmIntervalTv;

    @NonNull
    public final ImageView alarmTimeArrowIv;

    @NonNull
    public final RelativeLayout alarmTimeSettingRl;

    @NonNull
    public final TextView alarmTimeTv;

    @NonNull
    public final TextView alarmWeekTv;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final ImageView backImg2;

    @NonNull
    public final RelativeLayout buzzerRl;

    @NonNull
    public final SwitchCompat buzzerSwitch;

    @NonNull
    public final TextView cycleNum;

    @NonNull
    public final RelativeLayout faceDetectRl;

    @NonNull
    public final SwitchCompat faceDetectSwitch;

    @NonNull
    public final RelativeLayout gotoVideo;

    @NonNull
    public final RelativeLayout humanDetectRl;

    @NonNull
    public final SwitchCompat humanDetectSwitch;

    @NonNull
    public final ImageView humanTraceArrow;

    @NonNull
    public final RelativeLayout humanTraceRl;

    @NonNull
    public final TextView humanTraceTv;

    @NonNull
    public final RelativeLayout lightingAlarmRl;

    @NonNull
    public final SwitchCompat lightingAlarmSwitch;

    /**
     * This field is declared as plain View, so bind accepts whatever view class the layout uses
     * for line_face. The typed lookups, by contrast, fail with ClassCastException on a type
     * mismatch.
     */
    @NonNull
    public final View lineFace;

    @NonNull
    public final RelativeLayout motionDetectRl;

    @NonNull
    public final SwitchCompat motionDetectSwitch;

    @NonNull
    public final RelativeLayout selectCycleNum;

    @NonNull
    public final ImageView sensitivityArrowIv;

    @NonNull
    public final RelativeLayout sensitivityRl;

    @NonNull
    public final TextView sensitivityTv;

    @NonNull
    public final TextView videoName;

    @NonNull
    public final TextView videoNameTitle;

    public MotionAlarmSettingLayoutBinding(@NonNull ScrollView rootView,
            @NonNull ImageView alarmDurationArrowIv, @NonNull RelativeLayout alarmDurationRl,
            @NonNull TextView alarmDurationTv, @NonNull ImageView alarmIntervalArrowIv,
            @NonNull RelativeLayout alarmIntervalRl, @NonNull TextView alarmIntervalTv,
            @NonNull ImageView alarmTimeArrowIv, @NonNull RelativeLayout alarmTimeSettingRl,
            @NonNull TextView alarmTimeTv, @NonNull TextView alarmWeekTv,
            @NonNull ImageView backImg, @NonNull ImageView backImg2,
            @NonNull RelativeLayout buzzerRl, @NonNull SwitchCompat buzzerSwitch,
            @NonNull TextView cycleNum, @NonNull RelativeLayout faceDetectRl,
            @NonNull SwitchCompat faceDetectSwitch, @NonNull RelativeLayout gotoVideo,
            @NonNull RelativeLayout humanDetectRl, @NonNull SwitchCompat humanDetectSwitch,
            @NonNull ImageView humanTraceArrow, @NonNull RelativeLayout humanTraceRl,
            @NonNull TextView humanTraceTv, @NonNull RelativeLayout lightingAlarmRl,
            @NonNull SwitchCompat lightingAlarmSwitch, @NonNull View lineFace,
            @NonNull RelativeLayout motionDetectRl, @NonNull SwitchCompat motionDetectSwitch,
            @NonNull RelativeLayout selectCycleNum, @NonNull ImageView sensitivityArrowIv,
            @NonNull RelativeLayout sensitivityRl, @NonNull TextView sensitivityTv,
            @NonNull TextView videoName, @NonNull TextView videoNameTitle) {
        this.rootView = rootView;
        this.alarmDurationArrowIv = alarmDurationArrowIv;
        this.alarmDurationRl = alarmDurationRl;
        this.alarmDurationTv = alarmDurationTv;
        this.alarmIntervalArrowIv = alarmIntervalArrowIv;
        this.alarmIntervalRl = alarmIntervalRl;
        this.alarmIntervalTv = alarmIntervalTv;
        this.alarmTimeArrowIv = alarmTimeArrowIv;
        this.alarmTimeSettingRl = alarmTimeSettingRl;
        this.alarmTimeTv = alarmTimeTv;
        this.alarmWeekTv = alarmWeekTv;
        this.backImg = backImg;
        this.backImg2 = backImg2;
        this.buzzerRl = buzzerRl;
        this.buzzerSwitch = buzzerSwitch;
        this.cycleNum = cycleNum;
        this.faceDetectRl = faceDetectRl;
        this.faceDetectSwitch = faceDetectSwitch;
        this.gotoVideo = gotoVideo;
        this.humanDetectRl = humanDetectRl;
        this.humanDetectSwitch = humanDetectSwitch;
        this.humanTraceArrow = humanTraceArrow;
        this.humanTraceRl = humanTraceRl;
        this.humanTraceTv = humanTraceTv;
        this.lightingAlarmRl = lightingAlarmRl;
        this.lightingAlarmSwitch = lightingAlarmSwitch;
        this.lineFace = lineFace;
        this.motionDetectRl = motionDetectRl;
        this.motionDetectSwitch = motionDetectSwitch;
        this.selectCycleNum = selectCycleNum;
        this.sensitivityArrowIv = sensitivityArrowIv;
        this.sensitivityRl = sensitivityRl;
        this.sensitivityTv = sensitivityTv;
        this.videoName = videoName;
        this.videoNameTitle = videoNameTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MotionAlarmSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MotionAlarmSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, even when attaching. parent still
        // supplies layout parameters for the root, and the returned view is the layout's own root
        // rather than parent, which bind needs for its ScrollView cast.
        View root = inflater.inflate(R.layout.motion_alarm_setting_layout, parent, false);
        if (attachToParent) {
            // The root is added as the parent's last child before bind runs. If binding then
            // throws, the view stays attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MotionAlarmSettingLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // In this labeled block, every lookup that returns null breaks out, skipping the
        // constructor and falling through to the throw below while id still holds the failing
        // lookup's id. Only the return inside the block leaves the method normally.
        missingId: {
            // Lookups run in this fixed order and stop at the first null, so only the earliest
            // missing view is reported. For example, if both alarm_duration_rl and video_name are
            // absent, the message names alarm_duration_rl and video_name is never searched.
            id = R.id.alarm_duration_arrow_iv;
            // The result is assigned to ImageView with no check of its own. If the view under this
            // id is some other class, the assignment throws ClassCastException instead of the
            // missing-view error.
            ImageView alarmDurationArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (alarmDurationArrowIv == null) {
                break missingId;
            }

            id = R.id.alarm_duration_rl;
            RelativeLayout alarmDurationRl = ViewBindings.findChildViewById(rootView, id);
            if (alarmDurationRl == null) {
                break missingId;
            }

            id = R.id.alarm_duration_tv;
            TextView alarmDurationTv = ViewBindings.findChildViewById(rootView, id);
            if (alarmDurationTv == null) {
                break missingId;
            }

            id = R.id.alarm_interval_arrow_iv;
            ImageView alarmIntervalArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (alarmIntervalArrowIv == null) {
                break missingId;
            }

            id = R.id.alarm_interval_rl;
            RelativeLayout alarmIntervalRl = ViewBindings.findChildViewById(rootView, id);
            if (alarmIntervalRl == null) {
                break missingId;
            }

            id = R.id.alarm_interval_tv;
            TextView alarmIntervalTv = ViewBindings.findChildViewById(rootView, id);
            if (alarmIntervalTv == null) {
                break missingId;
            }

            id = R.id.alarm_time_arrow_iv;
            ImageView alarmTimeArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (alarmTimeArrowIv == null) {
                break missingId;
            }

            id = R.id.alarm_time_setting_rl;
            RelativeLayout alarmTimeSettingRl = ViewBindings.findChildViewById(rootView, id);
            if (alarmTimeSettingRl == null) {
                break missingId;
            }

            id = R.id.alarm_time_tv;
            TextView alarmTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (alarmTimeTv == null) {
                break missingId;
            }

            id = R.id.alarm_week_tv;
            TextView alarmWeekTv = ViewBindings.findChildViewById(rootView, id);
            if (alarmWeekTv == null) {
                break missingId;
            }

            id = R.id.back_img;
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.back_img_2;
            ImageView backImg2 = ViewBindings.findChildViewById(rootView, id);
            if (backImg2 == null) {
                break missingId;
            }

            id = R.id.buzzer_rl;
            RelativeLayout buzzerRl = ViewBindings.findChildViewById(rootView, id);
            if (buzzerRl == null) {
                break missingId;
            }

            id = R.id.buzzer_switch;
            // This lookup is typed as SwitchCompat, so a platform android.widget.Switch under
            // buzzer_switch would fail the cast even though it looks alike on screen.
            SwitchCompat buzzerSwitch = ViewBindings.findChildViewById(rootView, id);
            if (buzzerSwitch == null) {
                break missingId;
            }

            id = R.id.cycle_num;
            TextView cycleNum = ViewBindings.findChildViewById(rootView, id);
            if (cycleNum == null) {
                break missingId;
            }

            id = R.id.face_detect_rl;
            RelativeLayout faceDetectRl = ViewBindings.findChildViewById(rootView, id);
            if (faceDetectRl == null) {
                break missingId;
            }

            id = R.id.face_detect_switch;
            SwitchCompat faceDetectSwitch = ViewBindings.findChildViewById(rootView, id);
            if (faceDetectSwitch == null) {
                break missingId;
            }

            id = R.id.goto_video;
            RelativeLayout gotoVideo = ViewBindings.findChildViewById(rootView, id);
            if (gotoVideo == null) {
                break missingId;
            }

            id = R.id.human_detect_rl;
            RelativeLayout humanDetectRl = ViewBindings.findChildViewById(rootView, id);
            if (humanDetectRl == null) {
                break missingId;
            }

            id = R.id.human_detect_switch;
            SwitchCompat humanDetectSwitch = ViewBindings.findChildViewById(rootView, id);
            if (humanDetectSwitch == null) {
                break missingId;
            }

            id = R.id.human_trace_arrow;
            ImageView humanTraceArrow = ViewBindings.findChildViewById(rootView, id);
            if (humanTraceArrow == null) {
                break missingId;
            }

            id = R.id.human_trace_rl;
            RelativeLayout humanTraceRl = ViewBindings.findChildViewById(rootView, id);
            if (humanTraceRl == null) {
                break missingId;
            }

            id = R.id.human_trace_tv;
            TextView humanTraceTv = ViewBindings.findChildViewById(rootView, id);
            if (humanTraceTv == null) {
                break missingId;
            }

            id = R.id.lightingAlarm_rl;
            RelativeLayout lightingAlarmRl = ViewBindings.findChildViewById(rootView, id);
            if (lightingAlarmRl == null) {
                break missingId;
            }

            id = R.id.lightingAlarm_switch;
            SwitchCompat lightingAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
            if (lightingAlarmSwitch == null) {
                break missingId;
            }

            id = R.id.line_face;
            View lineFace = ViewBindings.findChildViewById(rootView, id);
            if (lineFace == null) {
                break missingId;
            }

            id = R.id.motion_detect_rl;
            RelativeLayout motionDetectRl = ViewBindings.findChildViewById(rootView, id);
            if (motionDetectRl == null) {
                break missingId;
            }

            id = R.id.motion_detect_switch;
            SwitchCompat motionDetectSwitch = ViewBindings.findChildViewById(rootView, id);
            if (motionDetectSwitch == null) {
                break missingId;
            }

            id = R.id.select_cycle_num;
            RelativeLayout selectCycleNum = ViewBindings.findChildViewById(rootView, id);
            if (selectCycleNum == null) {
                break missingId;
            }

            id = R.id.sensitivity_arrow_iv;
            ImageView sensitivityArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (sensitivityArrowIv == null) {
                break missingId;
            }

            id = R.id.sensitivity_rl;
            RelativeLayout sensitivityRl = ViewBindings.findChildViewById(rootView, id);
            if (sensitivityRl == null) {
                break missingId;
            }

            id = R.id.sensitivity_tv;
            TextView sensitivityTv = ViewBindings.findChildViewById(rootView, id);
            if (sensitivityTv == null) {
                break missingId;
            }

            id = R.id.video_name;
            TextView videoName = ViewBindings.findChildViewById(rootView, id);
            if (videoName == null) {
                break missingId;
            }

            // This is the last required view; getting past this check means all thirty-four
            // children were found.
            id = R.id.video_name_title;
            TextView videoNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoNameTitle == null) {
                break missingId;
            }

            // The cast to ScrollView happens only after every child lookup succeeds. A tree with
            // all the ids but a different root class therefore throws ClassCastException here
            // rather than the missing-view error. Arguments must follow the constructor's
            // parameter order exactly, because many share a type and a swap would still compile.
            return new MotionAlarmSettingLayoutBinding((ScrollView) rootView, alarmDurationArrowIv,
                    alarmDurationRl, alarmDurationTv, alarmIntervalArrowIv, alarmIntervalRl,
                    alarmIntervalTv, alarmTimeArrowIv, alarmTimeSettingRl, alarmTimeTv, alarmWeekTv,
                    backImg, backImg2, buzzerRl, buzzerSwitch, cycleNum, faceDetectRl,
                    faceDetectSwitch, gotoVideo, humanDetectRl, humanDetectSwitch, humanTraceArrow,
                    humanTraceRl, humanTraceTv, lightingAlarmRl, lightingAlarmSwitch, lineFace,
                    motionDetectRl, motionDetectSwitch, selectCycleNum, sensitivityArrowIv,
                    sensitivityRl, sensitivityTv, videoName, videoNameTitle);
        }
        // This line is reached only by a break. getResourceName turns the numeric id into its
        // package:type/entry name, which requires the id to exist in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, so a layout edited to drop one of
        // these ids fails on first bind rather than leaving a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
