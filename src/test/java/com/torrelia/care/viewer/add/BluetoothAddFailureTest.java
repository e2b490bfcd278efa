package com.torrelia.care.viewer.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.addDevice.activity.BluetoothAddListActivity;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J5.3: a Bluetooth add that cannot succeed ends in the list's failed state (a class of its own: the add screen's search runs once a JVM). */
@RunWith(RobolectricTestRunner.class)
public class BluetoothAddFailureTest {

    /** With a wrong Wi-Fi password the cameras join no network: each add runs out of time and offers a retry. */
    @Test
    public void wrongPasswordEndsInAddFailed() throws Exception {
        BluetoothAddListActivity list = BluetoothAddTest.addWith(BluetoothAddTest.search(), "home4321");
        for (int i = 0; i < 2; i++) {   // one camera after the other
            ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
            BluetoothAddTest.idle(40);
        }
        for (int position = 1; position <= 2; position++) {
            TextView status = BluetoothAddTest.row(list, position).findViewById(R.id.added_status_tv);
            assertEquals(list.getString(R.string.add_failed_tips), status.getText().toString());
            // the failure's words lie in the status area that takes its tap
            View area = BluetoothAddTest.row(list, position).findViewById(R.id.added_status_cl);
            assertEquals(area, status.getParent());
            Touch.reachable(area);
            assertEquals(View.VISIBLE, BluetoothAddTest.row(list, position).findViewById(R.id.add_device_btn).getVisibility());
            assertFalse(BluetoothAddTest.row(list, position).findViewById(R.id.progressBar05_id).isShown());   // no progress left
        }
        assertEquals(null, NativeSdkStore.get().device("ZJBLE00000071"));
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }
}
