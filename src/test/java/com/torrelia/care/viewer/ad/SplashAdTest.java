package com.torrelia.care.viewer.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.cloud.CloudBuyActivity;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.carepro.model.ImageTitleBean;
import com.torrelia.framwork.manager.AdvertisingManager;
import com.torrelia.stub.server.CloudStandInServer;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** J6.5: a third-party splash ad from the server's list loads nothing through its stand-in, and the splash goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    /**
     * The server's own ("zzy") feed ad of the user tab, synced at the main screen's start, stays
     * through the device list's own slot loads and shows on the tab; a tap opens its page.
     */
    @Test
    public void ownFeedAdShowsOnUserTab() throws Exception {
        String picture = CloudStandInServer.shared().url() + "/album/feed.jpg";   // a plain picture the stand-in serves
        JsonObject ad = JsonParser.parseString("{'adcode':'pro_Android_cn_Native2','adsource':'zzy','click':1,"
                + "'rate_times':'0-23','rate_week':'1,2,3,4,5,6,7','imglist':[{'img_url':'" + picture + "',"
                + "'jump_url':'http://care.example/feed','jump_type':'2'}]}").getAsJsonObject();
        CloudStandInServer.shared().store().addAd(ad);
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        Touch.tap(main.findViewById(R.id.user_layout));
        ShadowLooper.idleMainLooper();
        ViewGroup slot = main.findViewById(R.id.other_ad_layout2);
        assertEquals(1, slot.getChildCount());
        // the banner takes its picture's room once the picture is in
        ImageView banner = (ImageView) ((ViewGroup) slot.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < 100 && banner.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        Touch.tap(banner);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CloudBuyActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("web_url").startsWith("http://care.example/feed?"));
    }

    /** The shipped page functions switch the launch ad on. */
    @Test
    public void failedSplashAdGoesOnToMainScreen() throws Exception {
        JsonObject ad = new JsonObject();
        ad.addProperty("adcode", "pro_Android_cn_launch_screen3");
        ad.addProperty("adsource", "Topon");
        ad.addProperty("adsourcecode", "b-splash-1");
        ad.addProperty("adtype", 1);
        ad.addProperty("rate_times", "0-23");
        ad.addProperty("rate_week", "1,2,3,4,5,6,7");
        AdvertisingActivity splash = splashAfterSync(ad, "Topon");
        Intent next = null;
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < 60 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(CareMainActivity.class.getName(), next.getComponent().getClassName());
        // well before the 8 s watchdog: the ad network reported that it has no ad
        assertTrue(SystemClock.uptimeMillis() - start < 8000);
        assertEquals(0, ((FrameLayout) splash.findViewById(R.id.container)).getChildCount());
    }

    /** The server's own launch ad shows on the splash, its picture across the room the splash gives it. */
    @Test
    public void ownLaunchAdFillsItsPlace() throws Exception {
        String picture = CloudStandInServer.shared().url() + "/album/launch.jpg";   // a plain picture the stand-in serves
        JsonObject ad = JsonParser.parseString("{'adcode':'pro_Android_cn_launch_screen3','adsource':'zzy','click':1,'skip':1,"
                + "'rate_times':'0-23','rate_week':'1,2,3,4,5,6,7','imglist':[{'img_url':'" + picture + "',"
                + "'jump_url':'http://care.example/launch','jump_type':'2'}]}").getAsJsonObject();
        AdvertisingActivity splash = splashAfterSync(ad, "zzy");
        ImageView picked = splash.findViewById(R.id.img_advertising);
        for (int i = 0; i < 100 && picked.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        Touch.reachable(picked);
        assertEquals(splash.getResources().getDisplayMetrics().widthPixels, picked.getWidth());
        assertEquals(picked.getWidth(), picked.getDrawable().getIntrinsicWidth());   // loaded at its room's size
        // the ad lets the user skip it: its Skip goes on to the main screen
        ViewGroup skip = splash.findViewById(R.id.jump_over_layout);
        assertEquals("Skip", ((TextView) skip.getChildAt(0)).getText().toString());
        assertFalse(splash.isFinishing());
        Touch.tap(skip);
        assertEquals(CareMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Syncs the ad slots from the server, as the main screen does at start, with this launch ad, then
     * opens the splash of a signed-in user who agreed to the privacy terms, past its permission notice.
     */
    private static AdvertisingActivity splashAfterSync(JsonObject ad, String source) throws Exception {
        CloudStandInServer.shared().store().addAd(ad);
        RuntimeEnvironment.getApplication().getSharedPreferences("file_common", Context.MODE_PRIVATE).edit()
                .putBoolean("agree_privacy", true).commit();
        ZJViewerSdk.getInstance().getUserInstance().logout();
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));

        // the ad slots come from the server through the call the main screen makes at start
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        AdvertisingManager.getInstance().requestAd(main, "", "pro_Android_cn_list_banner,pro_Android_cn_list_bottom_banner,pro_Android_cn_jiguang,pro_Android_cn_qiandao,pro_Android_cn_Me,pro_Android_cn_jili,pro_Android_cn_Native1,pro_Android_cn_Native2,pro_Android_cn_launch_screen3,pro_Android_cn_Me_banner4", "YOUR_AD_APP_KEY", "YOUR_AD_CHANNEL_ID");
        // (the slot of an earlier sync stays until this one's answer replaces it)
        String synced = null;
        for (int i = 0; i < 40 && !source.equals(synced); i++) {
            Thread.sleep(50);
            List<ImageTitleBean> beans = AdvertisingManager.getInstance().getImageTitleBeans(main, "pro_Android_cn_launch_screen3");
            synced = beans.isEmpty() ? null : beans.get(0).getAdsource();
        }
        assertEquals(source, synced);

        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Touch.tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        return splash;
    }
}
