/*
 * Exercises the user tab of CareMainActivity and the screens it leads to: the profile nickname,
 * the local album, SMS alarms for an account without a phone, logout, account deletion and the AI
 * album period. Each test signs in through SdkTest, builds activities with Robolectric and taps
 * views through Touch. After each action it waits with settle so later results reach the main
 * looper. Screens a tap starts are not launched; tests take the intent with getNextStartedActivity
 * and build the next activity from it. Changes to shared state are undone before the test ends,
 * and tests needing a fresh account register one under an address made unique with
 * System.nanoTime.
 */
package com.torrelia.care.viewer.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.setting.AlarmDateActivity;
import com.torrelia.care.viewer.R;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.hm.base.HmBaseApplication;
import com.torrelia.care.viewer.login.BindPhoneNumberActivity;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.prologin.MainLoginActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;
import com.torrelia.stub.server.CloudStandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J6.2: the user tab shows the signed-in account; a nickname changed in the profile reaches the SDK and shows back. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    /**
     * Obtains the shared CloudStandInServer once, before any test in the class signs in.
     */
    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    /**
     * Twenty rounds of a 50 ms sleep followed by draining the main looper, about 1 s in all. Used
     * after each action whose result may arrive later.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void userTabShowsAccountAndNicknameChange() throws Exception {
        // Signs out first so the login below starts from a signed-out session, whatever earlier
        // tests left behind.
        ZJViewerSdk.getInstance().getUserInstance().logout();
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // The nickname before the change, compared with the tab and written back at the end.
        String before = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo().getNickName();
        ActivityController<CareMainActivity> controller = Robolectric.buildActivity(CareMainActivity.class).setup();
        CareMainActivity main = controller.get();
        Touch.tap(main.findViewById(R.id.user_layout));
        settle();
        // Fetched once and read again after pause and resume, so this same view must be refreshed,
        // not replaced.
        TextView nickname = main.findViewById(R.id.nickname_tv);
        assertEquals(before, nickname.getText().toString());
        // an account without a photo shows the plain user picture, at the picture's size
        ImageView photo = main.findViewById(R.id.profile_photo_iv);
        Touch.reachable(photo);
        // mapRadius(1) gives the image matrix's scale, so the left side is the width the picture
        // is drawn at. A 48 px picture scaled 2.5 times draws 120 px and passes for a 120 px wide
        // view; one left at its own size fails.
        assertTrue(photo.getDrawable().getBounds().width() * photo.getImageMatrix().mapRadius(1) >= photo.getWidth());

        Touch.tap(main.findViewById(R.id.user_setting_iv));
        Intent profile = shadowOf(main).getNextStartedActivity();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get();
        assertEquals("demo@example.com", ((TextView) info.findViewById(R.id.bind_email_tv)).getText().toString());
        Touch.tap(info.findViewById(R.id.nickname_tv_layout));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // getView returns the view given to the dialog with setView, so the cast holds only while
        // that view is the EditText itself.
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText("Grandma");
        // The positive button must pass the new nickname to the SDK, which is read back after
        // settle.
        Touch.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        settle();
        assertEquals("Grandma", ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo().getNickName());

        // Pausing and resuming the main screen returns the test to the user tab after the profile
        // screen.
        controller.pause().resume();   // back on the user tab
        settle();
        assertEquals("Grandma", nickname.getText().toString());

        // Writes the original nickname back so later tests see the account as it was.
        UserVCardBean card = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo();
        card.setNickName(before);
        ZJViewerSdk.getInstance().getUserInstance().setOwnerVCardInfo(card);
    }

    /** The user tab's album opens the phone's pictures, videos and downloaded card and cloud videos, each its list. */
    @Test
    public void albumRowsOpenTheirLists() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        Touch.tap(main.findViewById(R.id.user_layout));
        settle();
        Touch.tapRow(main.findViewById(R.id.loacal_album_layout));
        LocalAlbumActivity album = Robolectric.buildActivity(LocalAlbumActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The two arrays are parallel: tapping the row at each index must start VideoListActivity
        // with the type at the same index in its "type" extra.
        int[] rows = {R.id.relayout_time_loacal_pic, R.id.relayout_time_loacal_video, R.id.download_record_layout, R.id.download_cloud_layout};
        int[] types = {VideoListActivity.TYPE_PICTURE, VideoListActivity.TYPE_VIDEO, VideoListActivity.TYPE_RECORD_DOWNLOAD,
                VideoListActivity.TYPE_CLOUD_DOWNLOAD};
        // Two 1920×1080 JPEGs at quality 80 go into the pictures folder before any row is tapped,
        // so the picture list has two entries to lay out.
        File pictures = VideoListActivity.Companion.folderOf(VideoListActivity.TYPE_PICTURE);
        for (int i = 0; i < 2; i++) {    // two snapshots
            try (FileOutputStream out = new FileOutputStream(new File(pictures, "snapshot" + i + ".jpg"))) {
                Bitmap.createBitmap(1920, 1080, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        }
        for (int i = 0; i < rows.length; i++) {
            Touch.tap(album.findViewById(rows[i]));
            Intent list = shadowOf(album).getNextStartedActivity();
            assertEquals(types[i], list.getIntExtra("type", 0));
            if (i == 0) {
                // the pictures' list takes the room below the bar: both snapshots show whole
                ListView shots = Robolectric.buildActivity(VideoListActivity.class, list).setup().get().findViewById(R.id.locallist_listview);
                // Lets the list load the snapshots before its layout is measured.
                settle();
                Touch.reachable(shots);
                int[] at = new int[2];
                shots.getLocationInWindow(at);
                // The list's bottom in window coordinates equals the root view's height, so the
                // list reaches the window's lower edge.
                assertEquals(shots.getRootView().getHeight(), at[1] + shots.getHeight());
                assertTrue(shots.getChildCount() >= 2);
                // The second row's bottom, in the list's own coordinates, must fit within the
                // list's height, so both rows show whole. The message gives both numbers on
                // failure.
                assertTrue(shots.getChildAt(1).getBottom() + " in " + shots.getHeight(), shots.getChildAt(1).getBottom() <= shots.getHeight());
            }
        }
    }

    /** SMS alarms for an account without a phone offer to bind one: the dialog's cancel closes it, its bind opens the binding screen. */
    @Test
    public void smsWithoutAPhoneOffersToBindOne() throws Exception {
        // A new address on every run, so registration never meets an account an earlier run
        // created.
        String email = "nophone" + System.nanoTime() + "@example.com";
        // Starts at Integer.MIN_VALUE, so the 0 asserted below cannot be the initial value.
        AtomicInteger registered = new AtomicInteger(Integer.MIN_VALUE);
        ZJViewerSdk.getInstance().getUserInstance().registerByEmail(email, "secret12", SdkTest.into(registered));
        assertEquals(0, SdkTest.await(registered));
        ZJViewerSdk.getInstance().getUserInstance().logout();
        assertEquals(0, SdkTest.login(email, "secret12"));
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        Touch.tap(main.findViewById(R.id.user_layout));
        settle();
        Touch.tap(main.findViewById(R.id.sms_buy_layout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Touch.tap(dialog.findViewById(R.id.cancel));
        // Cancel must close the bind offer without opening anything.
        assertFalse(dialog.isShowing());
        Touch.tap(main.findViewById(R.id.sms_buy_layout));
        // getNextStartedActivity removes each intent it returns, so this drains every intent
        // queued so far. The check below then sees only the one the bind button starts.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.to_binding));
        assertEquals(BindPhoneNumberActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Log out from the user tab: confirmed, it leads back to the login screen with the session gone. */
    @Test
    public void logoutLeadsBackToLogin() throws Exception {
        HmBaseApplication.activityList.clear();   // screens this class's earlier tests left open
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // The account's nickname before logging out, compared after signing back in.
        String nickname = ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo().getNickName();
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        Touch.tap(main.findViewById(R.id.user_layout));
        settle();
        Touch.tapRow(main.findViewById(R.id.logout_btn));
        // right_btn confirms the logout dialog.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        settle();
        assertEquals(MainLoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The main screen must close as the login screen opens.
        assertTrue(main.isFinishing());
        assertFalse(ZJViewerSdk.getInstance().getUserInstance().isLogin());
        // the account itself keeps its nickname; only the phone's copy was blanked
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        assertEquals(nickname, ZJViewerSdk.getInstance().getUserInstance().getOwnerVCardInfo().getNickName());
    }

    /** An account that still holds devices is only told so; an empty one is deleted and signed out. */
    @Test
    public void deleteAccountOnlyWhenItHoldsNoDevices() throws Exception {
        // Signs out first so the demo account starts from a fresh session.
        ZJViewerSdk.getInstance().getUserInstance().logout();
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // The demo account still holds devices, so deleting it only brings up a dialog whose
        // button reads confirm_know_btn.
        DeleteAccountActivity page = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        Touch.tap(page.findViewById(R.id.delete_account));
        settle();
        TextView know = ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn);
        assertEquals(page.getString(R.string.confirm_know_btn), know.getText().toString());
        Touch.tap(know);
        settle();
        // Dismissing that dialog keeps the session and starts no screen.
        assertTrue(ZJViewerSdk.getInstance().getUserInstance().isLogin());
        assertNull(shadowOf(page).getNextStartedActivity());

        // A new account that holds no devices, under a unique address.
        String email = "gone" + System.nanoTime() + "@example.com";
        AtomicInteger registered = new AtomicInteger(Integer.MIN_VALUE);
        ZJViewerSdk.getInstance().getUserInstance().registerByEmail(email, "secret12", SdkTest.into(registered));
        assertEquals(0, SdkTest.await(registered));
        ZJViewerSdk.getInstance().getUserInstance().logout();
        assertEquals(0, SdkTest.login(email, "secret12"));
        page = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        Touch.tap(page.findViewById(R.id.delete_account));
        settle();
        // For an account without devices, the dialog's ok_btn confirms the deletion.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        settle();
        assertEquals(MainLoginActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ZJViewerSdk.getInstance().getUserInstance().isLogin());
        // Logging in again fails with ACCOUNT_NOT_EXIST, so the account itself is gone, not only
        // the session.
        assertEquals(ErrorEnum.ACCOUNT_NOT_EXIST.intValue(), SdkTest.login(email, "secret12"));
    }

    /** J6.2 AI album settings: with timed pictures on, the period row opens the period screen, which shows the device's period and hands its repeat days to the day picker. */
    @Test
    public void aiAlbumTimerPeriodShowsTheDevicesPeriod() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // An album-type InnerIoT, switched on, with one timer policy in its buss JSON. It is added
        // to the camera's record and removed in finally so other tests see the camera unchanged.
        NativeSdkStore.InnerIoT album = new NativeSdkStore.InnerIoT();
        album.type = AIIoTTypeEnum.AIIOT_TYPE_ALBUM.intValue();
        album.open = true;
        // The screen must show StartTime 28800 as 08:00 and EndTime 64800 as 18:00, which is
        // seconds from midnight (28800 / 3600 = 8). Week must pass through unchanged as the
        // weekFlag extra.
        album.buss = "{\"PhotoProperties\":{\"TimerPolicys\":[{\"OpenFlag\":\"1\",\"StartTime\":\"28800\",\"EndTime\":\"64800\",\"Week\":\"31\"}]}}";
        NativeSdkStore.get().device("ZJCAM00000001").innerIoT.add(album);
        try {
            AiAlbumSettingActivity settings = Robolectric.buildActivity(AiAlbumSettingActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), AiAlbumSettingActivity.class).putExtra("deviceId", "ZJCAM00000001")).setup().get();
            settle();
            // rows: album mode, timed pictures (on), their period
            Touch.tap(((RecyclerView) settings.findViewById(R.id.ai_album_setting_rv)).findViewHolderForAdapterPosition(2).itemView);
            AlbumTimeSettingActivity period = Robolectric.buildActivity(AlbumTimeSettingActivity.class,
                    shadowOf(settings).getNextStartedActivity()).setup().get();
            // Rows 0 and 1 of the period list show the start and end times; row 2 opens the day
            // picker.
            RecyclerView times = period.findViewById(R.id.ai_album_setting_rv);
            assertEquals("08:00", ((TextView) times.getChildAt(0).findViewById(R.id.ian_tips_tv)).getText().toString());
            assertEquals("18:00", ((TextView) times.getChildAt(1).findViewById(R.id.ian_tips_tv)).getText().toString());
            Touch.tap(times.getChildAt(2));
            Intent days = shadowOf(period).getNextStartedActivity();
            assertEquals(AlarmDateActivity.class.getName(), days.getComponent().getClassName());
            // The picker gets Week as an int extra, the 31 taken from the JSON.
            assertEquals(31, days.getIntExtra("weekFlag", 0));
        } finally {
            NativeSdkStore.get().device("ZJCAM00000001").innerIoT.remove(album);
        }
    }

    /** J6.2 AI album period: the day picker opens again with the days just chosen, not the ones the screen opened with. */
    @Test
    public void albumPeriodDayPickerOpensWithTheDaysJustChosen() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // The screen opens with weekFlag as the string "31", while the picker's result carries the
        // int 3. The reopened picker must be given 3 as an int.
        AlbumTimeSettingActivity period = Robolectric.buildActivity(AlbumTimeSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlbumTimeSettingActivity.class)
                        .putExtra("deviceId", "ZJCAM00000001").putExtra("weekFlag", "31")).setup().get();
        RecyclerView times = period.findViewById(R.id.ai_album_setting_rv);
        Touch.tap(times.getChildAt(2));
        Intent days = shadowOf(period).getNextStartedActivity();
        // Delivers the result to the period screen as if the picker had finished, with 9104 as the
        // request code and weekFlag 3.
        shadowOf(period).receiveResult(days, 9104, new Intent().putExtra("weekFlag", 3));
        settle();
        Touch.tap(times.getChildAt(2));
        assertEquals(3, shadowOf(period).getNextStartedActivity().getIntExtra("weekFlag", 0));
    }
}
