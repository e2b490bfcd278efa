package com.torrelia.care.viewer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.device.DeviceListManager;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.bean.config.PresetPointBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.business.impl.AudioDevice;
import com.evlevio.smarthome.viewer.business.impl.GLRenderer;
import com.evlevio.smarthome.viewer.business.impl.MediaRenderViewImpl;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.adapter.MyRecyclerAdapter;
import com.torrelia.care.viewer.main.cruise.CruiseTimeSettingActivity;
import com.torrelia.care.viewer.main.cruise.CruiseWeekSelectActivity;
import com.torrelia.care.viewer.main.cruise.IntelligentCruiseActivity;
import com.torrelia.care.viewer.main.cruise.bean.CruiseTimeSetBean;
import com.torrelia.care.viewer.main.multiScreen.MultiScreenActivity;
import com.torrelia.care.viewer.preset.PresetEditActivity;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel;
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel;
import com.torrelia.care.viewer.setting.TimeSlotSettingActivity;
import com.torrelia.care.viewer.user.VideoListActivity;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.WindowUtils;
import com.torrelia.grouping.ui.add_grouping.AddGroupingViewModel;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.stub.server.CloudStandInServer;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * J4.2: the camera's live view, opened as the device list card opens it, starts its stream;
 * switching a closed camera on reaches the camera; snapshots and presets work on its frames; a
 * multi-screen group plays each of its panes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoTest {

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Opens the camera's live view with the extras the device list card gives. */
    /** The camera with a "Door" preset (3), as one added on the live view earlier. */
    private static NativeSdkStore.Device cameraWithADoorPreset() {
        NativeSdkStore.Device camera = NativeSdkStore.get().device("ZJCAM00000001");
        PresetBean door = new PresetBean();
        door.setPresetId(3);
        door.setName("Door");
        door.setPicId("ptz-door");
        door.setPresetPoint(new PresetPointBean());
        camera.presets.add(door);
        return camera;
    }

    static LiveVideoActivity open() {
        return open("ZJCAM00000001");
    }

    static LiveVideoActivity open(String deviceId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveVideoActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("groupId", ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getGroupId());
        // the live view's fragment reads the activity's display, which only activity contexts have
        System.setProperty("robolectric.createActivityContexts", "true");
        LiveVideoActivity live;
        try {
            live = Robolectric.buildActivity(LiveVideoActivity.class, intent).setup().get();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        return live;
    }

    /** The hub list's placeholder row is a row the list lays out. */
    @Test
    public void hubListPlaceholderIsARowOfTheList() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        MyRecyclerAdapter adapter = new MyRecyclerAdapter(RuntimeEnvironment.getApplication(), "ZJCAM00000001", new ArrayList<>());
        list.setAdapter(adapter);
        adapter.addPlaceholderItem();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void liveViewShowsTheCameraAndReportsAStreamWithoutFrames() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device("ZJCAM00000001");
        camera.sendsFrames = false;
        try {
            LiveVideoActivity live = open();
            settle();
            // one title row at the top (no shared bar): back, the camera's name once, its settings
            assertNull(live.findViewById(R.id.title_content));
            assertFalse(live.findViewById(R.id.title_rl).isShown());
            TextView name = live.findViewById(R.id.double_screen_camera_name);
            assertEquals(camera.name, name.getText().toString());
            Touch.reachable(name);
            assertNotNull(((ImageView) live.findViewById(R.id.double_screen_live_video_setting_iv)).getDrawable());
            // the screen records its camera, so no reminder is shown for it, and opens nothing over itself
            assertEquals("ZJCAM00000001", WindowUtils.currentDeviceId);
            assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // in portrait the video comes first, with a height; the Light, back, PTZ, talk and preset
            // buttons are within reach; the old light and infrared panels wait for their buttons
            View video = live.findViewById(R.id.video_bg_rl);
            Touch.reachable(video);
            assertTrue(video.getBottom() <= live.findViewById(R.id.middle_control_layout).getTop());
            assertTrue(live.findViewById(R.id.double_screen_title_rl).getBottom() <= video.getTop());
            for (int control : new int[] {R.id.show_light_setting_tv, R.id.double_screen_back_ll, R.id.double_screen_live_video_setting_iv,
                    R.id.ptz_imgBtn, R.id.mic_imgBtn, R.id.preset_imgBtn}) {
                Touch.reachable(live.findViewById(control));
            }
            // the PTZ, talk and preset tabs show their pictures (each its own colour and word) before one is tapped
            for (int tab : new int[] {R.id.ptz_imgBtn, R.id.mic_imgBtn, R.id.preset_imgBtn}) {
                assertNotNull(((ImageView) live.findViewById(tab)).getDrawable());
            }
            assertEquals(View.GONE, live.findViewById(R.id.light_setting).getVisibility());
            assertEquals(View.GONE, live.findViewById(R.id.infrared_setting).getVisibility());
            // the old light panel hides what lies under it once shown
            assertNotNull(live.findViewById(R.id.light_setting).getBackground());
            // the talk, preset and zoom panels wait for their taps; an open camera shows no on/off switch; the
            // shared talk panel's hold-to-talk (the group screen's), the lens button and the dormancy picture, which
            // this screen never uses, and the cruise, which it shows for rectify cameras only, do not show
            for (int hidden : new int[] {R.id.mic_layout, R.id.control_content_layout, R.id.change_video_zoom, R.id.device_close_rl,
                    R.id.captureBtn, R.id.lens_button, R.id.dormancy_iv, R.id.electronic_cruise_icon}) {
                assertFalse(live.findViewById(hidden).isShown());
            }
            View connectFail = live.findViewById(R.id.connect_fail_view);
            assertEquals(View.GONE, connectFail.getVisibility());
            // no frame within 15 s: the stream counts as failed
            ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
            assertEquals(View.VISIBLE, connectFail.getVisibility());
            // the panel's retry starts the stream again, which now plays past the timeout
            camera.sendsFrames = true;
            Touch.tap(live.findViewById(R.id.connect_fail_retry_tv));
            settle();
            ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
            assertEquals(View.GONE, connectFail.getVisibility());
            // playing, this camera (one fixed lens) shows no zoom, whose value would leave the picture; the
            // quality row holds the quality it shows; the title row's back leaves the screen
            assertFalse(live.findViewById(R.id.electronic_zoom_icon).isShown());
            TextView quality = live.findViewById(R.id.current_quality_tv);
            assertEquals(live.findViewById(R.id.quality_btn_ll), quality.getParent());
            Touch.reachable(quality);
            Touch.tap(live.findViewById(R.id.double_screen_back_ll));
            assertTrue(live.isFinishing());
            settle();   // its release saves the last frame on a worker thread
        } finally {
            camera.sendsFrames = true;
        }
    }

    /** The two-lens camera: its zoom's + zooms the picture to the next factor, which the zoom and the picture show; - comes on. */
    @Test
    public void zoomPlusZoomsTheTwoLensCamerasPicture() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        LiveVideoActivity live = open("ZJCAM00000008");
        settle();
        Touch.tap(shown(live.getWindow().getDecorView(), R.id.electronic_zoom_icon));
        View minus = live.findViewById(R.id.minus_video_zoom_btn);
        assertFalse(minus.isEnabled());
        Touch.tap(live.findViewById(R.id.add_video_zoom_btn));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2x", ((TextView) live.findViewById(R.id.current_video_zoom_tv)).getText().toString());
        assertTrue(minus.isEnabled());
        // the picture (full screen, as a two-lens camera opens on a phone) shows the factor it is zoomed to;
        // 2x is its tele lens, as far as it zooms, so + goes off there and the value stays with the picture
        assertEquals("2.0x", ((TextView) shown(live.getWindow().getDecorView(), R.id.zoom_text)).getText().toString());
        assertFalse(live.findViewById(R.id.add_video_zoom_btn).isEnabled());
    }

    /** The two-lens camera: + to 2x crosses its lens ratio, so the zoomed picture switches to the tele lens and the other picture is told of it. */
    @Test
    public void zoomPastTheLensRatioTellsTheOtherPictureTheLens() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        LiveVideoActivity live = open("ZJCAM00000008");
        settle();
        Touch.tap(shown(live.getWindow().getDecorView(), R.id.electronic_zoom_icon));
        Touch.tap(live.findViewById(R.id.add_video_zoom_btn));
        settle();
        GLRenderer upper = ((MediaRenderViewImpl) ReflectionHelpers.getField(live.hmMediaRenderView, "mediaRenderView")).getPrimaryRenderer();
        assertEquals(1, (int) ReflectionHelpers.getField(upper, "currentLensId"));
    }

    /**
     * The two-lens camera's full screen: its Play mode goes to the live screen, whose Play mode enters the full screen
     * again; its part then fills the screen with its title row and controls on it, its Zoom opens the zoom over it, and
     * its Back leaves the live screen.
     */
    @Test
    public void twoLensCamerasFullScreenFillsTheScreenWithItsControls() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        LiveVideoActivity live = open("ZJCAM00000008");
        settle();
        View part = live.immersionModeFragment.getView();
        Touch.tap(part.findViewById(R.id.play_mode_select));
        View modes = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Touch.tapWord(modes, "Video single");
        // a row of a finger's height, above Cancel
        View single = modes.findViewById(R.id.video_single_layout);
        assertTrue(single.getHeight() >= 48 * live.getResources().getDisplayMetrics().density
                && single.getBottom() <= modes.findViewById(R.id.cancel_layout).getTop());
        settle();
        assertFalse(part.isShown());
        Touch.reachable(live.findViewById(R.id.double_screen_camera_name));
        Touch.tap(live.findViewById(R.id.video_paly_mode_iv));
        Touch.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Video immersion");
        settle();
        View screen = (View) part.getParent();
        Touch.reachable(part);
        assertEquals(0, part.getTop());
        assertEquals(screen.getWidth(), part.getWidth());
        assertEquals(screen.getHeight(), part.getHeight());
        assertEquals("Driveway", ((TextView) part.findViewById(R.id.camera_name)).getText().toString());
        int[] top = new int[2];
        part.getLocationInWindow(top);
        for (int id : new int[] {R.id.back_ll, R.id.camera_name, R.id.play_mode_select, R.id.live_video_setting_iv, R.id.content_layout,
                R.id.electronic_zoom_icon, R.id.device_light_mode, R.id.intercom_icon, R.id.play_device_sound_icon,
                R.id.screenshots_icon, R.id.video_icon}) {
            View control = part.findViewById(id);
            Touch.reachable(control);
            int[] at = new int[2];
            control.getLocationInWindow(at);
            assertTrue(at[0] >= 0 && at[1] >= top[1] && at[0] + control.getWidth() <= part.getWidth()
                    && at[1] + control.getHeight() <= top[1] + part.getHeight());
        }
        // held, the intercom talks; let go, it is the intercom again: each time a word (wider than high) at a finger's size
        ImageView intercom = part.findViewById(R.id.intercom_icon);
        intercom.getLocationInWindow(top);
        float x = top[0] + intercom.getWidth() / 2f, y = top[1] + intercom.getHeight() / 2f;
        part.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(intercom.getDrawable().getIntrinsicWidth() > intercom.getDrawable().getIntrinsicHeight());
        part.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        Touch.reachable(intercom);
        assertTrue(intercom.getDrawable().getIntrinsicWidth() > intercom.getDrawable().getIntrinsicHeight());
        assertTrue(intercom.getHeight() >= 48);
        Touch.tap(part.findViewById(R.id.electronic_zoom_icon));
        Touch.reachable(live.findViewById(R.id.add_video_zoom_btn));
        assertTrue(((android.view.ViewGroup) screen).indexOfChild(live.change_video_zoom) > ((android.view.ViewGroup) screen).indexOfChild(part));
        // the zoom lies clear of the controls at the foot, and its Close closes it
        live.change_video_zoom.getLocationInWindow(top);
        int[] controls = new int[2];
        part.findViewById(R.id.immersion_controls).getLocationInWindow(controls);
        assertTrue(top[1] + live.change_video_zoom.getHeight() <= controls[1]);
        Touch.tapWord(live.change_video_zoom, "Close");
        assertFalse(live.change_video_zoom.isShown());
        Touch.tap(part.findViewById(R.id.back_ll));
        assertTrue(live.isFinishing());
    }

    /** Driveway: after a play-mode change, Light still opens its panel on the screen. */
    @Test
    public void lightOpensItsPanelAfterAPlayModeChange() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        LiveVideoActivity live = open("ZJCAM00000008");
        settle();
        Touch.tap(live.immersionModeFragment.getView().findViewById(R.id.play_mode_select));
        Touch.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Video single");
        settle();
        Touch.tapWord(live.getWindow().getDecorView(), "Light");
        Touch.reachable(live.findViewById(R.id.new_light_ok_btn));
        // back to the full screen, the mode the other tests open Driveway in
        Touch.tap(live.findViewById(R.id.video_paly_mode_iv));
        Touch.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Video immersion");
    }

    /** The rectifying camera: its cruise shows and starts, and its fish-eye zoom's + zooms the picture. */
    @Test
    public void rectifyCameraShowsItsCruiseAndZoom() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        LiveVideoActivity live = open("ZJCAM00000009");
        settle();
        Touch.tapWord(live.getWindow().getDecorView(), live.getString(R.string.cruise));
        settle();
        assertTrue(live.hmMediaRenderView.isOpenAutoPtzMove());
        Touch.tap(live.findViewById(R.id.electronic_zoom_icon));
        // its + and - show their pictures with their words (wider than high, not a bare square)
        for (int zoom : new int[] {R.id.add_video_zoom_btn, R.id.minus_video_zoom_btn}) {
            ImageView button = live.findViewById(zoom);
            Touch.reachable(button);
            assertTrue(button.getDrawable().getIntrinsicWidth() > button.getDrawable().getIntrinsicHeight());
        }
        Touch.tap(live.findViewById(R.id.add_video_zoom_btn));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2x", ((TextView) live.findViewById(R.id.current_video_zoom_tv)).getText().toString());
        assertEquals(2.0, live.hmMediaRenderView.getElectronicZoom(), 0.01);
    }

    /** Cruising, the rectifying camera's rocker held past five seconds keeps turning the picture; the cruise waits for the release. */
    @Test
    public void rectifyRockerHeldWhileCruisingKeepsTurning() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        LiveVideoActivity live = open("ZJCAM00000009");
        settle();
        Touch.tapWord(live.getWindow().getDecorView(), live.getString(R.string.cruise));
        settle();
        View rocker = live.findViewById(R.id.rocker_view);
        Touch.reachable(rocker);
        int middle = rocker.getHeight() / 2;
        rocker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, rocker.getWidth() / 2, middle, 0));
        rocker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, rocker.getWidth() - 10, middle, 0));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(live.hmMediaRenderView.isPtzMoving());
        assertEquals(live.getString(R.string.cruise), ((TextView) live.findViewById(R.id.electronic_cruise_icon)).getText().toString());
        rocker.dispatchTouchEvent(MotionEvent.obtain(0, 6010, MotionEvent.ACTION_UP, rocker.getWidth() - 10, middle, 0));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertFalse(live.hmMediaRenderView.isPtzMoving());
        assertEquals(live.getString(R.string.preset_function_intelligent_patrol_in_progress),
                ((TextView) live.findViewById(R.id.electronic_cruise_icon)).getText().toString());
    }

    /** The camera with a buzzer: the live screen shows its buzzer, and a tap at a user's pace sounds it. */
    @Test
    public void buzzerCameraSoundsItsBuzzer() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        LiveVideoActivity live = open("ZJCAM00000010");
        settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Touch.tapWord(live.getWindow().getDecorView(), "Buzzer");
        settle();
        assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = shown(((android.view.ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void switchingAClosedCameraOnReachesTheCamera() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Cam cam = NativeSdkStore.get().device("ZJCAM00000001").cam(0);
        cam.open = false;
        try {
            LiveVideoActivity live = open();
            settle();
            View closed = live.findViewById(R.id.device_close_rl);
            assertEquals(View.VISIBLE, closed.getVisibility());
            SwitchCompat on = live.findViewById(R.id.device_switch);
            assertEquals(closed, on.getParent());
            Touch.reachable(on);
            on.setPressed(true);
            on.setChecked(true);
            settle();
            assertTrue(cam.open);
            assertEquals(View.GONE, closed.getVisibility());
        } finally {
            cam.open = true;
        }
    }

    /** Recording the live stream writes a file where the album's video list reads it, and says so. */
    @Test
    public void recordingSavesAFileTheAlbumLists() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LiveVideoActivity live = open();
        settle();
        File album = VideoListActivity.Companion.folderOf(VideoListActivity.TYPE_VIDEO);
        int before = album.list().length;
        // the record button starts and stops the recording; its time shows while it records
        Touch.tap(live.findViewById(R.id.record_imgBtn));
        settle();
        assertTrue(live.findViewById(R.id.recording_time_tv).isShown());
        Touch.tap(live.findViewById(R.id.record_imgBtn));
        settle();
        assertFalse(live.findViewById(R.id.recording_time_tv).isShown());
        assertEquals(before + 1, album.list().length);
        TextView prompt = live.findViewById(R.id.record_capture_prompt_label);
        assertEquals(live.getString(R.string.client_save_video_suc_tips), prompt.getText().toString());
    }

    /** The snapshot button saves the live picture where the album's picture list reads it, and says so. */
    @Test
    public void snapshotSavesAPictureTheAlbumLists() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LiveVideoActivity live = open();
        File album = VideoListActivity.Companion.folderOf(VideoListActivity.TYPE_PICTURE);
        int before = album.list().length;
        // the camera's frames reach the view's renderer (past the hardware decoder, which the host lacks)
        for (int i = 0; i < 3; i++) {
            settle();
        }
        Touch.tap(live.findViewById(R.id.capture_imgBtn));
        settle();
        assertEquals(before + 1, album.list().length);
        TextView prompt = live.findViewById(R.id.record_capture_prompt_label);
        assertEquals(live.getString(R.string.client_save_video_suc_tips), prompt.getText().toString());
    }

    /** Presets: the live screen's add button saves its snapshot as a preset on the camera, the preset's row turns the camera back to it, and the panel's settings menu leads to its delete. */
    @Test
    public void presetAddedFromTheLiveViewTurnsTheCameraBackToIt() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device("ZJCAM00000001");
        LiveVideoActivity live = open();
        try {
            for (int i = 0; i < 3; i++) {
                settle();
            }
            TextView add = live.findViewById(R.id.added_preset_icon);
            assertEquals("Add preset", add.getText().toString());
            Touch.tap(add);
            settle();
            Dialog naming = ShadowDialog.getLatestDialog();
            // no name, no save
            assertFalse(naming.findViewById(R.id.save_btn).isEnabled());
            ((EditText) naming.findViewById(R.id.preset_name)).setText("Door");
            Touch.tap(naming.findViewById(R.id.save_btn));
            settle();
            assertEquals(1, camera.presets.size());
            PresetBean saved = camera.presets.get(0);
            assertEquals("Door", saved.getName());
            // the snapshot went to the cloud under the id the camera keeps
            assertTrue(camera.presetImages.containsKey(saved.getPicId()));
            camera.presetPosition = 0;
            // the preset button opens the panel of preset rows
            Touch.tap(live.findViewById(R.id.preset_imgBtn));
            RecyclerView rows = live.getSupportFragmentManager().findFragmentById(R.id.control_content_layout).getView().findViewById(R.id.preset_img_recycler);
            Touch.reachable(rows);
            View row = rows.findViewHolderForAdapterPosition(0).itemView;
            // the row's click is bound on the next frame
            DataBindingUtil.getBinding(row).executePendingBindings();
            Touch.tap(row);
            settle();
            assertEquals(saved.getPresetId(), camera.presetPosition);

            // turned to the preset, the screen is back on its PTZ panel: the preset button opens the
            // preset panel again; on this camera with cruise its settings icon opens a menu, which
            // cancel closes and whose edit opens the preset list, whose delete removes it from the camera
            Touch.tap(live.findViewById(R.id.preset_imgBtn));
            Fragment panel = live.getSupportFragmentManager().findFragmentById(R.id.control_content_layout);
            View icon = panel.getView().findViewById(R.id.reset_setting_icon);
            Touch.tap(icon);
            Dialog menu = ShadowDialog.getLatestDialog();
            assertTrue(menu.isShowing());
            // the panel drops taps within half a second of the last; the menu's are bound on the next frame
            Thread.sleep(600);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Touch.tap(menu.findViewById(R.id.cancel));
            assertFalse(menu.isShowing());
            Thread.sleep(600);
            Touch.tap(icon);
            Thread.sleep(600);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.preset_edit_tv));
            Intent edit = Shadows.shadowOf(live).getNextStartedActivityForResult().intent;
            assertEquals("ZJCAM00000001", edit.getStringExtra("deviceId"));
            PresetEditActivity list = Robolectric.buildActivity(PresetEditActivity.class, edit).setup().get();
            settle();
            RecyclerView editRows = list.findViewById(R.id.preset_edit_recycler);
            Touch.reachable(editRows);
            View editRow = editRows.findViewHolderForAdapterPosition(0).itemView;
            DataBindingUtil.getBinding(editRow).executePendingBindings();
            Touch.tap(editRow.findViewById(R.id.delete_preset));
            settle();
            assertEquals(0, camera.presets.size());
        } finally {
            camera.presets.clear();
            camera.presetImages.clear();
        }
    }

    /** Saves the light panel's row with its OK, from the live view's light button. */
    static void chooseLight(android.app.Activity live, int row) throws InterruptedException {
        View panel = live.findViewById(R.id.new_light_setting);
        Touch.tap(live.findViewById(R.id.show_light_setting_tv));
        assertEquals(View.VISIBLE, panel.getVisibility());
        Touch.tap(panel.findViewById(row));
        Touch.tap(panel.findViewById(R.id.new_light_ok_btn));
        settle();
        assertEquals(View.GONE, panel.getVisibility());
    }

    /** The light and infrared choices of the live view reach the camera's infrared mode and lamp timer. */
    @Test
    public void lightAndInfraredChoicesReachTheCamera() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device("ZJCAM00000001");
        NativeSdkStore.Cam cam = camera.cam(0);
        List<TimePolicyBean> policies = new ArrayList<>(camera.timePolicies);
        TimePolicyBean lampTimer = new TimePolicyBean();
        lampTimer.setPolicyId(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue());
        lampTimer.setWeekFlag(0x7f);
        lampTimer.setStartTime(19 * 3600);
        lampTimer.setEndTime(23 * 3600);
        lampTimer.setOutputList(new ArrayList<>());
        camera.timePolicies.add(lampTimer);
        LiveVideoActivity live = open();
        try {
            settle();
            chooseLight(live, R.id.light_ir);
            assertEquals(IRModeEnum.IR.intValue(), cam.irMode);
            // the custom period turns the camera's lamp timer on, and the panel opens on it
            chooseLight(live, R.id.custom_time_period_layout);
            assertTrue(lampTimer.isOpenFlag());
            Touch.tap(live.findViewById(R.id.show_light_setting_tv));
            assertEquals(View.VISIBLE, live.findViewById(R.id.custom_time_period_iv).getVisibility());
            chooseLight(live, R.id.light_auto);
            assertEquals(IRModeEnum.AUTO.intValue(), cam.irMode);
            assertFalse(lampTimer.isOpenFlag());
            // the infrared button's sheet sets the camera's night mode
            Touch.tap(live.findViewById(R.id.show_infrared_setting_tv));
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            Touch.tap(sheet.findViewById(R.id.night_mode_setting_colorful_clayout));
            settle();
            assertEquals(IRModeEnum.FULLCOLOR.intValue(), cam.irMode);
        } finally {
            cam.irMode = IRModeEnum.AUTO.intValue();
            camera.timePolicies.clear();
            camera.timePolicies.addAll(policies);
        }
    }

    /**
     * The light panel's time slot with a timer opens its dialog, whose Edit opens the time slot screen; its Save writes the
     * timer to the camera: 21:00 for 9 h on Tue-Sun, its after-midnight part on Wed-Mon.
     */
    @Test
    public void lightPanelTimeSlotIsEditedOnTheCamera() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device("ZJCAM00000001");
        List<TimePolicyBean> policies = new ArrayList<>(camera.timePolicies);
        for (int part = 0; part < 2; part++) {   // every day from 21:00, and after midnight up to 06:00
            TimePolicyBean lampTimer = new TimePolicyBean();
            lampTimer.setPolicyId(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue() + part);
            lampTimer.setWeekFlag(0x7f);
            lampTimer.setStartTime(part == 0 ? 21 * 3600 : 1);
            lampTimer.setEndTime(part == 0 ? 24 * 3600 : 6 * 3600);
            lampTimer.setOutputList(new ArrayList<>());
            camera.timePolicies.add(lampTimer);
        }
        LiveVideoActivity live = open();
        try {
            settle();
            Touch.tapWord(live.getWindow().getDecorView(), "Light");
            Touch.tapWord(live.findViewById(R.id.new_light_setting), "Time slot 1");
            Touch.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Edit");
            Intent edit = Shadows.shadowOf(live).getNextStartedActivity();
            assertEquals(TimeSlotSettingActivity.class.getName(), edit.getComponent().getClassName());
            TimeSlotSettingActivity times = Robolectric.buildActivity(TimeSlotSettingActivity.class, edit).setup().get();
            Touch.tapWord(times.getWindow().getDecorView(), "Monday");
            Touch.tapWord(times.getWindow().getDecorView(), "Save");
            settle();
            assertTrue(times.isFinishing());
            TimePolicyBean[] saved = new TimePolicyBean[2];
            for (TimePolicyBean policy : camera.timePolicies) {
                int part = policy.getPolicyId() - DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue();
                if (part == 0 || part == 1) saved[part] = policy;
            }
            assertEquals(0x7e, saved[0].getWeekFlag());   // from 21:00 on Tue-Sun, no longer on Mondays
            assertEquals(21 * 3600, saved[0].getStartTime());
            assertEquals(0x7d, saved[1].getWeekFlag());   // after midnight on Wed-Mon
            assertEquals(6 * 3600, saved[1].getEndTime());
        } finally {
            camera.timePolicies.clear();
            camera.timePolicies.addAll(policies);
        }
    }

    /**
     * The lamp's time slot, opened to edit as the live view opens it: its wheels start hidden, each row opens its own
     * under it and closes the other's, and Delete shows for the timer being edited.
     */
    @Test
    public void timeSlotRowsOpenTheirWheelsUnderThem() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        MultilightTimeDataBase slot = new MultilightTimeDataBase();
        slot.setDeviceID("ZJCAM00000001");
        slot.setHourAndMinute("19:00");
        slot.setDuration("4");
        Bundle bundle = new Bundle();
        bundle.putParcelable("MultiLight", slot);
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), TimeSlotSettingActivity.class)
                .putExtra("bundle", bundle).putExtra("timerEdit", true);
        TimeSlotSettingActivity times = Robolectric.buildActivity(TimeSlotSettingActivity.class, edit).setup().get();
        View hour = times.findViewById(R.id.hour), minute = times.findViewById(R.id.month), duration = times.findViewById(R.id.hour_select_view);
        assertFalse(hour.isShown() || minute.isShown() || duration.isShown());
        Touch.reachable(times.findViewById(R.id.delete_btn));
        Touch.tap(times.findViewById(R.id.start_time_layout));
        Touch.reachable(hour);
        Touch.reachable(minute);
        assertTrue(times.findViewById(R.id.start_time_layout).getBottom() <= ((View) hour.getParent()).getTop());
        Touch.tap(times.findViewById(R.id.duration_layout));
        Touch.reachable(duration);
        assertFalse(hour.isShown());
        assertEquals("4", ((TextView) times.findViewById(R.id.duration_time_tv)).getText().toString());   // the wheel opens on the timer's hours
    }

    /** A camera of the previous generation: the old light panel's "Light on 1 hour" sets its lamp timer. */
    @Test
    public void oldCameraLightTimerReachesTheCamera() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device("ZJCAM00000001");
        camera.oldProtocol = true;
        try {
            LiveVideoActivity live = open();
            settle();
            Touch.tap(live.findViewById(R.id.show_light_setting_tv));
            // each row is a finger's height and holds its word and its mark
            View row = live.findViewById(R.id.light_open_1);
            Touch.reachable(row);
            assertTrue(row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density);
            ImageView mark = live.findViewById(R.id.light_open_1_iv);
            assertEquals(row, mark.getParent());
            assertNotNull(mark.getDrawable());
            Touch.tap(row);
            settle();
            assertEquals(1, camera.dacTimer.getOptType());
            assertEquals(AIIoTTypeEnum.INNER_LAMP.intValue(), camera.dacTimer.getDacType());
            int seconds = 0;   // an hour from now, split at midnight
            for (com.evlevio.smarthome.viewer.old.bean.OptionSchedule on : camera.dacTimer.getOptionScheduleList()) {
                seconds += on.getScheduleInfo().getEndSecond() - on.getScheduleInfo().getStartSecond();
            }
            assertEquals(3600, seconds);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());   // the loading dialog has gone
        } finally {
            camera.oldProtocol = false;
            camera.dacTimer = null;
        }
    }

    /** Holding the talk button talks to the camera until released; the rocker turns the PTZ until let go. */
    @Test
    public void talkAndRockerFromTheLiveViewReachTheCamera() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device("ZJCAM00000001");
        LiveVideoActivity live = open();
        try {
            settle();
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            // the talk button opens the panel of the hold-to-talk button
            Touch.tap(live.findViewById(R.id.mic_imgBtn));
            View mic = live.findViewById(R.id.mic_image);
            View volume = live.findViewById(R.id.sound_progress);
            Touch.reachable(mic);
            mic.performLongClick();
            settle();
            int push = AudioDevice.getInstance().getPushStreamId();
            assertEquals("ZJCAM00000001", NativeSdkStore.get().streamDevice(push));
            assertEquals(View.VISIBLE, volume.getVisibility());
            mic.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_UP, 1, 1, 0));
            settle();
            assertNull(NativeSdkStore.get().streamDevice(push));
            assertEquals(View.GONE, volume.getVisibility());

            // pushed right, the rocker turns the camera away from its preset until released
            camera.presetPosition = 5;
            Touch.tap(live.findViewById(R.id.ptz_imgBtn));
            View rocker = live.findViewById(R.id.rocker_view);
            Touch.reachable(rocker);
            int middle = rocker.getHeight() / 2;
            rocker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, rocker.getWidth() / 2, middle, 0));
            rocker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, rocker.getWidth() - 10, middle, 0));
            settle();
            assertEquals(1, camera.ptzStatus);
            assertEquals(0, camera.presetPosition);
            // its arrow shows the way it turns while pushed
            ImageView arrow = live.findViewById(R.id.control_right_pressed_iv);
            assertTrue(arrow.isShown());
            assertNotNull(arrow.getDrawable());
            // at the rocker, on its row
            Touch.reachable(arrow);
            int[] at = new int[2];
            int[] knob = new int[2];
            arrow.getLocationOnScreen(at);
            rocker.getLocationOnScreen(knob);
            assertTrue(at[1] + " against " + knob[1], at[1] < knob[1] + rocker.getHeight() && at[1] + arrow.getHeight() > knob[1]);
            rocker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, rocker.getWidth() - 10, middle, 0));
            settle();
            assertEquals(0, camera.ptzStatus);
            assertFalse(arrow.isShown());
        } finally {
            camera.ptzStatus = 0;
            camera.presetPosition = 0;
        }
    }

    /** Cruise: the preset panel's cruise opens its editor on the camera's presets; saved with a time group, it reaches the camera and reads back. */
    @Test
    public void cruiseSetUpFromThePresetPanelReachesTheCameraAndReadsBack() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = cameraWithADoorPreset();
        LiveVideoActivity live = open();
        PresetFragment panel = (PresetFragment) live.getSupportFragmentManager().findFragmentById(R.id.control_content_layout);
        try {
            settle();
            // the preset panel's cruise row: its more button's menu opens the cruise editor
            Touch.tap(live.findViewById(R.id.preset_imgBtn));
            Touch.reachable(live.findViewById(R.id.control_content_layout));
            View more = panel.getView().findViewById(R.id.more_select);
            DataBindingUtil.findBinding(more).executePendingBindings();
            Touch.tap(more);
            // the menu's taps are bound on the next frame
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cruising_edit_tv));
            Intent edit = Shadows.shadowOf(live).getNextStartedActivityForResult().intent;
            IntelligentCruiseActivity cruise = Robolectric.buildActivity(IntelligentCruiseActivity.class, edit).setup().get();
            settle();
            Touch.tap(cruise.findViewById(R.id.time_view).findViewById(R.id.img_add));
            Intent timeEdit = Shadows.shadowOf(cruise).getNextStartedActivityForResult().intent;
            // the time screen switches between a time point and a period, and saves its choice
            CruiseTimeSettingActivity times = Robolectric.buildActivity(CruiseTimeSettingActivity.class, timeEdit).setup().get();
            Touch.tap(times.findViewById(R.id.con_time_period));
            // a period's Duration row opens its wheel under it; the interval's closes it, its unit beside its value
            Touch.tap(times.findViewById(R.id.lin_time_duration));
            Touch.reachable(times.findViewById(R.id.picker_part));
            Touch.tap(times.findViewById(R.id.polling_interval_layout));
            OptionWheelLayout interval = times.findViewById(R.id.polling_interval);
            Touch.reachable(interval.getLabelView());
            assertFalse(times.findViewById(R.id.picker_part).isShown());
            int[] wheel = new int[2], unit = new int[2];
            interval.getWheelView().getLocationOnScreen(wheel);
            interval.getLabelView().getLocationOnScreen(unit);
            assertTrue(unit[0] > wheel[0] + interval.getWheelView().getWidth() / 2
                    && unit[0] + interval.getLabelView().getWidth() <= wheel[0] + interval.getWheelView().getWidth());
            Touch.tap(times.findViewById(R.id.con_time_point));
            assertFalse(times.findViewById(R.id.lin_time_duration).isShown());
            // a finger on a week day's name or on its box leaves that day out of what the time screen saves
            Touch.tap(times.findViewById(R.id.lin_time_repeat));
            Intent days = Shadows.shadowOf(times).getNextStartedActivityForResult().intent;
            CruiseWeekSelectActivity week = Robolectric.buildActivity(CruiseWeekSelectActivity.class, days).setup().get();
            RecyclerView list = week.findViewById(R.id.recycler_week);
            Touch.tapWord(list, week.getString(R.string.motion_setting_schedule_mon));
            Touch.fingerOn(list.getChildAt(1).findViewById(R.id.checkbox));
            Touch.tap(week.findViewById(R.id.back_btn));
            Shadows.shadowOf(times).receiveResult(days, 4, Shadows.shadowOf(week).getResultIntent());
            Touch.tap(times.findViewById(R.id.right_btn));
            assertEquals(5, Shadows.shadowOf(times).getResultCode());
            assertEquals(Arrays.asList(3, 4, 5, 6, 7), ((CruiseTimeSetBean) Shadows.shadowOf(times).getResultIntent()
                    .getParcelableExtra("cruise_time_set_bean")).getWeekList());
            // a daily 08:30 group of 4 hours, as the time screen returns it
            CruiseTimeSetBean daily = new CruiseTimeSetBean(2, "08:30", 4, new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7)), true, 0, 10);
            Shadows.shadowOf(cruise).receiveResult(timeEdit, 5, new Intent().putExtra("cruise_time_set_bean", daily));
            Touch.tap(cruise.findViewById(R.id.right_btn));
            settle();
            assertTrue(cruise.isFinishing());
            // read back from the camera as the panel loads it
            new CruisingTaskViewModel().loadCruises("ZJCAM00000001");
            IntelligentCruiseModel saved = CruisingTaskViewModel.Companion.getCruiseModels().getValue().get(0);
            assertEquals(3, saved.getCruisePointList().get(0).getPresetId());
            TimePolicyBean time = saved.getCruiseTime().get(0);
            assertEquals(8 * 3600 + 30 * 60, time.getStartTime());
            assertTrue(time.getOutputList().get(0).getParam().contains("\"CruiseId\":\"1\""));
        } finally {
            // the panel's end clears the presets and cruises it keeps for the next live view
            live.getSupportFragmentManager().beginTransaction().remove(panel).commitNow();
            camera.presets.clear();
            camera.cruises.clear();
            camera.timePolicies.removeIf(policy -> policy.getPolicyId() >= DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue());
        }
    }

    /** J4.2 multi-screen: a group of two cameras, picked as the grouping screen picks them, opens from the group list and plays both. */
    @Test
    public void groupFromTheMultiScreenListPlaysEachPaneAndSwitches() throws Exception {
        String second = "ZJCAM00000071";
        // the app's start makes the SDK helper, which keeps the devices' states
        ViewerSdkHelper.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.get().addDevice(second, "Porch");
        TimePolicyBean lampTimer = new TimePolicyBean();   // its lamp timer, gone with the camera
        lampTimer.setPolicyId(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue());
        lampTimer.setWeekFlag(0x7f);
        lampTimer.setStartTime(19 * 3600);
        lampTimer.setEndTime(23 * 3600);
        lampTimer.setOutputList(new ArrayList<>());
        NativeSdkStore.get().device(second).timePolicies.add(lampTimer);
        settle();    // it comes online a moment later, as a camera that joined does: its states reach the app before the new login
        try {
            assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
            AddGroupingViewModel picker = new AddGroupingViewModel(RuntimeEnvironment.getApplication(), DeviceListManager.getInstance());
            picker.setUpdateCallback((position, bean) -> { });
            List<ListDeviceBean> devices = picker.getDeviceList();
            for (String id : new String[] {"ZJCAM00000001", second}) {
                for (int i = 0; i < devices.size(); i++) {
                    if (id.equals(devices.get(i).getDeviceID())) {
                        picker.onDeviceClick(null, devices.get(i), i);
                    }
                }
            }
            picker.saveGroup();
            for (int i = 0; i < 100 && !DeviceManager.getInstance().isDeviceOnline(second); i++) {
                settle();
            }

            CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
            settle();
            Touch.tap(main.findViewById(R.id.multiScreenBtn));
            Intent list = Shadows.shadowOf(main).getNextStartedActivity();
            MultiScreenActivity groups = Robolectric.buildActivity(MultiScreenActivity.class, list).setup().get();
            settle();
            RecyclerView rows = groups.findViewById(R.id.multiScreenRV);
            Touch.reachable(rows);
            Intent open = null;
            for (int i = 0; open == null && i < rows.getAdapter().getItemCount(); i++) {
                Touch.tap(rows.findViewHolderForAdapterPosition(i).itemView);
                Intent started = Shadows.shadowOf(groups).getNextStartedActivity();
                open = picker.getUuid().equals(started.getStringExtra("uuid")) ? started : null;
            }
            assertEquals(GroupLiveVideoActivity1.class.getName(), open.getComponent().getClassName());

            GroupLiveVideoActivity1 live = Robolectric.buildActivity(GroupLiveVideoActivity1.class, open).setup().get();
            settle();
            // the PTZ panel's up button turns up, its down button down
            assertEquals(R.id.direction_up_imgBtn, live.direction_up_imgBtn.getId());
            assertEquals(R.id.direction_down_imgBtn, live.direction_down_imgBtn.getId());
            for (String id : new String[] {"ZJCAM00000001", second}) {
                ZJMediaRenderView pane = live.getCurrentSelectVideo(id).getRenderView();
                assertEquals(id, NativeSdkStore.get().streamDevice(pane.getCurrentStreamId()));
            }
            assertEquals("ZJCAM00000001", live.getCurrentDeviceId());
            // the talk tab (the id the screen's onClick takes) opens the talk panel, whose held button talks to the selected camera
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            Touch.tap(live.findViewById(R.id.mic_imgBtn));
            View hold = live.findViewById(R.id.captureBtn);
            Touch.reachable(hold);
            assertFalse(live.findViewById(R.id.video_ic_buzzer_layout).isShown());   // no buzzer on these cameras
            hold.performLongClick();
            settle();
            assertEquals("ZJCAM00000001", NativeSdkStore.get().streamDevice(AudioDevice.getInstance().getPushStreamId()));
            // a tap on the other pane selects it
            View other = live.getCurrentSelectVideo(second).findViewByTag("root");
            Touch.reachable(other);
            other.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            other.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
            settle();
            assertEquals(second, live.getCurrentDeviceId());
            // the light choice of the selected camera reaches its infrared mode
            chooseLight(live, R.id.light_ir);
            assertEquals(IRModeEnum.IR.intValue(), NativeSdkStore.get().device(second).cam(0).irMode);
            // its lamp timer's row in the light panel opens the slot's sheet, whose Edit opens the time slot screen
            Touch.tap(live.findViewById(R.id.show_light_setting_tv));
            Touch.tapWord(live.findViewById(R.id.new_light_setting), "Time slot 1");
            Touch.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Edit");
            assertEquals(TimeSlotSettingActivity.class.getName(), Shadows.shadowOf(live).getNextStartedActivity().getComponent().getClassName());
            // the title row at the top holds the group's name, the selected camera's settings and the back
            Touch.reachable(live.findViewById(R.id.camera_name));
            assertTrue(live.findViewById(R.id.title_rl).getBottom() <= live.findViewById(R.id.group_live_video_main_6).getTop());
            Touch.tap(live.findViewById(R.id.setting_rl));
            assertEquals(second, Shadows.shadowOf(live).getNextStartedActivityForResult().intent.getStringExtra("deviceId"));
            // the PTZ panel's position and lens texts, which this screen does not use, do not show
            assertFalse(live.findViewById(R.id.live_direction_recovery_view).isShown());
            assertFalse(live.findViewById(R.id.lens_button).isShown());
            // only the infrared panel holds its cancel; the back row, the screen's only back, closes it
            assertFalse(live.findViewById(R.id.ir_cancel_btn).isShown());
            Touch.tap(live.findViewById(R.id.back_ll));
            assertTrue(live.isFinishing());
        } finally {
            NativeSdkStore.get().removeDevice(second);
        }
    }
}
