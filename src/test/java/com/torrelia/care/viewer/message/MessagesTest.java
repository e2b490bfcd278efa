/*
 * Robolectric tests drive the app's message screens end to end. Each test logs in, seeds events
 * (and in one test a cloud package) straight into the NativeSdkStore entry for one camera, builds
 * an activity, and checks what the views show and which activity a tap starts. All tests share the
 * store's event list, so the @After hook empties it, and the package test undoes its own package
 * and caches in a finally block. settle() runs after each step that loads or taps, so that pending
 * asynchronous work finishes before anything is asserted.
 */
package com.torrelia.care.viewer.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.msg.ChooseMessageActivity;
import com.torrelia.framwork.manager.ChargeManager;
import com.torrelia.framwork.manager.CloudEventManager;
import com.torrelia.hubiotmodule.camera_device.message.EventMessageDetailsActivity;
import com.torrelia.stub.server.CloudStandInServer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J4.4: the message tab lists the day's cloud events and opens their details; the choose screen deletes the chosen ones. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Device id whose event and package lists in NativeSdkStore the tests fill; intents and text
     * searches reuse it.
     */
    private static final String CAMERA = "ZJCAM00000001";

    /**
     * Runs once before any test, so the first SdkTest.login already finds the shared server
     * instance in place.
     */
    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    /**
     * Waits about 1.5 s in all, 30 rounds of 50 ms, idling the main looper after each sleep so
     * that work posted to the main thread from other threads runs before the test asserts.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Tests add to and read this list directly; the deletion test checks that it shrinks after the
     * screen deletes.
     */
    private static List<EventBean> events() {
        return NativeSdkStore.get().device(CAMERA).events;
    }

    /**
     * Empties the event list after each test so one test's events never appear on another's
     * screens; the no-events test depends on this.
     */
    @After
    public void clearEvents() {
        events().clear();
    }

    @Test
    public void messageTabListsTodaysEvents() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // Today as yyyy-MM-dd in the US locale, the form the create times use, so today + "
        // 08:15:00" falls on the day the tab shows.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        EventBean motion = new EventBean();
        motion.setEventId(701);
        motion.setEventType(100000);
        motion.setCreateTime(today + " 08:15:00");
        events().add(motion);
        // It has the same id 701 as motion but is dated 2020, so it stays off today's list, and
        // the expected count of 1 is motion alone.
        EventBean older = new EventBean();
        older.setEventId(701);
        older.setCreateTime("2020-01-01 08:15:00");
        events().add(older);

        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        settle();
        // Switches the main screen to the message tab; settle lets its loading finish before the
        // list is read.
        Touch.tap(main.findViewById(R.id.message_layout));
        settle();
        RecyclerView list = main.findViewById(R.id.message_listview);
        assertEquals(1, list.getAdapter().getItemCount());
        // the picked day, written in white, reads on its own colour, not on the white page
        RecyclerView days = main.findViewById(R.id.date_list_rv);
        // Counts the checked day cells; exactly one must be picked.
        int picked = 0;
        for (int i = 0; i < days.getChildCount(); i++) {
            android.widget.CheckBox day = days.getChildAt(i).findViewById(R.id.date_box);
            if (day.isChecked()) {
                // Draws the checked cell's background onto a 1×1 white bitmap. A transparent or
                // white background leaves the pixel at luminance 1.0, and with white text the
                // difference is 0, which fails. The background must be more than 0.3 darker than
                // the text, so under 0.7 for white text.
                android.graphics.Bitmap dot = android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888);
                dot.eraseColor(android.graphics.Color.WHITE);
                day.getBackground().setBounds(0, 0, 1, 1);
                day.getBackground().draw(new android.graphics.Canvas(dot));
                assertTrue(android.graphics.Color.luminance(dot.getPixel(0, 0)) - android.graphics.Color.luminance(day.getCurrentTextColor()) < -0.3f);
                picked++;
            }
        }
        assertEquals(1, picked);
        assertTrue(days.getChildCount() >= 5);   // the days stand side by side on the screen, not one a screen width
        // the cloud purchase picture shows its word (48 px high), not the 24 px square of a missing picture
        assertEquals(48, ((android.widget.ImageView) main.findViewById(R.id.statistics_icon)).getDrawable().getIntrinsicHeight());
        // a row opens the event's details
        Touch.tap(list.findViewHolderForAdapterPosition(0).itemView);
        // Returns the intent the tap started without running that activity.
        Intent details = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(EventMessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        EventBean shown = details.getParcelableExtra("intent_event_bean");
        assertEquals(motion.getCreateTime(), shown.getCreateTime());
        // motion never had its device id set, so the screen fills in CAMERA before passing the
        // event on.
        assertEquals(CAMERA, shown.getDeviceId());
    }

    /** A missed ring (a doorbell's event): its "(missed)" stands beside the ring's title in its own row, and a finger on it opens the ring. */
    @Test
    public void missedRingSaysSoInItsOwnRow() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        EventBean ring = new EventBean();
        ring.setEventId(100100);
        ring.setCreateTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + " 08:15:00");
        events().add(ring);
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        settle();
        Touch.tap(main.findViewById(R.id.message_layout));
        settle();
        View row = ((RecyclerView) main.findViewById(R.id.message_listview)).findViewHolderForAdapterPosition(0).itemView;
        View title = row.findViewById(R.id.message_type_tv), missed = row.findViewById(R.id.answer_status_tv);
        assertEquals(main.getString(R.string.rings_alarm), ((TextView) title).getText().toString());
        // Equal tops put both views on one line, and a left edge at or past the title's right edge
        // puts the missed mark after the title.
        assertTrue(missed.getTop() == title.getTop() && missed.getLeft() >= title.getRight());
        // Taps the bracketed missed text itself, built from its string resource, so that text must
        // start the details too.
        Touch.tapWord(row, "(" + main.getString(R.string.alarm_type_result_missed) + ")");
        assertEquals(EventMessageDetailsActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A busy day: the menus and the cloud purchase stay on screen above the list, which scrolls; a type picked in its menu, shown under it, filters the list. */
    @Test
    public void busyDayKeepsTheMenusAboveAScrollingList() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Twelve events at 00:00 to 00:11, with minutes padded by %02d. The first four (i 0 to 3)
        // get event id 100000 and the other eight get 701, while all twelve have event type
        // 100000.
        for (int i = 0; i < 12; i++) {
            EventBean e = new EventBean();
            e.setEventId(i < 4 ? 100000 : 701);
            e.setEventType(100000);
            e.setCreateTime(today + String.format(Locale.US, " 00:%02d:00", i));
            events().add(e);
        }
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        settle();
        Touch.tap(main.findViewById(R.id.message_layout));
        settle();
        RecyclerView list = main.findViewById(R.id.message_listview);
        assertEquals(12, list.getAdapter().getItemCount());
        Touch.reachable(main.findViewById(R.id.statistics_icon));
        Touch.reachable(main.findViewById(R.id.menu_layout1));
        // the list takes the room left and scrolls to its last row
        assertTrue(list.canScrollVertically(1));
        list.scrollToPosition(11);
        settle();
        Touch.reachable(list.findViewHolderForAdapterPosition(11).itemView);

        Touch.tap(main.findViewById(R.id.menu_layout2));
        settle();
        RecyclerView types = main.findViewById(R.id.select_list);
        int[] row = new int[2], open = new int[2];
        main.findViewById(R.id.menu_layout2).getLocationOnScreen(row);
        types.getLocationOnScreen(open);
        // Distance in screen pixels from the bottom of the type menu row to the top of the opened
        // list. The row's height is subtracted because the screen locations give top edges.
        int gap = open[1] - row[1] - main.findViewById(R.id.menu_layout2).getHeight();
        assertTrue("menu opens " + gap + " px under its row", gap >= 0 && gap < 100);
        ArrayList<View> found = new ArrayList<>();
        // Finds the type row by its motion-detection text; found.get(0) throws if no row carries
        // it.
        types.findViewsWithText(found, main.getString(R.string.alarm_motion_detect_label), View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(types.findContainingItemView(found.get(0)));
        settle();
        // Only the four events with id 100000 remain after motion detection is picked. The filter
        // therefore goes by event id, not by the event type all twelve share.
        assertEquals(4, list.getAdapter().getItemCount());
        // Picking a type also closes the menu.
        assertEquals(View.GONE, types.getVisibility());
    }

    /** On the device's hotspot (the direct link's messages), the list holds the day's events kept on its card. */
    @Test
    public void hotspotMessagesListTheDaysCardEvents() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Each pair is a create time and a local eid: today with "L-1", today with an empty one,
        // and a day in 2020 with "L-2".
        for (String[] kept : new String[][] {{today + " 08:15:00", "L-1"}, {today + " 09:00:00", ""}, {"2020-01-01 08:15:00", "L-2"}}) {
            EventBean event = new EventBean();
            event.setEventId(100000);
            event.setCreateTime(kept[0]);
            event.setLocalEid(kept[1]);
            events().add(event);
        }
        // ap_mode true opens the hotspot form of MessageActivity for CAMERA directly, without
        // going through the main tab.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("deviceId", CAMERA).putExtra("ap_mode", true);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        settle();
        RecyclerView list = messages.findViewById(R.id.message_listview);
        // Exactly one of the three seeded events is expected in the list.
        assertEquals(1, list.getAdapter().getItemCount());
        Touch.reachable(list.findViewHolderForAdapterPosition(0).itemView);
        // one bar, the list's own, with its one Back
        assertNull(messages.findViewById(R.id.back_btn));
        Touch.reachable(messages.findViewById(R.id.back_img));
    }

    /** A day without events, for all devices, shows the no-message view instead of the list. */
    @Test
    public void messageTabWithoutEventsSaysSo() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // No events are seeded, because the @After hook left the list empty.
        CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
        settle();
        Touch.tap(main.findViewById(R.id.message_layout));
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.message_listview).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.noneMessageView).getVisibility());
        TextView none = main.findViewById(R.id.none_message_tv);
        assertEquals(main.getString(R.string.message_no_message_tips), none.getText().toString());
    }

    @Test
    public void chooseScreenDeletesTheChosenEvent() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Two events, at 01:00:00 and 02:00:00, built from "0" + i with i equal to 1 and 2.
        for (int i = 1; i <= 2; i++) {
            EventBean e = new EventBean();
            e.setEventId(701);
            e.setEventType(100000);
            e.setCreateTime(today + " 0" + i + ":00:00");
            events().add(e);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseMessageActivity.class);
        intent.putExtra("deviceId", CAMERA);
        // day_time names the day to list, in the same yyyy-MM-dd form.
        intent.putExtra("day_time", today);
        ChooseMessageActivity choose = Robolectric.buildActivity(ChooseMessageActivity.class, intent).setup().get();
        settle();
        RecyclerView list = choose.findViewById(R.id.eventMsgRv);
        // a date header, then the day's two events
        assertEquals(3, list.getAdapter().getItemCount());

        // nothing chosen: delete asks nothing and removes nothing
        Touch.tap(choose.findViewById(R.id.deleteBtn));
        settle();
        assertEquals(2, events().size());

        // Position 1 is the first event row under the header at position 0.
        Touch.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Touch.tap(choose.findViewById(R.id.deleteBtn));
        settle();
        // Confirms the deletion with the dialog's right button, taken from the framework module's
        // resources.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(com.torrelia.framwork.R.id.right_btn));
        settle();
        // the newest event was the first row chosen
        assertEquals(1, events().size());
        // The 01:00 event survives, so row 1 held the 02:00 one, which means rows run newest
        // first.
        assertEquals(today + " 01:00:00", events().get(0).getCreateTime());
    }

    /** A sound-detection event (100400) reads as one on the choose screen, with its picture. */
    @Test
    public void soundEventSaysSoWithItsPicture() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        EventBean sound = new EventBean();
        sound.setEventId(100400);
        sound.setCreateTime(today + " 08:15:00");
        events().add(sound);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseMessageActivity.class);
        intent.putExtra("deviceId", CAMERA);
        intent.putExtra("day_time", today);
        ChooseMessageActivity choose = Robolectric.buildActivity(ChooseMessageActivity.class, intent).setup().get();
        settle();
        // Position 1 again skips the date header at position 0.
        View row = ((RecyclerView) choose.findViewById(R.id.eventMsgRv)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals(choose.getString(R.string.voice_detection), ((TextView) row.findViewById(R.id.eventTypeName)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.eventPicIv).getVisibility());
    }

    /** J4.4: with a paid cloud package the chosen camera's calendar marks its days with events, and a past day lists its events. */
    @Test
    public void paidPackageOpensTheCalendarAndPastDays() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // the one exception: the test alone sets a paid 7-day package, in effect, in the stand-in's store
        ChargePackageBean paid = new ChargePackageBean();
        paid.setPackageId(ChargeManager.CLOUD_7_DAYS_PACKAGE);
        paid.setStatus(ChargeStatusEnum.IN_EFFECT.intValue());
        // The package runs from three days ago to twenty days ahead, so it is in effect today.
        paid.setActiveTime(day(-3) + " 00:00:00");
        paid.setExpireTime(day(20) + " 00:00:00");
        List<ChargePackageBean> packages = NativeSdkStore.get().device(CAMERA).packages;
        packages.add(paid);
        try {
            // Offsets of 2, 2 and 10 days back give two events on one day inside the package's 7
            // days and one event outside them.
            for (int back : new int[] {2, 2, 10}) {
                EventBean e = new EventBean();
                e.setEventId(701);
                e.setEventType(100000);
                // The minute digit comes from events().size(), which is 0, then 1, then 2. The
                // times are therefore 08:00, 08:01 and 08:02, and the two events on the same day
                // differ.
                e.setCreateTime(day(-back) + " 08:0" + events().size() + ":00");
                events().add(e);
            }
            ActivityController<CareMainActivity> controller = Robolectric.buildActivity(CareMainActivity.class).setup();
            CareMainActivity main = controller.get();
            settle();
            Touch.tap(main.findViewById(R.id.message_layout));
            settle();
            // the device and event type menus show their choices in their rows
            TextView typeName = main.findViewById(R.id.menu_name2);
            // The name view sits directly inside its menu row, not nested deeper.
            assertSame(main.findViewById(R.id.menu_layout2), typeName.getParent());
            Touch.reachable(typeName);
            assertEquals(main.getString(R.string.message_all_device_types_label), typeName.getText().toString());
            Touch.reachable(main.findViewById(R.id.menu_openable_icon2));   // its mark, closed
            TextView deviceName = main.findViewById(R.id.menu_name1);
            assertSame(main.findViewById(R.id.menu_layout1), deviceName.getParent());
            Touch.reachable(deviceName);
            // the camera chosen in the device menu has its calendar asked for on the next resume
            Touch.tap(main.findViewById(R.id.menu_layout1));
            settle();
            RecyclerView devices = main.findViewById(R.id.select_list);
            ArrayList<View> found = new ArrayList<>();
            // Finds the camera's row in the opened device menu by its id text.
            devices.findViewsWithText(found, CAMERA, View.FIND_VIEWS_WITH_TEXT);
            Touch.tap(devices.findContainingItemView(found.get(0)));
            // After the tap, the device row shows the store's name for CAMERA, not its id.
            assertEquals(NativeSdkStore.get().device(CAMERA).name, deviceName.getText().toString());
            controller.pause().resume();
            settle();
            // only the day within the package's 7 days is marked
            assertEquals(Arrays.asList(day(-2)), CloudEventManager.getInstance(main).getEventCalendarMap().get(CAMERA));
            RecyclerView dates = main.findViewById(R.id.date_list_rv);
            // Position 2 is two days back, so the date list runs from today at position 0 into the
            // past. Scrolling first makes that view holder exist.
            dates.scrollToPosition(2);
            settle();
            View twoDaysAgo = dates.findViewHolderForAdapterPosition(2).itemView;
            assertEquals(View.VISIBLE, twoDaysAgo.findViewById(com.torrelia.framwork.R.id.date_data_indicator).getVisibility());
            // a finger on the day's number lists that day
            Touch.tapWord(twoDaysAgo, String.valueOf(Integer.parseInt(day(-2).substring(8))));
            settle();
            // Both events of that day, at 08:00 and 08:01, are listed.
            assertEquals(2, ((RecyclerView) main.findViewById(R.id.message_listview)).getAdapter().getItemCount());
        } finally {
            // Removes the paid package, the cached package state for CAMERA and the calendar
            // marks, so later tests see none of them. The events are left to the @After hook.
            packages.clear();
            ChargeManager.getInstance().clearPackageCache(CAMERA);
            CloudEventManager.getInstance(RuntimeEnvironment.getApplication()).getEventCalendarMap().clear();
        }
    }

    /**
     * The date offset days from now as yyyy-MM-dd in the default time zone; for example, day(-3)
     * is three days ago. offset * 86400000L is computed as a long, so large offsets do not
     * overflow an int.
     */
    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }
}
