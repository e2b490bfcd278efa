package com.torrelia.hubiotmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.torrelia.care.viewer.Touch;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.torrelia.framwork.manager.DeviceManager;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.torrelia.hubiotmodule.nvrDevice.AddSubDeviceActivity;
import com.torrelia.hubiotmodule.nvrDevice.NVRSubdeviceListActivity;
import com.torrelia.hubiotmodule.nvrDevice.SearchSubDeviceActivity;
import java.util.ArrayList;
import java.util.List;
import com.torrelia.hubiotmodule.nvrDevice.NvrDeviceSettingActivity;
import com.torrelia.hubiotmodule.nvrDevice.NvrSubDeviceSettingActivity;
import com.torrelia.hubiotmodule.nvrDevice.storage.NVRLocalStorageActivity;
import com.torrelia.hubiotmodule.nvrDevice.storage.NvrStorageDeviceActivity;
import com.torrelia.stub.server.CloudStandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.framwork.timeLine.TimerLineActivity;
import com.torrelia.hubiotmodule.nvrDevice.video.MultiscreenPreviewActivity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.torrelia.hubiotmodule.nvrDevice.video.LiveVideoView;
import com.torrelia.hubiotmodule.nvrDevice.video.MultiplexedView;
import com.torrelia.hubiotmodule.nvrDevice.model.VideoChannelModel;
import com.torrelia.hubiotmodule.view.ChannelSelectIndicator;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;

/** J3.3: the demo NVR lists its channels' sub-devices, and its settings lead to its storage. */
@RunWith(RobolectricTestRunner.class)
public class NvrTest {

    static final String NVR = "ZJNVR00000003";

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    @Test
    public void subDevicesAndStorage() throws Exception {
        NVRSubdeviceListActivity list = channelList();
        RecyclerView rows = list.findViewById(R.id.nvr_subdevice_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.not_subdevice_layout).getVisibility());
        assertFalse(list.findViewById(R.id.add_subdevice_button).isShown());    // the empty state's, not beside the channels

