package com.torrelia.care.viewer.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.torrelia.care.viewer.R;
import com.torrelia.stub.server.CloudStandInServer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView list = main.findViewById(R.id.device_list_rv);
        // the demo account holds a camera, a doorbell, an NVR and a gateway
        assertEquals(4, list.getAdapter().getItemCount());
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
        assertEquals(View.GONE, doorbell.findViewById(R.id.offlineTv).getVisibility());
    }
}
