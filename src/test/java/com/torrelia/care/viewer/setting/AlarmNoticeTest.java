package com.torrelia.care.viewer.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.setting.alarmNoticeSetting.AlarmNoticeActivity;
import com.torrelia.framwork.view.SlideButton;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J5.4: the alarm notice screen shows the device's motion alarm push setting and saves a change to it. */
@RunWith(RobolectricTestRunner.class)
public class AlarmNoticeTest {

    private static AlarmNoticeActivity open(String deviceId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmNoticeActivity.class).putExtra("deviceId", deviceId);
        AlarmNoticeActivity activity = Robolectric.buildActivity(AlarmNoticeActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void pushSwitchIsReadAndSaved() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device("ZJCAM00000001");
        List<AlarmPolicyBean> before = new ArrayList<>(camera.policies);
        try {
            AlarmNoticeActivity notice = open("ZJCAM00000001");
            SlideButton push = notice.findViewById(R.id.push_switch);
            // the camera holds no motion alarm policy yet: the SDK's default one pushes
            assertTrue(push.isChecked());
            push.performClick();
            notice.findViewById(R.id.title_layout).findViewById(R.id.right_btn).performClick();
            idle();
            assertTrue(notice.isFinishing());

            assertFalse(((SlideButton) open("ZJCAM00000001").findViewById(R.id.push_switch)).isChecked());
        } finally {
            camera.policies.clear();
            camera.policies.addAll(before);
        }
    }
}
