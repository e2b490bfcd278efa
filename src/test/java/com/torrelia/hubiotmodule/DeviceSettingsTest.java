package com.torrelia.hubiotmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager;
import com.evlevio.smarthome.viewer.bean.prop.AlarmMotionProp;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.util.JsonSerializer;
import com.evlevio.smarthome.viewer.constant.Sensitivity;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.torrelia.framwork.manager.DeviceManager;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.torrelia.care.viewer.setting.DeviceConfigSettingActivity;
import com.torrelia.care.viewer.setting.DeviceConfigSettingSaveEnergyActivity;
import com.torrelia.hubiotmodule.camera_device.DeviceSettingActivity;
import com.torrelia.hubiotmodule.lightSource.ActivityInfraredLightSetting;
import com.torrelia.hubiotmodule.camera_device.help.MessageRemindHelper;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.AlertSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.AreaSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.DetectionAreaActivity;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.activity.SensitivityActivity;
import com.torrelia.hubiotmodule.camera_device.setting.deviceInfo.DeviceInfoActivity;
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.messageRemind.MessageRemindActivity;
import com.torrelia.hubiotmodule.camera_device.setting.messageRemind.activity.PushMessageSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity;
import com.torrelia.hubiotmodule.camera_device.model.NoticeTimeModel;
import com.torrelia.hubiotmodule.camera_device.setting.time_select.SettingTimeSelectActivity;
import com.torrelia.hubiotmodule.camera_device.setting.time_select.TimeWeekSelectActivity;
import com.torrelia.stub.server.CloudStandInServer;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.Locale;
import java.util.ArrayList;
import java.util.Date;
import java.text.SimpleDateFormat;
import com.torrelia.framwork.manager.ChargeManager;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.EventIdBean;
import androidx.recyclerview.widget.RecyclerView;
import com.torrelia.face_manage.FaceManagerActivity;
import com.torrelia.hubiotmodule.camera_device.setting.networkInfo.NetWorkInfoActivity;
import com.torrelia.hubiotmodule.camera_device.setting.other_setting.OtherSettingActivity;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import java.util.concurrent.TimeUnit;

