/*
 * Robolectric tests that drive the QR add flow. openShowCode logs in, starts the show-code screen
 * with a Wi-Fi name and password as extras, and pumps the main looper. shownCode reads the bitmap
 * in qrcode_iv back into text with ZXing, and each test passes that text to
 * NativeSdkStore.deviceScansQrCode as if a camera had read it. The tests then check which screen
 * the activity starts next or which layout it shows. idle follows every step that posts work,
 * because the asserts read state set by callbacks on the main looper.
 */
package com.torrelia.care.viewer.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.main.ViewerSdkHelper;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.add.qrcode.QRAddShowCodeActivity;
import com.torrelia.care.viewer.addDevice.activity.ConnectionDeviceStatusActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J5.1: the QR screen shows a code carrying the Wi-Fi and a bind code; a camera reading it is bound. */
@RunWith(RobolectricTestRunner.class)
public class QrAddTest {

    private static QRAddShowCodeActivity openShowCode() throws Exception {
        // 0 is the success result expected from SdkTest.login; every test starts here, so a failed
        // login stops each one at this line.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        ViewerSdkHelper.getInstance(RuntimeEnvironment.getApplication()); // follows device states, as from the app's start
        // as QRAddSelectWiFiActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRAddShowCodeActivity.class)
                .putExtra("ssid", "Attic-WiFi").putExtra("wifi_pwd", "s3cret!pw")
                .putExtra("qr_setwifi", false).putExtra("device_type", "camera");
        // setup() carries the activity through create, start, resume and visible, so the QR image
        // is laid out before shownCode reads it.
        QRAddShowCodeActivity activity = Robolectric.buildActivity(QRAddShowCodeActivity.class, intent).setup().get();
        // Drains work the activity posted during setup before the caller reads its views.
        idle();
        return activity;
    }

    /**
     * Runs 20 rounds of a real 40 ms sleep followed by a drain of the main looper, about 800 ms in
     * all. The sleeps give other threads time to post their results, and each drain runs what they
     * posted. A single drain would miss anything posted after it.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The naming screen the add flow opened: once the new device comes online and usable, the
     * name typed there reaches the device, and the list shows it usable.
     */
    static void nameOnDevice(Intent naming, String name) throws Exception {
        // The naming intent is the one the add flow started, so it carries the deviceId that the
        // asserts read below.
        DeviceNamingActivity activity = Robolectric.buildActivity(DeviceNamingActivity.class, naming).setup().get();
        idle();
        ((EditText) activity.findViewById(com.torrelia.hubiotmodule.R.id.camera_input)).setText(name);
        // Tapping next_btn submits the typed name, and idle then lets the rename reach
        // NativeSdkStore.
        Touch.tap(activity.findViewById(com.torrelia.hubiotmodule.R.id.next_btn));
        idle();
        String deviceId = naming.getStringExtra("deviceId");
        // The name is checked in the SDK store, not just on screen, and DeviceManager must then
        // report CANUSE for the device.
        assertEquals(name, NativeSdkStore.get().device(deviceId).name);
        assertEquals(DeviceStatusEnum.CANUSE.intValue(), DeviceManager.getInstance().getDeviceStatus(deviceId));
    }

