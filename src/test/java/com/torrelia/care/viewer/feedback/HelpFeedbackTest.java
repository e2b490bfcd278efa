package com.torrelia.care.viewer.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import api.endpoints.WebUrls;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.user.HelpActivity;
import com.torrelia.care.viewer.webview.WebViewActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.stub.server.CloudStandInServer;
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
        CloudStandInServer.shared();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void feedbackOpensFaqAndSendLogListsDevices() throws Exception {
        ZJViewerSdk.getInstance().getUserInstance().logout();
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        main.findViewById(R.id.user_layout).performClick();
        settle();
        main.findViewById(R.id.help_layout).performClick();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();

        help.findViewById(R.id.questions_feedback).performClick();
        Intent faq = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals(WebUrls.getFaqUrl(), faq.getStringExtra("web_url"));

        help.findViewById(R.id.send_log_layout).performClick();
        settle();
        RecyclerView rows = help.findViewById(R.id.recycler_view);
        int online = 0;
        for (com.torrelia.framwork.bean.Device d : DeviceManager.getInstance().refreshDeviceList(false)) {
            online += DeviceManager.getInstance().isDeviceOnline(d.getDeviceId()) ? 1 : 0;
        }
        assertTrue(online > 0);
        // the app's own log first, then each online device of the account that sends logs
        assertEquals(1 + online, rows.getAdapter().getItemCount());
    }
}