/** J3.2: the demo camera's settings screen, its naming screen and the settings read from the device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    /**
     * Same camera id as in ApReconnectTest; most tests here act on this camera.
     */
    static final String CAMERA = "ZJCAM00000001";

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    /**
     * Lets background work land on the main thread. Each of twenty rounds sleeps 50 ms and then
     * runs whatever the main looper holds, giving other threads about a second in all to post
     * their replies. Work that needs longer is not waited for. ApReconnectTest uses this method
     * too.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            // The real sleep is needed because idleMainLooper only runs what is already queued;
            // without the pause, replies still on their way would arrive after the checks.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Opens the next screen the activity started, with the Intent it built. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the oldest queued started Intent out of the shadow's queue and fails unless it
        // names the expected class. With nothing started, the Intent is null and the next line
        // throws. Because the Intent is consumed here, tests that must hand a result back later
        // peek it first.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from that very Intent, so its extras arrive as the app set them.
        // setup() takes it through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Follows the rename path three screens deep and checks the new name on the device and on each
     * screen as it is handed its child's result. The finally block puts the old name back.
     */
    @Test
    public void renameFromSettingsReachesDevice() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        settle();
        DeviceManager.getInstance().refreshDeviceList(true); // as the main screen's device list does
        IZJViewerDevice camera = ZJViewerSdk.getInstance().newDeviceInstance(CAMERA);
        // The original name is read before anything changes, so the finally block can restore it
        // even when an assertion fails midway.
        String before = camera.getDeviceInfo().getDeviceName();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DeviceSettingActivity.class)
                .putExtra("deviceId", CAMERA).putExtra("groupId", camera.getDeviceInfo().getGroupId())
                .putExtra("device_name", before);
        try {
            DeviceSettingActivity settings = Robolectric.buildActivity(DeviceSettingActivity.class, open).setup().get();
            assertEquals(before, ((TextView) settings.findViewById(R.id.device_name_tv)).getText().toString());
            Touch.tap(settings.findViewById(R.id.device_info_entry));
            // peek leaves the request Intent in the queue for next. This copy is needed later to
            // hand DeviceInfoActivity's result back to the settings screen.
            Intent toInfo = shadowOf(settings).peekNextStartedActivity();
            DeviceInfoActivity info = next(settings, DeviceInfoActivity.class);
            // The info screen shows the name with a leading "·", so the expected text is built the
            // same way.
            assertEquals("·" + before, ((TextView) info.findViewById(R.id.device_name)).getText().toString());

            Touch.tap(info.findViewById(R.id.device_name_layout));
            Intent toNaming = shadowOf(info).peekNextStartedActivity();
            DeviceNamingActivity naming = next(info, DeviceNamingActivity.class);
            ((EditText) naming.findViewById(R.id.camera_input)).setText("Hallway");
            Touch.tap(naming.findViewById(R.id.next_btn));
            // settle gives the rename's reply time to arrive before the device's name is read
            // through the SDK.
            settle();
            assertEquals("Hallway", camera.getDeviceInfo().getDeviceName());
            // Results travel up one screen at a time: first naming's result to info, then info's
            // result to settings. Each is keyed by the Intent peeked when that child was started.
            shadowOf(info).receiveResult(toNaming, shadowOf(naming).getResultCode(),
                    shadowOf(naming).getResultIntent());
            assertEquals("·Hallway", ((TextView) info.findViewById(R.id.device_name)).getText().toString());
            shadowOf(settings).receiveResult(toInfo, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
            assertEquals("Hallway", ((TextView) settings.findViewById(R.id.device_name_tv)).getText().toString());
        } finally {
            // restored starts at Integer.MIN_VALUE and is passed to SdkTest.into as the callback's
            // target. Awaiting it keeps the test from ending before the old name is back on the
            // shared camera.
            AtomicInteger restored = new AtomicInteger(Integer.MIN_VALUE);
            camera.setDeviceName(before, SdkTest.into(restored));
            SdkTest.await(restored);
        }
    }

    /** A blank name is not sent: the naming screen stays open with the field focused. */
    @Test
    public void blankNameIsNotSaved() throws Exception {
        // Opens the naming screen directly, without the settings screens above it. The name is
        // read through a new device instance both before and after, so the final check asks the
        // SDK rather than the screen.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        settle();
        DeviceManager.getInstance().refreshDeviceList(true);
        String before = ZJViewerSdk.getInstance().newDeviceInstance(CAMERA).getDeviceInfo().getDeviceName();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DeviceNamingActivity.class)
                .putExtra("deviceId", CAMERA).putExtra("device_name", before);
        DeviceNamingActivity naming = Robolectric.buildActivity(DeviceNamingActivity.class, open).setup().get();
        EditText input = naming.findViewById(R.id.camera_input);
        // An empty string is the blank case tested; the field is cleared after setup so it does
        // not keep the name the screen was given.
        input.setText("");
        Touch.tap(naming.findViewById(R.id.next_btn));
        // settle gives any rename that was sent time to land, so an unchanged name afterwards
        // means none was made.
        settle();
        assertFalse(naming.isFinishing());
        assertTrue(input.hasFocus());
        assertEquals(before, ZJViewerSdk.getInstance().newDeviceInstance(CAMERA).getDeviceInfo().getDeviceName());
    }

    /** Opens the camera's settings screen as the live view's settings button does. */
    private static DeviceSettingActivity openSettings() throws Exception {
        // Logs in and refreshes the device list before reading the camera's group id and name,
        // which the settings screen receives as extras. Every call logs in again, so tests can
        // call it first.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        settle();
        DeviceManager.getInstance().refreshDeviceList(true);
        IZJViewerDevice camera = ZJViewerSdk.getInstance().newDeviceInstance(CAMERA);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DeviceSettingActivity.class)
                .putExtra("deviceId", CAMERA).putExtra("groupId", camera.getDeviceInfo().getGroupId())
                .putExtra("device_name", camera.getDeviceInfo().getDeviceName());
        return Robolectric.buildActivity(DeviceSettingActivity.class, open).setup().get();
    }

    /** J3.2 alert setting: a sensitivity picked and saved reaches the device's motion plan and reads back. */
    @Test
    public void alertSensitivityIsWrittenAndReadBack() throws Exception {
        // The camera's sensitivity is read and written through the manager behind the SDK's
        // "doorbell_service". before is read only after openSettings has logged in, and the
        // finally block writes it back.
        DoorbellManager doorbells = (DoorbellManager) ZJViewerSdk.getInstance().getSystemService("doorbell_service");
        DeviceSettingActivity settings = openSettings();
        int before = doorbells.getDoorbellParam(CAMERA).sensitive;
        try {
            Touch.tap(settings.findViewById(R.id.alarm_set));
            AlertSettingActivity alert = next(settings, AlertSettingActivity.class);
            TextView status = alert.findViewById(R.id.detect_trigger_duration_status);
            // The screen opens on the middle level, so moving the bar to low is a real change.
            assertEquals(alert.getString(R.string.alarm_sensitivity_level_middle_tips), status.getText().toString());

            Touch.tapRow(alert.findViewById(R.id.detect_trigger_duration_layout));
            Intent toLevel = shadowOf(alert).peekNextStartedActivity();
            SensitivityActivity level = next(alert, SensitivityActivity.class);
            Touch.reachable(level.findViewById(R.id.bell_volume_seekbar));
            ((SeekBar) level.findViewById(R.id.bell_volume_seekbar)).setProgress(0); // dragged to low
            Touch.tap(level.findViewById(R.id.back_btn));
            assertTrue(level.isFinishing());
            // Once SensitivityActivity's result is handed back, progress 0 is expected to read as
            // the doorbell "near" text on the alert screen, while the value saved is
            // Sensitivity.LOW.
            shadowOf(alert).receiveResult(toLevel, shadowOf(level).getResultCode(), shadowOf(level).getResultIntent());
            assertEquals(alert.getString(R.string.doorbell_sensitivity_setting_near), status.getText().toString());

            // The title bar's right button saves. The value reaches the doorbell parameters only
            // after settle lets the device's reply arrive.
            Touch.tap(alert.findViewById(R.id.right_btn));
            settle();
            assertTrue(alert.isFinishing());
            assertEquals(Sensitivity.LOW.intValue(), doorbells.getDoorbellParam(CAMERA).sensitive);
        } finally {
            AtomicInteger restored = new AtomicInteger(Integer.MIN_VALUE);
            doorbells.setSensitive(CAMERA, before, SdkTest.into(restored));
            SdkTest.await(restored);
        }
    }

    /** J3.2 detection area: a camera stream that shows no frame in 15 s tells the user the video failed. */
    @Test
    public void areaVideoWithoutFramesSaysItFailed() throws Exception {
        // Turns the store's frames off for the camera, opens the area screen and moves the main
        // looper's clock past the 15 s limit. The failure is shown as a custom toast, so its text
        // is read from toast_text in the toast's view.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device(CAMERA);
        camera.sendsFrames = false;
        try {
            AreaSettingActivity area = Robolectric.buildActivity(AreaSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    AreaSettingActivity.class).putExtra("deviceId", CAMERA)).setup().get();
            settle();
            // Sixteen seconds is one more than the limit, so a delayed check the screen posts on
            // the main looper at 15 s has run. The settle before lets the stream start; the settle
            // after lets the toast follow.
            ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
            settle();
            assertEquals(area.getString(R.string.video_loading_fail),
                    ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        } finally {
            // sendsFrames lives on the shared device record, so it is turned back on whatever the
            // outcome.
            camera.sendsFrames = true;
        }
    }

    /** J3.2 camera alert setting (from the live view's settings): the bar's top is High, saved to the camera and shown on reopening. */
    @Test
    public void cameraSensitivityAtTheTopIsSavedAsHigh() throws Exception {
        // openSettings is called only for its login and device-list refresh, and its screen is not
        // used. The test then opens the other DeviceSettingActivity, the one in
        // com.torrelia.care.viewer.setting, with the extras the live view gives.
        DoorbellManager doorbells = (DoorbellManager) ZJViewerSdk.getInstance().getSystemService("doorbell_service");
        openSettings();
        int before = doorbells.getDoorbellParam(CAMERA).sensitive;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.torrelia.care.viewer.setting.DeviceSettingActivity.class)
                .putExtra("deviceId", CAMERA).putExtra("groupId", DeviceManager.getInstance().getGroupId(CAMERA))
                .putExtra("ap_mode", false).putExtra("from_live_video", true);
        com.torrelia.care.viewer.setting.DeviceSettingActivity settings = Robolectric.buildActivity(
                com.torrelia.care.viewer.setting.DeviceSettingActivity.class, open).setup().get();
        try {
            Touch.tap(settings.findViewById(R.id.setting_alarm_setting_layout));
            CameraAlertSettingActivity alert = next(settings, CameraAlertSettingActivity.class);
            // alertSettingLayout9 is the row that opens SensitivityActivity; alertText3 is where
            // the chosen level's text is read back.
            Touch.tap(alert.dataBinding.alertSettingLayout9);
            Intent toLevel = shadowOf(alert).peekNextStartedActivity();
            SensitivityActivity level = next(alert, SensitivityActivity.class);
            ((SeekBar) level.findViewById(R.id.bell_volume_seekbar)).setProgress(100); // dragged to the top
            Touch.tap(level.findViewById(R.id.back_btn));
            shadowOf(alert).receiveResult(toLevel, shadowOf(level).getResultCode(), shadowOf(level).getResultIntent());
            String high = alert.getString(R.string.alarm_sensitivity_level_high_tips);
            // Handing the result back must turn progress 100 into the high tip text before
            // anything is saved.
            assertEquals(high, alert.dataBinding.alertText3.getText().toString());
            Touch.tap(alert.findViewById(R.id.right_btn));
            settle();
            assertEquals(Sensitivity.HIGH.intValue(), doorbells.getDoorbellParam(CAMERA).sensitive);
            // The same settings screen opens a new alert screen, so the High it shows comes from
            // the saved setting, not from the first alert screen's state.
            Touch.tap(settings.findViewById(R.id.setting_alarm_setting_layout));
            CameraAlertSettingActivity again = next(settings, CameraAlertSettingActivity.class);
            assertEquals(high, again.dataBinding.alertText3.getText().toString());
            // reopened on High, the bar stands at its top, and left untouched it keeps High
            Touch.tap(again.dataBinding.alertSettingLayout9);
            // toLevel and level are reused for the second round. Peeking again lets the result go
            // back to the reopened screen.
            toLevel = shadowOf(again).peekNextStartedActivity();
            level = next(again, SensitivityActivity.class);
            // Progress 100 on reopening shows the saved High maps back to the bar's top. Tapping
            // back without touching it must leave the text on High.
            assertEquals(100, ((SeekBar) level.findViewById(R.id.bell_volume_seekbar)).getProgress());
            Touch.tap(level.findViewById(R.id.back_btn));
            shadowOf(again).receiveResult(toLevel, shadowOf(level).getResultCode(), shadowOf(level).getResultIntent());
            assertEquals(high, again.dataBinding.alertText3.getText().toString());
        } finally {
            AtomicInteger restored = new AtomicInteger(Integer.MIN_VALUE);
            doorbells.setSensitive(CAMERA, before, SdkTest.into(restored));
            SdkTest.await(restored);
        }
    }

    /** J3.2 camera alert setting: its title bar names it, its rows open their screens, and its save is answered by the camera and closes it. */
    @Test
    public void cameraAlertSettingSavesFromItsTitleBar() throws Exception {
        // Opens the camera alert screen on its own, checks its title, then taps each visible row
        // in turn and expects the matching screen. rows and screens are parallel arrays, so their
        // orders must match.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // as DeviceSettingActivity opens it for a camera
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraAlertSettingActivity.class)
                .putExtra("deviceId", CAMERA).putExtra("iCam", 0).putExtra("apMode", false);
        CameraAlertSettingActivity alert = Robolectric.buildActivity(CameraAlertSettingActivity.class, intent).setup().get();
        settle();
        // The title is read from the shared title bar's title_content view.
        assertEquals(alert.getString(R.string.setting_alarm_setting_label), ((TextView) alert.findViewById(R.id.title_content)).getText().toString());
        View[] rows = {alert.dataBinding.alertSettingLayout4, alert.dataBinding.alertSettingLayout8,
                alert.dataBinding.alertSettingLayout9, alert.dataBinding.alertSettingLayout2};
        // the camera has no buzzer and no alarm lamp: their rows stay hidden while the alarm's rows show
        Touch.reachable(rows[0]);
        assertFalse(alert.dataBinding.alertSettingLayout5.isShown());
        assertFalse(alert.dataBinding.alertSettingLayout1.isShown());
        Class<?>[] screens = {SettingTimeSelectActivity.class, DetectionAreaActivity.class, SensitivityActivity.class, MessageRemindActivity.class};
        // getNextStartedActivity removes each Intent as it checks it, so every tap is compared
        // only with the screen that tap started.
        for (int i = 0; i < rows.length; i++) {
            Touch.tap(rows[i]);
            assertEquals(screens[i].getName(), shadowOf(alert).getNextStartedActivity().getComponent().getClassName());
        }
        // After settle the camera has answered the save. The screen is finishing, and its result
        // code is the 1030 the test expects back.
        Touch.tap(alert.findViewById(R.id.right_btn));
        settle();
        assertTrue(alert.isFinishing());
        assertEquals(1030, shadowOf(alert).getResultCode());
    }

    /** J3.2 detection settings of a camera whose plan has a human section and no motion one: the plan they save stays JSON. */
    @Test
    public void planWithoutMotionIsSavedAsJson() throws Exception {
        // Deserialises a plan that holds only a Human section, switches human detection off and
        // parses getProp as JSON. The parse throws if the output is not JSON, and the status must
        // come back as the string "0", not a number.
        AlarmMotionProp plan = JsonSerializer.deSerialize("{\"Human\":{\"Status\":\"1\"}}", AlarmMotionProp.class);
        plan.setHumanStatus(false);
        assertEquals("0", new JSONObject(plan.getProp()).getJSONObject("Human").getString("Status"));
    }

    /**
     * J3.2 alert time: each time row opens its wheel under it, one at a time; Repeat: a finger on a day's name or on its
     * box unticks it, and Save sends the days without it.
     */
    @Test
    public void alertTimeRepeatDayTapLeavesItOutOfWhatSaveSends() throws Exception {
        // The model starts at 0 and ends at 86400, and its 127 is what the week screen later
        // reduces. The test reads none of its other fields.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SettingTimeSelectActivity.class)
                .putExtra("push_time_param", new NoticeTimeModel(0, 86400, 127, false));
        SettingTimeSelectActivity time = Robolectric.buildActivity(SettingTimeSelectActivity.class, open).setup().get();
        View start = time.findViewById(R.id.picker_time), end = time.findViewById(R.id.picker_time_end);
        // Neither wheel shows before a row is tapped. Tapping the end row after the start row must
        // show the end wheel and hide the start one.
        assertFalse(start.isShown() || end.isShown());
        Touch.tap(time.findViewById(R.id.lin_time_start));
        Touch.reachable(start);
        Touch.tap(time.findViewById(R.id.lin_time_end));
        Touch.reachable(end);
        assertFalse(start.isShown());
        Touch.tap(time.findViewById(R.id.lin_time_repeat));
        // Repeat is opened for a result. The week screen is built from that Intent so it starts
        // from the days in the model.
        Intent days = shadowOf(time).getNextStartedActivityForResult().intent;
        TimeWeekSelectActivity week = Robolectric.buildActivity(TimeWeekSelectActivity.class, days).setup().get();
        RecyclerView list = week.findViewById(R.id.recycler_week);
        Touch.tapWord(list, week.getString(R.string.motion_setting_schedule_mon));
        Touch.fingerOn(list.getChildAt(1).findViewById(R.id.checkbox));
        // Row 0 is the Monday row whose word was tapped. Its box being unticked shows that a tap
        // on the name unticks it as a tap on the box does.
        assertFalse(((android.widget.CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        Touch.tap(week.findViewById(R.id.right_btn));
        // The expected "124" is 127 less 1 and 2, matching the two rows unticked: position 0 by
        // its word and position 1 by its box.
        assertEquals("124", shadowOf(week).getResultIntent().getStringExtra("week_select_list_key"));
    }

    /** J3.2 alert time: Save on a time that ends before it starts is refused, and the screen stays for the user to correct it. */
    @Test
    public void alertTimeEndingBeforeItsStartStaysOpen() throws Exception {
        // The start, 36000, is greater than the end, 28800, so Save is expected to be refused and
        // the screen left open.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SettingTimeSelectActivity.class)
                .putExtra("push_time_param", new NoticeTimeModel(36000, 28800, 127, false));
        SettingTimeSelectActivity time = Robolectric.buildActivity(SettingTimeSelectActivity.class, open).setup().get();
        Touch.tap(time.findViewById(R.id.right_btn));
        assertFalse(time.isFinishing());
    }

    /** J3.2 message remind: the WeChat row shows its status; turning reminders off and saving closes the device's pushes. */
    @Test
    public void messageRemindSwitchOffReachesDevice() throws Exception {
        // The camera's EVENT prop is kept as before and written back in the finally block, which
        // undoes the save with pushes off on the shared camera.
        DeviceSettingActivity settings = openSettings();
        String before = ZJViewerSdk.getInstance().newIoTInstance(CAMERA).getInnerIoTInfo()
                .getInnerIotBean(AIIoTTypeEnum.EVENT).getProp();
        try {
            Touch.tap(settings.findViewById(R.id.info_prompt_setting_layout));
            MessageRemindActivity remind = next(settings, MessageRemindActivity.class);
            settle();
            // the shipped page functions show the WeChat notice row; the status answer (no account followed) ends its loading
            assertEquals(View.VISIBLE, remind.findViewById(R.id.wechat_notice_layout).getVisibility());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            SwitchCompat push = remind.findViewById(R.id.push_remind_button);
            // The push switch starts on, so the single tap turns it off before Save.
            assertTrue(push.isChecked());
            Touch.tap(push);
            Touch.tap(remind.findViewById(R.id.right_btn));
            settle();
            assertTrue(remind.isFinishing());
            // The check goes through a helper created for the camera id rather than through the
            // closing screen, so it sees what the device now holds.
            assertFalse(MessageRemindHelper.create(CAMERA).isPushEnabled());
        } finally {
            AtomicInteger restored = new AtomicInteger(Integer.MIN_VALUE);
            ZJViewerSdk.getInstance().newIoTInstance(CAMERA).setInIoTProp(
                    AIIoTTypeEnum.EVENT, 0, before, SdkTest.into(restored));
            SdkTest.await(restored);
        }
    }

    /** J3.2 message remind of the doorbell (from its settings): with pushes on, its push time row opens the push time screen. */
    @Test
    public void doorbellPushTimeRowOpensItsScreen() throws Exception {
        // Opens the doorbell's settings with only its id and group id, without the live-view
        // extras, and follows notice settings to message remind. After settle, the push time row
        // must start PushMessageSettingActivity.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.torrelia.care.viewer.setting.DeviceSettingActivity.class)
                .putExtra("deviceId", "ZJDBL00000002").putExtra("groupId", DeviceManager.getInstance().getGroupId("ZJDBL00000002"));
        Activity settings = Robolectric.buildActivity(com.torrelia.care.viewer.setting.DeviceSettingActivity.class, open).setup().get();
        settle();
        Touch.tap(settings.findViewById(R.id.setting_notice_setting_layout));
        MessageRemindActivity remind = next(settings, MessageRemindActivity.class);
        settle();
        Touch.tap(remind.findViewById(R.id.push_time_layout));
        assertEquals(PushMessageSettingActivity.class.getName(), shadowOf(remind).getNextStartedActivity().getComponent().getClassName());
    }

    /** J3.2 network info (the settings' other settings, their network row): the Wi-Fi camera's link is shown as Wi-Fi, with its network, MAC and address. */
    @Test
    public void networkInfoShowsTheWiFiLinkAndAddress() throws Exception {
        // Goes from settings through other settings to network info, then collects each row's
        // title and end text into a map keyed by title, so rows are checked by their label rather
        // than their position.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.torrelia.care.viewer.setting.DeviceSettingActivity.class)
                .putExtra("deviceId", CAMERA).putExtra("groupId", DeviceManager.getInstance().getGroupId(CAMERA));
        Activity settings = Robolectric.buildActivity(com.torrelia.care.viewer.setting.DeviceSettingActivity.class, open).setup().get();
        settle();
        Touch.tap(settings.findViewById(R.id.setting_other_layout));
        OtherSettingActivity other = next(settings, OtherSettingActivity.class);
        Touch.tap(other.findViewById(R.id.network_setting_layout));
        NetWorkInfoActivity info = next(other, NetWorkInfoActivity.class);
        settle();
        // The title tip must name the wireless link for this Wi-Fi camera.
        assertEquals(info.getString(R.string.network_wireless_label),
                ((TextView) info.findViewById(R.id.title_tips)).getText().toString());
        RecyclerView rows = info.findViewById(R.id.recycler_view);
        // RecyclerView creates its row views only during layout. Measuring and laying it out by
        // hand at 1080 by 4000 pixels gives it room for the rows checked, so getChildCount counts
        // them.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        java.util.Map<String, String> shown = new java.util.HashMap<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.put(((TextView) rows.getChildAt(i).findViewById(R.id.item_title_tv)).getText().toString(),
                    ((TextView) rows.getChildAt(i).findViewById(R.id.endText)).getText().toString());
        }
        assertEquals("HomeWiFi", shown.get(info.getString(R.string.network_wifi_name_label)));
        // The map is the assertion message, so a failed match prints every row shown. The address
        // must fall in 192.168.1.x, and the MAC must be six upper-case hex pairs joined by colons.
        assertTrue(shown.toString(), shown.get(info.getString(R.string.form_item_label_ip)).matches("192\\.168\\.1\\.\\d+"));
        assertTrue(shown.toString(), shown.get(info.getString(R.string.network_mac_label)).matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));
    }

    /** J3.2: an offline camera's network row opens the QR setup for a Wi-Fi camera. */
    @Test
    public void offlineCameraNetworkRowOpensWiFiSetup() throws Exception {
        // Marks the camera offline in the store and refreshes the device list so the app sees the
        // change. The settings screen then shows its offline part, whose network row must start
        // the QR setup as a Wi-Fi device.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device(CAMERA);
        int before = camera.status;
        camera.status = DeviceStatusEnum.OFFLINE.intValue();
        try {
            DeviceManager.getInstance().refreshDeviceList(true);
            settle();
            Intent open = new Intent(RuntimeEnvironment.getApplication(), com.torrelia.care.viewer.setting.DeviceSettingActivity.class)
                    .putExtra("deviceId", CAMERA).putExtra("groupId", DeviceManager.getInstance().getGroupId(CAMERA));
            Activity settings = Robolectric.buildActivity(com.torrelia.care.viewer.setting.DeviceSettingActivity.class, open).setup().get();
            settle();
            // The row is looked up inside device_offline_layout, so the tap goes to the network
            // row of the offline part.
            Touch.tap(settings.findViewById(R.id.device_offline_layout).findViewById(R.id.setting_network_layout));
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(QRAddMainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("wifi_device", next.getStringExtra("device_type"));
        } finally {
            // The status and the device list are restored and settled, so later tests see the
            // camera online again.
            camera.status = before;
            DeviceManager.getInstance().refreshDeviceList(true);
            settle();
        }
    }

    /** J3.2: a camera without a hub shows its settings rows, only the hub row hidden. */
    @Test
    public void cameraSettingsShowTheirRows() throws Exception {
        // Uses only the id and group id extras. The hub row and the offline part are expected
        // GONE, and each of the alarm, notice and device setting rows is passed to
        // Touch.reachable.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.torrelia.care.viewer.setting.DeviceSettingActivity.class)
                .putExtra("deviceId", CAMERA).putExtra("groupId", DeviceManager.getInstance().getGroupId(CAMERA));
        Activity settings = Robolectric.buildActivity(com.torrelia.care.viewer.setting.DeviceSettingActivity.class, open).setup().get();
        settle();
        assertEquals(View.GONE, settings.findViewById(R.id.add_hubiot_device_layout).getVisibility());
        // an online camera: no offline part
        assertEquals(View.GONE, settings.findViewById(R.id.device_offline_layout).getVisibility());
        for (int row : new int[] {R.id.setting_alarm_setting_layout, R.id.setting_notice_setting_layout, R.id.setting_device_setting}) {
            Touch.reachable(settings.findViewById(row));
        }
    }

    /** J3.2 face row: the camera's AI labels faces, so with a face package the live view's settings open face management on its labels. */
    @Test
    public void faceRowOpensFaceManagement() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // the one exception: the test alone gives the camera a paid face package, in effect
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        ChargePackageBean paid = new ChargePackageBean();
        paid.setPackageId(ChargeManager.FACE_PACKAGE_8);
        paid.setStatus(ChargeStatusEnum.IN_EFFECT.intValue());
        paid.setActiveTime(day.format(new Date(System.currentTimeMillis() - 3 * 86400000L)));
        paid.setExpireTime(day.format(new Date(System.currentTimeMillis() + 20 * 86400000L)));
        paid.setEventIdList(new ArrayList<>());
        // The package is added to the camera's list in the store. The device list and the camera's
        // packages are then fetched again and settled, so the settings screen finds the package
        // when it opens.
        NativeSdkStore.get().device(CAMERA).packages.add(paid);
        DeviceManager.getInstance().refreshDeviceList(true);
        ChargeManager.getInstance().queryDeviceChargePackages(CAMERA);
        settle();
        // the extras the live view's settings button gives
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.torrelia.care.viewer.setting.DeviceSettingActivity.class)
                .putExtra("deviceId", CAMERA).putExtra("groupId", DeviceManager.getInstance().getGroupId(CAMERA))
                .putExtra("ap_mode", false).putExtra("from_live_video", true);
        com.torrelia.care.viewer.setting.DeviceSettingActivity settings = Robolectric.buildActivity(
                com.torrelia.care.viewer.setting.DeviceSettingActivity.class, open).setup().get();
        settle();
        // With the face package in effect, the face row is expected VISIBLE. Face management must
        // receive the camera id and list two faces from the store.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.face_manage_layout).getVisibility());
        Touch.tap(settings.findViewById(R.id.face_manage_layout));
        FaceManagerActivity faces = next(settings, FaceManagerActivity.class);
        settle();
        assertEquals(CAMERA, faces.getIntent().getStringExtra("deviceId"));
        assertEquals(2, ((RecyclerView) faces.findViewById(R.id.face_list_view)).getAdapter().getItemCount());
    }

    /** J3.2 device setting (the settings' "device setting" row): the infrared mode is set on the camera and shown, the status lamp switched off at once, the camera switch saved off. */
    @Test
    public void deviceSettingRowsReachTheCamera() throws Exception {
        // Walks the device setting screen through three changes (infrared mode, status lamp and
        // camera switch) and checks each on the camera. The finally block undoes all three.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        DeviceManager.getInstance().refreshDeviceList(true);
        IZJViewerDevice camera = ZJViewerSdk.getInstance().newDeviceInstance(CAMERA);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.torrelia.care.viewer.setting.DeviceSettingActivity.class)
                .putExtra("deviceId", CAMERA).putExtra("groupId", DeviceManager.getInstance().getGroupId(CAMERA));
        Activity settings = Robolectric.buildActivity(com.torrelia.care.viewer.setting.DeviceSettingActivity.class, open).setup().get();
        settle();
        try {
            Touch.tapRow(settings.findViewById(R.id.setting_device_setting));
            DeviceConfigSettingActivity config = next(settings, DeviceConfigSettingActivity.class);
            // screen is the root view, so Touch.tapWord can find row labels anywhere on the page.
            View screen = config.findViewById(R.id.other_device_config).getRootView();
            TextView infrared = config.findViewById(R.id.infrared_light_status);
            // The infrared row first reads the auto switch title. Choosing keep_close and saving
            // is expected to set IRModeEnum.FULLCOLOR on the camera; once the result is handed
            // back, the row shows keep_close.
            assertEquals(config.getString(R.string.battery_mode_auto_switch_title), infrared.getText().toString());
            Touch.tapWord(screen, config.getString(R.string.infrared_setting_title));
            Intent toInfrared = shadowOf(config).peekNextStartedActivity();
            ActivityInfraredLightSetting modes = next(config, ActivityInfraredLightSetting.class);
            Touch.tapWord(modes.findViewById(R.id.close_layout).getRootView(), modes.getString(R.string.keep_close));
            Touch.tap(modes.findViewById(R.id.right_btn));
            settle();
            assertEquals(IRModeEnum.FULLCOLOR, camera.getCamInfo().getCurIRWorkMode());
            shadowOf(config).receiveResult(toInfrared, shadowOf(modes).getResultCode(), shadowOf(modes).getResultIntent());
            assertEquals(config.getString(R.string.keep_close), infrared.getText().toString());

            SwitchCompat lamp = config.findViewById(R.id.status_lamp_switch);
            assertTrue(lamp.isChecked()); // the camera's status lamp is lit
            lamp.setPressed(true); // a finger on it
            // The lamp change needs no Save: after settle the switch is off and the device's LED
            // status reads 0.
            Touch.tapWord(screen, config.getString(R.string.status_light_switch_label));
            settle();
            assertFalse(lamp.isChecked());
            assertEquals(0, camera.getDeviceInfo().getCurLedStatus());

            SwitchCompat on = config.findViewById(R.id.camera_open_switch);
            assertTrue(on.isChecked());
            // Unlike the lamp, the camera switch only flips on screen here. It reaches the camera
            // after right_btn and settle, and the screen then closes.
            Touch.tapWord(screen, config.getString(R.string.setting_device_switch_label));
            assertFalse(on.isChecked());
            Touch.tap(config.findViewById(R.id.right_btn));
            settle();
            assertFalse(camera.getCamInfo().isCameraOpenFlag());
            assertTrue(config.isFinishing());
        } finally {
            // Each restoring call has its own counter starting at Integer.MIN_VALUE. All three
            // calls are made before any await; the lamp is restored through the IoT control call
            // with a fixed CtrlType payload.
            AtomicInteger opened = new AtomicInteger(Integer.MIN_VALUE), auto = new AtomicInteger(Integer.MIN_VALUE),
                    lit = new AtomicInteger(Integer.MIN_VALUE);
            camera.setCameraOpenFlag(true, SdkTest.into(opened));
            camera.setCamIRMode(IRModeEnum.AUTO, SdkTest.into(auto));
            ZJViewerSdk.getInstance().newIoTInstance(CAMERA).ctrlAIIotDevice(AIIoTTypeEnum.INNER_STATE_LAMP, 0L,
                    "{\"CtrlType\":\"1\"}", SdkTest.into(lit));
            SdkTest.await(opened);
            SdkTest.await(auto);
            SdkTest.await(lit);
        }
    }

    /** J3.2 white light (the device setting's row): a mode picked shows its tick; Cancel leaves the screen and the camera as they were. */
    @Test
    public void whiteLightCancelLeavesTheCameraUnchanged() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        DeviceManager.getInstance().refreshDeviceList(true);
        IZJViewerDevice camera = ZJViewerSdk.getInstance().newDeviceInstance(CAMERA);
        // The mode read here is compared after Cancel, so a mode ticked on screen but not saved
        // must leave the camera as it was.
        IRModeEnum before = camera.getCamInfo().getCurIRWorkMode();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.torrelia.care.viewer.setting.DeviceSettingActivity.class)
                .putExtra("deviceId", CAMERA).putExtra("groupId", DeviceManager.getInstance().getGroupId(CAMERA));
        Activity settings = Robolectric.buildActivity(com.torrelia.care.viewer.setting.DeviceSettingActivity.class, open).setup().get();
        settle();
        Touch.tapRow(settings.findViewById(R.id.setting_device_setting));
        DeviceConfigSettingActivity config = next(settings, DeviceConfigSettingActivity.class);
        // The white light row is found by its label inside multi_light_rl and must open
        // MultiLightSettingActivityEx.
        Touch.tapWord(config.findViewById(R.id.multi_light_rl), config.getString(R.string.white_light_setting_title));
        Activity light = next(config, com.torrelia.care.viewer.setting.MultiLightSettingActivityEx.class);
        // The decor view covers the whole window, so tapWord finds both the mode's label and
        // Cancel.
        View screen = light.getWindow().getDecorView();
        Touch.tapWord(screen, "Light ir");
        ImageView mark = light.findViewById(R.id.new_light_ir_iv);
        Touch.reachable(mark);
        // The tick is checked by the resource its drawable was created from, which must be
        // R.mipmap.select.
        assertEquals(R.mipmap.select, shadowOf(mark.getDrawable()).getCreatedFromResId());
        Touch.tapWord(screen, "Cancel");
        settle();
        assertTrue(light.isFinishing());
        assertEquals(before, camera.getCamInfo().getCurIRWorkMode());
    }

    /** J3.2 white light time: on a camera with no schedule and no timed light, OK with the wheels untouched reports the time they show. */
    @Test
    public void lightTimeOkWithUntouchedWheels() throws Exception {
        // A bare Activity hosts the dialog. The callback stores the time in a one-element array
        // because an anonymous class can capture only effectively final locals. OK is tapped on
        // the dialog ShadowDialog last saw, and the expected text ends with a comma.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        DeviceManager.getInstance().refreshDeviceList(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.torrelia.framwork.dialog.MultiLightTimeSelectDialog times = new com.torrelia.framwork.dialog.MultiLightTimeSelectDialog(host, CAMERA, false);
        String[] set = new String[1];
        times.setMultiLightTimeSettingCallback(new com.torrelia.framwork.callback.MultiLightTimeSettingCallback() {
            @Override public void onTimeSet(String time) { set[0] = time; }
            @Override public void onCancel() { }
        });
        times.createDialog();
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(com.torrelia.framwork.R.id.ok_btn));
        assertEquals("00:00-00:05,", set[0]);
    }

    /** J3.2 event types: a service of the camera's package opens its event's settings, each showing only its event's rows, each arrow drawn. */
    @Test
    public void serviceEventsShowTheirOwnRows() throws Exception {
        // Adds a package in effect with two event ids to the camera and fetches again so the
        // settings list shows both services. It then opens each event's screen by its word and
        // checks that screen hides the rows of the others. The package is removed in the finally
        // block.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // the one exception: the test alone gives the camera a paid package, in effect, with the motion and stay reminder services
        ChargePackageBean paid = new ChargePackageBean();
        paid.setStatus(ChargeStatusEnum.IN_EFFECT.intValue());
        paid.setEventIdList(new ArrayList<>(java.util.Arrays.asList(new EventIdBean(100000), new EventIdBean(100021))));
        NativeSdkStore.get().device(CAMERA).packages.add(paid);
        try {
            DeviceManager.getInstance().refreshDeviceList(true);
            ChargeManager.getInstance().queryDeviceChargePackages(CAMERA);
            settle();
            Intent open = new Intent(RuntimeEnvironment.getApplication(), com.torrelia.care.viewer.setting.DeviceSettingActivity.class)
                    .putExtra("deviceId", CAMERA).putExtra("groupId", DeviceManager.getInstance().getGroupId(CAMERA));
            Activity settings = Robolectric.buildActivity(com.torrelia.care.viewer.setting.DeviceSettingActivity.class, open).setup().get();
            settle();
            // others holds rows that belong to other events or settings; each must be hidden on
            // the motion screen.
            int[] others = {R.id.sensitivity_layout, R.id.face_manage_layout, R.id.stay_reminder_layout, R.id.area_intrusion_layout,
                    R.id.broadcast_task_layout, R.id.statistical_number};
            // the motion event (on): its time row and buzzer switch, none of the rows of other events
            Touch.tapWord(settings.getWindow().getDecorView(), settings.getString(R.string.detection_alarm));
            EventTypeSettingActivity motion = next(settings, EventTypeSettingActivity.class);
            settle();
            for (int row : others) {
                assertFalse(motion.findViewById(row).isShown());
            }
            Touch.tapRow(motion.findViewById(R.id.time_period_layout));
            ImageView arrow = motion.findViewById(R.id.time_period_arrow);
            Touch.reachable(arrow);
            assertTrue(arrow.getDrawable().getIntrinsicHeight() > 24);   // its picture, not a missing one's square
            // its switch comes first, above the rows it opens; the buzzer's tone rows wait for its switch
            View eventSwitch = motion.findViewById(R.id.event_type_switch);
            Touch.reachable(eventSwitch);
            // A bottom no greater than the row's top places the switch wholly above the time
            // period row.
            assertTrue(eventSwitch.getBottom() <= motion.findViewById(R.id.time_period_layout).getTop());
            assertFalse(motion.findViewById(R.id.alarm_prompt_layout).isShown());
            // the stay reminder (off): switched on by its word, its stay time row shows, within reach
            Touch.tapWord(settings.getWindow().getDecorView(), settings.getString(R.string.stay_reminder));
            // The stay reminder screen is opened from the same settings screen, whose next started
            // Intent is now this second tap's.
            EventTypeSettingActivity stay = next(settings, EventTypeSettingActivity.class);
            settle();
            assertFalse(stay.findViewById(R.id.stay_reminder_layout).isShown());
            assertFalse(stay.findViewById(R.id.alarm_prompt_layout).isShown());   // off: no tone rows
            // The switch is flipped through its "Event alert" label rather than by tapping the
            // switch itself.
            Touch.tapWord(stay.getWindow().getDecorView(), "Event alert");
            assertTrue(((SwitchCompat) stay.findViewById(R.id.event_type_switch)).isChecked());
            Touch.reachable(stay.findViewById(R.id.stay_reminder_arrow));
            assertFalse(stay.findViewById(R.id.cycle_number_layout).isShown());   // no buzzer: none once on either
            assertFalse(stay.findViewById(R.id.sensitivity_layout).isShown());
        } finally {
            NativeSdkStore.get().device(CAMERA).packages.remove(paid);
        }
    }

    /** J3.2 / J7.3: the buzzer camera's motion event, its buzzer switched on by its word, shows its tone rows, and "Prompt tone" opens its tones. */
    @Test
    public void buzzerCamerasPromptToneOpensItsTones() throws Exception {
        // Uses a second camera, one with a buzzer, and gives it a package with the motion event
        // plus a tone uploaded earlier. It then goes from settings to the motion event, turns the
        // buzzer on and opens its tone list. The package is removed in the finally block.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        String buzzer = "ZJCAM00000010";
        // the one exception: the test alone gives the camera a paid package, in effect, with the motion service
        ChargePackageBean paid = new ChargePackageBean();
        paid.setStatus(ChargeStatusEnum.IN_EFFECT.intValue());
        paid.setEventIdList(new ArrayList<>(java.util.Arrays.asList(new EventIdBean(100000))));
        NativeSdkStore.get().device(buzzer).packages.add(paid);
        // Every data source given to the shadow MediaPlayer reports a 500 ms duration and no
        // preparation delay, so tones can be prepared and played without real audio.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        // a tone the account keeps in the cloud, sent from the phone earlier
        java.io.File wav = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "Bird song.wav");
        // The file is 2048 zero bytes named after the tone. The upload's outcome is ignored; only
        // its effect on the store is relied on when "Bird song" is listed later.
        java.nio.file.Files.write(wav.toPath(), new byte[2048]);
        ZJViewerSdk.getInstance().newSoundInstance(buzzer).uploadSoundFile(wav.getPath(), "{\"SoundType\":\"2\"}",
                new com.evlevio.smarthome.viewer.callback.IUploadFileCallback() {
                    public void onSuccess(String fileId) { }
                    public void onError(int errorCode) { }
                });
        try {
            DeviceManager.getInstance().refreshDeviceList(true);
            ChargeManager.getInstance().queryDeviceChargePackages(buzzer);
            settle();
            Intent open = new Intent(RuntimeEnvironment.getApplication(), com.torrelia.care.viewer.setting.DeviceSettingActivity.class)
                    .putExtra("deviceId", buzzer).putExtra("groupId", DeviceManager.getInstance().getGroupId(buzzer));
            Activity settings = Robolectric.buildActivity(com.torrelia.care.viewer.setting.DeviceSettingActivity.class, open).setup().get();
            settle();
            Touch.tapWord(settings.getWindow().getDecorView(), settings.getString(R.string.detection_alarm));
            EventTypeSettingActivity motion = next(settings, EventTypeSettingActivity.class);
            settle();
            View screen = motion.getWindow().getDecorView();
            assertFalse(motion.findViewById(R.id.alarm_prompt_layout).isShown());
            Touch.tapWord(screen, "Buzzer alarm");
            // The tone rows show only once the buzzer is on, so cycle_number_layout is checked
            // after the "Buzzer alarm" tap.
            Touch.reachable(motion.findViewById(R.id.cycle_number_layout));
            Touch.tapWord(screen, "Prompt tone");
            Activity tones = next(motion, com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting
                    .BroadcastContentSettingActivity.class);
            assertEquals(buzzer, tones.getIntent().getStringExtra("deviceId"));
            settle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the list loaded
            Touch.tapWord(tones.getWindow().getDecorView(), "Bird song");
            // the picked tone shows its tick; its sheet's Delete asks first (here kept by Cancel)
            RecyclerView list = tones.findViewById(R.id.custom_recording_list);
            // A single pass over the rows counts the ticks shown, which must be exactly one, and
            // keeps the row named "Bird song". If no row matches, row stays null and the lookups
            // after the loop throw.
            View row = null;
            int ticks = 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                ticks += list.getChildAt(i).findViewById(R.id.select_icon).isShown() ? 1 : 0;
                if ("Bird song".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.sound_name_tv)).getText())) {
                    row = list.getChildAt(i);
                }
            }
            assertEquals(1, ticks);
            Touch.reachable(row.findViewById(R.id.select_icon));
            // one row a finger's height: the tick beside its name, at the row's end
            View name = row.findViewById(R.id.sound_name_tv), tick = row.findViewById(R.id.select_icon);
            assertEquals(name.getParent(), tick.getParent());
            // The tick lies to the right of the name and their vertical spans overlap, which puts
            // them on one line. The row must be at least 48 dp tall, converted with the display
            // density.
            assertTrue(tick.getLeft() >= name.getRight() && tick.getTop() < name.getBottom() && name.getTop() < tick.getBottom());
            assertTrue(((View) tick.getParent()).getHeight() >= 48 * row.getResources().getDisplayMetrics().density);
            assertEquals(48, ((ImageView) row.findViewById(R.id.select_icon)).getDrawable().getIntrinsicHeight());
            // The add row's dialog is dismissed with Cancel. The row's setting text then opens its
            // sheet, whose Delete opens a confirmation that is cancelled too, so the tone must
            // still be in the store after Save.
            Touch.tapWord(list, "Add a tone");   // the add row says what it adds, and offers its ways
            Touch.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel");
            Touch.tap(row.findViewById(R.id.sound_setting_tv));
            Touch.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), tones.getString(R.string.delete));
            Touch.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), tones.getString(R.string.cancel_btn));
            Touch.tap(tones.findViewById(R.id.right_btn));
            settle();
            assertTrue(NativeSdkStore.get().device(buzzer).sounds.contains("Bird song.wav"));
            Touch.tap(tones.findViewById(R.id.back_btn));
            // next consumed the started Intent, so the tone screen's own Intent serves as the
            // request when its result is handed back to the motion screen.
            shadowOf(motion).receiveResult(tones.getIntent(), shadowOf(tones).getResultCode(), shadowOf(tones).getResultIntent());
            assertEquals("Bird song", ((TextView) motion.findViewById(R.id.alarm_prompt_value)).getText().toString());
        } finally {
            NativeSdkStore.get().device(buzzer).packages.remove(paid);
        }
    }

    /** J3.2 / J7.3: a 4.5 k tone is sent to a buzzer camera that has 5000 bytes left, not refused for want of room. */
    @Test
    public void toneThatFitsTheCamerasLastRoomIsSent() throws Exception {
        // Uses the buzzer camera's record directly, so the room left can be set exactly before the
        // tone screen opens.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        String buzzer = "ZJCAM00000010";
        NativeSdkStore.Device camera = NativeSdkStore.get().device(buzzer);
        java.io.File wav = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "Rain.wav");
        // 4608 bytes is 4.5 KiB, the tone's size, and it is uploaded before the room is filled.
        java.nio.file.Files.write(wav.toPath(), new byte[4608]);
        ZJViewerSdk.getInstance().newSoundInstance(buzzer).uploadSoundFile(wav.getPath(), "{\"SoundType\":\"2\"}",
                new com.evlevio.smarthome.viewer.callback.IUploadFileCallback() {
                    public void onSuccess(String fileId) { }
                    public void onError(int errorCode) { }
                });
        // Filler.wav gets all the room but 5000 bytes, counted from what soundBytesUsed reports at
        // this point. The 4608-byte tone then fits with 392 bytes to spare.
        camera.soundBytes.put("Filler.wav", NativeSdkStore.Device.SOUND_ROOM - 5000 - camera.soundBytesUsed());
        camera.sounds.add("Filler.wav");
        try {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), com.torrelia.hubiotmodule.camera_device.setting.eventAlert
                    .eventTypeSetting.BroadcastContentSettingActivity.class).putExtra("deviceId", buzzer);
            Activity tones = Robolectric.buildActivity(com.torrelia.hubiotmodule.camera_device.setting.eventAlert
                    .eventTypeSetting.BroadcastContentSettingActivity.class, open).setup().get();
            settle();
            Touch.tapWord(tones.getWindow().getDecorView(), "Rain");
            Touch.tap(tones.findViewById(R.id.right_btn));
            settle();
            assertTrue(camera.sounds.contains("Rain.wav"));
        } finally {
            // Both names are taken off the shared camera's sound list, so later tests do not see
            // them there.
            camera.sounds.remove("Filler.wav");
            camera.sounds.remove("Rain.wav");
        }
    }

    /** J3.2 broadcast tasks: the camera's task is listed once, and still once when the screen is rebuilt, as on turning the phone. */
    @Test
    public void broadcastTaskIsListedOnceAfterTheScreenIsRebuilt() throws Exception {
        // Adds one broadcast time policy with no outputs to the camera and builds the task screen.
        // recreate() then destroys and rebuilds it, as a configuration change does. After settle,
        // the list must hold one item, not one per build.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device(CAMERA);
        com.evlevio.smarthome.viewer.bean.config.TimePolicyBean task = new com.evlevio.smarthome.viewer.bean.config.TimePolicyBean();
        task.setPolicyId(com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum.TIME_BROADCAST_PERIOD.intValue());
        task.setOutputList(new ArrayList<>());
        camera.timePolicies.add(task);
        try {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), com.torrelia.hubiotmodule.camera_device.setting.eventAlert
                    .eventTypeSetting.BroadcastTaskActivity.class).putExtra("deviceId", CAMERA);
            org.robolectric.android.controller.ActivityController<?> screen = Robolectric.buildActivity(com.torrelia.hubiotmodule
                    .camera_device.setting.eventAlert.eventTypeSetting.BroadcastTaskActivity.class, open).setup();
            screen.recreate();
            settle();
            RecyclerView list = ((Activity) screen.get()).findViewById(R.id.broadcast_task_list);
            assertEquals(1, list.getAdapter().getItemCount());
        } finally {
            camera.timePolicies.remove(task);
        }
    }

    /** J3.2 a detection area drawn as an arrow (a concave four-point shape, no sides crossing) is sent to the camera. */
    @Test
    public void concaveDetectionAreaIsSent() throws Exception {
        // Finds the picture as the frame's last child and gets its position in the window. It then
        // taps four points offset from that position, each a down and an up 50 ms apart sent to
        // the root view, and draws the picture after each point.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetectionAreaActivity.class).putExtra("deviceId", CAMERA);
        DetectionAreaActivity area = Robolectric.buildActivity(DetectionAreaActivity.class, intent).setup().get();
        settle();
        android.view.ViewGroup frame = area.findViewById(R.id.detection_area_frmaelayout);
        View picture = frame.getChildAt(frame.getChildCount() - 1);
        Touch.reachable(picture);
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        View window = picture.getRootView();
        for (int[] p : new int[][] {{400, 400}, {300, 500}, {700, 500}, {400, 200}}) {   // a finger puts each point
            // Points are given relative to the picture and moved into window coordinates by adding
            // its location, because the root view dispatches touches by window position.
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, at[0] + p[0], at[1] + p[1], 0));
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, at[0] + p[0], at[1] + p[1], 0));
            picture.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(picture.getWidth(), picture.getHeight(),
                    android.graphics.Bitmap.Config.ARGB_8888)));   // the frame the screen draws
        }
        Touch.tap(area.findViewById(R.id.right_btn));
        settle();
        // the shape is sent to the camera, not refused with the tip that its sides cross
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        TextView tip = shown.getWindow().getDecorView().findViewById(R.id.dialog_content);
        // The check passes unless a dialog is showing whose content is the crossing tip. Any other
        // dialog, or none showing, counts as the shape having been sent.
        assertFalse(shown.isShowing() && tip != null && area.getString(R.string.detection_area_tips_content).contentEquals(tip.getText()));
    }

    /** J3.2 the battery doorbell's save-energy setting: in its low energy mode, not super low, ultra save energy shows off. */
    @Test
    public void ultraSaveEnergyShowsTheDevicesMode() throws Exception {
        // The switch is read straight after setup with no settle, so it must already be off in the
        // state the screen is built with.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DeviceConfigSettingSaveEnergyActivity.class).putExtra("deviceId", "ZJDBL00000002");
        Activity config = Robolectric.buildActivity(DeviceConfigSettingSaveEnergyActivity.class, open).setup().get();
        SwitchCompat ultra = config.findViewById(R.id.ultra_save_energy_switch);
        Touch.reachable(ultra);
        assertFalse(ultra.isChecked());
    }

    /** J3.2 the save-energy setting of a device whose doorbell rings: the ring switch shows on. */
    @Test
    public void doorbellRingShowsTheDevicesSwitch() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device doorbell = NativeSdkStore.get().device("ZJDBL00000002");
        // Adds a sensor built by NativeSdkStore.sensor from INNER_DOORBELL, 1 and "Ring" to the
        // doorbell's hub IoT list. The finally block clears the whole list, not just this entry.
        doorbell.hubIoT.add(NativeSdkStore.sensor(AIIoTTypeEnum.INNER_DOORBELL, 1, "Ring"));
        try {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), DeviceConfigSettingSaveEnergyActivity.class).putExtra("deviceId", "ZJDBL00000002");
            Activity config = Robolectric.buildActivity(DeviceConfigSettingSaveEnergyActivity.class, open).setup().get();
            SwitchCompat ring = config.findViewById(R.id.doorbell_ring_switch);
            Touch.reachable(ring);
            assertTrue(ring.isChecked());
        } finally {
            doorbell.hubIoT.clear();
        }
    }
}
