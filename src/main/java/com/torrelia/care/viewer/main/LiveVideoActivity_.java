/*
 * Subclasses LiveVideoActivity to fill in its animation and view fields and to move some of its
 * work onto other threads. onCreate installs its own notifier, loads eight animations in init_,
 * runs the parent onCreate and then restores the earlier notifier. After that, each setContentView
 * overload fires the notifier, so onViewChanged looks up every view field by id through
 * internalFindViewById. captureImage and release hand the parent method to BackgroundExecutor,
 * while dismissWaitDlg posts it to the UI thread. IntentBuilder_ builds the launch intent and
 * starts it from an androidx fragment, a platform fragment or a plain Context.
 */
package com.torrelia.care.viewer.main;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.hubiotmodule.view.RockerView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The animation and view fields assigned below belong to LiveVideoActivity; this class only sets
 * them, and being final it cannot be subclassed to override these hooks again.
 */
@BindEventBus
public final class LiveVideoActivity_
    extends LiveVideoActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * init_ registers this activity through the static registerOnViewChangedListener, which
     * attaches to whichever notifier is current, so onCreate must make this one current before
     * init_ runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans are keyed by class: putBean replaces any earlier bean stored under the same class, and
     * getBean returns null for a class that was never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    /**
     * Runs before super.onCreate, so all eight animations already exist when the parent's onCreate
     * runs; savedInstanceState is not read here.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        alpha_in = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        alpha_out = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        slide_bottom_in = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        slide_bottom_out = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        slide_up_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_in);
        slide_up_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_out);
        slide_up_alpha_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_alpha_in);
        slide_up_alpha_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_alpha_out);
    }

    /**
     * With a plain Context and no fragment, startForResult uses ActivityCompat when the context is
     * an Activity, and otherwise calls startActivity, which drops the request code.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the swap must come before init_ registers the listener, and the earlier
        // notifier is put back after super.onCreate so the static current notifier is left as it
        // was before this call. If the parent's onCreate sets the content view, the views are
        // already bound when it returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The parent sets the layout first so that the lookups in onViewChanged can find the new
        // views; all three overloads keep this order.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Reassigns every view field on each setContentView call. An id that is absent from the
     * current layout leaves its field null, because findViewById returns null. A cast fails with
     * ClassCastException if an id maps to a view of another type.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        back_ll = ((LinearLayout) hasViews.internalFindViewById(R.id.back_ll));
        double_screen_back_ll = ((LinearLayout) hasViews.internalFindViewById(R.id.double_screen_back_ll));
        quality_btn_ll = ((LinearLayout) hasViews.internalFindViewById(R.id.quality_btn_ll));
        land_quality_btn_ll = ((LinearLayout) hasViews.internalFindViewById(R.id.land_quality_btn_ll));
        record_capture_prompt_layout = ((LinearLayout) hasViews.internalFindViewById(R.id.record_capture_prompt_layout));
        record_capture_prompt_look = ((LinearLayout) hasViews.internalFindViewById(R.id.record_capture_prompt_look));
        record_capture_prompt_share = ((LinearLayout) hasViews.internalFindViewById(R.id.record_capture_prompt_share));
        record_capture_prompt_close = ((LinearLayout) hasViews.internalFindViewById(R.id.record_capture_prompt_close));
        land_record_capture_prompt_layout = ((LinearLayout) hasViews.internalFindViewById(R.id.land_record_capture_prompt_layout));
        land_record_capture_prompt_look = ((LinearLayout) hasViews.internalFindViewById(R.id.land_record_capture_prompt_look));
        land_record_capture_prompt_share = ((LinearLayout) hasViews.internalFindViewById(R.id.land_record_capture_prompt_share));
        land_record_capture_prompt_close = ((LinearLayout) hasViews.internalFindViewById(R.id.land_record_capture_prompt_close));
        device_close_rl = ((LinearLayout) hasViews.internalFindViewById(R.id.device_close_rl));
        mic_layout = ((LinearLayout) hasViews.internalFindViewById(R.id.mic_layout));
        bottom_ll = ((LinearLayout) hasViews.internalFindViewById(R.id.bottom_ll));
        connect_fail_view = ((LinearLayout) hasViews.internalFindViewById(R.id.connect_fail_view));
        video_bg_rl = ((RelativeLayout) hasViews.internalFindViewById(R.id.video_bg_rl));
        relative_up = ((RelativeLayout) hasViews.internalFindViewById(R.id.relative_up));
        relative_down = ((RelativeLayout) hasViews.internalFindViewById(R.id.relative_down));
        title_rl = ((RelativeLayout) hasViews.internalFindViewById(R.id.title_rl));
        double_screen_title_rl = ((RelativeLayout) hasViews.internalFindViewById(R.id.double_screen_title_rl));
        land_screen_rl = ((RelativeLayout) hasViews.internalFindViewById(R.id.land_screen_rl));
        dac_layout = ((RelativeLayout) hasViews.internalFindViewById(R.id.dac_layout));
        land_left_rocker_rl = ((RelativeLayout) hasViews.internalFindViewById(R.id.land_left_rocker_rl));
        land_right_rocker_rl = ((RelativeLayout) hasViews.internalFindViewById(R.id.land_right_rocker_rl));
        land_control_img_rl = ((RelativeLayout) hasViews.internalFindViewById(R.id.land_control_img_rl));
        recording_rl = ((RelativeLayout) hasViews.internalFindViewById(R.id.recording_rl));
        no_dac_view = ((RelativeLayout) hasViews.internalFindViewById(R.id.no_dac_view));
        mic_image = ((ImageView) hasViews.internalFindViewById(R.id.mic_image));
        land_control_img = ((ImageView) hasViews.internalFindViewById(R.id.land_control_img));
        control_up_pressed_iv = ((ImageView) hasViews.internalFindViewById(R.id.control_up_pressed_iv));
        control_left_pressed_iv = ((ImageView) hasViews.internalFindViewById(R.id.control_left_pressed_iv));
        control_down_pressed_iv = ((ImageView) hasViews.internalFindViewById(R.id.control_down_pressed_iv));
        control_right_pressed_iv = ((ImageView) hasViews.internalFindViewById(R.id.control_right_pressed_iv));
        land_left_control_up_pressed_iv = ((ImageView) hasViews.internalFindViewById(R.id.land_left_control_up_pressed_iv));
        land_left_control_left_pressed_iv = ((ImageView) hasViews.internalFindViewById(R.id.land_left_control_left_pressed_iv));
        land_left_control_down_pressed_iv = ((ImageView) hasViews.internalFindViewById(R.id.land_left_control_down_pressed_iv));
        land_left_control_right_pressed_iv = ((ImageView) hasViews.internalFindViewById(R.id.land_left_control_right_pressed_iv));
        land_right_control_up_pressed_iv = ((ImageView) hasViews.internalFindViewById(R.id.land_right_control_up_pressed_iv));
        land_right_control_left_pressed_iv = ((ImageView) hasViews.internalFindViewById(R.id.land_right_control_left_pressed_iv));
        land_right_control_down_pressed_iv = ((ImageView) hasViews.internalFindViewById(R.id.land_right_control_down_pressed_iv));
        land_right_control_right_pressed_iv = ((ImageView) hasViews.internalFindViewById(R.id.land_right_control_right_pressed_iv));
        last_image_iv = ((ImageView) hasViews.internalFindViewById(R.id.last_image_iv));
        ir_close_10_iv = ((ImageView) hasViews.internalFindViewById(R.id.ir_close_10_iv));
        ir_auto_iv = ((ImageView) hasViews.internalFindViewById(R.id.ir_auto_iv));
        light_open_1_iv = ((ImageView) hasViews.internalFindViewById(R.id.light_open_1_iv));
        light_open_3_iv = ((ImageView) hasViews.internalFindViewById(R.id.light_open_3_iv));
        light_open_6_iv = ((ImageView) hasViews.internalFindViewById(R.id.light_open_6_iv));
        light_open_10_iv = ((ImageView) hasViews.internalFindViewById(R.id.light_open_10_iv));
        light_auto_iv = ((ImageView) hasViews.internalFindViewById(R.id.light_auto_iv));
        light_ir_iv = ((ImageView) hasViews.internalFindViewById(R.id.light_ir_iv));
        message_type_iv = ((ImageView) hasViews.internalFindViewById(R.id.message_type_iv));
        landscape_sound_image = ((ImageView) hasViews.internalFindViewById(R.id.landscape_sound_image));
        landscape_mic_image = ((ImageView) hasViews.internalFindViewById(R.id.landscape_mic_image));
        landscape_record_video = ((ImageView) hasViews.internalFindViewById(R.id.landscape_record_video));
        sound_imgBtn = ((ImageButton) hasViews.internalFindViewById(R.id.sound_imgBtn));
        fullScreen_imgBtn = ((ImageButton) hasViews.internalFindViewById(R.id.fullScreen_imgBtn));
        record_imgBtn = ((ImageButton) hasViews.internalFindViewById(R.id.record_imgBtn));
        capture_imgBtn = ((ImageButton) hasViews.internalFindViewById(R.id.capture_imgBtn));
        ptz_imgBtn = ((ImageButton) hasViews.internalFindViewById(R.id.ptz_imgBtn));
        mic_imgBtn = ((ImageButton) hasViews.internalFindViewById(R.id.mic_imgBtn));
        preset_imgBtn = ((ImageButton) hasViews.internalFindViewById(R.id.preset_imgBtn));
        dac_imgBtn = ((ImageButton) hasViews.internalFindViewById(R.id.dac_imgBtn));
        direction_up_imgBtn = ((ImageButton) hasViews.internalFindViewById(R.id.direction_up_imgBtn));
        direction_down_imgBtn = ((ImageButton) hasViews.internalFindViewById(R.id.direction_down_imgBtn));
        infrared_imgBtn = ((ImageButton) hasViews.internalFindViewById(R.id.infrared_imgBtn));
        light_imgBtn = ((ImageButton) hasViews.internalFindViewById(R.id.light_imgBtn));
        weak_close_btn = ((ImageButton) hasViews.internalFindViewById(R.id.weak_close_btn));
        // These fields keep the plain View type, so no cast is checked for them.
        bottom_view = hasViews.internalFindViewById(R.id.bottom_view);
        disable_view = hasViews.internalFindViewById(R.id.disable_view);
        ir_close_10 = hasViews.internalFindViewById(R.id.ir_close_10);
        control_content_layout = hasViews.internalFindViewById(R.id.control_content_layout);
        ir_auto = hasViews.internalFindViewById(R.id.ir_auto);
        light_open_1 = hasViews.internalFindViewById(R.id.light_open_1);
        light_open_3 = hasViews.internalFindViewById(R.id.light_open_3);
        light_open_6 = hasViews.internalFindViewById(R.id.light_open_6);
        light_open_10 = hasViews.internalFindViewById(R.id.light_open_10);
        light_auto = hasViews.internalFindViewById(R.id.light_auto);
        light_ir = hasViews.internalFindViewById(R.id.light_ir);
        loading_progressbar = ((ProgressBar) hasViews.internalFindViewById(R.id.loading_progressbar));
        rocker_view = ((RockerView) hasViews.internalFindViewById(R.id.rocker_view));
        land_left_rocker = ((RockerView) hasViews.internalFindViewById(R.id.land_left_rocker));
        land_right_rocker = ((RockerView) hasViews.internalFindViewById(R.id.land_right_rocker));
        camera_name = ((TextView) hasViews.internalFindViewById(R.id.camera_name));
        double_screen_camera_name = ((TextView) hasViews.internalFindViewById(R.id.double_screen_camera_name));
        land_camera_name = ((TextView) hasViews.internalFindViewById(R.id.land_camera_name));
        current_quality_tv = ((TextView) hasViews.internalFindViewById(R.id.current_quality_tv));
        land_current_quality_tv = ((TextView) hasViews.internalFindViewById(R.id.land_current_quality_tv));
        recording_time_tv = ((TextView) hasViews.internalFindViewById(R.id.recording_time_tv));
        record_capture_prompt_label = ((TextView) hasViews.internalFindViewById(R.id.record_capture_prompt_label));
        land_record_capture_prompt_label = ((TextView) hasViews.internalFindViewById(R.id.land_record_capture_prompt_label));
        open_device_tv = ((TextView) hasViews.internalFindViewById(R.id.open_device_tv));
        decoder_tv = ((TextView) hasViews.internalFindViewById(R.id.decoder_tv));
        awaken_device_tv = ((TextView) hasViews.internalFindViewById(R.id.awaken_device_tv));
        message_type_tv = ((TextView) hasViews.internalFindViewById(R.id.message_type_tv));
        message_info_tv = ((TextView) hasViews.internalFindViewById(R.id.message_info_tv));
        device_switch = ((SwitchCompat) hasViews.internalFindViewById(R.id.device_switch));
        hmMediaRenderView = ((ZJMediaRenderView) hasViews.internalFindViewById(R.id.hmMediaRenderView));
        // This id comes from com.torrelia.care.R, not from the viewer R used by the other lookups.
        recycler_view = ((RecyclerView) hasViews.internalFindViewById(com.torrelia.care.R.id.recycler_view));
        ptz_layout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.ptz_layout));
        weak_alarm_view = ((ConstraintLayout) hasViews.internalFindViewById(R.id.weak_alarm_view));
        infrared_setting = ((LinearLayout) hasViews.internalFindViewById(R.id.infrared_setting));
        light_setting = hasViews.internalFindViewById(R.id.light_setting);
        fish_zoom_layout = ((Group) hasViews.internalFindViewById(R.id.fish_zoom_layout));
        ir_cancel_btn = ((Button) hasViews.internalFindViewById(R.id.ir_cancel_btn));
    }

    /**
     * Every lookup in onViewChanged goes through here to the activity's findViewById, so it
     * searches the current content view.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    @Override
    public<T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public<T> T getBean(Class<T> beanClass) {
        // The unchecked cast holds only because putBean stores each bean under its own class key.
        return ((T) beans_.get(beanClass));
    }

    /**
     * The builder calls fragment.getActivity(), which returns null while a fragment is detached,
     * leaving the builder without a context.
     */
    public static LiveVideoActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LiveVideoActivity_.IntentBuilder_(fragment);
    }

    /**
     * For this overload, startForResult calls the androidx fragment's startActivityForResult, so
     * the result comes back to that fragment rather than to its activity.
     */
    public static LiveVideoActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new LiveVideoActivity_.IntentBuilder_(fragment);
    }

    /**
     * The parent captureImage runs on a background thread, so this returns before the capture ends
     * and callers cannot rely on its effects being done.
     */
    @Override
    public void captureImage() {
        // The 0 is the task's delay, so the task is queued to run at once.
        BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LiveVideoActivity_.super.captureImage();
                } catch (Throwable e) {
                    // A Throwable from the parent goes to the default uncaught handler, so a
                    // failure is treated like an uncaught crash instead of being lost inside the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void dismissWaitDlg() {
        // Posting to the UI thread lets background work, such as captureImage or release, close
        // the wait dialog from its own thread.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LiveVideoActivity_.super.dismissWaitDlg();
            }
        }, 0);
    }

    /**
     * Package-private like the parent method. The work runs on a background thread, so it may
     * still be going after this returns.
     */
    @Override
    void release() {
        BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    LiveVideoActivity_.super.release();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * The constructor sets at most one of the two fragment fields. startForResult checks the
     * androidx fragment first, then the platform fragment, then the context.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<LiveVideoActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragment_;
        private android.app.Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, LiveVideoActivity_.class);
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            // A detached fragment returns null from getActivity(), which would leave the builder
            // with a null context.
            super(fragment.getActivity(), LiveVideoActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), LiveVideoActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Example: built from an Activity with request code 5, both fragment fields are null, so
         * ActivityCompat.startActivityForResult runs with 5. Built from an application Context,
         * the last branch calls startActivity and the 5 is never delivered.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment_ != null) {
                // Unlike the other branches, this androidx path does not pass lastOptions.
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter wraps the builder's context, so callers can chain further calls
            // after the start.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
