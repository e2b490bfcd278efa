package com.torrelia.care.viewer.prologin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.CheckBox;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.login.QRLoginActivity;
import com.torrelia.care.viewer.main.CaptureOneActivity;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.login.tools.CareCountryPickerActivity;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.stub.server.CloudStandInServer;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J6.1: a known account goes on to its password, which signs in and opens the main screen; an
 * unknown one registers; the country picker sets the area code; mistakes show their message.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Reaching the shared server once here means it is running before any test sends a request to
     * it.
     */
    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    /** Lets the SDK's callback thread answer and runs what it posts to the main thread. */
    static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms give the callback thread about one second in all. Idling the main
        // looper after each sleep runs any work posted by then, so a reply that arrives early is
        // handled at once.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void accountAndPasswordOpenMainScreen() throws Exception {
        // The SDK instance outlives each test, so without this logout a login left over from
        // another test would make the isLogin check below pass on its own.
        ZJViewerSdk.getInstance().getUserInstance().logout();
        MainLoginActivity activity = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_account_et)).setText("demo@example.com");
        Touch.tap(activity.findViewById(R.id.checkbox_user_agreenment));
        Touch.tap(activity.findViewById(R.id.login_but));
        settle();

        EditText password = activity.findViewById(R.id.password_et);
        assertNotNull("the password page follows a known account", password);
        // the field says what it takes; its clear picture shows only once there is text
        assertFalse(password.getHint().toString().isEmpty());
        // While the field is empty, the clear control must not merely be invisible but GONE,
        // taking up no room.
        assertEquals(View.GONE, activity.findViewById(R.id.delect_password).getVisibility());
        password.setText("demo1234");
        // After text is typed, the same control must be showing and tappable.
        Touch.reachable(activity.findViewById(R.id.delect_password));
        Touch.tapWord(activity.findViewById(R.id.register_but), activity.getString(R.string.login_signin_btn));   // it says that it signs in
        settle();

        assertTrue(ZJViewerSdk.getInstance().getUserInstance().isLogin());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CareMainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * This reads the screen's own toast layout through toast_text, so it needs a toast to exist.
     * If none was shown, getLatestToast is null and the call throws, so use it only where a toast
     * is expected.
     */
    static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** Types an account on the first page and goes on with the agreement ticked. */
    static MainLoginActivity enterAccount(String account) throws Exception {
        // The logout makes the account screen start signed out even when an earlier test left a
        // user logged in.
        ZJViewerSdk.getInstance().getUserInstance().logout();
        MainLoginActivity activity = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_account_et)).setText(account);
        Touch.tap(activity.findViewById(R.id.checkbox_user_agreenment));
        Touch.tap(activity.findViewById(R.id.login_but));
        settle();
        return activity;
    }

    @Test
    public void unknownEmailRegistersAndSignsIn() throws Exception {
        // The nanoTime suffix gives an address the shared server has not seen, so the flow must
        // take the register branch.
        String email = "new" + System.nanoTime() + "@example.com";
        MainLoginActivity activity = enterAccount(email);
        // an unknown account goes to the register page, which shows it
        assertEquals(email, ((TextView) activity.findViewById(R.id.account_text)).getText().toString());
        ((EditText) activity.findViewById(R.id.password_et)).setText("secret12");
        CheckBox agree = activity.findViewById(R.id.checkbox_user_agreenment);
        // getCurrent picks the state drawable shown right now. Comparing by identity before and
        // after the tap shows that the checked state switched to a different picture.
        Drawable unticked = agree.getButtonDrawable().getCurrent();
        Touch.tap(agree);
        assertNotSame("the ticked box looks other than the unticked", unticked, agree.getButtonDrawable().getCurrent());
        Touch.tap(activity.findViewById(R.id.register_but));
        settle();

        assertTrue(ZJViewerSdk.getInstance().getUserInstance().isLogin());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CareMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void countryPickerSetsTheAreaCode() throws Exception {
        MainLoginActivity activity = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        Touch.tap(activity.findViewById(R.id.area_code));
        // The picker is opened for a result. Passing the same intent back through receiveResult
        // lets the login activity match the reply to its request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        CareCountryPickerActivity picker = Robolectric.buildActivity(CareCountryPickerActivity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.list_view);
        Touch.reachable(list.getChildAt(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // The code must be digits only. With a zone_code of "44", for example, the label must read
        // "+44>".
        assertTrue(result.getStringExtra("zone_code").matches("\\d+"));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("+" + result.getStringExtra("zone_code") + ">",
                ((TextView) activity.findViewById(R.id.area_code)).getText().toString());
    }

    @Test
    public void mistakesShowTheirMessageAndStay() throws Exception {
        // The text fails the format check, so the format toast shows and the page never moves on
        // to the password step.
        MainLoginActivity activity = enterAccount("not an account");
        assertEquals(activity.getString(R.string.incorrect_format), lastToast());
        assertNull(activity.findViewById(R.id.password_et));

        activity = enterAccount("demo@example.com");
        // Clearing the toasts first means the null check below sees only what this tap produced.
        ShadowToast.reset();
        // The tap leaves no toast because nothing is sent while the password is empty.
        Touch.tap(activity.findViewById(R.id.register_but));   // empty password: nothing sent
        settle();
        assertNull(ShadowToast.getLatestToast());
        ((EditText) activity.findViewById(R.id.password_et)).setText("wrong-pass");
        Touch.tap(activity.findViewById(R.id.register_but));
        settle();
        assertEquals(activity.getString(R.string.user_name_or_password_error), lastToast());
        assertFalse(ZJViewerSdk.getInstance().getUserInstance().isLogin());
        // A wrong password starts no activity, and the password page is still in place.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(activity.findViewById(R.id.password_et));
    }

    @Test
    public void resetPasswordWithMailedCodeThenSignIn() throws Exception {
        String email = "reset" + System.nanoTime() + "@example.com";
        // The counter starts at Integer.MIN_VALUE rather than 0, so a 0 read from it cannot be the
        // untouched starting value.
        AtomicInteger made = new AtomicInteger(Integer.MIN_VALUE);
        // The account is registered straight through the SDK, so enterAccount finds it known and
        // opens the password page with its forgot-password link.
        ZJViewerSdk.getInstance().getUserInstance().registerByEmail(email, "old-pass1", SdkTest.into(made));
        assertEquals(0, SdkTest.await(made));
        MainLoginActivity activity = enterAccount(email);
        Touch.tap(activity.findViewById(R.id.forget_password));
        settle();
        // the page's title reads on the page under it
        TextView title = ((View) activity.findViewById(R.id.verify_code).getParent()).findViewById(R.id.title_text);
        assertEquals(activity.getString(R.string.reset_pwd), title.getText().toString());
        Touch.reachable(title);
        // The whole view tree is drawn into this bitmap so that the colour behind the title can be
        // sampled.
        Bitmap page = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        title.getRootView().draw(new Canvas(page));
        int[] at = new int[2];
        title.getLocationInWindow(at);
        // The sample is taken at the last column inside the title's box, at half its height, where
        // the background rather than the glyphs shows.
        int back = page.getPixel(at[0] + title.getWidth() - 1, at[1] + title.getHeight() / 2);
        // The test requires a luminance gap above 0.3. White text (1.0) on a background of 0.8
        // gives only 0.2 and fails.
        assertTrue(Math.abs(Color.luminance(back) - Color.luminance(title.getCurrentTextColor())) > 0.3f);
        // the send-code control says so before it is tapped
        Touch.tapWord(activity.findViewById(R.id.send_area_code_tv), activity.getString(R.string.send_verify_code_btn_label));
        settle();
        // This reads the code that the native stub recorded for this address when the send control
        // was tapped.
        String code = NativeSdkStore.get().sentVerifyCode(email);   // the code as the mail brings it
        assertNotNull(code);

        // a wrong code is refused and the page stays; the mailed one sets the new password
        ((EditText) activity.findViewById(R.id.verify_code)).setText(code.equals("000000") ? "111111" : "000000");
        ((EditText) activity.findViewById(R.id.password_et)).setText("new-pass2");
        Touch.tapWord(activity.findViewById(R.id.register_but), activity.getString(R.string.reset_pwd));   // it says what it does
        settle();
        assertEquals(activity.getString(R.string.send_verify_code_failed_invaild), lastToast());
        ((EditText) activity.findViewById(R.id.verify_code)).setText(code);
        Touch.tap(activity.findViewById(R.id.register_but));
        settle();
        // The verify-code field is gone once the reset succeeds, and the flow is back on the
        // password page, where the new password is typed again.
        assertNull("the reset page closes", activity.findViewById(R.id.verify_code));

        ((EditText) activity.findViewById(R.id.password_et)).setText("new-pass2");
        Touch.tap(activity.findViewById(R.id.register_but));
        settle();
        assertTrue(ZJViewerSdk.getInstance().getUserInstance().isLogin());
        assertEquals(CareMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scannedWebLoginIsConfirmedForTheSignedInUser() throws Exception {
        // A result of 0 from SdkTest.login is taken as success, so the confirm step has a
        // signed-in user.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // the web page's code, read by the scanner as the main screen opens it
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), CaptureOneActivity.class).putExtra("qrcode_type", 3);
        CaptureOneActivity capture = Robolectric.buildActivity(CaptureOneActivity.class, scan).setup().get();
        // the scanner's one bar, on top: its close, the album (a shared device's code) and the flashlight
        Touch.reachable(capture.findViewById(R.id.image_qrcode_tv));
        Touch.reachable(capture.findViewById(R.id.image_flashlight_tv));
        // The scanner draws its own bar, capture_title_bar, and has no shared title_layout.
        assertNull(capture.findViewById(R.id.title_layout));
        assertEquals(0, capture.findViewById(R.id.capture_title_bar).getTop());
        assertEquals(capture.findViewById(R.id.capture_title_bar), capture.findViewById(R.id.close_page).getParent());
        // the camera's preview fills the screen below the bar
        View preview = capture.findViewById(R.id.preview_view);
        assertEquals(capture.findViewById(R.id.capture_title_bar).getBottom(), preview.getTop());
        int[] at = new int[2];
        preview.getLocationInWindow(at);
        // The bottom of the preview in window coordinates equals the root height, so the preview
        // reaches the foot of the screen.
        assertEquals(preview.getRootView().getHeight(), at[1] + preview.getHeight());
        String session = "web" + System.nanoTime();
        capture.handleDecode(new Result("https://web.example/qr?auth=" + CloudStandInServer.shared().url()
                + "/qrlogin/" + session + "&flag=50", null, null, BarcodeFormat.QR_CODE));
        Intent confirm = shadowOf(capture).getNextStartedActivity();
        assertEquals(QRLoginActivity.class.getName(), confirm.getComponent().getClassName());

        // signed out meanwhile: the server refuses the empty token and the page stays
        ZJViewerSdk.getInstance().getUserInstance().logout();
        QRLoginActivity refused = Robolectric.buildActivity(QRLoginActivity.class, confirm).setup().get();
        ShadowToast.reset();
        Touch.tap(refused.findViewById(R.id.button));
        settle();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(refused.isFinishing());
        assertNull(CloudStandInServer.shared().store().qrLoginUser(session));

        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // A new activity is built from the same confirm intent, so nothing from the refused
        // attempt carries over.
        QRLoginActivity activity = Robolectric.buildActivity(QRLoginActivity.class, confirm).setup().get();
        Touch.tap(activity.findViewById(R.id.button));
        settle();
        assertEquals(activity.getString(R.string.login_success_tips), lastToast());
        assertTrue(activity.isFinishing());
        // The server binds the session to the userId of the account now signed in.
        assertEquals(NativeSdkStore.get().currentAccount().userId, CloudStandInServer.shared().store().qrLoginUser(session));
    }

    @Test
    public void thirdPartySignInNeedsTheAgreementAndEndsCancelled() throws Exception {
        ZJViewerSdk.getInstance().getUserInstance().logout();
        // on a phone with WeChat, the shipped page functions offer its sign-in on the login screen
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Once the package is installed, the package manager reports it, and the login screen's
        // check then finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        MainLoginActivity activity = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        View wechatLogin = activity.findViewById(R.id.wechat_login);
        assertEquals(View.VISIBLE, wechatLogin.getVisibility());
        // Google and Twitter sign in only in the Google Play build; Facebook and quick sign-in never
        for (int other : new int[] {R.id.google_login, R.id.twitter_login, R.id.fb_login, R.id.quick_login}) {
            assertEquals(View.GONE, activity.findViewById(other).getVisibility());
        }
        // its button shows a picture of its own and names it
        assertNotNull(((ImageView) wechatLogin).getDrawable());
        assertEquals(activity.getString(R.string.wechat), wechatLogin.getContentDescription().toString());
        Touch.tap(wechatLogin);
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the agreement prompt shows", prompt.isShowing());
        assertFalse("and says what to do", ((TextView) prompt.getContentView().findViewById(R.id.bubble_tv)).getText().toString().isEmpty());
        // Without the agreement ticked, only the prompt shows. No loading dialog opens, which
        // means the sign-in has not started.
        assertNull(ShadowDialog.getLatestDialog());

        Touch.tap(activity.findViewById(R.id.checkbox_user_agreenment));
        Touch.tap(wechatLogin);
        // With the agreement ticked, the tap opens a loading dialog. After settle that dialog is
        // closed again and nothing more happens.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        settle();
        // no sign-in service: the result comes back cancelled, the loading closes and the page stays
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ZJViewerSdk.getInstance().getUserInstance().isLogin());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
