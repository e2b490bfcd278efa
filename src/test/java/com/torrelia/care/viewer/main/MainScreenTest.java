package com.torrelia.care.viewer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.device.DeviceListManager;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity;
import com.torrelia.care.viewer.cloud.CloudBuyActivity;
import com.torrelia.care.viewer.deviceList.DeviceOfflineHelp;
import com.torrelia.care.viewer.gateway.GatewayHubIotListActivity;
import com.torrelia.care.viewer.main.deviceList.DeviceListAdapterV2;
import com.torrelia.care.viewer.main.model.MainViewModel;
import com.torrelia.care.viewer.main.multiScreen.MultiScreenActivity;
import com.torrelia.care.viewer.message.MessageActivity;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.care.viewer.share.ShareDeviceMainActivity;
import com.torrelia.grouping.ui.add_grouping.AddGroupingViewModel;
import com.torrelia.hubiotmodule.nvrDevice.NvrDeviceSettingActivity;
import com.torrelia.hubiotmodule.nvrDevice.NVRSubdeviceListActivity;
import com.torrelia.stub.server.CloudStandInServer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.util.Locale;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J4.1 and J3.1: the main screen opens on the device tab, with a card for each of the account's devices. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    @Test
    public void deviceTabListsTheAccountsDevices() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.device_list_rv);
        // the list is refreshed a few times after sign-in: wait for the account's devices
        for (int i = 0; i < 100 && (i < 20 || list.getAdapter().getItemCount() != 7); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // the demo account holds a camera, a doorbell, an NVR, a gateway and three more cameras (two lenses, rectifying, a buzzer)
        assertEquals(7, list.getAdapter().getItemCount());
        // the tab's logo shows the app's name; the device tab's button holds its picture and word only
        Touch.reachable(main.findViewById(R.id.careLogo));
        assertNull(main.findViewById(R.id.device_layout).findViewById(R.id.device_switch));
        // no title bar above the tabs: no back shown that would do nothing
        View back = main.findViewById(R.id.back_btn);
        assertTrue(back == null || !back.isShown());
        // each shown tab says what it opens (the find tab too, whose word setMallUI leaves to the layout)
        TextView find = main.findViewById(R.id.store_txt);
        assertTrue(!find.isShown() || find.getText().length() > 0);
        assertSame(main.findViewById(R.id.user_layout), main.findViewById(R.id.profile_photo_iv).getParent());    // the user tab holds its picture
        // the tabs lie side by side in one bar at the screen's foot, a finger's height, the tab's page above them
        View first = main.findViewById(R.id.device_layout), last = main.findViewById(R.id.user_layout), page = main.findViewById(R.id.content);
        Touch.reachable(last);
        int[] tab = new int[2], end = new int[2], top = new int[2];
        first.getLocationOnScreen(tab);
        last.getLocationOnScreen(end);
        page.getLocationOnScreen(top);
        assertTrue(tab[1] == end[1] && tab[0] < end[0] && first.getHeight() >= 48 && top[1] + page.getHeight() <= tab[1]
                && tab[1] + first.getHeight() == main.getResources().getDisplayMetrics().heightPixels);
        // the battery doorbell sleeps: shown asleep, not offline
        RecyclerView.Adapter adapter = list.getAdapter();
        View doorbell = null;
        for (int i = 0; i < adapter.getItemCount() && doorbell == null; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView name = row.itemView.findViewById(R.id.deviceNameTv);
            doorbell = name != null && "Front door".contentEquals(name.getText()) ? row.itemView : null;
        }
        assertEquals(View.VISIBLE, doorbell.findViewById(R.id.sleepIv).getVisibility());
        // a camera's card shows its snapshot whole, wide and tall enough to make out
        for (int i = 0; i < list.getChildCount(); i++) {
            View live = list.getChildAt(i).findViewById(R.id.liveIv);
            assertTrue(live == null || live.getHeight() >= 160 && live.getWidth() > live.getHeight());
        }
        assertEquals(View.GONE, doorbell.findViewById(R.id.offlineTv).getVisibility());

        // more devices than the screen holds (each coming online refreshes the list): a finger pulls the
        // list down to refresh it, the list scrolls to the last, and the add and multi-screen buttons stay within reach
        NativeSdkStore store = NativeSdkStore.get();
        for (int n = 1; n <= 6; n++) {
            store.addDevice("ZJCAM0000010" + n, "Camera " + n);
        }
        try {
            for (int i = 0; i < 100 && (i < 20 || list.getAdapter().getItemCount() != 13); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            Touch.reachable(list);
            int[] at = new int[2];
            list.getLocationInWindow(at);
            long now = SystemClock.uptimeMillis();
            for (int[] move : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
                main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], at[0] + 100, at[1] + 10 + move[1], 0));
            }
            assertTrue(((SmartRefreshLayout) main.findViewById(R.id.smartRefreshLayout)).isRefreshing());
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(13, list.getAdapter().getItemCount());
            list.scrollToPosition(12);
            Touch.reachable(list);
            Touch.reachable(list.getChildAt(list.getChildCount() - 1));
            Touch.reachable(main.findViewById(R.id.addIconIv));
            Touch.reachable(main.findViewById(R.id.multiScreenBtn));
            // the service tab's page shows no retry while nothing failed
            Touch.tapWord(main.getWindow().getDecorView(), "Intelligent service");
            ShadowLooper.idleMainLooper();
            assertTrue(main.findViewById(R.id.service_cloud_buy_webview).isShown());
            assertTrue(!main.findViewById(R.id.reset_loading).isShown());
        } finally {
            for (int n = 1; n <= 6; n++) {
                store.removeDevice("ZJCAM0000010" + n);
            }
        }
    }

    /** The card of the device in the list, laid out. */
    public static View card(RecyclerView list, String deviceId) {
        int position = 0;
        while (!((DeviceListAdapterV2) list.getAdapter()).getItem(position).getDevice().getDeviceId().equals(deviceId)) {
            position++;
        }
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view and returns the screen it starts, for the device. */
    public static Intent tap(CareMainActivity main, View view, Class<?> screen, String deviceId) {
        Touch.tap(view);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(deviceId, next.getStringExtra("deviceId"));
        return next;
    }

    /**
     * A camera card's buttons open its settings, sharing, messages and cloud purchase; the doorbell,
     * off its Wi-Fi, its offline help; the NVR card opens its channels and the gateway card its sensors.
     */
    @Test
    public void cardsAndTheirButtonsOpenTheirScreens() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore store = NativeSdkStore.get();
        store.changeStatus(store.device("ZJDBL00000002"), DeviceStatusEnum.OFFLINE.intValue());
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView list = main.findViewById(R.id.device_list_rv);
        String camera = "ZJCAM00000001";
        // no demo device is a feeder: its card shows no feed button
        assertEquals(View.GONE, card(list, camera).findViewById(R.id.feedControlIv).getVisibility());
        tap(main, card(list, camera).findViewById(R.id.settingTv), DeviceSettingActivity.class, camera);
        tap(main, card(list, camera).findViewById(R.id.shareBtn), ShareDeviceMainActivity.class, camera);
        tap(main, card(list, camera).findViewById(R.id.msgIv), MessageActivity.class, camera);
        // the cloud page is asked for the signed-in user's purchase for this camera
        CloudBuyActivity cloud = Robolectric.buildActivity(CloudBuyActivity.class,
                tap(main, card(list, camera).findViewById(R.id.cloudTv), CloudBuyActivity.class, camera)).setup().get();
        Uri page = Uri.parse(shadowOf((WebView) cloud.findViewById(R.id.cloud_buy_webview)).getLastLoadedUrl());
        assertEquals("u-10001", page.getQueryParameter("userId"));
        assertEquals(camera, page.getQueryParameter("did"));
        View help = card(list, "ZJDBL00000002").findViewById(R.id.offlineBtn);
        assertEquals(View.VISIBLE, help.getVisibility());
        tap(main, help, DeviceOfflineHelp.class, "ZJDBL00000002");
        // back on its Wi-Fi, asleep, for the class's other test
        store.changeStatus(store.device("ZJDBL00000002"), DeviceStatusEnum.SLEEP.intValue());

        Intent channels = tap(main, card(list, "ZJNVR00000003"), NVRSubdeviceListActivity.class, "ZJNVR00000003");
        NVRSubdeviceListActivity nvr = Robolectric.buildActivity(NVRSubdeviceListActivity.class, channels).setup().get();
        assertEquals("Garage NVR", ((TextView) nvr.findViewById(R.id.nvr_name_tv)).getText().toString());
        assertEquals(2, ((RecyclerView) nvr.findViewById(R.id.nvr_subdevice_list)).getAdapter().getItemCount());

        Touch.tap(card(list, "ZJGTW00000004"));
        Intent sensors = shadowOf(main).getNextStartedActivity();
        GatewayHubIotListActivity gateway = Robolectric.buildActivity(GatewayHubIotListActivity.class, sensors).setup().get();
        assertEquals("Hub", ((TextView) gateway.findViewById(R.id.gateway_name)).getText().toString());
        assertEquals(GatewayHubIotListActivity.class.getName(), sensors.getComponent().getClassName());
    }

    /** Add, scan: the camera, once allowed, opens the scanner, and the add menu stays closed. */
    @Test
    public void allowedCameraOpensTheScannerAlone() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Touch.tap(main.findViewById(R.id.addIconIv));
        ShadowLooper.idleMainLooper();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Touch.tap(menu.getContentView().findViewById(R.id.add_device_text_layout));
        assertFalse(menu.isShowing());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals(CaptureOneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertSame(menu, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** An AI box's card, an NVR-like box's, opens its channel list as the NVR card does. */
    @Test
    public void aiBoxCardOpensItsChannels() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore store = NativeSdkStore.get();
        store.deviceOnLan("ZJABX00000011", 130, DeviceTypeEnum.AI_BOX.intValue());
        store.addDevice("ZJABX00000011", "AI box");
        // the devices another test took from the stand-in behind the app's back leave the app's list
        MainViewModel.Companion.getDeviceList().clear();
        try {
            CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            tap(main, card(main.findViewById(R.id.device_list_rv), "ZJABX00000011"), NVRSubdeviceListActivity.class, "ZJABX00000011");
        } finally {
            store.removeDevice("ZJABX00000011");
        }
    }

    /** The offline help of a camera's and a doorbell's card opens, and its link opens that device's network setup. */
    @Test
    public void offlineHelpLinksToTheDevicesNetworkSetup() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore store = NativeSdkStore.get();
        String[] devices = {"ZJCAM00000001", "ZJDBL00000002"};
        int[] before = {store.device(devices[0]).status, store.device(devices[1]).status};
        try {
            for (String id : devices) {
                store.changeStatus(store.device(id), DeviceStatusEnum.OFFLINE.intValue());
            }
            CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            RecyclerView list = main.findViewById(R.id.device_list_rv);
            for (String id : devices) {
                Intent open = tap(main, card(list, id).findViewById(R.id.offlineBtn), DeviceOfflineHelp.class, id);
                DeviceOfflineHelp help = Robolectric.buildActivity(DeviceOfflineHelp.class, open).setup().get();
                Spanned tips = (Spanned) ((TextView) help.findViewById(R.id.device_offline_tips3)).getText();
                ClickableSpan[] links = tips.getSpans(0, tips.length(), ClickableSpan.class);
                assertEquals("set up the network again", tips.subSequence(tips.getSpanStart(links[0]), tips.getSpanEnd(links[0])).toString());
                Touch.reachable(help.findViewById(R.id.device_offline_tips3));
                links[0].onClick(help.findViewById(R.id.device_offline_tips3));
                Intent setup = shadowOf(help).getNextStartedActivity();
                assertEquals(AddSelectDeviceTypeActivity.class.getName(), setup.getComponent().getClassName());
                assertEquals(id, setup.getStringExtra("deviceId"));
                assertEquals(true, setup.getBooleanExtra("qr_setwifi", false));
            }
        } finally {
            for (int i = 0; i < devices.length; i++) {
                store.changeStatus(store.device(devices[i]), before[i]);
            }
        }
    }

    /** The messages button of a camera's and a doorbell's card lists that device's events of the day, and no other's, under one bar with one Back. */
    @Test
    public void messagesButtonListsTheCardsOwnEvents() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore store = NativeSdkStore.get();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String[] devices = {"ZJCAM00000001", "ZJDBL00000002"};
        int[] counts = {12, 1};
        for (int i = 0; i < devices.length; i++) {
            // a busy day of the camera's motion, the doorbell's ring once
            for (int n = 0; n < counts[i]; n++) {
                EventBean event = new EventBean();
                event.setEventId(701);
                event.setEventType(100000);
                event.setCreateTime(today + String.format(Locale.US, " %02d:00:00", n + 1));
                store.device(devices[i]).events.add(event);
            }
        }
        try {
            CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            RecyclerView list = main.findViewById(R.id.device_list_rv);
            for (int i = 0; i < devices.length; i++) {
                Intent open = tap(main, card(list, devices[i]).findViewById(R.id.msgIv), MessageActivity.class, devices[i]);
                MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
                for (int n = 0; n < 30; n++) {
                    Thread.sleep(50);
                    ShadowLooper.idleMainLooper();
                }
                RecyclerView events = messages.findViewById(R.id.message_listview);
                assertEquals(View.VISIBLE, events.getVisibility());
                assertEquals(counts[i], events.getAdapter().getItemCount());
                // the list takes the room left under the list's own bar: its last row shows whole
                events.scrollToPosition(counts[i] - 1);
                Touch.reachable(events);
                View last = events.findViewHolderForAdapterPosition(counts[i] - 1).itemView;
                Touch.reachable(last);
                int[] at = new int[2];
                last.getLocationOnScreen(at);
                assertTrue("the last row ends at " + (at[1] + last.getHeight()), at[1] + last.getHeight() <= last.getResources().getDisplayMetrics().heightPixels);
                // that bar's one Back (no second bar's) closes the list
                assertNull(messages.findViewById(R.id.back_btn));
                Touch.tap(messages.findViewById(R.id.back_img));
                assertTrue(messages.isFinishing());
            }
        } finally {
            for (String id : devices) {
                store.device(id).events.clear();
            }
        }
    }

    /** An NVR removed from its settings leaves the main screen, which lists the others, and nothing throws. */
    @Test
    public void removedNvrLeavesTheMainScreen() throws Exception {
        ActivityController<CareMainActivity> main = signedInMain();
        Touch.tapWord(card(main.get().findViewById(R.id.device_list_rv), "ZJNVR00000003"), "Garage NVR");
        NVRSubdeviceListActivity channels = next(main, NVRSubdeviceListActivity.class);
        Touch.tap(channels.findViewById(R.id.nvr_setting_icon));
        NvrDeviceSettingActivity settings = next(channels, NvrDeviceSettingActivity.class);
        Touch.tapWord(settings.getWindow().getDecorView(), "Remove device");
        Touch.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete");
        backWithout(main, settings, "ZJNVR00000003");
    }

    /** A camera removed from its settings leaves the main screen, which lists the others, and its multi-screen group, and nothing throws. */
    @Test
    public void removedCameraLeavesTheMainScreen() throws Exception {
        ActivityController<CareMainActivity> main = signedInMain();
        for (int i = 0; i < 2; i++) {    // a group of the camera alone, and one of another device
            AddGroupingViewModel group = new AddGroupingViewModel(RuntimeEnvironment.getApplication(), DeviceListManager.getInstance());
            group.setUpdateCallback((position, bean) -> { });
            group.onDeviceClick(null, group.getDeviceList().get(i), i);
            group.saveGroup();
        }
        Touch.tap(card(main.get().findViewById(R.id.device_list_rv), "ZJCAM00000001").findViewById(R.id.settingIv));
        DeviceSettingActivity settings = next(main, DeviceSettingActivity.class);
        Touch.tapWord(settings.getWindow().getDecorView(), "Delete device");
        assertTrue(settings.findViewById(R.id.delete_device_btn).getHeight() >= 48 * settings.getResources().getDisplayMetrics().density);
        Touch.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.remove_btn));
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // the multi-screen list, opened once the camera is gone, holds the other group alone
        MultiScreenActivity groups = Robolectric.buildActivity(MultiScreenActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView list = groups.findViewById(R.id.multiScreenRV);
        Touch.reachable(list);
        assertEquals(1, list.getAdapter().getItemCount());
        backWithout(main, settings, "ZJCAM00000001");
    }

    /** The main screen, closed, leaves the SDK no status listener of its own. */
    @Test
    public void closedMainScreenLeavesNoStatusListener() throws Exception {
        java.lang.reflect.Field field = NativeInternal.class.getDeclaredField("deviceStatusListeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(NativeInternal.getInstance());
        java.util.function.Predicate<Object> own = l -> l.getClass().getName().startsWith(MainViewModel.class.getName());
        MainViewModel.Companion.getDeviceList().clear();    // devices other tests took from the stand-in
        ActivityController<CareMainActivity> main = signedInMain();
        long open = listeners.stream().filter(own).count();
        main.pause().stop().destroy();
        assertEquals(open - 1, listeners.stream().filter(own).count());
    }

    private static ActivityController<CareMainActivity> signedInMain() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        ActivityController<CareMainActivity> main = Robolectric.buildActivity(CareMainActivity.class).setup();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return main;
    }

    /** The screen the activity opened, the main screen going behind it. */
    private static <T extends Activity> T next(ActivityController<CareMainActivity> main, Class<T> type) {
        main.pause().stop();
        return next(main.get(), type);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The settings, the device removed, close onto the main screen, which lists the account's six other devices and no more. */
    private static void backWithout(ActivityController<CareMainActivity> main, Activity settings, String deviceId) throws Exception {
        List<Throwable> thrown = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> thrown.add(error));
        try {
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(settings.isFinishing());
            assertEquals(CareMainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
            main.restart().resume();
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(thrown.toString(), 0, thrown.size());
            RecyclerView list = main.get().findViewById(R.id.device_list_rv);
            assertEquals(6, list.getAdapter().getItemCount());
            for (int i = 0; i < 6; i++) {
                assertTrue(!deviceId.equals(((DeviceListAdapterV2) list.getAdapter()).getItem(i).getDevice().getDeviceId()));
            }
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
            NativeSdkStore.reset();   // the account's devices back, for the class's other tests
        }
    }
}