    private static String shownCode(QRAddShowCodeActivity activity) throws Exception {
        // The bitmap is taken straight from the ImageView's BitmapDrawable; a drawable of any
        // other type throws ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.qrcode_iv)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the ARGB pixels with a stride equal to the width, so the rows are packed with no
        // gap. A 900 by 900 image gives 810000 ints.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // RGBLuminanceSource turns the ARGB ints into grey levels, and HybridBinarizer then makes
        // them black and white for the reader.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        Map<DecodeHintType, Object> pure = new EnumMap<>(DecodeHintType.class);
        // PURE_BARCODE tells the reader that the image holds just the code. If no code is read,
        // decode throws NotFoundException, which fails the test.
        pure.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), pure).getText();
    }

    @Test
    public void cameraReadingTheCodeIsBoundAndNamed() throws Exception {
        QRAddShowCodeActivity activity = openShowCode();
        String code = shownCode(activity);
        // The text must begin with the SSID and password passed in the intent, in the order n, p,
        // i. Only the prefix is checked because the part after i= varies, and the assert message
        // shows the whole text on failure.
        assertTrue(code, code.startsWith("n=Attic-WiFi&p=s3cret!pw&i="));
        // on screen as a square large enough for the camera to read
        ImageView shown = activity.findViewById(R.id.qrcode_iv);
        Touch.reachable(shown);
        assertTrue(shown.getWidth() >= 900 && shown.getHeight() == shown.getWidth());
        try {
            // A result of 0 means the scan was accepted. This id enters the store here and is
            // removed in finally even when an assert fails.
            assertEquals(0, NativeSdkStore.get().deviceScansQrCode("ZJCAM00000091", code));
            idle();
            // This is null if nothing was started, so a missing start fails at getComponent with a
            // NullPointerException.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(DeviceNamingActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("ZJCAM00000091", next.getStringExtra("deviceId"));
            // The SSID the store records for the camera comes from the decoded code.
            assertEquals("Attic-WiFi", NativeSdkStore.get().device("ZJCAM00000091").wifiSsid);
            nameOnDevice(next, "Attic");
        } finally {
            NativeSdkStore.get().removeDevice("ZJCAM00000091");
        }
    }

    /** A camera already on another account is refused with a prompt whose details button opens how to get it. */
    @Test
    public void cameraOfAnotherAccountOpensTheDetails() throws Exception {
        QRAddShowCodeActivity activity = openShowCode();
        // The result is not checked; the refusal is judged by the dialog it leaves.
        NativeSdkStore.get().deviceScansQrCode("ZJ4GC00000007", shownCode(activity));
        idle();
        // Searches the latest dialog's window for the understanding_details text and taps it.
        Touch.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.understanding_details));
        Intent details = shadowOf(activity).getNextStartedActivity();
        // details is null-checked so that a missing start fails as a mismatch against null rather
        // than as a NullPointerException.
        assertEquals(AddDeviceLearnMoreActivity.class.getName(), details == null ? null : details.getComponent().getClassName());
    }

    @Test
    public void staleBindCodeShowsTheRetryLayout() throws Exception {
        QRAddShowCodeActivity activity = openShowCode();
        // Replaces the i= value of the shown code with a fixed one and keeps n and p; the regex
        // stops at the next &, so only that field changes.
        String stale = shownCode(activity).replaceAll("i=[^&]*", "i=000000zj");
        // Any nonzero result counts as a refusal.
        assertNotEquals(0, NativeSdkStore.get().deviceScansQrCode("ZJCAM00000092", stale));
        idle();
        // After a refusal the screen shows the failure layout and turns Next off, and the store
        // holds no device under this id, so nothing needs removing.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qr_code_failed_layout).getVisibility());
        assertFalse(activity.findViewById(R.id.next_btn).isEnabled());
        assertEquals(null, NativeSdkStore.get().device("ZJCAM00000092"));
    }

    /** Next opens the connecting screen, which says that it connects; Retry shows only once no camera answered in time. */
    @Test
    public void nextConnectsAndOffersRetryOnlyOnFailure() throws Exception {
        QRAddShowCodeActivity activity = openShowCode();
        Touch.tapWord(activity.getWindow().getDecorView(), "Next");
        // The connecting screen is built from the intent that the Next tap started.
        ConnectionDeviceStatusActivity connecting = Robolectric.buildActivity(ConnectionDeviceStatusActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        TextView state = connecting.findViewById(R.id.camera_connecting_tv);
        Touch.reachable(state);
        assertEquals("Connecting to the camera...", state.getText().toString());
        // Before any timeout, none of the retry button, the select-other text or the failure
        // prompt is shown.
        for (int failed : new int[] {R.id.retry_btn, R.id.select_other_tv, R.id.add_device_faild_propmt}) {
            assertFalse(connecting.findViewById(failed).isShown());
        }
        // Moves the main looper's clock 121 s ahead so that tasks delayed by up to that long run;
        // with no camera scanning, the failure views must appear for Retry to be found.
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        Touch.tapWord(connecting.getWindow().getDecorView(), "Retry");
        // Retry restarts the flow at QRAddMainActivity.
        assertEquals(QRAddMainActivity.class.getName(), shadowOf(connecting).getNextStartedActivity().getComponent().getClassName());
    }
}
