/*
 * Robolectric tests for the help and feedback pages. Each test logs out and back in, then opens
 * HelpActivity, either from the main screen's user tab or directly, and walks its pages: the FAQ
 * web page and the send-log list. Device state is changed through NativeSdkStore, and settle pumps
 * the main looper between short sleeps so that work posted from other threads lands before the
 * asserts. viewWithText finds views by their text where no id is used. The last test writes a log
 * file under the app root and then checks the mail chooser intent and the zip files that sending
 * packs.
 */
package com.torrelia.care.viewer.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import api.endpoints.WebUrls;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.user.HelpActivity;
import com.torrelia.care.viewer.webview.WebViewActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.tools.AppInstallHelper;
import java.io.File;
import java.nio.file.Files;
import com.torrelia.stub.server.CloudStandInServer;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J6.3: help and feedback from the user tab: the feedback entry opens the FAQ page, send log lists the app log and the account's devices. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackTest {

    @BeforeClass
    public static void startServer() {
        // Called once before the tests run, ahead of the logins they make.
        CloudStandInServer.shared();
    }

    /**
     * Runs twenty rounds of a 50 ms sleep followed by a main-looper drain, about one second in
     * all. Callers loop it further where a result may take longer.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void feedbackOpensFaqAndSendLogListsDevices() throws Exception {
        // Logging out first means each test's login starts fresh, whatever session an earlier test
        // left.
        ZJViewerSdk.getInstance().getUserInstance().logout();
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        Touch.tap(main.findViewById(R.id.user_layout));
        // Selecting the user tab and letting it settle puts help_layout on screen for tapRow.
        settle();
        Touch.tapRow(main.findViewById(R.id.help_layout));
        // The help screen is built from the intent that main started, so it opens as the app opens
        // it.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        // its bar is one row: the back, then the title the page writes; no right-hand word on this page
        View back = help.findViewById(R.id.title_layout_1);
        TextView title = help.findViewById(R.id.title_text);
        assertEquals(help.getString(R.string.device_help_feedback), title.getText().toString());
        // Back must be visible and end at or left of the title's left edge, and the two must
        // overlap vertically, which places both on one row.
        assertTrue(back.isShown() && back.getRight() <= title.getLeft() && title.getTop() < back.getBottom() && back.getTop() < title.getBottom());
        assertFalse(help.findViewById(R.id.title_layout_2).isShown());

        Touch.tap(help.findViewById(R.id.questions_feedback));
        // The FAQ start is read from the application's shadow, and the page below is built from
        // that same intent.
        Intent faq = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals(WebUrls.getFaqUrl(), faq.getStringExtra("web_url"));
        // the FAQ page shows its back, and neither Jump, the close, Refresh nor the purchase history; back leaves it
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, faq).setup().get();
        for (int id : new int[] {R.id.jump, R.id.zanwei, R.id.refresh_loading, R.id.purchase_history}) {
            assertFalse(page.findViewById(id).isShown());
        }
        Touch.tap(page.findViewById(R.id.back_layout));
        // isFinishing turns true once finish() is called, so this checks that the back tap ended
        // the page.
        assertTrue(page.isFinishing());

        Touch.tapRow(help.findViewById(R.id.send_log_layout));
        settle();
        RecyclerView rows = help.findViewById(R.id.recycler_view);
        // Counts the online devices from the list DeviceManager returns, so the expected row count
        // follows the store's current state.
        int online = 0;
        for (com.torrelia.framwork.bean.Device d : DeviceManager.getInstance().refreshDeviceList(false)) {
            online += DeviceManager.getInstance().isDeviceOnline(d.getDeviceId()) ? 1 : 0;
        }
        // Must be above zero; otherwise the row check below would pass with the app log alone.
        assertTrue(online > 0);
        // the app's own log first, then each online device of the account that sends logs
        assertEquals(1 + online, rows.getAdapter().getItemCount());

        // the send log page's back returns to the help page, whose back closes the screen
        Touch.tap(help.findViewById(R.id.title_layout_1));
        settle();
        // The title reading device_help_feedback again shows that the send-log page closed inside
        // the same activity; a second back then finishes it.
        assertEquals(help.getString(R.string.device_help_feedback), ((TextView) help.findViewById(R.id.title_text)).getText().toString());
        Touch.tap(help.findViewById(R.id.title_layout_1));
        assertTrue(help.isFinishing());
    }

    /** A camera that was offline says Retry in its row; once it is back, a finger on Retry fetches its log. */
    @Test
    public void retryFetchesAFailedDeviceLog() throws Exception {
        ZJViewerSdk.getInstance().getUserInstance().logout();
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // Opened directly with no intent, skipping the main screen.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        Touch.tapRow(help.findViewById(R.id.send_log_layout));
        settle();
        RecyclerView rows = help.findViewById(R.id.recycler_view);
        NativeSdkStore.Device camera = NativeSdkStore.get().device("ZJCAM00000001");
        try {
            // The camera goes offline after the list is built, so the fetch that the row tap
            // starts fails and the row shows Retry.
            NativeSdkStore.get().changeStatus(camera, DeviceStatusEnum.OFFLINE.intValue());
            settle();
            Touch.tapRow(rows.findViewHolderForAdapterPosition(1).itemView);   // the camera, first of the devices
            settle();
            NativeSdkStore.get().changeStatus(camera, DeviceStatusEnum.ONLINE.intValue());
            settle();
            // Retry is found by its text anywhere in the list.
            Touch.tapWord(rows, help.getString(R.string.retry_btn));
            // Waits up to 20 more settle rounds, about 20 s, for a Success text, and stops as soon
            // as one appears.
            for (int i = 0; i < 20 && viewWithText(rows, help.getString(R.string.success)) == null; i++) {
                settle();
            }
            assertTrue(viewWithText(rows, help.getString(R.string.success)).isShown());
            assertEquals(null, viewWithText(rows, help.getString(R.string.retry_btn)));
        } finally {
            // Sets the camera back online in finally so later tests see it online even if an
            // assert failed.
            NativeSdkStore.get().changeStatus(camera, DeviceStatusEnum.ONLINE.intValue());
        }
    }

    /** The title bar's text button (it has no id). */
    static TextView viewWithText(View view, String text) {
        // Searches depth-first and matches a TextView whose text equals text exactly;
        // contentEquals compares the CharSequence, so styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The instanceof check in the loop condition ends the search at a view that is not a
        // group. The first match in child order wins, and null means there is no match below this
        // view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = viewWithText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void sendLogMailsTheChosenLogs() throws Exception {
        ZJViewerSdk.getInstance().getUserInstance().logout();
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // the app's log folder, as the SDK writes it while the app runs
        String root = AppInstallHelper.getAppRootPath(RuntimeEnvironment.getApplication());
        // mkdirs creates the log folder if it is missing, and the file written gives the app log
        // something to pack.
        new File(root, "log").mkdirs();
        Files.write(new File(root, "log/app.log").toPath(), "started\n".getBytes());
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        Touch.tapRow(help.findViewById(R.id.send_log_layout));
        settle();
        TextView send = viewWithText(help.getWindow().getDecorView(), help.getString(R.string.send));
        assertFalse("nothing chosen: Send is off", send.isEnabled());

        RecyclerView rows = help.findViewById(R.id.recycler_view);
        Touch.tap(rows.findViewHolderForAdapterPosition(0).itemView);   // the app's own log
        assertTrue(send.isEnabled());
        Touch.tap(send);
        Intent chooser = null;
        // Polls up to 100 settle rounds, about 100 s at most, for the started chooser, stopping at
        // the first non-null intent.
        for (int i = 0; i < 100 && chooser == null; i++) {
            settle();
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent sits inside the chooser as EXTRA_INTENT. Its first address must be
        // service_email and its stream must end in log.zip.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(help.getString(R.string.service_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("log.zip"));
        // log.zip is checked on disk beside the log folder and must be non-empty.
        assertTrue("the log folder is packed", new File(root, "log.zip").length() > 0);

        // then the camera's log instead: the camera writes it, and it is packed under its folder
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);   // the rows laid out again
        // Tapping row 0 again unchooses the app log, so only the camera's log is sent next.
        Touch.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        // Another second of looper time lets the row change lay out before the next tap.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Touch.tap(rows.findViewHolderForAdapterPosition(1).itemView);   // the camera, first of the devices
        settle();
        Touch.tap(send);
        chooser = null;
        // The chooser poll is reset and repeated, because the earlier intent was already taken.
        for (int i = 0; i < 100 && chooser == null; i++) {
            settle();
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        StringBuilder names = new StringBuilder();
        // zip4j lists the headers of deviceLog.zip; the names are joined with | so the failure
        // message shows them all, and the camera's log must sit in a folder named by its id.
        for (Object header : new net.lingala.zip4j.core.ZipFile(new File(root, "log/deviceLog/deviceLog.zip")).getFileHeaders()) {
            names.append(((net.lingala.zip4j.model.FileHeader) header).getFileName()).append('|');
        }
        assertTrue(names.toString(), names.toString().contains("ZJCAM00000001/ZJCAM00000001.log"));
    }
}
