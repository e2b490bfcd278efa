/*
 * Drives the firmware-upgrade screens under Robolectric against NativeSdkStore's device records.
 * Each test logs in and opens CheckVersionActivity with the extras a settings screen would pass.
 * It then taps through to the new-device upgrade screen or to the old-device download and install
 * screens. Finally it checks the device record's version and which buttons show. The idle helper
 * lets background work finish between steps. Tests that change a device record or the
 * latestFirmware catalogue put the old values back in finally, because NativeSdkStore.get() hands
 * every test the same store.
 */
package com.torrelia.care.viewer.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.care.viewer.upgrade.oldDevice.OldDownLoadFirmwareActivity;
import com.torrelia.care.viewer.upgrade.oldDevice.OldUpgradeFirmwareActivity;
import api.endpoints.ExtraKeys;
import com.torrelia.framwork.manager.DeviceManager;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J5.7: checking the NVR's firmware finds a newer one; the upgrade (new or old device) runs to done and the device runs it. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /**
     * Each step sleeps 40 ms of real time so work on other threads can post its results, then runs
     * every task queued on the main looper. 20 steps wait about 800 ms and 30 about 1.2 s, so a
     * slower flow needs a larger count.
     */
    private static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * A new device whose check finds a newer firmware. The start button leads to
     * UpgradeFirmwareActivity, which installs it, shows the success title and Done without retry,
     * and closes on Done.
     */
    @Test
    public void newFirmwareIsInstalled() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device nvr = NativeSdkStore.get().device("ZJNVR00000003");
        // Saved so the finally block can put the shared record back for the tests that follow.
        String before = nvr.version;
        try {
            // as DeviceSettingActivity opens it
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckVersionActivity.class)
                    .putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, true).putExtra(ExtraKeys.INTENT_IS_UPDATE_DEVICE, false)
                    .putExtra("deviceId", "ZJNVR00000003");
            CheckVersionActivity check = Robolectric.buildActivity(CheckVersionActivity.class, intent).setup().get();
            // Lets the version check finish before the start button is tapped.
            idle(20);
            Touch.tap(check.findViewById(R.id.start_download_btn));
            // Robolectric records the intent the tap asked to start but does not launch it, so
            // each next screen is built here from that intent.
            Intent next = shadowOf(check).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(UpgradeFirmwareActivity.class.getName(), next.getComponent().getClassName());

            UpgradeFirmwareActivity upgrade = Robolectric.buildActivity(UpgradeFirmwareActivity.class, next).setup().get();
            // Done shows only once the upgrade ends, as its progress goes
            assertTrue(upgrade.findViewById(R.id.progress_bar).isShown() != upgrade.findViewById(R.id.btn_done).isShown());
            // About 1.2 s for the upgrade to run to its end before the title and version are read.
            idle(30);
            assertEquals(upgrade.getString(R.string.upgrade_firmware_success_btn), ((TextView) upgrade.findViewById(R.id.title)).getText().toString());
            // The record's version becomes the catalogue's latest for its model, as the 9.9.9 case
            // shows. The expected 1.9.0 must therefore match the store's latestFirmware entry for
            // this NVR's model.
            assertEquals("1.9.0", nvr.version);
            assertFalse(upgrade.findViewById(R.id.retry_upgrade_btn).isShown());   // a success offers no retry
            Touch.tap(upgrade.findViewById(R.id.btn_done));
            assertTrue(upgrade.isFinishing());
        } finally {
            nvr.version = before;
        }
    }

    /** The camera's settings, left open behind the upgrade, show the firmware it runs afterwards. */
    @Test
    public void settingsShowTheUpgradedFirmware() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device("ZJCAM00000001");
        String before = camera.version;
        // Gives the camera's model a newer firmware so the check finds one; the entry is removed
        // again in finally.
        NativeSdkStore.get().latestFirmware.put(camera.model, "9.9.9");
        try {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), DeviceSettingActivity.class)
                    .putExtra("deviceId", camera.id).putExtra("groupId", DeviceManager.getInstance().getGroupId(camera.id));
            // The settings screen is built first and left alive while the upgrade runs, so its
            // firmware row can be read after Done.
            DeviceSettingActivity settings = Robolectric.buildActivity(DeviceSettingActivity.class, open).setup().get();
            idle(20);
            // the version check, as the settings open it
            Intent toCheck = new Intent(RuntimeEnvironment.getApplication(), CheckVersionActivity.class)
                    .putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, true).putExtra(ExtraKeys.INTENT_IS_UPDATE_DEVICE, false)
                    .putExtra("deviceId", camera.id);
            CheckVersionActivity check = Robolectric.buildActivity(CheckVersionActivity.class, toCheck).setup().get();
            idle(20);
            Touch.tap(check.findViewById(R.id.start_download_btn));
            Intent next = shadowOf(check).getNextStartedActivity();
            assertEquals(UpgradeFirmwareActivity.class.getName(), next.getComponent().getClassName());
            UpgradeFirmwareActivity upgrade = Robolectric.buildActivity(UpgradeFirmwareActivity.class, next).setup().get();
            idle(30);
            assertEquals("9.9.9", camera.version);
            Touch.tap(upgrade.findViewById(R.id.btn_done));
            // The settings screen is never rebuilt, so its firmware row must update while it stays
            // behind the upgrade.
            assertTrue(((TextView) settings.findViewById(R.id.firmware_version_tv)).getText().toString().contains("9.9.9"));
        } finally {
            camera.version = before;
            NativeSdkStore.get().latestFirmware.remove(camera.model);
        }
    }

    @Test
    public void oldDeviceDownloadsThenInstalls() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device nvr = NativeSdkStore.get().device("ZJNVR00000003");
        String before = nvr.version;
        nvr.oldProtocol = true; // an NVR of the previous generation
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckVersionActivity.class)
                    .putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, false).putExtra("deviceId", "ZJNVR00000003");
            CheckVersionActivity check = Robolectric.buildActivity(CheckVersionActivity.class, intent).setup().get();
            idle(20);
            Touch.tap(check.findViewById(R.id.start_download_btn));
            Intent download = shadowOf(check).getNextStartedActivity();
            assertNotNull(download);
            // With INTENT_IS_NEW_DEVICE false, start leads to the old-device download screen
            // rather than UpgradeFirmwareActivity.
            assertEquals(OldDownLoadFirmwareActivity.class.getName(), download.getComponent().getClassName());

            // the catalogue withdraws the firmware meanwhile: the download fails, and only a retry is offered
            String latest = NativeSdkStore.get().latestFirmware.remove(nvr.model);
            // The catalogue entry is already gone when the download screen is built, so its first
            // download fails. remove returned the entry, which is kept in latest to be put back.
            OldDownLoadFirmwareActivity downloading = Robolectric.buildActivity(OldDownLoadFirmwareActivity.class, download).setup().get();
            // Both buttons are looked up once and reused, so these same views must change
            // visibility as the download fails and then succeeds.
            View start = downloading.findViewById(R.id.start_upgrade_btn), retry = downloading.findViewById(R.id.retry_upgrade_btn);
            idle(20);
            // After the failed download the start button stays hidden.
            assertFalse(start.isShown());
            // Restoring the entry before the retry lets the second download succeed.
            NativeSdkStore.get().latestFirmware.put(nvr.model, latest);
            Touch.tap(retry);
            idle(20);
            // A successful download hides retry and leaves start to open the install screen.
            assertFalse(retry.isShown());
            Touch.tap(start);
            Intent install = shadowOf(downloading).getNextStartedActivity();
            assertEquals(OldUpgradeFirmwareActivity.class.getName(), install.getComponent().getClassName());

            OldUpgradeFirmwareActivity upgrade = Robolectric.buildActivity(OldUpgradeFirmwareActivity.class, install).setup().get();
            idle(20);
            // Installing on an old-protocol device also sets the record's version to the
            // catalogue's latest.
            assertEquals("1.9.0", nvr.version);
            assertFalse(upgrade.findViewById(R.id.retry_upgrade_btn).isShown());
            Touch.tap(upgrade.findViewById(R.id.btn_done));
            assertTrue(upgrade.isFinishing());
        } finally {
            // Both the protocol flag and the version go back, so later tests see a
            // current-generation NVR at its earlier version.
            nvr.oldProtocol = false;
            nvr.version = before;
        }
    }

    /** The firmware is withdrawn once downloaded: the old device's install fails, and only a retry, back to the check, is offered. */
    @Test
    public void oldDeviceFailedInstallOffersRetry() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device nvr = NativeSdkStore.get().device("ZJNVR00000003");
        nvr.oldProtocol = true;
        // With the entry removed before the install screen opens, the install fails. remove
        // returns the old value, which finally puts back.
        String latest = NativeSdkStore.get().latestFirmware.remove(nvr.model);
        try {
            // as the download screen's start button opens it
            Intent install = new Intent(RuntimeEnvironment.getApplication(), OldUpgradeFirmwareActivity.class).putExtra("deviceId", "ZJNVR00000003");
            OldUpgradeFirmwareActivity upgrade = Robolectric.buildActivity(OldUpgradeFirmwareActivity.class, install).setup().get();
            idle(20);
            assertEquals(upgrade.getString(R.string.firmware_upgrade_failed), ((TextView) upgrade.findViewById(R.id.title)).getText().toString());
            // A failed install hides Done, leaving retry as the only way on.
            assertFalse(upgrade.findViewById(R.id.btn_done).isShown());
            Touch.tap(upgrade.findViewById(R.id.retry_upgrade_btn));
            // Retry goes back to CheckVersionActivity rather than repeating the install in place.
            assertEquals(CheckVersionActivity.class.getName(), shadowOf(upgrade).getNextStartedActivity().getComponent().getClassName());
        } finally {
            NativeSdkStore.get().latestFirmware.put(nvr.model, latest);
            nvr.oldProtocol = false;
        }
    }

    /**
     * A camera already on the latest firmware: the check shows a dialog holding the no-update tip.
     */
    @Test
    public void currentFirmwareShowsNoUpdate() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckVersionActivity.class)
                .putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, true).putExtra("deviceId", "ZJCAM00000001");
        CheckVersionActivity check = Robolectric.buildActivity(CheckVersionActivity.class, intent).setup().get();
        idle(20);
        String shown = shownDialogs();
        // The collected dialog texts are the failure message, so a miss shows what was on screen.
        assertTrue(shown, shown.contains(check.getString(R.string.check_version_no_update_tips)));
    }

    /** Opened as the settings open it when they know of a newer firmware: the page waits for start, however long. */
    @Test
    public void knownUpdateWaitsForStart() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckVersionActivity.class)
                .putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, true).putExtra(ExtraKeys.INTENT_IS_UPDATE_DEVICE, true)
                .putExtra("deviceId", "ZJNVR00000003");
        CheckVersionActivity check = Robolectric.buildActivity(CheckVersionActivity.class, intent).setup().get();
        // Moves the main looper's clock on by 101 seconds and runs every task posted to fire by
        // then. Any delayed work the page scheduled has run before the dialogs are read.
        ShadowLooper.idleMainLooper(101, TimeUnit.SECONDS);
        String shown = shownDialogs();
        assertFalse(shown, shown.contains(check.getString(R.string.check_version_no_update_tips)));
        Touch.tap(check.findViewById(R.id.start_download_btn));
        assertEquals(UpgradeFirmwareActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }

    /** The texts of the dialogs on show. */
    private static String shownDialogs() {
        StringBuilder shown = new StringBuilder();
        // Robolectric records each dialog shown, including ones since dismissed, so isShowing
        // keeps only those still open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown.append(texts(dialog.getWindow().getDecorView()));
            }
        }
        return shown.toString();
    }

    /**
     * Collects TextView texts depth-first in child order, each followed by a bar. A title "Update"
     * and a button "OK" give "Update|OK|". A view that is neither a TextView nor a ViewGroup adds
     * nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof check in the loop condition ends the loop at once for a non-group, before
        // any cast is made.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
