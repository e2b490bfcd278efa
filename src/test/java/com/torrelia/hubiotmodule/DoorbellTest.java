/*
 * Robolectric tests that drive the doorbell's screens for infrared mode, battery mode, alarm and
 * push settings and live view by tapping their views, then check the device state kept by
 * NativeSdkStore or the SDK's device objects. Each test logs in, lets queued work run through
 * DeviceSettingsTest.settle, and refreshes the device list so DeviceManager knows the doorbell.
 * Only then does it build an activity from an Intent carrying the extras the app's own screens put
 * in. Tests that rewrite the IR mode, energy mode or human filter write the first value back in a
 * finally block, because the same store serves every later test.
 */
package com.torrelia.hubiotmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.user.VideoListActivity;
import com.torrelia.hubiotmodule.visual_doorbell.activity.DoorbellVideoActivity;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.hubiotmodule.camera_device.help.MessageRemindHelper;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.AlertSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.messageRemind.MessageRemindActivity;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.care.viewer.main.ViewerSdkHelper;
import com.torrelia.hubiotmodule.camera_device.setting.lowBattery.BatteryManagerSettingActivity;
import com.torrelia.hubiotmodule.pictureDoorbell.ActivityInfraredModeSetting;
import com.torrelia.stub.server.CloudStandInServer;
import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;

/** J3.4: the demo doorbell's night-vision (IR) mode is read from the device, changed and written back. */
@RunWith(RobolectricTestRunner.class)
public class DoorbellTest {

    /**
     * Device id of the doorbell each test opens; the SDK, DeviceManager and NativeSdkStore all
     * look the doorbell up by this string.
     */
    static final String DOORBELL = "ZJDBL00000002";

