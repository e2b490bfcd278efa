package com.torrelia.care.viewer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.R;
import com.torrelia.stub.server.CloudStandInServer;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J4.2: the camera's live view, opened as the device list card opens it, starts its stream; switching a closed camera on reaches the camera. */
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
}
