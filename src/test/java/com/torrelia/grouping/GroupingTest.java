/*
 * Robolectric tests of multi-screen groups. Every test logs in through SdkTest. It then builds a
 * group either through MoreScreenGroupActivity's picking screens or directly through an
 * AddGroupingViewModel, and opens GroupLiveVideoActivity1 on the group's uuid to drive it with
 * touches. The helpers share no state: they only push touch events and drain the main looper.
 * Device records in NativeSdkStore and groups saved in DeviceListManager outlive a test. So the
 * tests that save a group through a picker delete it in a finally block, and put back any device
 * state they changed.
 */
package com.torrelia.grouping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.device.DeviceListManager;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.care.viewer.main.ViewerSdkHelper;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.ui.MoreScreenGroupActivity;
import com.torrelia.grouping.ui.activity.SelectDeviceActivity;
import com.torrelia.grouping.ui.add_grouping.AddGroupingViewModel;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J7.2: a multi-screen group is created from picked devices and a name, and is listed with them. */
@RunWith(RobolectricTestRunner.class)
public class GroupingTest {

    /**
     * Ten rounds of a 30 ms sleep followed by a drain of the main looper, about 300 ms in all.
     * Work that other threads post to the main looper has time to arrive and run. A single drain
     * would miss posts that land after it.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The first shown view of the type whose text starts with the given words (the views have no ids). */
    private static <T extends TextView> T find(View v, Class<T> type, String start) {
        // Only shown views match, so a hidden view with the same words, such as a label from a
        // step no longer on screen, is passed over.
        if (type.isInstance(v) && ((TextView) v).getText().toString().startsWith(start) && v.isShown()) {
            return type.cast(v);
        }
        // Depth-first, children in index order. The loop condition also ends at once for a view
        // that is not a ViewGroup, so leaves need no separate check.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, start);
            if (found != null) {
                return found;
            }
        }
        // Null when nothing in the subtree matches. Callers that tap the result then fail with a
        // NullPointerException, while refusesNoDeviceAndEmptyName checks for null to show a field
        // is absent.
        return null;
    }

    /** A finger lifted on a pane's button: the pane's touch listener, then the button's click. */
    private static void tap(View button) {
        Touch.reachable(button);
        // Only the ACTION_UP goes through dispatchTouchEvent, at eventTime 50 and point (1, 1), so
        // the pane's touch listener sees the finger lift. performClick then fires the click itself
        // rather than relying on the lone UP.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        button.performClick();
    }

    /** A group of these devices, picked in this order as the grouping screen picks them, and its live view opened. */
    private static ActivityController<GroupLiveVideoActivity1> openGroup(AddGroupingViewModel picker, String... ids) throws Exception {
        // The update callback is set to a no-op before the first click. onDeviceClick is then
        // called as a row click would call it, with a null view.
        picker.setUpdateCallback((position, bean) -> { });
        List<ListDeviceBean> devices = picker.getDeviceList();
        for (String id : ids) {
            // Each id is looked up in the whole list and clicked at its own index, so picks follow
            // the order of ids, not the list. An id not in the list is skipped silently, and a
            // repeated id is clicked twice.
            for (int i = 0; i < devices.size(); i++) {
                if (id.equals(devices.get(i).getDeviceID())) {
                    picker.onDeviceClick(null, devices.get(i), i);
                }
            }
        }
        // saveGroup runs before the Intent is built, so the group named by the "uuid" extra exists
        // when the live view starts.
        picker.saveGroup();
        Intent group = new Intent(RuntimeEnvironment.getApplication(), GroupLiveVideoActivity1.class).putExtra("uuid", picker.getUuid());
        // setup() runs create, start, post-create, resume and visible in turn, and idle() drains
        // what the screen posted while starting.
        ActivityController<GroupLiveVideoActivity1> screen = Robolectric.buildActivity(GroupLiveVideoActivity1.class, group).setup();
        idle();
        // The controller is returned rather than the activity, so callers can drive pause, stop,
        // restart and resume.
        return screen;
    }

    /** A finger put down on the rocker and pushed right (up: false) or lifted (up: true). */
    private static void rocker(GroupLiveVideoActivity1 live, boolean up) {
        View rocker = live.findViewById(R.id.rocker_view);
        Touch.reachable(rocker);
        // Every touch runs along the rocker's vertical middle.
        int middle = rocker.getHeight() / 2;
        if (up) {
            // The lift lands 10 px inside the right edge, the same point where the push in the
            // other branch ended.
            rocker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, rocker.getWidth() - 10, middle, 0));
            // A lift sends ACTION_UP only; the DOWN and MOVE it ends come from an earlier
            // rocker(live, false).
            return;
        }
        // Down at the centre, then a move 10 ms later to 10 px inside the right edge. For a rocker
        // 200 px wide, that is x = 100 to x = 190, a push of 90 px to the right.
        rocker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, rocker.getWidth() / 2, middle, 0));
        rocker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, rocker.getWidth() - 10, middle, 0));
    }

    /** A tap on the pane of the camera, which selects it. */
    private static void select(GroupLiveVideoActivity1 live, String id) throws InterruptedException {
        // The camera's pane is reached through its video holder, looked up by camera id, and then
        // by the "root" tag.
        View pane = live.getCurrentSelectVideo(id).findViewByTag("root");
        Touch.reachable(pane);
        // A DOWN, then an UP 50 ms later at the same point, make a tap the pane's touch listener
        // can see.
        pane.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        pane.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private static MoreScreenGroupActivity open() throws Exception {
        // The login must return 0 before the screen is built, or the test stops here.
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
        // Picks the first device row.
        Touch.tap(list.findViewHolderForAdapterPosition(0).itemView);
        String next = screen.getString(R.string.next_step);
        // The next label carries the count of picked devices in parentheses: one row tapped gives
        // next + "(1)".
        assertEquals(next + "(1)", find(root, TextView.class, next).getText().toString());
        // The button is found by the start of its label, since the count suffix changes the full
        // text.
        Touch.tap(find(root, TextView.class, next));
        idle();
        find(root, EditText.class, "").setText("Porch");
        // Button.class narrows the search to the name step's button, as a plain TextView may also
        // show the same label.
        Touch.tap(find(root, Button.class, next));
        idle();

        // Saving starts the next screen with the new group's uuid as its "uuid" extra.
        String uuid = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getStringExtra("uuid");
        VideoStateBean group = null;
        // The state list is rebuilt from a freshly refreshed device list, and the entry whose uuid
        // matches is kept. If several match, the last one wins.
        for (VideoStateBean state : DeviceListManager.getInstance()
                .buildVideoStateList(DeviceManager.getInstance().refreshDeviceList(false))) {
            if (state.getUuid().equals(uuid)) {
                group = state;
            }
        }
        assertNotNull(group);
        assertEquals("Porch", group.getGroupName());
        // video1 holds the first picked device, here the one at row 0.
        assertEquals("ZJCAM00000001", group.video1.get().getDeviceId());
    }

    /** The picker made by the standard view model factory, through its application constructor, lists the account's devices. */
    @Test
    public void standardFactoryPickerListsDevices() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // AndroidViewModelFactory builds the model through its constructor that takes only the
        // Application, not the two-argument constructor the other tests call.
        AddGroupingViewModel picker = new androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory(RuntimeEnvironment.getApplication())
                .create(AddGroupingViewModel.class);
        assertEquals("ZJCAM00000001", picker.getDeviceList().get(0).getDeviceID());
    }

    /** Turned, the screen is made anew with its one picker, and no second one over it. */
    @Test
    public void turnedScreenKeepsOnePicker() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        ActivityController<MoreScreenGroupActivity> screen = Robolectric.buildActivity(MoreScreenGroupActivity.class).setup();
        idle();
        // recreate() destroys the activity and builds a new one, as a configuration change would.
        screen.recreate();
        idle();
        // A single child in content_layout shows that no second picker was added over the one the
        // recreated screen already has.
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.content_layout)).getChildCount());
    }

    @Test
    public void refusesNoDeviceAndEmptyName() throws Exception {
        MoreScreenGroupActivity screen = open();
        View root = screen.getWindow().getDecorView();
        String next = screen.getString(R.string.next_step);
        // Next is tapped with nothing picked.
        Touch.tap(find(root, TextView.class, next));
        idle();
        // The refusal shows the no-camera toast, and the name step never appears, so no shown
        // EditText exists.
        assertEquals(screen.getString(R.string.device_nocamare_select), ShadowToast.getTextOfLatestToast());
        assertNull(find(root, EditText.class, ""));

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // One device is picked so the first step passes; the name is then left empty.
        Touch.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Touch.tap(find(root, TextView.class, next));
        idle();
        Touch.tap(find(root, Button.class, next));
        assertEquals(screen.getString(R.string.please_int_group_name), ShadowToast.getTextOfLatestToast());
        // No activity was started, so no group screen opened for the unnamed group.
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
    }

    /** Sound turned on in a group's live view is on again when the screen comes back. */
    @Test
    public void soundTurnedOnIsOnAgainAfterResume() throws Exception {
        ViewerSdkHelper.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        AddGroupingViewModel picker = new AddGroupingViewModel(RuntimeEnvironment.getApplication(), DeviceListManager.getInstance());
        picker.setUpdateCallback((position, bean) -> { });
        // Picks the first listed device through the view model, without the picking screens.
        picker.onDeviceClick(null, picker.getDeviceList().get(0), 0);
        picker.saveGroup();
        try {
            Intent group = new Intent(RuntimeEnvironment.getApplication(), GroupLiveVideoActivity1.class).putExtra("uuid", picker.getUuid());
            ActivityController<GroupLiveVideoActivity1> screen = Robolectric.buildActivity(GroupLiveVideoActivity1.class, group).setup();
            idle();
            // The sound button turns playAudio on.
            Touch.tap(screen.get().findViewById(R.id.sound_imgBtn));
            assertTrue(screen.get().playAudio);
            // Pause and then resume, as when the screen leaves and comes back; playAudio must
            // survive onResume.
            screen.pause().resume();
            assertTrue(screen.get().playAudio);
        } finally {
            // The group is deleted even when an assertion fails, so later tests do not find it.
            DeviceListManager.getInstance().deleteGroup(picker.getUuid());
        }
    }

    /** J4.2 group panes: a closed camera's pane opens the camera; an empty pane's add button picks a camera that plays there. */
    @Test
    public void paneButtonsOpenAClosedCameraAndAddADevice() throws Exception {
        // the app's start makes the SDK helper, which keeps the devices' states
        ViewerSdkHelper.getInstance(RuntimeEnvironment.getApplication());
        // Lens 0 of the first camera is marked closed before the group opens. A second device,
        // Yard, is added so the empty pane can pick it.
        NativeSdkStore.Cam cam = NativeSdkStore.get().device("ZJCAM00000001").cam(0);
        NativeSdkStore.get().addDevice("ZJCAM00000072", "Yard");
        cam.open = false;
        // Built outside the try so that the finally block can delete its group.
        AddGroupingViewModel picker = new AddGroupingViewModel(RuntimeEnvironment.getApplication(), DeviceListManager.getInstance());
        try {
            assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
            picker.setUpdateCallback((position, bean) -> { });
            picker.onDeviceClick(null, picker.getDeviceList().get(0), 0);
            picker.saveGroup();
            Intent group = new Intent(RuntimeEnvironment.getApplication(), GroupLiveVideoActivity1.class).putExtra("uuid", picker.getUuid());
            ActivityController<GroupLiveVideoActivity1> screen = Robolectric.buildActivity(GroupLiveVideoActivity1.class, group).setup();
            GroupLiveVideoActivity1 live = screen.get();
            idle();
            // The parent of the camera's pane holds the panes in order. With one device in the
            // group, child 0 is the closed camera's pane and child 1 an empty one.
            ViewGroup panes = (ViewGroup) live.getCurrentSelectVideo("ZJCAM00000001").findViewByTag("root").getParent();
            // The close-video button on the closed pane is tapped, then the device switch it
            // brings up is turned on.
            tap(panes.getChildAt(0).findViewById(R.id.colose_video));
            SwitchCompat on = live.findViewById(R.id.device_switch);
            Touch.reachable(on);
            // The switch is pressed before it is checked, as a finger turning it would leave it.
            on.setPressed(true);
            on.setChecked(true);
            idle();
            // The camera's lens is open again in NativeSdkStore.
            assertTrue(cam.open);
            tap(panes.getChildAt(1).findViewById(R.id.added_device_img));
            // The add button starts the device picker. Its Intent is kept to build the picker
            // screen and to hand the result back.
            Intent pick = Shadows.shadowOf(live).getNextStartedActivity();
            // The live screen is paused and stopped, as when another activity covers it.
            screen.pause().stop();
            SelectDeviceActivity select = Robolectric.buildActivity(SelectDeviceActivity.class, pick).setup().get();
            RecyclerView rows = select.findViewById(com.torrelia.pay.R.id.recycler_view);
            // The Yard row is picked, then option_tv confirms the choice.
            Touch.tapWord(rows, "Yard");
            Touch.tap(select.findViewById(R.id.option_tv));
            // back from the picker: onStart comes before the result, as on current Android
            screen.restart();
            // receiveResult delivers the picker's result code and Intent to the live screen,
            // between restart and resume.
            Shadows.shadowOf(live).receiveResult(pick, Shadows.shadowOf(select).getResultCode(), Shadows.shadowOf(select).getResultIntent());
            screen.resume();
            idle();
            // The stream now playing in the new pane's render view belongs to the added device.
            assertEquals("ZJCAM00000072", NativeSdkStore.get().streamDevice(live.getCurrentSelectVideo("ZJCAM00000072").getRenderView().getCurrentStreamId()));
        } finally {
            // Restores the camera, removes Yard and deletes the group, even if an assertion
            // failed.
            cam.open = true;
            NativeSdkStore.get().removeDevice("ZJCAM00000072");
            DeviceListManager.getInstance().deleteGroup(picker.getUuid());
        }
    }

    /** The fisheye rocker held while its camera goes offline: afterwards it still turns another fisheye camera's view. */
    @Test
    public void fisheyeRockerTurnsAgainAfterItsCameraWentOffline() throws Exception {
        ViewerSdkHelper.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        String[] ids = {"ZJCAM00000074", "ZJCAM00000075"};
        for (String id : ids) {
            // Each of the two added cameras gets one LENS_360 lens, making both fisheye cameras.
            LensBean lens = new LensBean();
            lens.setLensType(CamLensTypeEnum.LENS_360.intValue());
            NativeSdkStore.get().addDevice(id, id).lenses.add(lens);
        }
        AddGroupingViewModel picker = new AddGroupingViewModel(RuntimeEnvironment.getApplication(), DeviceListManager.getInstance());
        try {
            // Waits at most 100 idle rounds, about 30 s, for the second added camera to be
            // reported online.
            for (int i = 0; i < 100 && !DeviceManager.getInstance().isDeviceOnline(ids[1]); i++) {
                idle();
            }
            assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
            GroupLiveVideoActivity1 live = openGroup(picker, ids).get();
            // The PTZ button brings up the rocker for the selected camera.
            Touch.tap(live.findViewById(R.id.ptz_imgBtn));
            rocker(live, false);
            // The first camera goes offline while the rocker is still held on it.
            NativeSdkStore.get().changeStatus(NativeSdkStore.get().device(ids[0]), DeviceStatusEnum.OFFLINE.intValue());
            idle();
            // The finger is lifted only after that camera went offline.
            rocker(live, true);
            // The second camera's pane is selected, and the rocker is shown, pushed and lifted
            // again.
            select(live, ids[1]);
            Touch.tap(live.findViewById(R.id.ptz_imgBtn));
            rocker(live, false);
            rocker(live, true);
            // The screen's current device is now the second camera.
            assertEquals(ids[1], live.getCurrentDeviceId());
        } finally {
            for (String id : ids) {
                NativeSdkStore.get().removeDevice(id);
            }
            DeviceListManager.getInstance().deleteGroup(picker.getUuid());
        }
    }

    /** A camera outside the group going offline leaves the fourth pane's camera in its pane. */
    @Test
    public void deviceOutsideTheGroupOfflineLeavesTheFourthPane() throws Exception {
        ViewerSdkHelper.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        AddGroupingViewModel picker = new AddGroupingViewModel(RuntimeEnvironment.getApplication(), DeviceListManager.getInstance());
        NativeSdkStore.Device nvr = NativeSdkStore.get().device("ZJNVR00000003");
        // The NVR's status is saved so that finally can put it back.
        int state = nvr.status;
        try {
            // Four devices picked in this order fill four panes, the fourth holding ZJCAM00000010.
            GroupLiveVideoActivity1 live = openGroup(picker, "ZJCAM00000001", "ZJCAM00000008", "ZJCAM00000009", "ZJCAM00000010").get();
            assertEquals("ZJCAM00000010", live.getCurrentSelectVideo("ZJCAM00000010").getDeviceId());
            // A device that is not in the group goes offline.
            NativeSdkStore.get().changeStatus(nvr, DeviceStatusEnum.OFFLINE.intValue());
            idle();
            // The fourth pane still holds the same camera after the status change.
            assertEquals("ZJCAM00000010", live.getCurrentSelectVideo("ZJCAM00000010").getDeviceId());
        } finally {
            NativeSdkStore.get().changeStatus(nvr, state);
            DeviceListManager.getInstance().deleteGroup(picker.getUuid());
        }
    }

    /** Another pane tapped while the rocker turns the selected camera stops that camera. */
    @Test
    public void otherPaneTappedWhileTurningStopsTheTurningCamera() throws Exception {
        ViewerSdkHelper.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        AddGroupingViewModel picker = new AddGroupingViewModel(RuntimeEnvironment.getApplication(), DeviceListManager.getInstance());
        NativeSdkStore.Device turning = NativeSdkStore.get().device("ZJCAM00000001");
        try {
            GroupLiveVideoActivity1 live = openGroup(picker, "ZJCAM00000001", "ZJCAM00000008").get();
            Touch.tap(live.findViewById(R.id.ptz_imgBtn));
            rocker(live, false);
            idle();
            // ptzStatus 1: the camera is turning while the finger is still down.
            assertEquals(1, turning.ptzStatus);
            // The second pane is tapped without lifting the rocker.
            select(live, "ZJCAM00000008");
            // ptzStatus 0: the turning camera was stopped by the pane change alone.
            assertEquals(0, turning.ptzStatus);
        } finally {
            // Reset so that later tests find the camera still.
            turning.ptzStatus = 0;
            DeviceListManager.getInstance().deleteGroup(picker.getUuid());
        }
    }

    /** HD chosen in a group's live view is still HD when the screen comes back. */
    @Test
    public void hdChosenIsHdAgainAfterReturn() throws Exception {
        ViewerSdkHelper.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        AddGroupingViewModel picker = new AddGroupingViewModel(RuntimeEnvironment.getApplication(), DeviceListManager.getInstance());
        try {
            ActivityController<GroupLiveVideoActivity1> screen = openGroup(picker, "ZJCAM00000001");
            GroupLiveVideoActivity1 live = screen.get();
            String hd = live.getString(R.string.streamer_qulity_label_hd);
            // One tap on the quality button switches the label to HD.
            Touch.tap(live.findViewById(R.id.quality_btn_ll));
            assertEquals(hd, ((TextView) live.findViewById(R.id.current_quality_tv)).getText().toString());
            // Pause and stop, then restart and resume: the screen leaves and comes back.
            screen.pause().stop();
            screen.restart().resume();
            idle();
            // After the return, the label read is land_current_quality_tv, not current_quality_tv.
            assertEquals(hd, ((TextView) live.findViewById(R.id.land_current_quality_tv)).getText().toString());
        } finally {
            DeviceListManager.getInstance().deleteGroup(picker.getUuid());
        }
    }
}