        Touch.tap(list.findViewById(R.id.nvr_setting_icon));
        NvrDeviceSettingActivity settings = DeviceSettingsTest.next(list, NvrDeviceSettingActivity.class);
        // the remove row says so, a row high
        TextView remove = settings.findViewById(R.id.remove_device);
        Touch.reachable(remove);
        assertEquals("Remove device", remove.getText().toString());
        assertTrue(remove.getHeight() >= 48 * remove.getResources().getDisplayMetrics().density);
        Touch.tapRow(settings.findViewById(R.id.local_storage_layout));
        NVRLocalStorageActivity storage = DeviceSettingsTest.next(settings, NVRLocalStorageActivity.class);
        assertEquals("/mnt/hdd0", ((TextView) storage.findViewById(R.id.storage_device_type)).getText().toString());
        assertEquals(storage.getString(R.string.form_item_label_patrol_storage),
                ((TextView) storage.findViewById(R.id.storage_type)).getText().toString());
        assertEquals(1, ((RecyclerView) storage.findViewById(R.id.storage_info_list)).getAdapter().getItemCount());
        // the list's one bar, on top: the NVR's name and the back that leaves it
        assertEquals(0, list.findViewById(R.id.title_layout).getTop());
        assertEquals("Garage NVR", ((TextView) list.findViewById(R.id.nvr_name_tv)).getText().toString());
        Touch.tap(list.findViewById(R.id.back_icon_iv));
        assertTrue(list.isFinishing());
    }

    /** J3.3: the NVR settings' restart, confirmed, reaches the NVR itself, which drops off for a moment. */
    @Test
    public void restartReachesTheNvr() throws Exception {
        NVRSubdeviceListActivity list = channelList();
        Touch.tap(list.findViewById(R.id.nvr_setting_icon));
        NvrDeviceSettingActivity settings = DeviceSettingsTest.next(list, NvrDeviceSettingActivity.class);
        Touch.tap(settings.findViewById(R.id.restart_device_tv));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        DeviceSettingsTest.settle();
        assertEquals(DeviceStatusEnum.OFFLINE.intValue(), NativeSdkStore.get().device(NVR).status);
        for (int i = 0; i < 80 && NativeSdkStore.get().device(NVR).status == DeviceStatusEnum.OFFLINE.intValue(); i++) {
            Thread.sleep(100);   // it comes back online
        }
    }

    /** J3.3: with no disk in the NVR, saving its storage device chooses nothing, so no spinner is left up. */
    @Test
    public void storageDeviceSaveWithoutADiskLeavesNoSpinner() throws Exception {
        NVRSubdeviceListActivity list = channelList();
        NativeSdkStore.Device nvr = NativeSdkStore.get().device(NVR);
        int disk = nvr.tfCapacityMb;
        nvr.tfCapacityMb = 0;
        try {
            Touch.tap(list.findViewById(R.id.nvr_setting_icon));
            NvrDeviceSettingActivity settings = DeviceSettingsTest.next(list, NvrDeviceSettingActivity.class);
            Touch.tapRow(settings.findViewById(R.id.local_storage_layout));
            NVRLocalStorageActivity storage = DeviceSettingsTest.next(settings, NVRLocalStorageActivity.class);
            Touch.tapRow(storage.findViewById(R.id.storage_device_layout));
            NvrStorageDeviceActivity device = DeviceSettingsTest.next(storage, NvrStorageDeviceActivity.class);
            Touch.tap(device.findViewById(R.id.title_layout).findViewById(R.id.right_btn));
            DeviceSettingsTest.settle();
            android.app.Dialog spinner = ShadowDialog.getLatestDialog();
            assertTrue(spinner == null || !spinner.isShowing());
        } finally {
            nvr.tfCapacityMb = disk;
        }
    }

    /** J3.3: the NVR's search finds the cameras on its network that none of its channels holds, and lists them to add. */
    @Test
    public void searchListsCamerasNotOnAChannel() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        DeviceSettingsTest.settle();
        DeviceManager.getInstance().refreshDeviceList(true);
        // the extras NVRSubdeviceListActivity's add button builds
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchSubDeviceActivity.class)
                .putExtra("groupId", DeviceManager.getInstance().getGroupId(NVR)).putExtra("deviceId", NVR);
        SearchSubDeviceActivity search = Robolectric.buildActivity(SearchSubDeviceActivity.class, open).setup().get();
        DeviceSettingsTest.settle();
        AddSubDeviceActivity add = DeviceSettingsTest.next(search, AddSubDeviceActivity.class);
        List<NvrSubDevInfoBean> found = add.getIntent().getParcelableArrayListExtra("intent_object_list");
        List<String> ids = new ArrayList<>();
        for (NvrSubDevInfoBean sub : found) {
            ids.add(sub.getSubDevID());
        }
        // the new camera on the LAN is offered; the NVR's own channels' cameras and other kinds of device are not
        assertTrue(ids.toString(), ids.contains("ZJCAM00000005"));
        assertFalse(ids.contains("ZJIPC00000031") || ids.contains("ZJNVR00000006") || ids.contains("ZJDBL00000002"));
        RecyclerView rows = add.findViewById(R.id.sub_device_list);
        assertEquals(found.size(), rows.getAdapter().getItemCount());

        // both channels of the NVR hold a camera: adding one more is refused with its channel count
        Touch.tap(rows.getChildAt(0));
        Touch.tap(add.findViewById(R.id.next_btn));
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.torrelia.framwork.R.id.dialog_content);
        assertEquals(String.format(add.getString(R.string.modal_text_sixteen_devices_added), 2), message.getText().toString());
        assertEquals(null, shadowOf(add).getNextStartedActivity());
    }

    /** J3.3: a channel's settings describe the camera on that channel, which the SDK names "<nvr>_<channel>". */
    @Test
    public void channelSettingsShowTheChannelsCamera() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        DeviceSettingsTest.settle();
        DeviceManager.getInstance().refreshDeviceList(true);
        // the extras NVRSubdeviceListActivity builds for a channel's settings button
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NvrSubDeviceSettingActivity.class)
                .putExtra("groupId", DeviceManager.getInstance().getGroupId(NVR)).putExtra("deviceId", NVR)
                .putExtra("intent_sub_device_id", "ZJIPC00000031").putExtra("device_name", "Channel 1")
                .putExtra("intent_sub_device_channel_id", 1).putExtra("intent_sub_device", true)
                .putExtra("check_device_version", "3.0.2");
        NvrSubDeviceSettingActivity settings = Robolectric.buildActivity(NvrSubDeviceSettingActivity.class, open).setup().get();
        assertEquals("Channel 1", ((TextView) settings.findViewById(R.id.setting_device_name)).getText().toString());
        assertEquals(String.format(settings.getString(R.string.setting_device_version_label), "3.0.2"),
                ((TextView) settings.findViewById(R.id.firmware_version_tv)).getText().toString());
        assertEquals(View.GONE, settings.findViewById(R.id.setting_alarm_setting_layout).getVisibility());
    }

    /** The NVR's channel list, opened as the device list opens it, its rows laid out. */
    private static NVRSubdeviceListActivity channelList() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        DeviceSettingsTest.settle();
        DeviceManager.getInstance().refreshDeviceList(true);
        // the extras BaseNvrDeviceActivity.startSubDeviceListActivity builds
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NVRSubdeviceListActivity.class)
                .putExtra("groupId", DeviceManager.getInstance().getGroupId(NVR)).putExtra("deviceId", NVR)
                .putExtra("device_name", DeviceManager.getInstance().getDeviceName2(NVR));
        NVRSubdeviceListActivity list = Robolectric.buildActivity(NVRSubdeviceListActivity.class, open).setup().get();
        Touch.reachable(list.findViewById(R.id.nvr_subdevice_list));
        return list;
    }

    /** J3.3: a channel's playback button opens the timeline on the channel camera's card recordings, played from the day's first. */
    @Test
    public void channelPlaybackPlaysItsRecording() throws Exception {
        NVRSubdeviceListActivity list = channelList();
        RecyclerView rows = list.findViewById(R.id.nvr_subdevice_list);
        // the channel's playback row, tapped on its word
        Touch.tapWord(rows.findViewHolderForAdapterPosition(0).itemView, "Playback");
        TimerLineActivity timeline = DeviceSettingsTest.next(list, TimerLineActivity.class);
        assertEquals(NVR + "_1", timeline.getIntent().getStringExtra("deviceId"));
        DeviceSettingsTest.settle();
        // the NVR has recorded the channel since midnight: the day's last recording plays from its start
        List<RecordBean> records = NativeSdkStore.get().channelCamera(NVR + "_1").records;
        String last = records.get(records.size() - 1).getStartTime();
        assertEquals(last.substring(0, 10), ((TextView) timeline.findViewById(com.torrelia.framwork.R.id.current_day_tv)).getText().toString());
        assertEquals(last.substring(11), ((TextView) timeline.findViewById(com.torrelia.framwork.R.id.current_time_tv)).getText().toString());
    }

    /** J3.3: with no disk in the NVR, a channel's playback shows the no-storage prompt, which its left button leaves and its confirm button closes. */
    @Test
    public void playbackWithoutADiskPromptsAndTheLeftButtonLeaves() throws Exception {
        NVRSubdeviceListActivity list = channelList();
        NativeSdkStore.Device nvr = NativeSdkStore.get().device(NVR);
        int disk = nvr.tfCapacityMb;
        nvr.tfCapacityMb = 0;
        try {
            RecyclerView rows = list.findViewById(R.id.nvr_subdevice_list);
            Touch.tapWord(rows.findViewHolderForAdapterPosition(0).itemView, "Playback");
            android.app.Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            TextView left = prompt.findViewById(R.id.left_btn);
            Touch.tapWord(prompt.getWindow().getDecorView(), left.getText().toString());
            assertFalse(prompt.isShowing());
            assertFalse(list.isFinishing());
            assertEquals(null, shadowOf(list).getNextStartedActivity());
            // asked again, its confirm button closes it too
            Touch.tapWord(rows.findViewHolderForAdapterPosition(0).itemView, "Playback");
            prompt = ShadowDialog.getLatestDialog();
            Touch.tap(prompt.findViewById(R.id.right_btn));
            assertFalse(prompt.isShowing());
        } finally {
            nvr.tfCapacityMb = disk;
        }
    }

    /** J3.3: a channel's alarm messages list that channel's events of the day, the channel chosen in the device menu. */
    @Test
    public void channelAlarmMessagesListItsOwnEvents() throws Exception {
        NVRSubdeviceListActivity list = channelList();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        for (int ch = 1; ch <= 2; ch++) {
            for (int n = 0; n < ch; n++) {
                com.evlevio.smarthome.viewer.bean.config.EventBean event = new com.evlevio.smarthome.viewer.bean.config.EventBean();
                event.setEventId(100000);
                event.setEventType(100000);
                event.setCreateTime(today + " 0" + (n + 1) + ":00:00");
                NativeSdkStore.get().channelCamera(NVR + "_" + ch).events.add(event);
            }
        }
        RecyclerView rows = list.findViewById(R.id.nvr_subdevice_list);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);   // a user's pace
        Touch.tapWord(rows.findViewHolderForAdapterPosition(0).itemView, "Alarm messages");
        com.torrelia.care.viewer.message.MessageActivity messages =
                DeviceSettingsTest.next(list, com.torrelia.care.viewer.message.MessageActivity.class);
        DeviceSettingsTest.settle();
        RecyclerView events = messages.findViewById(com.torrelia.care.viewer.R.id.message_listview);
        assertEquals(1, events.getAdapter().getItemCount());
        Touch.reachable(events.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Channel 1", ((TextView) messages.findViewById(com.torrelia.care.viewer.R.id.menu_name1)).getText().toString());
    }

    /** J3.3: the multiscreen preview opens a live stream to each channel's camera, one a pane, and shows its frames there. */
    @Test
    public void multiscreenPreviewStreamsEachChannel() throws Exception {
        NVRSubdeviceListActivity list = channelList();
        Touch.tapRow(list.findViewById(R.id.nvr_ic_more_preview_layout));
        System.setProperty("robolectric.createActivityContexts", "true");
        MultiscreenPreviewActivity preview;
        try {
            preview = DeviceSettingsTest.next(list, MultiscreenPreviewActivity.class);
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        List<String> streamed = new ArrayList<>();
        for (int i = 0; i < 5 && streamed.size() < 2; i++) {
            DeviceSettingsTest.settle();
            streamed.clear();
            streams(preview.getWindow().getDecorView(), streamed);
        }
        assertTrue(streamed.toString(), streamed.contains(NVR + "_1") && streamed.contains(NVR + "_2"));
        // in portrait one bar on top (its back, the title the screen writes), then the pager of cells,
        // before the buttons; the capture prompt and the landscape controls wait for a snapshot and for landscape
        View pager = preview.findViewById(R.id.view_pager2);
        assertEquals(0, preview.findViewById(R.id.title_layout).getTop());
        assertEquals(preview.getString(R.string.title_btn_text_multiple_preview),
                ((TextView) preview.findViewById(R.id.device_name_tv)).getText().toString());
        assertTrue(preview.findViewById(R.id.title_layout).getBottom() <= ((View) pager.getParent()).getTop());
        assertTrue(((View) pager.getParent()).getBottom() <= preview.findViewById(R.id.gesture_navigation).getTop());
        assertFalse(preview.findViewById(R.id.record_capture_prompt_label).isShown());
        assertFalse(preview.findViewById(R.id.landscape_cap_img).isShown());
        // a finger's tap on the middle of a cell not selected selects it
        LiveVideoView cell = unselectedCell(preview.getWindow().getDecorView());
        Touch.reachable(cell);
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        float x = at[0] + cell.getWidth() / 2f, y = at[1] + cell.getHeight() / 2f;
        View window = preview.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        DeviceSettingsTest.settle();
        assertTrue(cell.getNvrSudevBean().isSelect());
        Touch.tap(preview.findViewById(R.id.back_iv));
        assertTrue(preview.isFinishing());
    }

    /** J3.3 multiscreen: the talk volume callback, set while the cells show, stays with them when the channel list is refreshed. */
    @Test
    public void talkVolumeCallbackOutlivesARefresh() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        MultiplexedView grid = new MultiplexedView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        grid.setDeviceId(null, NVR);
        NvrSubDevInfoBean channel = new NvrSubDevInfoBean();
        channel.setChannelID(1);
        channel.setSubDevID("ZJIPC00000031");
        List<NvrSubDevInfoBean> channels = new ArrayList<>(java.util.Collections.singletonList(channel));
        grid.setDeviceDataList(channels);
        ZJMediaRenderView.TalkVolumeCallback talk = value -> { };
        grid.setTalkVolumeCallback(talk);
        grid.setDeviceDataList(channels);
        java.lang.reflect.Field held = LiveVideoView.class.getDeclaredField("talkVolumeCallback");
        held.setAccessible(true);
        assertEquals(talk, held.get(grid.getChildAt(0)));
    }

    /** J3.3 multiscreen: resized, as on turning the phone, the channel count choices share the indicator's new width. */
    @Test
    public void channelChoicesFollowAResize() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ChannelSelectIndicator choices = new ChannelSelectIndicator(host);
        host.setContentView(choices);
        choices.setTextArrayList(new ArrayList<>(java.util.Arrays.asList(new VideoChannelModel(4, true), new VideoChannelModel(8, false))));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        choices.layout(0, 0, 1000, 100);
        choices.layout(0, 0, 600, 100);
        assertEquals(300, choices.findViewById(8).getLeft());
        assertEquals(600, choices.findViewById(8).getRight());
    }

    /** J3.3 multiscreen: the channel count choices set again, as on a refresh, replace the old ones. */
    @Test
    public void channelChoicesSetAgainReplaceTheOldOnes() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ChannelSelectIndicator choices = new ChannelSelectIndicator(host);
        host.setContentView(choices, new ViewGroup.LayoutParams(600, 100));
        Touch.reachable(choices);
        for (int i = 0; i < 2; i++) {
            choices.setTextArrayList(new ArrayList<>(java.util.Arrays.asList(new VideoChannelModel(4, true), new VideoChannelModel(8, false))));
        }
        Touch.reachable(choices);
        assertEquals(3, choices.getChildCount());
        assertEquals(300, choices.findViewById(8).getLeft());
    }

    /** J3.3 multiscreen: choices arriving with a later one picked show the slider under that one. */
    @Test
    public void sliderStartsUnderThePickedChoice() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ChannelSelectIndicator choices = new ChannelSelectIndicator(host);
        host.setContentView(choices, new ViewGroup.LayoutParams(600, 100));
        Touch.reachable(choices);
        choices.setTextArrayList(new ArrayList<>(java.util.Arrays.asList(new VideoChannelModel(4, false), new VideoChannelModel(8, true))));
        Touch.reachable(choices);
        assertEquals(300f, choices.findViewById(8).getX(), 0f);
        assertEquals(300f, choices.getChildAt(0).getX(), 0f);
    }

    /** J3.3 multiscreen: tapping another choice than the one the list came with leaves that one alone picked. */
    @Test
    public void tappedChoiceAlonePicked() throws Exception {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ChannelSelectIndicator choices = new ChannelSelectIndicator(host);
        host.setContentView(choices, new ViewGroup.LayoutParams(600, 100));
        VideoChannelModel four = new VideoChannelModel(4, true);
        choices.setTextArrayList(new ArrayList<>(java.util.Arrays.asList(four, new VideoChannelModel(8, false))));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Touch.tap(choices.findViewById(8));
        assertFalse(four.getSelected());
    }

    private static LiveVideoView unselectedCell(View view) {
        if (view instanceof LiveVideoView && view.isShown() && ((LiveVideoView) view).getNvrSudevBean() != null
                && !((LiveVideoView) view).getNvrSudevBean().isSelect()) {
            return (LiveVideoView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            LiveVideoView cell = unselectedCell(((ViewGroup) view).getChildAt(i));
            if (cell != null) {
                return cell;
            }
        }
        return null;
    }

    /** The devices the render views under view stream from, once their pane shows a frame (its loading spinner gone). */
    private static void streams(View view, List<String> into) {
        if (view instanceof ZJMediaRenderView) {
            String device = NativeSdkStore.get().streamDevice(((ZJMediaRenderView) view).getCurrentStreamId());
            if (device != null && ((View) view.getParent()).findViewById(R.id.loading_progressbar).getVisibility() == View.GONE) {
                Touch.reachable(view);
                into.add(device);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                streams(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
