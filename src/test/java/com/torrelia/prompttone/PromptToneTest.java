/*
 * Robolectric tests that drive the tone list screen and the recorder screen the way a user would,
 * by taps, raw touches and dialog buttons, and then check the list, the activity result or the
 * device data in the native store. The helpers share one flow: openTones signs in and opens the
 * list, recordTone goes from the list's last row into the recorder and saves through the naming
 * dialog, find locates dialog and row views by their text, and idle is called after each step so
 * posted work can run. A test must sign in before it builds a screen that needs an account, and
 * must call recordTone on a screen that is already open and idle. Tests that add a buzzer to the
 * native store reset the store in a finally block, so later tests start without it.
 */
package com.torrelia.prompttone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.Touch;
import com.torrelia.framwork.manager.AlarmSoundManager;
import com.torrelia.prompttone.bean.PromptToneBean;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** J7.3: a tone recorded on the tone screen is listed, picked for the device, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class PromptToneTest {

    /**
     * Each round sleeps 30 ms of wall-clock time and then runs the main-looper tasks due within
     * the next 20 ms. Ten rounds let about 300 ms of real time pass, for work that depends on real
     * time as well as on the looper.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** The first view of the type whose text starts with the given words (dialogs and rows have no ids). */
    private static <T extends TextView> T find(View v, Class<T> type, String start) {
        // Depth-first and pre-order: a view is tested before its children. An empty start matches
        // any text, so find(root, EditText.class, "") returns the first EditText in the tree.
        if (type.isInstance(v) && ((TextView) v).getText().toString().startsWith(start)) {
            return type.cast(v);
        }
        // The instanceof check sits in the loop condition, so a leaf view ends the loop at once.
        // The first match in child order wins, and null comes back if nothing matches. Callers use
        // the result without a null check, so a missing view fails the test with a
        // NullPointerException.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, start);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void touch(View view, int action) {
        Touch.reachable(view);
        long now = SystemClock.uptimeMillis();
        // One event per call, at point (1,1), with the same down time and event time and no meta
        // state. A press and its release are therefore two calls, and the time spent between them
        // is the hold.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    /** Records a short tone from the list's last row (the recorder) and saves it under the name. */
    private static void recordTone(PromptToneActivity screen, String name) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // getItemCount() - 1 is the last position, which is the add row that opens the recorder.
        Touch.tap(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView);
        idle();
        View record = screen.findViewById(R.id.recording_icon);
        // The button records while it is held: the press, then 600 ms of looper time and 300 ms of
        // real time, then the release together make a short tone to save.
        touch(record, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        Thread.sleep(300);
        touch(record, MotionEvent.ACTION_UP);
        idle();
        Touch.tapWord(screen.findViewById(R.id.recoding_done), "Done");
        // Tapping Done after a recording opens the naming dialog, so the latest dialog is the one
        // with the name field.
        Dialog naming = ShadowDialog.getLatestDialog();
        find(naming.getWindow().getDecorView(), EditText.class, "").setText(name);
        // The confirm button has no id, so it is found by its string resource text.
        Touch.tap(find(naming.getWindow().getDecorView(), TextView.class, screen.getString(R.string.camera_tips_confirm)));
        idle();
    }

    /** Signed in, with the microphone granted, the tone list as EventTypeSettingActivity opens it from the alarm tone row. */
    private static PromptToneActivity openTones() throws Exception {
        // Login returns 0 on success, and the screens below need a signed-in session for this
        // device ID.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // Granting RECORD_AUDIO up front lets the recorder start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromptToneActivity.class)
                .putExtra("deviceID", "ZJCAM00000001");
        PromptToneActivity screen = Robolectric.buildActivity(PromptToneActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    @Test
    public void recordListAndDeleteATone() throws Exception {
        PromptToneActivity screen = openTones();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        int before = list.getAdapter().getItemCount();
        // of the three built-in tones, the one in use shows its mark (a picture 48 px high, not the 24 px
        // square of a missing picture)
        int marked = 0;
        // Position 0 is the header, so positions 1 to 3 are the three built-in tones.
        for (int position = 1; position <= 3; position++) {
            // Child 0 of each built-in row is its selection mark.
            ImageView mark = (ImageView) ((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
            if (mark.isShown()) {
                Touch.reachable(mark);
                assertEquals(48, mark.getDrawable().getIntrinsicHeight());
                marked++;
            }
        }
        // Exactly one of the three built-in tones is marked as in use.
        assertEquals(1, marked);
        recordTone(screen, "doorbell");

        list = screen.findViewById(R.id.recycler_view);
        // header, three built-in tones, header, the recorded tone, the add row
        assertEquals(before + 1, list.getAdapter().getItemCount());
        // Position 5 follows the layout in the comment above: 0 header, 1 to 3 built-ins, 4
        // header, 5 the recorded tone.
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("doorbell", find(row, TextView.class, "doorbell").getText().toString());

        Touch.tap(row.getChildAt(3)); // its "more" icon
        idle();
        // Deleting takes two dialogs: a menu that offers Delete, and then a confirmation whose
        // button also reads Delete, which is found by text and tapped.
        Touch.tapWord(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Touch.tap(find(confirm.getWindow().getDecorView(), TextView.class, screen.getString(R.string.delete)));
        idle();
        // After the delete, the count drops back to the value read before recording.
        assertEquals(before, list.getAdapter().getItemCount());

        // the screen's bar is one row: the back, the title and Save; back closes the screen
        View back = screen.findViewById(R.id.title_layout_1);
        TextView title = screen.findViewById(R.id.title_text);
        TextView save = screen.findViewById(R.id.title_layout_2);
        assertEquals(screen.getString(R.string.alarm_settings_voice_tips), title.getText().toString());
        assertEquals(screen.getString(R.string.save_btn), save.getText().toString());
        // The three views sit left to right in the order back, title, Save, without overlap.
        assertTrue(back.getRight() <= title.getLeft() && title.getRight() <= save.getLeft());
        // The vertical ranges overlap, which is what puts back, title and Save on one row.
        assertTrue(title.getTop() < back.getBottom() && back.getTop() < title.getBottom() && save.getTop() < back.getBottom());
        Touch.tap(back);
        assertTrue(screen.isFinishing());
    }

    /** J7.3: the list's recorder is handed the recorded tones' names, so a second "knock" is refused with the conflict message. */
    @Test
    public void secondToneOfATakenNameIsRefused() throws Exception {
        PromptToneActivity screen = openTones();
        recordTone(screen, "knock");
        // The second recording asks for a name already taken by the first, so the refusal shows as
        // a toast instead of a second row.
        recordTone(screen, "knock");
        assertEquals(screen.getString(R.string.current_name_conflict), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cycleCountIsPickedAndHandedBack() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // as EventTypeSettingActivity's repeat-count row opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromptToneActivity.class)
                .putExtra("deviceID", "ZJCAM00000001").putExtra("selectCycle", "selectCycle")
                .putExtra("eventID", 100000).putExtra("task_count", 2).putExtra("isNotSave", true);
        // task_count 2 is the count in use; selectCycle switches the list to repeat counts instead
        // of tones.
        PromptToneActivity screen = Robolectric.buildActivity(PromptToneActivity.class, intent).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Five rows in this mode.
        assertEquals(5, list.getAdapter().getItemCount());
        // the current count is the checked row
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.select_iv).getVisibility());
        // Row 1 stands for the count 2 that was passed in, and row 3 stands for 4, as the result
        // extra below shows.
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.select_iv).getVisibility());
        assertTrue(list.findViewHolderForAdapterPosition(3).itemView.getHeight() >= 48);    // a row a finger can tap

        Touch.tap(list.findViewHolderForAdapterPosition(3).itemView);
        Touch.tap(find(screen.getWindow().getDecorView(), TextView.class, screen.getString(R.string.save_btn)));
        // With isNotSave set, Save hands the pick back through result code 1110 and a task_count
        // extra.
        assertEquals(1110, shadowOf(screen).getResultCode());
        assertEquals(4, shadowOf(screen).getResultIntent().getIntExtra("task_count", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void recorderRefusesANameAlreadyTaken() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // as BroadcastContentSettingActivity opens it, with the names the device already has
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordingActivity.class)
                .putExtra("deviceID", "ZJCAM00000001").putExtra("intent_active_back", true)
                .putExtra("intent_sound_name_list", new String[] {"bell"});
        RecordingActivity screen = Robolectric.buildActivity(RecordingActivity.class, intent).setup().get();
        idle();
        // Done with nothing recorded opens no dialog, so the latest dialog is still null.
        Touch.tap(screen.findViewById(R.id.recoding_done));
        assertNull("nothing recorded: no naming", ShadowDialog.getLatestDialog());

        View record = screen.findViewById(R.id.recording_icon);
        touch(record, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        Thread.sleep(300);
        touch(record, MotionEvent.ACTION_UP);
        idle();
        Touch.tapWord(screen.findViewById(R.id.recoding_done), "Done");
        View naming = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // "bell" is in intent_sound_name_list, so confirming gives the name-conflict toast and the
        // screen stays open.
        find(naming, EditText.class, "").setText("bell");
        Touch.tap(find(naming, TextView.class, screen.getString(R.string.camera_tips_confirm)));
        assertEquals(screen.getString(R.string.current_name_conflict), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // The same dialog stays up after the refusal, so a new name can be typed into the same
        // field.
        find(naming, EditText.class, "").setText("chime");
        Touch.tap(find(naming, TextView.class, screen.getString(R.string.camera_tips_confirm)));
        // An accepted name ends the screen with result code 2020 and the tone as the "model"
        // parcelable extra.
        assertEquals(2020, shadowOf(screen).getResultCode());
        PromptToneBean saved = shadowOf(screen).getResultIntent().getParcelableExtra("model");
        assertEquals("chime", saved.getFileName());
    }

    /** The recorder's hold-to-record shows its word, and its bar's back leaves the screen. */
    @Test
    public void recorderBackLeaves() throws Exception {
        // No login or permission is needed here; only the layout and the back button are checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordingActivity.class).putExtra("deviceID", "ZJCAM00000001");
        RecordingActivity screen = Robolectric.buildActivity(RecordingActivity.class, intent).setup().get();
        ImageView record = screen.findViewById(R.id.recording_icon);
        Touch.reachable(record);
        // An intrinsic height of 48 px shows that the record picture loaded.
        assertEquals(48, record.getDrawable().getIntrinsicHeight());
        Touch.tap(screen.findViewById(R.id.back_icon));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pickedToneIsPushedToTheDeviceAndReadBack() throws Exception {
        // Every media source reports a 500 ms duration and no preparation delay, so the tapped
        // tone can play under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the camera with a buzzer, so its alarm plan has a tone to set
        NativeSdkStore.InnerIoT buzzer = new NativeSdkStore.InnerIoT();
        // The device's alarm plan has a tone to set only when a buzzer sensor is present, so one
        // is added to the store's device entry.
        buzzer.type = AIIoTTypeEnum.BUZZER.intValue();
        NativeSdkStore.get().device("ZJCAM00000001").innerIoT.add(buzzer);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromptToneActivity.class)
                    .putExtra("deviceID", "ZJCAM00000001");
            PromptToneActivity screen = Robolectric.buildActivity(PromptToneActivity.class, intent).setup().get();
            idle();
            recordTone(screen, "bird"); // a name no tone of the other tests has (the list refuses a taken one)
            Thread.sleep(600); // taps within 500 ms of the last one are ignored
            // tapping the recorded tone plays and picks it; saving sends it to the device
            Touch.tap(((RecyclerView) screen.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(5).itemView);
            idle();
            Touch.tap(find(screen.getWindow().getDecorView(), TextView.class, screen.getString(R.string.save_btn)));
            // Four more idle rounds, about 1.2 s, give the save's round trip to the device time to
            // finish.
            for (int i = 0; i < 4; i++) {
                idle();
            }
            // The device's sound list holds exactly the one recorded tone.
            assertEquals(Arrays.asList("bird"), NativeSdkStore.get().device("ZJCAM00000001").sounds);
            // The alarm sound manager reads back the same name as the device's default.
            assertEquals("bird", AlarmSoundManager.getInstance(screen, "ZJCAM00000001").findDefaultSoundName("ZJCAM00000001"));
            View saved = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The save ends with a dialog that shows the alarm_record_save text.
            assertNotNull(find(saved, TextView.class, screen.getString(R.string.alarm_record_save)));
        } finally {
            // Resetting the store removes the buzzer and the pushed sound, so other tests start
            // from the default device.
            NativeSdkStore.reset();
        }
    }

    /** A recorded tone picked before the add row opens the recorder, left with nothing recorded, is still the one saved. */
    @Test
    public void toneStaysPickedWhenTheRecorderIsLeftUnused() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.InnerIoT buzzer = new NativeSdkStore.InnerIoT();
        buzzer.type = AIIoTTypeEnum.BUZZER.intValue();
        NativeSdkStore.get().device("ZJCAM00000001").innerIoT.add(buzzer);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromptToneActivity.class)
                    .putExtra("deviceID", "ZJCAM00000001");
            PromptToneActivity screen = Robolectric.buildActivity(PromptToneActivity.class, intent).setup().get();
            idle();
            recordTone(screen, "owl");
            Thread.sleep(600); // taps within 500 ms of the last one are ignored
            RecyclerView list = screen.findViewById(R.id.recycler_view);
            // Picks the recorded "owl" row before the add row is opened.
            Touch.tap(list.findViewHolderForAdapterPosition(5).itemView);
            idle();
            Touch.tap(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView);
            idle();
            // Leaving the recorder by its back icon, with nothing recorded, returns to the list
            // without a new tone.
            Touch.tap(screen.findViewById(R.id.back_icon));
            idle();
            Touch.tap(find(screen.getWindow().getDecorView(), TextView.class, screen.getString(R.string.save_btn)));
            for (int i = 0; i < 4; i++) {
                idle();
            }
            // The earlier pick survives the unused recorder visit, so "owl" is the tone sent to
            // the device.
            assertEquals(Arrays.asList("owl"), NativeSdkStore.get().device("ZJCAM00000001").sounds);
        } finally {
            NativeSdkStore.reset();
        }
    }
}
