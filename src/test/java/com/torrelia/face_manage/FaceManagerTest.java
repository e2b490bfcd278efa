/*
 * Tests the face management screen for camera ZJCAM00000001: its two faces listed from the device,
 * their pictures drawn at a face's size, renaming a face, deleting a capture and deleting a face.
 * The open helper logs in, builds FaceManagerActivity with a deviceId extra and waits. Later steps
 * swap fragments within that one activity, so views are looked up again after taps. Outcomes are
 * checked in the device's NativeSdkStore record or by opening the screen anew. The @After hook
 * resets the store so renames and deletions do not carry over.
 */
package com.torrelia.face_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.RectF;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torrelia.care.viewer.Touch;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J7.4: the camera's faces are listed from the device, and a face renamed there is read back. */
@RunWith(RobolectricTestRunner.class)
public class FaceManagerTest {

    /** The colour of the stand-in device's face pictures. */
    private static final int FACE_PICTURE = 0xFFB07850;

    /**
     * Runs after every test, failed ones included, because each test renames or deletes faces.
     */
    @After
    public void dropStandInState() {
        NativeSdkStore.reset();
    }

    /**
     * Fifteen rounds of a 30 ms sleep followed by draining the main looper, about 450 ms in all.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static FaceManagerActivity open() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // as DeviceSettingActivity's face row opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceManagerActivity.class)
                .putExtra("deviceId", "ZJCAM00000001");
        FaceManagerActivity screen = Robolectric.buildActivity(FaceManagerActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    /**
     * Reads the name under the face at an adapter position. findViewHolderForAdapterPosition
     * returns null for a position not laid out, so only laid-out positions can be read.
     */
    private static String name(FaceManagerActivity screen, int position) {
        RecyclerView grid = screen.findViewById(R.id.face_list_view);
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.photo_name)).getText().toString();
    }

    @Test
    public void listsFacesAndRenamesOne() throws Exception {
        FaceManagerActivity screen = open();
        RecyclerView grid = screen.findViewById(R.id.face_list_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Anna", name(screen, 0));
        // the auto-input switch says what it turns on
        TextView autoInput = screen.findViewById(R.id.auto_input_switch);
        Touch.reachable(autoInput);
        assertEquals("Auto input", autoInput.getText().toString());
        // each face shows its cover, a capture's picture fetched from the device, at a face's size (not the 24 px placeholder's)
        for (int position = 0; position < 2; position++) {
            ImageView cover = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.profile_photo_iv);
            assertTrue(SdkTest.showsPicture(cover, FACE_PICTURE));
            RectF drawn = SdkTest.drawn(cover);
            // The drawn rectangle must be at least 80 px each way; its text is the failure
            // message.
            assertTrue(drawn.toString(), drawn.width() >= 80 && drawn.height() >= 80);
        }

        // Tapping the first face, Anna, opens her captures, where the rename row is then used.
        Touch.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        idle();
        Touch.tapRow(screen.findViewById(R.id.rename_layout));
        idle();
        ((EditText) screen.findViewById(R.id.face_name_edit)).setText("Grandma");
        Touch.tap(screen.findViewById(R.id.btn_done));
        idle();
        // The capture screen's name shows the new name straight away.
        assertEquals("Grandma", ((TextView) screen.findViewById(R.id.name)).getText().toString());

        // A fresh screen reads the list from the device again, so the rename must have reached the
        // device record.
        FaceManagerActivity again = open();
        assertEquals("Grandma", name(again, 0));
        // one bar, the list's, above it: its title, and its back (the picture in the back area) leaves the screen
        assertEquals(again.getString(R.string.faceset_identify), ((TextView) again.findViewById(R.id.title_tv)).getText().toString());
        int[] bar = new int[2], list = new int[2];
        again.findViewById(R.id.back_layout).getLocationInWindow(bar);
        again.findViewById(R.id.face_list_view).getLocationInWindow(list);
        // A smaller y in the window is higher on screen, so the bar sits above the list.
        assertTrue(bar[1] < list[1]);
        Touch.reachable(again.findViewById(R.id.back_btn));
        Touch.tap(again.findViewById(R.id.back_layout));
        assertTrue(again.isFinishing());
    }

    @Test
    public void captureScreenListsTheLabelsSamplesAndDeletesOne() throws Exception {
        FaceManagerActivity screen = open();
        RecyclerView grid = screen.findViewById(R.id.face_list_view);
        Touch.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        idle();
        // Anna's two captures, not Ben's one
        RecyclerView samples = screen.findViewById(R.id.recycler_view);
        assertEquals(2, samples.getAdapter().getItemCount());
        // The count text follows the number of captures: 2 here, 1 after the delete.
        assertEquals("Faceset identify ex 2", ((TextView) screen.findViewById(R.id.face_number)).getText().toString());
        ImageView capture = samples.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.face_iv);
        assertTrue(SdkTest.showsPicture(capture, FACE_PICTURE));
        RectF drawn = SdkTest.drawn(capture);
        assertTrue(drawn.toString(), drawn.width() >= 80 && drawn.height() >= 80);
        // and the label's own picture over them, at a face's size too
        ImageView label = screen.findViewById(R.id.profile_photo_iv);
        assertTrue(SdkTest.showsPicture(label, FACE_PICTURE));
        drawn = SdkTest.drawn(label);
        assertTrue(drawn.toString(), drawn.width() >= 80 && drawn.height() >= 80);

        // select, pick the newest capture, delete, confirm
        Touch.tap(screen.findViewById(R.id.right_tv));
        idle();
        RecyclerView picker = screen.findViewById(R.id.recycler_view);
        // Position 0 in the picker is the newest capture.
        Touch.tap(picker.findViewHolderForAdapterPosition(0).itemView);
        Touch.tap(screen.findViewById(R.id.delete));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        idle();

        samples = screen.findViewById(R.id.recycler_view);
        assertEquals(1, samples.getAdapter().getItemCount());
        assertEquals("Faceset identify ex 1", ((TextView) screen.findViewById(R.id.face_number)).getText().toString());
        assertEquals("Anna", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        List<String> left = new ArrayList<>();
        for (FaceSampleBean sample : NativeSdkStore.get().device("ZJCAM00000001").faceSamples) {
            left.add(sample.getFaceID());
        }
        // The device record keeps fs-1 and fs-3 in that order, so the delete reached the device
        // and removed only the picked sample.
        assertEquals(Arrays.asList("fs-1", "fs-3"), left);
    }

    @Test
    public void emptyNameIsRefusedAndPickedFaceIsDeleted() throws Exception {
        FaceManagerActivity screen = open();
        RecyclerView grid = screen.findViewById(R.id.face_list_view);
        Touch.tap(grid.findViewHolderForAdapterPosition(1).itemView);
        idle();
        Touch.tapRow(screen.findViewById(R.id.rename_layout));
        idle();
        ((EditText) screen.findViewById(R.id.face_name_edit)).setText("  ");
        // Two spaces count as an empty name, so Done must leave the name editor open.
        Touch.tap(screen.findViewById(R.id.btn_done));
        idle();
        // The edit field can still be found, so the rename screen did not close.
        assertNotNull(screen.findViewById(R.id.face_name_edit));
        // Two back-stack pops return from the rename screen and the face's screen to the list.
        screen.getSupportFragmentManager().popBackStackImmediate();
        screen.getSupportFragmentManager().popBackStackImmediate();
        idle();

        // the edit screen: pick the second face, delete, confirm
        Touch.tap(screen.findViewById(R.id.right_layout));
        idle();
        RecyclerView picker = screen.findViewById(R.id.recycler_view);
        // Position 1 is the second face, not Anna, so Anna is the face left afterwards.
        Touch.tap(picker.findViewHolderForAdapterPosition(1).itemView);
        Touch.tap(screen.findViewById(R.id.delete));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        idle();

        // Reopening reads the faces from the device, proving the delete reached the record.
        FaceManagerActivity again = open();
        RecyclerView left = again.findViewById(R.id.face_list_view);
        assertEquals(1, left.getAdapter().getItemCount());
        assertEquals("Anna", name(again, 0));
    }
}
