package com.torrelia.care.viewer.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.cloud.CloudBuyActivity;
import com.torrelia.care.viewer.cloud.CloudServiceOrderActivity;
import com.torrelia.care.viewer.cloud.OtherWebPageActivity;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.setting.NewDeviceSettingActivity;
import com.torrelia.care.viewer.webview.ServiceWebViewActivity;
import com.torrelia.stub.server.CloudStandInServer;
import com.torrelia.stub.server.CloudStore;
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
import org.robolectric.shadows.ShadowToast;

/** J6.4: the cloud package page lists the packages on sale from the server; buying one is not granted while billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CloudPurchaseTest {

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The device settings' cloud card: a camera without a package offers to open one, on the purchase page. */
    @Test
    public void cloudCardOpenNowOpensThePurchasePage() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // nothing in the app opens this settings screen: the extra a device's settings take
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDeviceSettingActivity.class)
                .putExtra("deviceId", "ZJCAM00000001");
        NewDeviceSettingActivity settings = Robolectric.buildActivity(NewDeviceSettingActivity.class, intent).setup().get();
        settle();
        assertFalse(settings.findViewById(R.id.immediate_renewal_btn).isShown());
        Touch.tap(settings.findViewById(R.id.open_immediately_btn));
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(OtherWebPageActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("web_url"), page.getStringExtra("web_url").contains("/cloud/purchase?"));
        // the purchase page: its customer service picture stands in the bar's row, beside Back, and opens the service page
        OtherWebPageActivity buy = Robolectric.buildActivity(OtherWebPageActivity.class, page).setup().get();
        View bar = buy.findViewById(R.id.cloud_buy_layout), service = buy.findViewById(R.id.ivServer);
        Touch.reachable(service);
        assertTrue(service.getTop() >= bar.getTop() && service.getBottom() <= bar.getBottom());
        assertTrue(service.getLeft() > buy.findViewById(R.id.back_img).getRight());
        Touch.tap(service);
        assertEquals(ServiceWebViewActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back on the purchase page, a page further on, returns to the page before it, and the screen stays. */
    @Test
    public void backOnThePurchasePageReturnsToThePageBefore() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDeviceSettingActivity.class)
                .putExtra("deviceId", "ZJCAM00000001");
        NewDeviceSettingActivity settings = Robolectric.buildActivity(NewDeviceSettingActivity.class, intent).setup().get();
        settle();
        Touch.tap(settings.findViewById(R.id.open_immediately_btn));
        OtherWebPageActivity buy = Robolectric.buildActivity(OtherWebPageActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        WebView web = buy.findViewById(R.id.cloud_buy_webview);
        String first = shadowOf(web).getLastLoadedUrl();
        // the page goes on to a second one
        shadowOf(web).pushEntryToHistory(first);
        shadowOf(web).pushEntryToHistory(first + "&step=2");
        web.clearFocus();
        buy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        buy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(first, web.getOriginalUrl());
        assertFalse(buy.isFinishing());
    }

    /** With an event package in effect, the card's renew opens the purchase page and its package management the package page. */
    @Test
    public void cloudCardRenewsAndManagesAPackageInEffect() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // the one exception: the test alone gives the camera a paid event cloud package, in effect
        ChargePackageBean paid = new ChargePackageBean();
        paid.setPackageType(ChargePackageTypeEnum.EVENT_CLOUD.intValue());
        paid.setStatus(ChargeStatusEnum.IN_EFFECT.intValue());
        NativeSdkStore.get().device("ZJCAM00000001").packages.add(paid);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewDeviceSettingActivity.class)
                    .putExtra("deviceId", "ZJCAM00000001");
            NewDeviceSettingActivity settings = Robolectric.buildActivity(NewDeviceSettingActivity.class, intent).setup().get();
            settle();
            assertFalse(settings.findViewById(R.id.open_immediately_btn).isShown());
            Touch.tap(settings.findViewById(R.id.immediate_renewal_btn));
            assertTrue(shadowOf(settings).getNextStartedActivity().getStringExtra("web_url").contains("/cloud/purchase?"));
            Touch.tap(settings.findViewById(R.id.package_management));
            assertTrue(shadowOf(settings).getNextStartedActivity().getStringExtra("web_url").contains("/cloud/package?"));
        } finally {
            NativeSdkStore.get().device("ZJCAM00000001").packages.remove(paid);
        }
    }

    @Test
    public void packagesListedAndUnpaidPurchaseNotGranted() throws Exception {
        ZJViewerSdk.getInstance().getUserInstance().logout();
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // the package settings page (as the add-device flow opens it) goes on to the package list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackageSettingActivity.class)
                .putExtra("deviceId", "ZJCAM00000001").putExtra("intent_not_goto_main", true);
        PackageSettingActivity settings = Robolectric.buildActivity(PackageSettingActivity.class, intent).setup().get();
        Touch.tapWord(settings.getWindow().getDecorView(), "Confirm");
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(PackageBuyActivity.class.getName(), next.getComponent().getClassName());
        PackageBuyActivity page = Robolectric.buildActivity(PackageBuyActivity.class, next).setup().get();
        settle();
        settle();
        RecyclerView list = page.findViewById(R.id.plListRv);
        CloudStore store = CloudStandInServer.shared().store();
        int onSale = 0;
        for (CloudStore.Goods g : store.allGoods()) {
            onSale += !g.isFree() || store.canClaimFree("u-10001", g) ? 1 : 0;
        }
        assertEquals(onSale, list.getAdapter().getItemCount());

        // buying the paid package through Google Play: the order is made, billing has no product
        // to sell (unpaid), so the page shows the failure, no order is settled and the page stays
        int before = store.orders("u-10001").size();
        Touch.tap(list.findViewHolderForAdapterPosition(onSale - 1).itemView);
        Touch.tapWord(page.getWindow().getDecorView(), "Confirm");
        ShadowAlertDialog channels = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        settle();
        Touch.reachable(ShadowAlertDialog.getLatestAlertDialog().getListView().getChildAt(0));
        assertEquals("Google Play", channels.getItems()[0].toString());
        channels.clickOnItem(0);
        settle();
        assertEquals(page.getString(R.string.warnning_request_failed), ShadowToast.getTextOfLatestToast());
        List<CloudStore.Order> orders = store.orders("u-10001");
        assertEquals(before + 1, orders.size());
        assertEquals("google", orders.get(before).platform);
        assertEquals("2", orders.get(before).poid);
        for (CloudStore.Order order : orders) {
            assertFalse(order.isPaid());
        }
        assertFalse(page.isFinishing());
    }

    /** The page in the web view calls the app through the JS bridge, as CloudBase reads it. */
    static void page(WebView web, String call) {
        shadowOf(web).getWebChromeClient().onJsPrompt(web, shadowOf(web).getLastLoadedUrl(), "https://jsbridge/7/" + call, "", new JsPromptResult(r -> { }));
    }

    /** J6.4 orders: the order list pays an unpaid order again; billing answers unpaid, so it stays unpaid. An unknown order is refused. */
    @Test
    public void orderListPaysUnpaidOrderAgainWhichStaysUnpaid() throws Exception {
        ZJViewerSdk.getInstance().getUserInstance().logout();
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        CloudStore store = CloudStandInServer.shared().store();
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        Touch.tap(main.findViewById(R.id.user_layout));
        settle();
        Touch.tap(main.findViewById(R.id.user_cloud_layout));
        CloudBuyActivity buy = Robolectric.buildActivity(CloudBuyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // one bar, the page's own, on top (its back, the title the page writes); no retry on a loaded page
        assertEquals(buy.findViewById(R.id.title_layout), buy.findViewById(R.id.title_iv).getParent());
        assertEquals(0, buy.findViewById(R.id.title_layout).getTop());
        Touch.reachable(buy.findViewById(R.id.back_btn));
        assertFalse(buy.findViewById(R.id.reset_loading).isShown());
        // the customer service picture waits for a page other than the service's (ServerIconHelper), which this page never shows
        assertFalse(buy.findViewById(R.id.ivServer).isShown());
        int before = store.orders("u-10001").size();
        String pay = "{\"did\":\"ZJCAM00000001\",\"platform\":\"google\",\"poid\":\"2\",\"google_key\":\"cloud_102\"";
        page(buy.findViewById(R.id.cloud_buy_webview), "onBuyCloudServiceByMoney?" + pay + "}");
        settle();
        List<CloudStore.Order> orders = store.orders("u-10001");
        assertEquals(before + 1, orders.size());
        CloudStore.Order order = orders.get(before);
        assertFalse(order.isPaid());

        Touch.tapRow(main.findViewById(R.id.user_store_ll));
        CloudServiceOrderActivity list = Robolectric.buildActivity(CloudServiceOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView web = list.findViewById(R.id.cloud_buy_webview);
        String shown = shadowOf(web).getLastLoadedUrl();
        // one bar, the screen's: the page's own stays hidden, and no retry on a loaded page, nor the service picture it never uses
        assertFalse(list.findViewById(R.id.cloud_buy_layout).findViewById(R.id.title_layout).isShown());
        assertFalse(list.findViewById(R.id.reset_loading).isShown());
        assertFalse(list.findViewById(R.id.ivServer).isShown());
        ShadowToast.reset();
        page(web, "buyCloudServiceByOrderNo?" + pay + ",\"orderno\":\"" + order.orderno + "\"}");
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(shown, shadowOf(web).getLastLoadedUrl());   // no failure sent back to the page
        assertFalse(store.order(order.orderno).isPaid());
        assertEquals(orders.size(), store.orders("u-10001").size());

        page(web, "buyCloudServiceByOrderNo?" + pay + ",\"orderno\":\"0\"}");
        settle();
        assertEquals(list.getString(R.string.create_orderid_fail), ShadowToast.getTextOfLatestToast());
        Touch.tap(list.findViewById(R.id.back_btn));
        assertTrue(list.isFinishing());
        Touch.tap(buy.findViewById(R.id.back_btn));
        assertTrue(buy.isFinishing());
    }
}