    /**
     * Runs once before the class's tests, so the server object exists before any login is tried.
     */
    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    @Test
    public void infraredModeIsReadAndWritten() throws Exception {
        // Stops the test at once unless login returns 0; every step below reads the account's
        // devices.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // Lets the login's queued work finish before the refresh, so the refreshed list belongs to
        // the logged-in account.
        DeviceSettingsTest.settle();
        DeviceManager.getInstance().refreshDeviceList(true);
        IZJViewerDevice doorbell = ZJViewerSdk.getInstance().newDeviceInstance(DOORBELL);
        // The current IR mode is kept so the finally block can write it back whatever the test's
        // outcome.
        IRModeEnum before = doorbell.getCamInfo().getCurIRWorkMode();
        // the Intent the doorbell settings' infrared row builds
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityInfraredModeSetting.class)
                .putExtra("deviceId", DOORBELL);
        try {
            // setup() takes the activity through create, start and resume, so it has already read
            // the mode and ticked a radio button.
            ActivityInfraredModeSetting screen = Robolectric.buildActivity(ActivityInfraredModeSetting.class, open).setup().get();
            // The doorbell starts in auto mode, so the auto button must be ticked before anything
            // is tapped.
            assertTrue(((RadioButton) screen.findViewById(R.id.auto_mode_rb)).isChecked());
            assertEquals(screen.getString(R.string.keep_close), ((RadioButton) screen.findViewById(R.id.close_mode_rb)).getText().toString());
            // Choosing the close button and then the title bar's right button saves; settle lets
            // the write reach the device before it is read back.
            Touch.tap(screen.findViewById(R.id.close_mode_rb));
            Touch.tap(screen.findViewById(R.id.right_btn));
            DeviceSettingsTest.settle();
            // The button labelled keep_close writes FULLCOLOR, so the label and the stored enum
            // value differ.
            assertEquals(IRModeEnum.FULLCOLOR, doorbell.getCamInfo().getCurIRWorkMode());
            // The screen finishes with result code 1010 and the new mode's int under
            // infrared_mode; the default -1 makes a missing extra fail the next check.
            assertEquals(1010, shadowOf(screen).getResultCode());
            assertEquals(IRModeEnum.FULLCOLOR.intValue(), shadowOf(screen).getResultIntent().getIntExtra("infrared_mode", -1));
        } finally {
            // The restore is awaited, so the next test reads the original mode rather than racing
            // this write.
            AtomicInteger restored = new AtomicInteger(Integer.MIN_VALUE);
            doorbell.setCamIRMode(before, SdkTest.into(restored));
            SdkTest.await(restored);
        }
    }

    /** J3.2 battery manager: the energy mode picked on the sleeping doorbell is sent once it wakes, and reads back. */
    @Test
    public void batteryModeIsWrittenAfterWaking() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        ViewerSdkHelper.getInstance(RuntimeEnvironment.getApplication()); // follows device states, as from the app's start
        DeviceSettingsTest.settle();
        DeviceManager.getInstance().refreshDeviceList(true);
        IZJViewerDevice doorbell = ZJViewerSdk.getInstance().newDeviceInstance(DOORBELL);
        // The current energy model id, saved for the finally block.
        int before = doorbell.getEnergyInfo().getCurModelId();
        // the device settings' battery mode row, with its word, opens it; the low-battery row shows beside it
        DeviceSettingActivity settings = Robolectric.buildActivity(DeviceSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), DeviceSettingActivity.class)
                .putExtra("deviceId", DOORBELL).putExtra("groupId", DeviceManager.getInstance().getGroupId(DOORBELL))).setup().get();
        assertEquals(settings.getString(R.string.battery_management), ((TextView) settings.findViewById(R.id.setting_battery_manage)).getText().toString());
        Touch.reachable(settings.findViewById(R.id.battery_management_layout));
        Touch.tap(settings.findViewById(R.id.setting_battery_manage_layout));
        // Tapping the row only records the Intent; the test takes it and builds the battery screen
        // itself from exactly those extras.
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(BatteryManagerSettingActivity.class.getName(), open.getComponent().getClassName());
        try {
            BatteryManagerSettingActivity screen = Robolectric.buildActivity(BatteryManagerSettingActivity.class, open).setup().get();
            // Low-power mode is ticked when the screen opens, which is the state the doorbell
            // starts in.
            assertTrue(((RadioButton) screen.findViewById(R.id.low_power_mode_select)).isChecked());
            assertEquals(screen.getString(R.string.battery_mode_ultra_title), ((TextView) screen.findViewById(R.id.super_low_power_title)).getText().toString());
            Touch.tap(screen.findViewById(R.id.super_low_power_mode_layout));
            Touch.tap(screen.findViewById(R.id.right_btn));
            // At most four rounds of settle plus 600 ms of main-looper time, 2.4 s of looper time
            // in all; the loop stops as soon as the screen is finishing, and the assertion below
            // fails if it never does.
            for (int i = 0; i < 4 && !screen.isFinishing(); i++) {
                DeviceSettingsTest.settle();
                ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // the wake poll and the closing delay
            }
            assertTrue(screen.isFinishing());
            // The model id read back must be SUPER_LOW_ENERGY_MODE's int, showing the write went
            // through once the doorbell woke.
            assertEquals(EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue(), doorbell.getEnergyInfo().getCurModelId());
        } finally {
            AtomicInteger restored = new AtomicInteger(Integer.MIN_VALUE);
            // Writes the saved model id back and waits for the callback before moving on.
            doorbell.setPeerEnergyWorkType(1, before, SdkTest.into(restored));
            SdkTest.await(restored);
            // The write woke the doorbell, so its status in the store is set back to SLEEP for
            // tests that expect it asleep.
            NativeSdkStore.get().changeStatus(NativeSdkStore.get().device(DOORBELL), DeviceStatusEnum.SLEEP.intValue()); // asleep again
        }
    }

    /** The Front door's settings, as its card's settings button opens them. */
    private static DeviceSettingActivity settings() throws Exception {
        // Same login, settle and refresh as the tests above; the groupId extra comes from
        // DeviceManager, which knows the doorbell only after the refresh.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        DeviceSettingsTest.settle();
        DeviceManager.getInstance().refreshDeviceList(true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DeviceSettingActivity.class)
                .putExtra("deviceId", DOORBELL).putExtra("groupId", DeviceManager.getInstance().getGroupId(DOORBELL));
        return Robolectric.buildActivity(DeviceSettingActivity.class, open).setup().get();
    }

    /** J3.4: the PIR doorbell's alarm screen shows its motion (PIR) detection switch; turned off, it is saved and read back. */
    @Test
    public void pirDetectionIsSwitchedOffSavedAndReadBack() throws Exception {
        DeviceSettingActivity settings = settings();
        // Tapping the alarm row records an Intent; DeviceSettingsTest.next builds the activity of
        // the class given and returns it.
        Touch.tap(settings.findViewById(R.id.setting_alarm_setting_layout));
        AlertSettingActivity alert = DeviceSettingsTest.next(settings, AlertSettingActivity.class);
        SwitchCompat pir = alert.findViewById(R.id.motion_switch);
        // isShown is true only when the switch and every parent are visible, so it proves the PIR
        // switch appears for this doorbell.
        assertTrue(pir.isShown());
        assertTrue(pir.isChecked());
        Touch.tap(pir);
        Touch.tap(alert.findViewById(R.id.right_btn));
        DeviceSettingsTest.settle();
        // Finishing after settle shows the save completed and closed the screen.
        assertTrue(alert.isFinishing());
        // A fresh alarm screen reads the setting again, so an unchecked switch proves the off
        // state was stored and was not just kept by the old screen.
        Touch.tap(settings.findViewById(R.id.setting_alarm_setting_layout));
        pir = DeviceSettingsTest.next(settings, AlertSettingActivity.class).findViewById(R.id.motion_switch);
        assertTrue(pir.isShown());
        assertFalse(pir.isChecked());
    }

    /** J3.4: the human filter switched on stays on when motion detection is turned off and on again before saving, and the alarm interval is kept. */
    @Test
    public void humanFilterSurvivesMotionOffAndOnAndIntervalIsKept() throws Exception {
        DeviceSettingActivity settings = settings();
        // The doorbell_service system service is the DoorbellManager, used here to set and read
        // the flags directly, without any screen.
        DoorbellManager doorbells = (DoorbellManager) ZJViewerSdk.getInstance().getSystemService("doorbell_service");
        AtomicInteger on = new AtomicInteger(Integer.MIN_VALUE);
        doorbells.setMotionOpenFlag(DOORBELL, 1, SdkTest.into(on)); // its motion detection on, as the device starts
        // Awaited before the screen opens, so the screen reads motion detection on.
        SdkTest.await(on);
        // The alarm interval before the edit; the save must send it back unchanged.
        int interval = doorbells.getDoorbellParam(DOORBELL).alarmInterval;
        try {
            Touch.tap(settings.findViewById(R.id.setting_alarm_setting_layout));
            AlertSettingActivity alert = DeviceSettingsTest.next(settings, AlertSettingActivity.class);
            SwitchCompat motion = alert.findViewById(R.id.motion_switch);
            // Filter on, then motion off and on again: turning motion off must not clear the
            // filter just switched on.
            Touch.tap(alert.findViewById(R.id.filter_humanoid_switch));
            Touch.tap(motion);
            Touch.tap(motion);
            assertTrue(((SwitchCompat) alert.findViewById(R.id.filter_humanoid_switch)).isChecked());
            Touch.tap(alert.findViewById(R.id.right_btn));
            DeviceSettingsTest.settle();
            assertTrue(alert.isFinishing());
            // humanFlag 1 is the on value, the same flag the finally block sets back to 0.
            assertEquals(1, doorbells.getDoorbellParam(DOORBELL).humanFlag);
            assertEquals(interval, doorbells.getDoorbellParam(DOORBELL).alarmInterval);
        } finally {
            AtomicInteger off = new AtomicInteger(Integer.MIN_VALUE);
            doorbells.setHumanOpenFlag(DOORBELL, 0, SdkTest.into(off)); // the filter off again, as the device starts
            SdkTest.await(off);
        }
    }

    /** J5.4: the doorbell detects motion, so its settings show the notice row, which opens its push settings; a push turned off is saved. */
    @Test
    public void noticeRowOpensPushSettingsThatSave() throws Exception {
        DeviceSettingActivity settings = settings();
        View row = settings.findViewById(R.id.setting_notice_setting_layout);
        assertEquals(View.VISIBLE, row.getVisibility());
        Touch.tap(row);
        MessageRemindActivity remind = DeviceSettingsTest.next(settings, MessageRemindActivity.class);
        // Lets the screen load its push setting before the switch is read.
        DeviceSettingsTest.settle();
        SwitchCompat push = remind.findViewById(R.id.push_remind_button);
        assertEquals(remind.getString(R.string.notification_push_remind_label), push.getText().toString());
        // Push starts on; the tap turns it off and the right button saves it.
        assertTrue(push.isChecked());
        Touch.tap(push);
        Touch.tap(remind.findViewById(R.id.right_btn));
        DeviceSettingsTest.settle();
        assertTrue(remind.isFinishing());
        // MessageRemindHelper reads the stored setting for the doorbell, so false shows the save
        // reached storage and not only the switch.
        assertFalse(MessageRemindHelper.create(DOORBELL).isPushEnabled());
    }

    /** The live doorbell, opened as its message page's video button opens it, once its picture comes in. */
    private static DoorbellVideoActivity live() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        DeviceSettingsTest.settle();
        DeviceManager.getInstance().refreshDeviceList(true);
        // Created before the live screen, as in the battery test, so device states are followed
        // while it runs.
        ViewerSdkHelper.getInstance(RuntimeEnvironment.getApplication());
        DoorbellVideoActivity live = Robolectric.buildActivity(DoorbellVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoorbellVideoActivity.class).putExtra("deviceId", DOORBELL)).setup().get();
        // Three rounds of settle give the stream time to connect and deliver a picture before the
        // screen is handed to a test.
        for (int i = 0; i < 3; i++) {
            DeviceSettingsTest.settle();
        }
        return live;
    }

    /** A snapshot and a recording of the live doorbell: To view lists each, as the local album does. */
    @Test
    public void snapshotAndRecordingAreListedByToView() throws Exception {
        DoorbellVideoActivity live = live();
        // The snapshot button; its prompt then offers To view.
        Touch.tap(live.findViewById(R.id.shear_img_icon));
        DeviceSettingsTest.settle();
        // tapWord taps the part of the prompt showing To view, which opens the local album list.
        Touch.tapWord(live.findViewById(R.id.save_video_and_image_prompt), "To view");
        VideoListActivity pictures = DeviceSettingsTest.next(live, VideoListActivity.class);
        // The album lists one item, the snapshot just taken.
        assertEquals(1, ((ListView) pictures.findViewById(R.id.locallist_listview)).getCount());
        // The video button tapped twice, each followed by settle: the first tap starts a
        // recording, the second stops it and brings up the prompt again.
        Touch.tap(live.findViewById(R.id.video_icon));
        DeviceSettingsTest.settle();
        Touch.tap(live.findViewById(R.id.video_icon));
        DeviceSettingsTest.settle();
        Touch.tapWord(live.findViewById(R.id.save_video_and_image_prompt), "To view");
        VideoListActivity videos = DeviceSettingsTest.next(live, VideoListActivity.class);
        // The album opened from the recording's prompt also lists exactly one item.
        assertEquals(1, ((ListView) videos.findViewById(R.id.locallist_listview)).getCount());
    }

    /** A snapshot of the live doorbell: Share in its prompt hands that picture to the share chooser. */
    @Test
    public void snapshotPromptSharesThePicture() throws Exception {
        DoorbellVideoActivity live = live();
        Touch.tap(live.findViewById(R.id.shear_img_icon));
        DeviceSettingsTest.settle();
        Touch.tap(live.findViewById(R.id.share_but));
        Intent chooser = shadowOf(live).getNextStartedActivity();
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    /** Back from the live doorbell keeps its last picture as the device's preview, taken before the stream stops. */
    @Test
    public void backKeepsTheLastPictureAsPreview() throws Exception {
        DoorbellVideoActivity live = live();
        // Previews are kept under Snapshot/<device id> in the app's external Pictures directory.
        File dir = new File(live.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Snapshot/" + DOORBELL);
        Touch.tap(live.findViewById(R.id.back_btn));
        DeviceSettingsTest.settle();
        assertTrue(live.isFinishing());
        // Only files whose names start with 2_ count; exactly one must exist, and a null from
        // listFiles, when the folder is missing, fails as well.
        File[] kept = dir.listFiles((d, name) -> name.startsWith("2_"));
        assertTrue(kept != null && kept.length == 1);
    }

    /** A voice picked by its word: the voice control shows it, a call speaks in it, and the sheet reopens with its tick alone. */
    @Test
    public void pickedVoiceIsShownAndTicked() throws Exception {
        DoorbellVideoActivity live = live();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // a user's pace: the sheet drops repeated taps
        ImageView voice = live.findViewById(R.id.voice_icon);
        Touch.tap(voice);
        // The voice sheet is the latest dialog shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        Touch.tapWord(sheet.getWindow().getDecorView(), "Uncle sound");
        assertFalse(sheet.isShowing());
        // The voice icon's drawable must come from the uncle sound resource, so the control shows
        // the picked voice.
        assertEquals(R.mipmap.uncle_sound_icon, shadowOf(voice.getDrawable()).getCreatedFromResId());
        // The call needs microphone permission, granted on the shadow so no permission prompt
        // stops it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        View speak = live.findViewById(R.id.speak_icon_iv);
        Touch.tap(speak);
        Touch.tap(speak);   // two taps start a call, in that voice
        // heard counts the audio the store received from the call; up to three settle rounds wait
        // for it to rise above 0.
        for (int i = 0; i < 3 && NativeSdkStore.get().device(DOORBELL).heard == 0; i++) {
            DeviceSettingsTest.settle();
        }
        assertTrue(NativeSdkStore.get().device(DOORBELL).heard > 0);
        // A third tap ends the call, and a second of looper time passes before the voice button is
        // tapped again, at the pace the sheet accepts.
        Touch.tap(speak);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Touch.tap(voice);
        sheet = ShadowDialog.getLatestDialog();
        // Reopened, the sheet shows select2_icon and hides select1_icon, so only the picked voice
        // carries a tick.
        assertTrue(sheet.findViewById(R.id.select2_icon).isShown());
        assertFalse(sheet.findViewById(R.id.select1_icon).isShown());
    }
}
