package com.torrelia.framwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.TextView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.main.MainScreenTest;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.care.viewer.webview.GPRSWebViewActivity;
import com.torrelia.stub.server.CloudStandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 4G data recharge page, signed in to the second account from the app's start (a class of its own: a fresh app). */
@RunWith(RobolectricTestRunner.class)
public class DataRechargeTest {

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    private static void settle() throws InterruptedException {
        FrameworkJobsTest.settle();
    }

    /**
     * J2.1: the second account's 4G camera card and the user tab's row open the data recharge page,
     * whose JS bridge lists the camera with its SIM card's number; the row opens it for the demo
     * account, whose devices have no SIM card, too.
     */
    @Test
    public void dataRechargePageListsThe4GCameraWithItsNumber() throws Exception {
        assertEquals(0, SdkTest.login("friend@example.com", "friend1234"));
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        settle();
        View card = MainScreenTest.card(main.findViewById(R.id.device_list_rv), "ZJ4GC00000007");
        // its settings show the data left on its SIM card on their 4G row, which opens the recharge page
        Touch.reachable(card.findViewById(R.id.settingTv));
        DeviceSettingActivity settings = Robolectric.buildActivity(DeviceSettingActivity.class,
                MainScreenTest.tap(main, card.findViewById(R.id.settingTv), DeviceSettingActivity.class, "ZJ4GC00000007")).setup().get();
        settle();
        View fourG = settings.findViewById(R.id.owner_device_layout).findViewById(R.id.setting_4g_layout);
        assertEquals("Remaining flow 600.00MB", ((TextView) fourG.findViewById(R.id.remaining_flow_tv)).getText().toString());
        Touch.tap(fourG);
        assertEquals(GPRSWebViewActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        View button = card.findViewById(R.id.dataTrafficTv);
        Touch.reachable(button);
        GPRSWebViewActivity page = Robolectric.buildActivity(GPRSWebViewActivity.class,
                MainScreenTest.tap(main, button, GPRSWebViewActivity.class, "ZJ4GC00000007")).setup().get();
        // the loaded page shows neither the package page's Jump nor the failure panel's Refresh
        assertFalse(page.findViewById(R.id.jump).isShown());
        assertFalse(page.findViewById(R.id.refresh_loading).isShown());
        WebView web = page.findViewById(R.id.webview);
        shadowOf(web).getWebChromeClient().onJsPrompt(web, "", "https://jsbridge/7/get4GDeviceListInfo?{}", "", new JsPromptResult(r -> { }));
        String listed = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(listed, listed.contains("\\\"phoneNo\\\":\\\"89860412345678901234\\\",\\\"did\\\":\\\"ZJ4GC00000007\\\""));
        // its bar shows the back and the close (its picture says so), which leaves the page
        assertTrue(page.findViewById(R.id.back_layout).isShown());
        assertEquals(R.drawable.control_close, shadowOf(((android.widget.ImageView) page.findViewById(R.id.zanwei)).getDrawable()).getCreatedFromResId());
        Touch.tap(page.findViewById(R.id.zanwei));
        assertTrue(page.isFinishing());

        Touch.tap(main.findViewById(R.id.user_layout));
        settle();
        for (String account : new String[] {"friend@example.com:friend1234", "demo@example.com:demo1234"}) {
            assertEquals(0, SdkTest.login(account.split(":")[0], account.split(":")[1]));
            Touch.tap(main.findViewById(R.id.data_recharge_layout));
            Intent row = shadowOf(main).getNextStartedActivity();
            assertEquals(GPRSWebViewActivity.class.getName(), row.getComponent().getClassName());
            assertFalse(Robolectric.buildActivity(GPRSWebViewActivity.class, row).setup().get().isFinishing());
        }
    }
}
