package com.torrelia.care.viewer.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.user.AIAlbumActivity;
import com.torrelia.care.viewer.user.AiAlbumSetSelectActivity;
import com.torrelia.care.viewer.user.AIDailyAlbumListActivity;
import com.torrelia.stub.server.CloudStandInServer;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J4.7: the AI album screen shows a tab for each album the camera reports, the default album's days and their pictures. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    private static final String CAMERA = "ZJCAM00000001";
    private NativeSdkStore.InnerIoT album;

    @BeforeClass
    public static void startServer() {
        CloudStandInServer.shared();
    }

    @After
    public void removeAlbum() {
        NativeSdkStore.get().device(CAMERA).innerIoT.remove(album);
        NativeSdkStore.get().device(CAMERA).albumShots.clear();
    }

    /** Opens the camera's AI album screen, its type-1 album having taken pictures at these times. */
    private AIAlbumActivity openAlbum(String... shots) throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        album = new NativeSdkStore.InnerIoT();
        album.type = AIIoTTypeEnum.AIIOT_TYPE_ALBUM.intValue();
        album.open = true;
        album.prop = "{\"AlbumList\":[{\"AlbumType\":\"2\",\"OpenFlag\":\"0\"},{\"AlbumType\":\"1\",\"OpenFlag\":\"1\"}]}";
        NativeSdkStore.get().device(CAMERA).innerIoT.add(album);
        NativeSdkStore.get().device(CAMERA).albumShots.put(1, java.util.Arrays.asList(shots));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AIAlbumActivity.class);
        intent.putExtra("deviceId", CAMERA);
        AIAlbumActivity activity = Robolectric.buildActivity(AIAlbumActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void albumScreenShowsTheCamerasAlbumsAndTheirDays() throws Exception {
        // pictures its type-1 album took today and yesterday
        long now = System.currentTimeMillis();
        String today = NativeSdkStore.stampToDate(now).substring(0, 11);
        AIAlbumActivity activity = openAlbum(NativeSdkStore.stampToDate(now - 24L * 3600 * 1000), today + "00:00:01", today + "00:00:02");
        RecyclerView tabs = activity.findViewById(R.id.ai_album_tag_rv);
        assertEquals(2, tabs.getAdapter().getItemCount());
        // the default album lists a row a day, newest first, then its end row
        RecyclerView days = activity.findViewById(R.id.ai_album_list_rv);
        assertEquals(3, days.getAdapter().getItemCount());
        assertFalse(activity.findViewById(R.id.ai_album_pets_desc_tv).isShown());   // the album is open: no "not opened" panel
        assertFalse(activity.findViewById(R.id.ai_album_no_open_tv).isShown());
        // the header's calendar icon opens the calendar of the album's days; its settings icon, the album settings;
        // each shows its picture with its word (48 px high), not the 24 px square of a missing picture
        for (int icon : new int[] {R.id.ai_album_edit_img, R.id.ai_album_set_img}) {
            assertEquals(48, ((ImageView) activity.findViewById(icon)).getDrawable().getIntrinsicHeight());
        }
        // the package's state reads on its own background (a light tint of its colour)
        android.widget.TextView state = activity.findViewById(R.id.ai_album_service_status_txt);
        int back = ((android.graphics.drawable.BitmapDrawable) state.getBackground()).getBitmap().getPixel(0, 0);
        assertTrue(android.graphics.Color.luminance(back) - android.graphics.Color.luminance(state.getCurrentTextColor()) > 0.3f);
        Touch.tap(activity.findViewById(R.id.ai_album_edit_img));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        Touch.tap(activity.findViewById(R.id.ai_album_set_img));
        assertEquals(AiAlbumSetSelectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // its pictures gone, the album's tab shows the no-data panel, which says so
        NativeSdkStore.get().device(CAMERA).albumShots.clear();
        Touch.tapWord(tabs, activity.getString(R.string.album_normal));
        settle();
        TextView none = activity.findViewById(R.id.ai_album_no_data_tv);
        Touch.reachable(none);
        assertFalse(none.getText().toString().isEmpty());
        assertFalse(days.isShown());
    }

    /** The header's calendar shows a readable month, its arrows with their words; a tap on a day lists the album from that day. */
    @Test
    public void calendarDayListsTheAlbumFromThatDay() throws Exception {
        long now = System.currentTimeMillis();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(now - 24L * 3600 * 1000);
        AIAlbumActivity activity = openAlbum(NativeSdkStore.stampToDate(day.getTimeInMillis()), NativeSdkStore.stampToDate(now));
        Touch.tap(activity.findViewById(R.id.ai_album_edit_img));
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int arrow : new int[] {R.id.arrow_left_btn, R.id.arrow_right_btn}) {
            assertEquals(48, ((ImageView) dialog.findViewById(arrow)).getDrawable().getIntrinsicHeight());
        }
        if (day.get(java.util.Calendar.MONTH) != java.util.Calendar.getInstance().get(java.util.Calendar.MONTH)) {
            Touch.tap(dialog.findViewById(R.id.arrow_left_btn));
        }
        // the week's seven days side by side, each name in its own column, the month's days in the same columns
        ViewGroup calendar = dialog.findViewById(R.id.calendar_view);
        View month = calendar.getChildAt(1);
        Touch.reachable(month);
        month.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(month.getWidth(), month.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));    // drawn as the screen shows it, before a finger taps it
        ViewGroup week = (ViewGroup) calendar.getChildAt(0);
        for (int i = 0; i < 7; i++) {
            TextView name = (TextView) week.getChildAt(i);
            assertTrue(name.getText() + " in " + name.getWidth() + " px", name.getWidth() >= name.getPaint().measureText(name.getText().toString()));
        }
        java.util.Calendar first = (java.util.Calendar) day.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + day.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7, y = (cell / 7 + 0.5f) * month.getHeight() / 6;
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        assertFalse(dialog.isShowing());
        // the list starts at that day: its row, then the end row
        RecyclerView days = activity.findViewById(R.id.ai_album_list_rv);
        assertEquals(2, days.getAdapter().getItemCount());
        // its label: the day over its month
        View row = days.findViewHolderForAdapterPosition(0).itemView;
        TextView date = row.findViewById(R.id.ia_day_tv), itsMonth = row.findViewById(R.id.ia_month_tv);
        assertEquals(String.format("%02d/", day.get(java.util.Calendar.DAY_OF_MONTH)), date.getText().toString());
        assertTrue(itsMonth.getText().toString().startsWith(String.format("%02d", day.get(java.util.Calendar.MONTH) + 1)));
        Touch.reachable(itsMonth);
        assertTrue(itsMonth.getTop() >= date.getBottom());
    }

    /** J4.7: a day's row shows its pictures from the cloud; "more" opens the day's list, whose items open their picture or video. */
    @Test
    public void albumShowsTheDaysPicturesAndOpensThem() throws Exception {
        long now = System.currentTimeMillis();
        String today = NativeSdkStore.stampToDate(now).substring(0, 10);
        AIAlbumActivity activity = openAlbum(NativeSdkStore.stampToDate(now - 24L * 3600 * 1000),
                today + " 00:00:01", today + " 00:00:02", today + " 00:00:03");
        RecyclerView days = activity.findViewById(R.id.ai_album_list_rv);
        days.scrollToPosition(1);
        settle();
        View yesterday = days.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.INVISIBLE, yesterday.findViewById(R.id.ia_pic_more_iv).getVisibility());
        assertNotNull(((ImageView) yesterday.findViewById(R.id.ia_pic_one_iv)).getDrawable());
        days.scrollToPosition(0);
        settle();
        View row = days.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(((ImageView) row.findViewById(R.id.ai_album_video_img)).getDrawable());
        assertNotNull(((ImageView) row.findViewById(R.id.ia_pic_two_iv)).getDrawable());
        View more = row.findViewById(R.id.ia_pic_more_iv);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertTrue("more tile " + more.getWidth() + " px", more.getWidth() >= 96);    // a tile's room, not a 30 px sliver
        Touch.reachable(more);
        ImageView morePicture = (ImageView) more;    // and its picture fills it
        assertTrue(morePicture.getDrawable().getBounds().width() * morePicture.getImageMatrix().mapRadius(1) >= more.getWidth());
        // the pictures side by side, the tile last, its word "More" on it: a finger on the word opens the day
        assertEquals(row.findViewById(R.id.ia_pic_one_iv).getTop(), more.getTop());
        assertTrue(row.findViewById(R.id.ia_pic_two_iv).getRight() < more.getLeft());
        assertNotNull(more.getForeground());
        Touch.fingerOn(more);
        Intent dayList = shadowOf(activity).getNextStartedActivity();
        assertEquals(today, dayList.getStringExtra("day_time"));

        AIDailyAlbumListActivity daily = Robolectric.buildActivity(AIDailyAlbumListActivity.class, dayList).setup().get();
        settle();
        RecyclerView items = daily.findViewById(R.id.day_album_list_rv);
        // the day's video, its three pictures, the end row
        assertEquals(5, items.getAdapter().getItemCount());
        // the video's cover as large as a picture
        View cover = items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ai_album_video_img);
        View picture1 = items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ai_album_pic_img);
        Touch.reachable(cover);
        assertEquals(picture1.getWidth(), cover.getWidth(), 2);
        assertEquals(picture1.getHeight(), cover.getHeight(), 2);
        Touch.tap(items.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ai_album_pic_img));
        Intent picture = shadowOf(daily).getNextStartedActivity();
        assertEquals("image/*", picture.getType());
        HttpURLConnection served = (HttpURLConnection) new URL(picture.getData().toString()).openConnection();
        assertEquals("image/jpeg", served.getContentType());
        Touch.tap(items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ai_album_video_img));
        Intent video = shadowOf(daily).getNextStartedActivity();
        assertEquals("video/*", video.getType());
        served = (HttpURLConnection) new URL(video.getData().toString()).openConnection();
        assertEquals("video/mp4", served.getContentType());
    }
}
