package com.torrelia.care.viewer.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import androidx.recyclerview.widget.RecyclerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.main.CaptureOneActivity;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.main.HumanOwnerChangeActivity;
import com.torrelia.care.viewer.main.LiveVideoActivity;
import com.torrelia.care.viewer.main.MainScreenTest;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.stub.server.CloudStandInServer;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J5.6: sharing a device with another account (looked up, shared, listed, played by it) and by a QR code with a share link (scanned by the other account). */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    private static Intent shareIntent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("groupId", NativeSdkStore.get().groupId).putExtra("deviceId", "ZJCAM00000001");
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Looks account up on the share-by-account screen, opened with the intent. */
    private static ShareByAccountActivity lookUp(Intent intent, String account) throws InterruptedException {
        ShareByAccountActivity share = Robolectric.buildActivity(ShareByAccountActivity.class, intent).setup().get();
        // the confirm panel shows only once the account is looked up
        assertEquals(View.GONE, share.findViewById(R.id.share_confirm_layout).getVisibility());
        ((EditText) share.findViewById(R.id.account_et)).setText(account);
        Touch.tap(share.findViewById(R.id.get_accountInfo_btn));
        idle();
        return share;
    }

    @Test
    public void sharedAccountIsListed() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        try {
            ShareDeviceMainActivity list = Robolectric.buildActivity(ShareDeviceMainActivity.class, shareIntent(ShareDeviceMainActivity.class)).setup().get();
            assertEquals(View.VISIBLE, list.findViewById(R.id.none_share_rl).getVisibility());
            // the list's share row, and the chooser's ways, say what they open
            ViewGroup shareRow = list.findViewById(R.id.share_device_rl);
            assertEquals(list.getString(R.string.share_device), ((TextView) shareRow.getChildAt(0)).getText().toString());
            assertFalse(list.findViewById(R.id.share_user_iv).isShown());    // no grey square that means nothing
            Touch.tap(shareRow);
            ShareWaysActivity ways = Robolectric.buildActivity(ShareWaysActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
            ViewGroup byQrCode = ways.findViewById(R.id.share_by_qrcode_ll);
            Touch.reachable(byQrCode);
            assertEquals("Share by QR code", ((TextView) byQrCode.getChildAt(0)).getText().toString());
            ViewGroup byAccount = ways.findViewById(R.id.share_by_account_ll);
            assertEquals("Share by account", ((TextView) byAccount.getChildAt(0)).getText().toString());
            Touch.tap(byAccount);

            ShareByAccountActivity share = lookUp(shadowOf(ways).getNextStartedActivity(), "friend@example.com");
            // the confirm panel closes from its own row, which says so
            ViewGroup close = share.findViewById(R.id.share_close_rl);
            assertEquals("Close", ((TextView) close.getChildAt(0)).getText().toString());
            Touch.tap(close);
            assertEquals(View.GONE, share.findViewById(R.id.share_confirm_layout).getVisibility());
            Touch.tap(share.findViewById(R.id.get_accountInfo_btn));
            idle();
            Touch.tap(share.findViewById(R.id.share_btn));
            idle();
            assertTrue(share.isFinishing());
            assertTrue(NativeSdkStore.get().groupGuests.containsKey("u-10002"));

            list = Robolectric.buildActivity(ShareDeviceMainActivity.class, shareIntent(ShareDeviceMainActivity.class)).setup().get();
            ListView users = list.findViewById(R.id.share_user_listview);
            assertEquals(1, users.getAdapter().getCount());
            View row = users.getAdapter().getView(0, null, users);
            // the friend's card shows its mobile first
            assertEquals("86-13900000000", ((TextView) row.findViewById(R.id.user_name_tv)).getText().toString());

            // signed in, the friend lists the shared camera beside its own and plays it
            friendSignsIn();
            playsLivingRoom();
        } finally {
            NativeSdkStore.get().groupGuests.clear();
        }
    }

    /** Demo logs out from the user tab (the phone forgets its devices' states), and the friend signs in. */
    private static void friendSignsIn() throws Exception {
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        Touch.tap(main.findViewById(R.id.user_layout));
        idle();
        Touch.tapRow(main.findViewById(R.id.logout_btn));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        idle();
        assertEquals(0, SdkTest.login("friend@example.com", "friend1234"));
    }

    /** The signed-in account's main screen lists Living room online, whose Play opens its live view, which plays. */
    private static void playsLivingRoom() throws Exception {
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.device_list_rv);
        for (int i = 0; i < 100 && (i < 20 || list.getAdapter().getItemCount() != 8); i++) {
            idle();
        }
        assertEquals(8, list.getAdapter().getItemCount());    // its own 4G camera and the seven of the shared group
        // it reads online, not "Device offline", and a finger on its Play plays it
        View card = MainScreenTest.card(list, "ZJCAM00000001");
        assertEquals("Device offline", View.GONE, card.findViewById(R.id.offlineTv).getVisibility());
        Touch.fingerOn(card.findViewById(R.id.playBtn));
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveVideoActivity.class.getName(), play.getComponent().getClassName());
        System.setProperty("robolectric.createActivityContexts", "true");
        LiveVideoActivity live = Robolectric.buildActivity(LiveVideoActivity.class, play).setup().get();
        System.clearProperty("robolectric.createActivityContexts");
        idle();
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertEquals(View.GONE, live.findViewById(R.id.connect_fail_view).getVisibility());
        assertEquals("Living room", ((TextView) live.findViewById(R.id.double_screen_camera_name)).getText().toString());
    }

    @Test
    public void ownAccountIsNotShared() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        ShareByAccountActivity share = lookUp(shareIntent(ShareByAccountActivity.class), "demo@example.com");
        // no confirm panel, so no share button to press
        assertEquals(View.GONE, share.findViewById(R.id.share_confirm_layout).getVisibility());
        assertFalse(share.isFinishing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(share.getString(R.string.share_cant_share_self_tips), toast.getText().toString());
        assertTrue(NativeSdkStore.get().groupGuests.isEmpty());
    }

    /** the link that the share screen's QR code reads as; null while the screen shows none */
    private static String shownLink(ShareByQrCodeActivity share) throws Exception {
        Drawable shown = ((ImageView) share.findViewById(R.id.qrcode_iv)).getDrawable();
        if (!(shown instanceof BitmapDrawable)) return null;
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Map<DecodeHintType, Object> pure = new EnumMap<>(DecodeHintType.class);
        pure.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))), pure).getText();
        } catch (ReaderException notAQrCode) {
            return null;
        }
    }

    @Test
    public void qrCodeCarriesAShareLinkForTheGroup() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        DeviceManager.getInstance().refreshDeviceList(true); // as the main screen's device list does
        ShareByQrCodeActivity share = Robolectric.buildActivity(ShareByQrCodeActivity.class, shareIntent(ShareByQrCodeActivity.class)).setup().get();
        String link = null;
        for (int i = 0; i < 50 && (link = shownLink(share)) == null; i++) {
            idle(); // until the screen shows the QR that the code makes from the share link
        }
        assertNotNull("no QR on the share screen", link);
        ImageView shown = share.findViewById(R.id.qrcode_iv);    // as wide as the screen, square
        Touch.reachable(shown);
        assertTrue(shown.getWidth() >= 900 && shown.getHeight() == shown.getWidth());
        Uri uri = Uri.parse(link);
        assertEquals("https", uri.getScheme());
        assertEquals("20", uri.getQueryParameter("flag"));
        assertEquals(NativeSdkStore.get().groupId,
                CloudStandInServer.shared().store().shareLinkGroup(uri.getLastPathSegment()));

        // the friend scans it (add, scan): the share host lets it in, and its main screen plays the camera
        friendSignsIn();
        try {
            CaptureOneActivity scan = scan(link);
            assertEquals(scan.getString(R.string.share_device_success_tips),
                    ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
            assertTrue(scan.isFinishing());
            playsLivingRoom();
            // the link is used up: scanned again, the host refuses it, and the scanner says so in words,
            // with an OK that closes the box and goes on scanning
            scan = scan(link);
            assertFalse(scan.isFinishing());
            Dialog refused = ShadowDialog.getLatestDialog();
            assertTrue(refused.isShowing());
            TextView says = refused.findViewById(R.id.title);
            Touch.reachable(says);
            assertEquals(scan.getString(R.string.device_share_failure), says.getText().toString());
            Touch.tapWord(refused.getWindow().getDecorView(), "OK");
            assertFalse(refused.isShowing());
            assertFalse(scan.isFinishing());
        } finally {
            NativeSdkStore.get().groupGuests.clear();
        }
    }

    /** A scanned owner-change code whose new group cannot be made (the session ended) says the change failed and frees confirm. */
    @Test
    public void ownerChangeWithoutAGroupSaysItFailed() throws Exception {
        ZJViewerSdk.getInstance().getUserInstance().logout();
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), HumanOwnerChangeActivity.class)
                .putExtra("qr_human_owner_change_url", "https://web.vendor.example/owner/change?flag=30");
        HumanOwnerChangeActivity change = Robolectric.buildActivity(HumanOwnerChangeActivity.class, scanned).setup().get();
        idle();
        TextView state = change.findViewById(R.id.human_owner_change_state);
        Touch.reachable(state);
        assertEquals(change.getString(R.string.device_owner_change_failed), state.getText().toString());
        assertTrue(change.findViewById(R.id.human_owner_change_failed).isShown());
        assertTrue(change.findViewById(R.id.human_owner_change_confirm).isEnabled());
    }

    /** The scanner, opened as add, scan opens it, reads the code; it answers after its three seconds. */
    private static CaptureOneActivity scan(String code) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureOneActivity.class).putExtra("qrcode_type", 3);
        CaptureOneActivity scan = Robolectric.buildActivity(CaptureOneActivity.class, intent).setup().get();
        ShadowToast.reset();
        scan.handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE));
        for (int i = 0; i < 5; i++) {
            idle();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
        return scan;
    }
}
