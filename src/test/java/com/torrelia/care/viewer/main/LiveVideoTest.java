package com.torrelia.care.viewer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.device.DeviceListManager;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.multiScreen.MultiScreenActivity;
import com.torrelia.care.viewer.user.VideoListActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.grouping.ui.add_grouping.AddGroupingViewModel;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.stub.server.CloudStandInServer;
import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * J4.2: the camera's live view, opened as the device list card opens it, starts its stream;
 * switching a closed camera on reaches the camera; a multi-screen group plays each of its panes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoTest {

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

    /** Opens the camera's live view with the extras the device list card gives. */
    static LiveVideoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveVideoActivity.class);
        intent.putExtra("deviceId", "ZJCAM00000001");
        intent.putExtra("groupId", ZJViewerSdk.getInstance().newDeviceInstance("ZJCAM00000001").getDeviceInfo().getGroupId());
        // the live view's fragment reads the activity's display, which only activity contexts have
        System.setProperty("robolectric.createActivityContexts", "true");
        LiveVideoActivity live;
        try {
            live = Robolectric.buildActivity(LiveVideoActivity.class, intent).setup().get();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        return live;
    }

    @Test
    public void liveViewShowsTheCameraAndReportsAStreamWithoutFrames() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        LiveVideoActivity live = open();
        settle();
        TextView name = live.findViewById(R.id.camera_name);
        assertEquals(NativeSdkStore.get().device("ZJCAM00000001").name, name.getText().toString());
        View connectFail = live.findViewById(R.id.connect_fail_view);
        assertEquals(View.GONE, connectFail.getVisibility());
        // the stand-in's camera sends no frames: after 15 s the stream counts as failed
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, connectFail.getVisibility());
        // retry (the view's onClick) starts the stream again
        live.reConnect(connectFail);
        settle();
        assertEquals(View.GONE, connectFail.getVisibility());
    }

    @Test
    public void switchingAClosedCameraOnReachesTheCamera() throws Exception {
        NativeSdkStore.Cam cam = NativeSdkStore.get().device("ZJCAM00000001").cam(0);
        cam.open = false;
        try {
            assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
            LiveVideoActivity live = open();
            settle();
            View closed = live.findViewById(R.id.device_close_rl);
            assertEquals(View.VISIBLE, closed.getVisibility());
            SwitchCompat on = live.findViewById(R.id.device_switch);
            on.setPressed(true);
            on.setChecked(true);
            settle();
            assertTrue(cam.open);
            assertEquals(View.GONE, closed.getVisibility());
        } finally {
            cam.open = true;
        }
    }

    /** Recording the live stream writes a file where the album's video list reads it, and says so. */
    @Test
    public void recordingSavesAFileTheAlbumLists() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LiveVideoActivity live = open();
        settle();
        File album = VideoListActivity.Companion.folderOf(VideoListActivity.TYPE_VIDEO);
        int before = album.list().length;
        live.startRecordVideo();
        settle();
        live.stopRecordVideo();
        settle();
        assertEquals(before + 1, album.list().length);
        TextView prompt = live.findViewById(R.id.record_capture_prompt_label);
        assertEquals(live.getString(R.string.client_save_video_suc_tips), prompt.getText().toString());
    }

    /** J4.2 multi-screen: a group of two cameras, picked as the grouping screen picks them, opens from the group list and plays both. */
    @Test
    public void groupFromTheMultiScreenListPlaysEachPaneAndSwitches() throws Exception {
        String second = "ZJCAM00000071";
        // the app's start makes the SDK helper, which keeps the devices' states
        ViewerSdkHelper.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.get().addDevice(second, "Porch");
        try {
            assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
            AddGroupingViewModel picker = new AddGroupingViewModel(RuntimeEnvironment.getApplication(), DeviceListManager.getInstance());
            picker.setUpdateCallback((position, bean) -> { });
            List<ListDeviceBean> devices = picker.getDeviceList();
            for (String id : new String[] {"ZJCAM00000001", second}) {
                for (int i = 0; i < devices.size(); i++) {
                    if (id.equals(devices.get(i).getDeviceID())) {
                        picker.onDeviceClick(null, devices.get(i), i);
                    }
                }
            }
            picker.saveGroup();
            for (int i = 0; i < 100 && !DeviceManager.getInstance().isDeviceOnline(second); i++) {
                settle();
            }

            CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
            settle();
            main.findViewById(R.id.multiScreenBtn).performClick();
            Intent list = Shadows.shadowOf(main).getNextStartedActivity();
            MultiScreenActivity groups = Robolectric.buildActivity(MultiScreenActivity.class, list).setup().get();
            settle();
            RecyclerView rows = groups.findViewById(R.id.multiScreenRV);
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 10000);
            Intent open = null;
            for (int i = 0; open == null && i < rows.getAdapter().getItemCount(); i++) {
                rows.findViewHolderForAdapterPosition(i).itemView.performClick();
                Intent started = Shadows.shadowOf(groups).getNextStartedActivity();
                open = picker.getUuid().equals(started.getStringExtra("uuid")) ? started : null;
            }
            assertEquals(GroupLiveVideoActivity1.class.getName(), open.getComponent().getClassName());

            GroupLiveVideoActivity1 live = Robolectric.buildActivity(GroupLiveVideoActivity1.class, open).setup().get();
            settle();
            for (String id : new String[] {"ZJCAM00000001", second}) {
                ZJMediaRenderView pane = live.getCurrentSelectVideo(id).getRenderView();
                assertEquals(id, NativeSdkStore.get().streamDevice(pane.getCurrentStreamId()));
            }
            assertEquals("ZJCAM00000001", live.getCurrentDeviceId());
            // a tap on the other pane selects it
            View other = live.getCurrentSelectVideo(second).findViewByTag("root");
            other.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            other.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
            settle();
            assertEquals(second, live.getCurrentDeviceId());
        } finally {
            NativeSdkStore.get().removeDevice(second);
        }
    }
}
