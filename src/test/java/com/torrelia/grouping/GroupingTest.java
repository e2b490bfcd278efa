package com.torrelia.grouping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.device.DeviceListManager;
import com.evlevio.smarthome.viewer.SdkTest;
import com.torrelia.care.viewer.R;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.ui.MoreScreenGroupActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J7.2: a multi-screen group is created from picked devices and a name, and is listed with them. */
@RunWith(RobolectricTestRunner.class)
public class GroupingTest {

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The first shown view of the type whose text starts with the given words (the views have no ids). */
    private static <T extends TextView> T find(View v, Class<T> type, String start) {
        if (type.isInstance(v) && ((TextView) v).getText().toString().startsWith(start) && v.isShown()) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, start);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static MoreScreenGroupActivity open() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // as MultiScreenActivity's "new" button opens it: no extras
        MoreScreenGroupActivity screen = Robolectric.buildActivity(MoreScreenGroupActivity.class).setup().get();
        idle();
        return screen;
    }

    @Test
    public void createNamedGroupOfPickedDevices() throws Exception {
        MoreScreenGroupActivity screen = open();
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        String next = screen.getString(R.string.next_step);
        assertEquals(next + "(1)", find(root, TextView.class, next).getText().toString());
        find(root, TextView.class, next).performClick();
        idle();
        find(root, EditText.class, "").setText("Porch");
        find(root, Button.class, next).performClick();
        idle();

        String uuid = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getStringExtra("uuid");
        VideoStateBean group = null;
        for (VideoStateBean state : DeviceListManager.getInstance()
                .buildVideoStateList(DeviceManager.getInstance().refreshDeviceList(false))) {
            if (state.getUuid().equals(uuid)) {
                group = state;
            }
        }
        assertNotNull(group);
        assertEquals("Porch", group.getGroupName());
        assertEquals("ZJCAM00000001", group.video1.get().getDeviceId());
    }

    @Test
    public void refusesNoDeviceAndEmptyName() throws Exception {
        MoreScreenGroupActivity screen = open();
        View root = screen.getWindow().getDecorView();
        String next = screen.getString(R.string.next_step);
        find(root, TextView.class, next).performClick();
        idle();
        assertEquals(screen.getString(R.string.device_nocamare_select), ShadowToast.getTextOfLatestToast());
        assertNull(find(root, EditText.class, ""));

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        find(root, TextView.class, next).performClick();
        idle();
        find(root, Button.class, next).performClick();
        assertEquals(screen.getString(R.string.please_int_group_name), ShadowToast.getTextOfLatestToast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
    }
}
