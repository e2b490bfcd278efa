package com.torrelia.framwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import api.endpoints.WebUrls;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.SdkTest;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.haibin.calendarview.CalendarView;
import com.hm.base.report.SendLogViewModel;
import com.hm.base.report.UploadLogState;
import com.hm.base.report.manager.ReportDataUploader;
import com.torrelia.care.viewer.Touch;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.prologin.MainLoginActivity;
import com.torrelia.care.viewer.webview.QueryFlowActivity;
import com.torrelia.carepro.model.ImageTitleBean;
import com.torrelia.framwork.activity.alexa.AlexaGemagtigActivity;
import com.torrelia.framwork.activity.googleHome.GoogleHomeGemagtigActivity;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.manager.AdvertisingManager;
import com.torrelia.framwork.manager.ChargeManager;
import com.torrelia.framwork.manager.EventReporter;
import com.torrelia.framwork.timeLine.TimerLineActivity;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.FileUtil;
import com.torrelia.framwork.utiles.StatusBarHelper;
import com.torrelia.framwork.view.HmAreaView;
import com.torrelia.hubiotmodule.camera_device.message.EventMessageDetailsActivity;
import com.torrelia.stub.server.CloudStandInServer;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import util.AppParamReader;

/** P2: web pages and their JS bridge, account-linking pages, report and log upload, server-given configuration. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkJobsTest {

    /** The colour of the stand-in cloud's event pictures. */
    private static final int CLOUD_PICTURE = 0xFF3A6EA5;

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

    /** J2.2: the timeline page opens on the camera's storage card and plays the day's recording from its start. */
    @Test
    public void timelineShowsTheDaysCardRecording() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        List<RecordBean> records = NativeSdkStore.get().device("ZJCAM00000001").records;
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        RecordBean record = new RecordBean();
        record.setStartTime(today + " 11:30:00");
        record.setEndTime(today + " 11:31:00");
        record.setDuration(60);
        records.add(record);
        try {
            TimerLineActivity timeline = openFromLive();
            assertEquals(today, ((TextView) timeline.findViewById(R.id.current_day_tv)).getText().toString());
            assertEquals("11:30:00", ((TextView) timeline.findViewById(R.id.current_time_tv)).getText().toString());
            // the video comes first, with its height, then its controls; the day, its time, the time line and
            // the speed button (the camera takes snapshots) in reach
            View video = timeline.findViewById(R.id.hmMediaRenderView);
            for (int id : new int[] {R.id.hmMediaRenderView, R.id.current_day_tv, R.id.current_time_tv, R.id.timeLineView, R.id.timeline_speed}) {
                Touch.reachable(timeline.findViewById(id));
            }
            int[] at = new int[2], controls = new int[2];
            video.getLocationOnScreen(at);
            timeline.findViewById(R.id.timeline_calendar).getLocationOnScreen(controls);
            assertTrue(at[1] + video.getHeight() <= controls[1]);
            // one bar, the page's own at the top: its back and the recording tabs; the time line's own bar
            // (shown in landscape) names the device
            assertNull(timeline.findViewById(R.id.back_btn));
            assertEquals(0, timeline.findViewById(R.id.title_layout).getTop());
            Touch.reachable(timeline.findViewById(R.id.back_icon_img));
            assertFalse(timeline.findViewById(R.id.right_layout).isShown());
            assertEquals("Living room", ((TextView) timeline.findViewById(R.id.title_name)).getText().toString());
            // with both tabs offered, each reads as its page does alone
            assertEquals(timeline.getString(R.string.sd_recording), ((TextView) timeline.findViewById(R.id.card_video)).getText().toString());
            assertEquals(timeline.getString(R.string.cloud_recording), ((TextView) timeline.findViewById(R.id.cloud_video)).getText().toString());
            // the card page has no cloud part
            assertEquals(View.GONE, timeline.findViewById(R.id.not_cloud_layout).getVisibility());
            // the cloud tab offers the cloud service to a camera without it
            Touch.tap(timeline.findViewById(R.id.cloud_video));
            settle();
            assertEquals(View.VISIBLE, timeline.findViewById(R.id.cloud_sign_in_layout).getVisibility());
            Touch.tap(timeline.findViewById(R.id.back_layout));
            assertTrue(timeline.isFinishing());
        } finally {
            records.clear();
        }
    }

    /** J2.2: the cloud tab takes the card page's place, so only the chosen page lies in the page area. */
    @Test
    public void cloudTabTakesTheCardPagesPlace() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        TimerLineActivity timeline = openFromLive();
        Touch.tap(timeline.findViewById(R.id.cloud_video));
        settle();
        assertEquals(1, ((android.view.ViewGroup) timeline.findViewById(R.id.content_view)).getChildCount());
    }

    /**
     * J2.2: with a cloud package (set by the test alone), the cloud tab of an event's video marks the
     * days with cloud recordings, lists the day's, plays the tapped one from the cloud, and says so on
     * a day without any.
     */
    /** The camera's playback page, as the live screen's playback button opens it. */
    private static TimerLineActivity openFromLive() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimerLineActivity.class)
                .putExtra("deviceId", "ZJCAM00000001").putExtra("goto_timerline", "live")
                .putExtra("device_name", "Living room").putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_RECORD);
        TimerLineActivity timeline = Robolectric.buildActivity(TimerLineActivity.class, intent).setup().get();
        settle();
        return timeline;
    }

    @Test
    public void cloudTabPlaysTheDaysCloudRecordings() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device("ZJCAM00000001");
        ChargePackageBean paid = new ChargePackageBean();
        paid.setPackageId(ChargeManager.CLOUD_7_DAYS_PACKAGE);
        paid.setStatus(ChargeStatusEnum.IN_EFFECT.intValue());
        camera.packages.add(paid);
        String today = day(0), twoDaysAgo = day(-2);
        for (String time : new String[] {today + " 08:00:00", today + " 08:30:00", twoDaysAgo + " 09:00:00"}) {
            EventBean event = new EventBean();
            event.setEventId(100000);
            event.setCreateTime(time);
            camera.events.add(event);
        }
        // and the doorbell rang this morning
        NativeSdkStore.Device doorbell = NativeSdkStore.get().device("ZJDBL00000002");
        EventBean ring = new EventBean();
        ring.setEventId(100100);
        ring.setCreateTime(today + " 07:00:00");
        doorbell.events.add(ring);
        try {
            // from the app's start: the message tab's newest event, its details, their video
            CareMainActivity main = Robolectric.buildActivity(CareMainActivity.class).setup().get();
            settle();
            Touch.tap(main.findViewById(R.id.message_layout));
            settle();
            // each row shows its event's picture, fetched from the cloud, at a thumbnail's size (not the 24 px placeholder's)
            RecyclerView messages = main.findViewById(R.id.message_listview);
            assertEquals(3, messages.getAdapter().getItemCount());
            for (int row = 0; row < 3; row++) {
                ImageView thumbnail = messages.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.message_thumbnail_iv);
                assertTrue(SdkTest.showsPicture(thumbnail, CLOUD_PICTURE));
                RectF drawn = SdkTest.drawn(thumbnail);
                assertTrue(drawn.toString(), drawn.width() >= 150 && drawn.height() >= 80);
            }
            Touch.tap(((RecyclerView) main.findViewById(R.id.message_listview)).findViewHolderForAdapterPosition(0).itemView);
            Activity details = Robolectric.buildActivity(EventMessageDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            settle();
            Touch.tap(details.findViewById(R.id.view_video_btn));
            Activity timeline = Robolectric.buildActivity(TimerLineActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
            settle();
            CalendarView calendar = timeline.findViewById(R.id.calendar_view);
            Map<?, ?> marks = ReflectionHelpers.getField(ReflectionHelpers.getField(calendar, "state"), "schemes");
            assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(today.replace("-", ""), twoDaysAgo.replace("-", ""))), marks.keySet());
            RecyclerView recordings = timeline.findViewById(R.id.event_recyclerView);
            assertEquals(2, recordings.getAdapter().getItemCount());
            // the time line marks each of the day's events with its picture, fetched from the cloud
            Map<?, ?> marked = ReflectionHelpers.getField(timeline.findViewById(R.id.timeLineView), "imageViewMap");
            assertEquals(2, marked.size());
            for (Object mark : marked.values()) {
                assertTrue(SdkTest.showsPicture(ReflectionHelpers.getField(mark, "picView"), CLOUD_PICTURE));
            }
            // the menu shows the day's recordings in place of the time line
            Touch.tap(timeline.findViewById(R.id.timeline_menu));
            settle();
            for (int row = 0; row < 2; row++) {
                ImageView thumbnail = recordings.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.event_icon_iv);
                assertTrue(SdkTest.showsPicture(thumbnail, CLOUD_PICTURE));
                RectF drawn = SdkTest.drawn(thumbnail);
                assertTrue(drawn.toString(), drawn.width() >= 150 && drawn.height() >= 80);
            }
            Touch.tap(recordings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_view));
            settle();
            assertEquals("08:30:00", ((TextView) timeline.findViewById(R.id.current_time_tv)).getText().toString());
            int stream = ((ZJMediaRenderView) timeline.findViewById(R.id.hmMediaRenderView)).getCurrentStreamId();
            assertEquals("ZJCAM00000001", NativeSdkStore.get().streamDevice(stream));

            // the calendar's month arrows show their whole pictures with their words, and turn the month
            Touch.tap(timeline.findViewById(R.id.timeline_calendar));
            TextView month = timeline.findViewById(R.id.calendar_month_text);
            String shown = month.getText().toString();
            for (int arrow : new int[] {R.id.arrow_left_btn, R.id.arrow_right_btn}) {
                ImageView button = timeline.findViewById(arrow);
                Touch.reachable(button);
                assertTrue(button.getWidth() - button.getPaddingLeft() - button.getPaddingRight() >= button.getDrawable().getIntrinsicWidth());
                assertTrue(button.getHeight() - button.getPaddingTop() - button.getPaddingBottom() >= button.getDrawable().getIntrinsicHeight());
            }
            Touch.tap(timeline.findViewById(R.id.arrow_left_btn));
            settle();
            assertEquals(String.valueOf((Integer.parseInt(shown) + 10) % 12 + 1), month.getText().toString());
            Touch.tap(timeline.findViewById(R.id.arrow_right_btn));
            settle();
            assertEquals(shown, month.getText().toString());
            Touch.tap(timeline.findViewById(R.id.timeline_calendar));
            tapDay(timeline, twoDaysAgo);
            assertEquals(1, recordings.getAdapter().getItemCount());
            tapDay(timeline, day(-1));
            assertEquals(View.VISIBLE, timeline.findViewById(R.id.no_video_rl).getVisibility());
            assertEquals(View.VISIBLE, timeline.findViewById(R.id.noneMessageView).getVisibility());
            // in words, over the video and in the list
            assertEquals(timeline.getString(R.string.text_status_no_video), words(timeline.findViewById(R.id.no_video_rl)));
            assertEquals(timeline.getString(R.string.no_event_triggered), words(timeline.findViewById(R.id.noneMessageView)));
        } finally {
            camera.packages.clear();
            camera.events.clear();
            doorbell.events.clear();
            ChargeManager.getInstance().clearPackageCache("ZJCAM00000001");
        }
    }

    /**
     * J2.2: the memory-card tab marks the day's card events on the time line with their pictures
     * (a face event with its faces) and lists them with theirs; an event the card does not keep is
     * not among them, and a day without card events says so.
     */
    @Test
    public void cardTabListsTheDaysCardEventsWithTheirPictures() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device camera = NativeSdkStore.get().device("ZJCAM00000001");
        String today = day(0);
        RecordBean record = new RecordBean();
        record.setStartTime(today + " 01:00:00");
        record.setEndTime(today + " 03:01:00");
        record.setDuration(7260);
        camera.records.add(record);
        String[][] events = {{"01:00:00", "100000", "card-1"}, {"03:00:00", "100002", "card-2"}, {"02:00:00", "100000", ""}};
        for (String[] e : events) {
            EventBean event = new EventBean();
            event.setCreateTime(today + " " + e[0]);
            event.setEventId(Integer.parseInt(e[1]));
            event.setLocalEid(e[2]);
            camera.events.add(event);
        }
        try {
            TimerLineActivity timeline = openFromLive();
            // the time line marks the card's events: the face event with its faces, the other with its picture
            Map<?, ?> marked = ReflectionHelpers.getField(timeline.findViewById(R.id.timeLineView), "imageViewMap");
            assertEquals(2, marked.size());
            for (Object mark : marked.values()) {
                boolean face = ReflectionHelpers.getField(mark, "isFaceImage");
                List<android.widget.ImageView> faces = ReflectionHelpers.getField(mark, "faceViews");
                assertTrue(face ? SdkTest.showsPicture(faces.get(0), CARD_FACES) : SdkTest.showsPicture(ReflectionHelpers.getField(mark, "picView"), CARD_PICTURE));
            }
            // the menu lists them, each with its picture
            Touch.tap(timeline.findViewById(R.id.timeline_menu));
            settle();
            assertEquals(String.format(timeline.getString(R.string.client_timeline_event_count_label), 2),
                    ((TextView) timeline.findViewById(R.id.event_count_tv)).getText().toString());
            RecyclerView list = timeline.findViewById(R.id.event_recyclerView);
            assertEquals(2, list.getAdapter().getItemCount());
            for (int row = 0; row < 2; row++) {
                assertTrue(SdkTest.showsPicture(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.event_icon_iv), CARD_PICTURE));
            }
            tapDay(timeline, day(-1));
            assertEquals(View.VISIBLE, timeline.findViewById(R.id.noneMessageView).getVisibility());
            assertEquals(timeline.getString(R.string.no_event_triggered), words(timeline.findViewById(R.id.noneMessageView)));
        } finally {
            camera.records.clear();
            camera.events.clear();
        }
    }

    /** The colours of the stand-in card's event pictures and of a face event's faces. */
    private static final int CARD_PICTURE = 0xFF4E8A3A, CARD_FACES = 0xFFB07850;

    /** The words a container shows, which must lie within a user's sight. */
    private static String words(View box) {
        TextView text = (TextView) ((android.view.ViewGroup) box).getChildAt(0);
        Touch.reachable(text);
        return text.getText().toString();
    }

    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /** Opens the timeline's calendar on the day's month and taps the day (a week a row, from Sunday). */
    private static void tapDay(Activity timeline, String date) throws Exception {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        Touch.tap(timeline.findViewById(R.id.timeline_calendar));
        CalendarView calendar = timeline.findViewById(R.id.calendar_view);
        calendar.scrollToCalendar(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH));
        View month = calendar.getChildAt(1);
        Touch.reachable(month);
        month.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)));
        int cell = day.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        day.set(java.util.Calendar.DAY_OF_MONTH, 1);
        cell += day.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        float width = month.getWidth() / 7f, height = 46 * month.getResources().getDisplayMetrics().density;
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP,
                (cell % 7 + 0.5f) * width, (cell / 7 + 0.5f) * height, 0));
        settle();
    }

    /** J2.1: a web page opens on an app URL of the server, and its JS bridge call gets the device list back. */
    @Test
    public void webPageLoadsAppUrlAndBridgeAnswers() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        Intent intent = new Intent().putExtra("title", "Data plan").putExtra("web_url", WebUrls.getQuery4GUrl3());
        QueryFlowActivity page = Robolectric.buildActivity(QueryFlowActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals("Data plan", ((TextView) page.findViewById(R.id.title_content)).getText().toString());
        // the demo account has no 4G device, so the page for accounts without one loads
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertEquals(WebUrls.getNo4GDeviceUrl3(), loaded);
        assertTrue(loaded, loaded.startsWith(CloudStandInServer.shared().url()));

        JsPromptResult result = new JsPromptResult(r -> { });
        shadowOf(web).getWebChromeClient().onJsPrompt(web, loaded, "https://jsbridge/7/get4GDeviceListInfo?{}", "", result);
        assertEquals("javascript:torrelia.success(7, '{\\u0022code\\u0022:\\u00221000\\u0022,\\u0022data\\u0022:[]}');",
                shadowOf(web).getLastLoadedUrl());
        // a bridge call without its query part is answered with a failure
        shadowOf(web).getWebChromeClient().onJsPrompt(web, loaded, "https://jsbridge/8/get4GDeviceListInfo", "", result);
        assertEquals("javascript:torrelia.failure(-1, '{\\u0022count\\u0022:-3,\\u0022label\\u0022:\\u0022\\u0022}');",
                shadowOf(web).getLastLoadedUrl());
        // no purchase history without a 4G device; the bar's close leaves the page
        assertFalse(page.findViewById(R.id.purchase_history).isShown());
        Touch.tap(page.findViewById(R.id.zanwei));
        assertTrue(page.isFinishing());
    }

    /** J2.1: the Alexa link page asks the server to authorize the signed-in user and sends the Alexa app back with the code. */
    @Test
    public void alexaLinkReturnsToAlexaWithServersCode() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        Uri link = Uri.parse("https://care.example/alexa?redirect_uri=https%3A%2F%2Falexa.example%2Fback&state=s42");
        AlexaGemagtigActivity page = Robolectric.buildActivity(AlexaGemagtigActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        settle();
        Touch.tap(page.findViewById(R.id.confirm_authorization));
        settle();
        Intent back = shadowOf(page).getNextStartedActivity();
        Uri url = back.getData();
        assertEquals("https://alexa.example/back", url.getScheme() + "://" + url.getHost() + url.getPath());
        assertEquals("s42", url.getQueryParameter("state"));
        assertEquals(ZJViewerSdk.getInstance().getUserInstance().getUserToken(),
                CloudStandInServer.shared().store().linkCodeToken(url.getQueryParameter("code")));
        assertTrue(page.isFinishing());

        // the Google Home page hands the Google app a code the server issued for the same user
        GoogleHomeGemagtigActivity google = Robolectric.buildActivity(GoogleHomeGemagtigActivity.class,
                new Intent().putExtra("CLIENT_ID", "client-7")).setup().get();
        Touch.tap(google.findViewById(R.id.confirm_authorization));
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(google).getResultCode());
        Intent granted = shadowOf(google).getResultIntent();
        assertEquals("client-7", granted.getStringExtra("CLIENT_ID"));
        assertEquals(ZJViewerSdk.getInstance().getUserInstance().getUserToken(),
                CloudStandInServer.shared().store().linkCodeToken(granted.getStringExtra("AUTHORIZATION_CODE")));

        // a link without its state sends no request, and confirming then does nothing
        AlexaGemagtigActivity noState = Robolectric.buildActivity(AlexaGemagtigActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://care.example/alexa?redirect_uri=https%3A%2F%2Falexa.example%2Fback"))).setup().get();
        settle();
        Touch.tap(noState.findViewById(R.id.confirm_authorization));
        settle();
        assertNull(shadowOf(noState).getNextStartedActivity());
        assertFalse(noState.isFinishing());
    }

    /** J2.1: opened by the Alexa or Google app while nobody is signed in, both link pages hand over to the login screen. */
    @Test
    public void linkPagesSendSignedOutUserToLogin() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        ZJViewerSdk.getInstance().getUserInstance().logout();
        Uri link = Uri.parse("https://care.example/alexa?redirect_uri=https%3A%2F%2Falexa.example%2Fback&state=s42");
        AlexaGemagtigActivity alexa = Robolectric.buildActivity(AlexaGemagtigActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        Intent login = shadowOf(alexa).getNextStartedActivity();
        assertEquals(MainLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(link, login.getData());
        assertTrue(alexa.isFinishing());

        GoogleHomeGemagtigActivity google = Robolectric.buildActivity(GoogleHomeGemagtigActivity.class,
                new Intent().putExtra("CLIENT_ID", "client-7")).setup().get();
        login = shadowOf(google).getNextStartedActivity();
        assertEquals(MainLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(google.isFinishing());
        assertNull(google.findViewById(R.id.confirm_authorization));
    }

    /** J2.3 (with J2.4's report address): reporting started as at app start sends a saved event to the server's report address. */
    @Test
    public void savedEventIsUploadedToServer() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        ReportDataUploader.getGlobalDataManager().stopPolling();
        BaseApplication.getInstance().initDataManager(true);
        Map<String, String> event = new HashMap<>();
        event.put("event_id", "ev-" + System.nanoTime());
        event.put("user_id", ZJViewerSdk.getInstance().getUserInstance().getUserId());
        EventReporter.reportEvent(event);
        JsonObject received = null;
        for (int i = 0; i < 40 && received == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            for (JsonObject r : CloudStandInServer.shared().store().reports()) {
                if (r.has("eventId") && event.get("event_id").equals(r.get("eventId").getAsString())) {
                    received = r;
                }
            }
        }
        ReportDataUploader.getGlobalDataManager().stopPolling();
        assertNotNull(received);
        assertEquals(event.get("user_id"), received.get("userId").getAsString());
        assertEquals(new Gson().toJson(event), received.get("content").getAsString());
    }

    /** J2.3: an event the server has taken is not sent again by the next upload pass. */
    @Test
    public void uploadedEventIsNotSentAgain() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        ReportDataUploader.getGlobalDataManager().stopPolling();
        BaseApplication.getInstance().initDataManager(true);
        Map<String, String> event = new HashMap<>();
        event.put("event_id", "ev-" + System.nanoTime());
        EventReporter.reportEvent(event);
        for (int i = 0; i < 40 && timesReceived(event) == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        settle();
        ReportDataUploader.getGlobalDataManager().executeImmediateRequest();
        settle();
        ReportDataUploader.getGlobalDataManager().stopPolling();
        assertEquals(1, timesReceived(event));
    }

    private static int timesReceived(Map<String, String> event) {
        int n = 0;
        for (JsonObject r : CloudStandInServer.shared().store().reports()) {
            if (r.has("eventId") && event.get("event_id").equals(r.get("eventId").getAsString())) {
                n++;
            }
        }
        return n;
    }

    /** J2.3: the app's logs are packed and uploaded to the cloud with the user's description. */
    @Test
    public void appLogsAreUploadedWithDescription() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        Context app = RuntimeEnvironment.getApplication();
        File logs = new File(AppParamReader.getLogBaseDir(app), "log");
        logs.mkdirs();
        Files.write(new File(logs, "app.log").toPath(), "player stopped\n".getBytes());
        SendLogViewModel model = BaseApplication.getInstance().getSendLogViewModel();
        int before = NativeSdkStore.get().uploadedLogs.size();
        model.sendLog(true, "video stops at night");
        for (int i = 0; i < 100 && !(model.getUploadState().getValue() instanceof UploadLogState.Success); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(new UploadLogState.Success(true), model.getUploadState().getValue());
        String upload = NativeSdkStore.get().uploadedLogs.get(before);
        assertTrue(upload, upload.startsWith(ZJViewerSdk.getInstance().getUserInstance().getUserId() + "|"));
        assertTrue(upload, upload.endsWith("|video stops at night"));
        assertEquals("", EasySP.init(app).getString("upload_log", null));
    }

    /** J2.4: the ad slots the server configures become what the app shows for that slot. */
    @Test
    public void serverAdConfigIsWhatTheAppShows() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        String slot = BaseApplication.isGooglePlayVersion() ? AdvertisingManager.EN_QIANDAO : AdvertisingManager.CN_QIANDAO;
        JsonObject ad = JsonParser.parseString("{'adcode':'" + slot + "','adsource':'zzy','click':1,'rate_times':'0-23',"
                + "'rate_week':'1,2,3,4,5,6,7','imglist':[{'img_url':'http://img.example/sign.png','lang':0,"
                + "'jump_url':'http://care.example/sign','jump_type':'1'}]}").getAsJsonObject();
        CloudStandInServer.shared().store().addAd(ad);
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AdvertisingManager.getInstance().getImageTitleBeans(context, slot).isEmpty());

        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        AdvertisingManager.getInstance().requestAd(main, "", slot, "YOUR_AD_APP_KEY", "YOUR_AD_CHANNEL_ID");
        List<ImageTitleBean> shown = new ArrayList<>();
        for (int i = 0; i < 40 && shown.isEmpty(); i++) {
            Thread.sleep(50);
            shown = AdvertisingManager.getInstance().getImageTitleBeans(context, slot);
        }
        assertEquals(1, shown.size());
        assertEquals("http://img.example/sign.png", shown.get(0).getImageUrl());
        assertEquals("http://care.example/sign", shown.get(0).getClickUrl());
    }

    /** Two preference files in use at once each keep their own values. */
    @Test
    public void preferenceFilesInUseTogetherKeepTheirOwnValues() {
        Context app = RuntimeEnvironment.getApplication();
        EasySP pairs = EasySP.initWithName(app, "sp_pair_info");
        EasySP common = EasySP.initWithName(app, "file_common");
        pairs.putLong("time", 1L).putString("ring", "front door");
        assertEquals("front door", app.getSharedPreferences("sp_pair_info", Context.MODE_PRIVATE).getString("ring", null));
        assertNull(common.getString("ring", null));
    }

    /** A copy whose source file is missing reports failure. */
    @Test
    public void copyOfAMissingFileReportsFailure() {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        assertFalse(FileUtil.copyFileWithChannel(new File(dir, "missing.wav").getPath(), dir.getPath(), "copy.wav"));
    }

    /** A directory tree three levels deep is deleted whole. */
    @Test
    public void directoryTreeIsDeletedWhole() throws Exception {
        File top = new File(RuntimeEnvironment.getApplication().getCacheDir(), "temp");
        File deep = new File(top, "0/1");
        assertTrue(deep.mkdirs());
        Files.write(new File(deep, "part.mp4").toPath(), new byte[] {1});
        FileUtil.deleteDirectoryRecursive(top);
        assertFalse(top.exists());
    }

    /** An opaque white status bar colour is applied. */
    @Test
    public void whiteStatusBarColourIsApplied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new StatusBarHelper(activity).setStatusBarColor2(Color.WHITE).apply();
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
    }

    /** An area view made from layout attributes takes a press away from its middle as a point. */
    @Test
    public void areaViewFromAttributesTakesAPress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HmAreaView area = new HmAreaView(activity, (AttributeSet) null);
        activity.setContentView(area);
        Touch.reachable(area);
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, area.getWidth() / 4f, area.getHeight() / 4f, 0));
        assertEquals(1, area.getmPoints().size());
    }
}
