/*
 * Draws one day of a camera's recordings on a scrollable timeline and places alarm snapshots and
 * round face thumbnails beside it, in either cloud or local (TF card) mode. setParam must run
 * first to pick the device and mode, create the SDK helpers and register a new-event listener. One
 * load path runs from getTimeLineCalendar to the calendar reply, then the record list (paged in
 * local mode), onGetRecordSuccess, the event list and OnGetEventList. Drawing steps are queued to
 * TimeLineHandler on the main looper, which places picture views, pages in snapshot names and
 * calls requestEventJpeg to fill them. Placed pictures are tracked in lastAlarmPicPos and
 * imageViewMap; zoomIn and zoomOut redraw from the stored lists, and release and destroy reset the
 * shared state and stop downloads.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import calendar.CalendarDateHelper;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.ILocalEventNoticeListener;
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.evlevio.smarthome.viewer.internal.bean.LocalEventBean;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class TimeLineView extends BaseTimeLineView {
    private static final String TAG = TimeLineView.class.getName();
    /**
     * Monitor taken for each element while filterCloudEvent removes entries; being static, it is
     * shared by every TimeLineView instance.
     */
    private static final Object LOCK = new Object();

    private Context mContext;
    /**
     * Records for currentDay, accumulated across pages by recordListCallback and sorted newest
     * start first before drawing; only release clears it, so every page of the current load stays
     * in it.
     */
    public List<RecordBean> timeLineVideoList = new ArrayList<>(0);
    /**
     * Latest filtered event list for currentDay. OnGetEventList replaces it whole whenever a
     * non-empty list arrives, and NOTIFY_EVENT_LIST hands it to the callback.
     */
    public List<EventBean> timeLineEventList = new ArrayList<>(0);
    /**
     * Handed to TimerImageDownloader.startDownload together with timelineIconList; cleared by
     * release.
     */
    public Map<String, String> timeImageMap = new HashMap<>();
    /**
     * Events from the latest list that were not in the previous one; ADD_EVENT_IMAGE_VIEW places
     * pictures only for these.
     */
    private List<EventBean> newTimeLineEventList = new ArrayList<>(0);
    /**
     * AUTO snapshots gathered page by page in getTimeLineTimeImageList before the whole set goes
     * to the downloader.
     */
    private List<ImageBean> timelineIconList = new ArrayList<>();
    /**
     * Every snapshot or face group placed so far, keyed by its event. LinkedHashMap keeps
     * placement order, which requestEventJpeg walks backwards.
     */
    private Map<EventBean, ImageViewHolder> imageViewMap = new LinkedHashMap<>();

    /**
     * Top of the most recently placed picture (its event position minus its offset). A later
     * picture is placed only if its position lies more than picDis + picIndicDis before this
     * value.
     */
    private int lastAlarmPicPos;
    /**
     * Size of timeLineEventList after the last non-empty update; OnGetEventList uses it to count
     * how many entries at the front of a new list are new. 0 means the next list is taken whole.
     */
    private int lastEventSize;
    /**
     * True until the first picture of a pass is placed; that picture skips the spacing test and
     * gets a half-height offset. zoomIn, zoomOut and release set it back to true.
     */
    private boolean firstImageView = true;

    private int showEventType = 100263;
    private int iCam;
    private String deviceId;
    /**
     * A local page holding at least this many records triggers a follow-up query from the last
     * record's end time.
     */
    private int pageNum = 30;//一页默认查询30条
    private int imagePageNum = 20;//一页请求20张图片
    /**
     * Created on the main looper in init, so the view work it runs happens on the UI thread; it
     * stays null when the view is in edit mode.
     */
    private TimeLineHandler handler;
    /**
     * Time to centre on, set by setParam; when empty, setTimeLineCurTime picks a time from the
     * loaded data instead.
     */
    private String mGivenTime;
    /**
     * Zoom level 1 to 3, kept in step with scaleValue by zoomIn and zoomOut and passed on to
     * drawFilterView.
     */
    private int scale = 1;
    /**
     * Switches setEventImageView to the branch that links events to face events and draws round
     * face thumbnails.
     */
    public boolean showFaceImage = false;
    // 1003 为云存储模式，1002 为本地(TF卡)模式
    private int curTimeLineMode;
    /**
     * Set by destroy and cleared when a new AUTO snapshot walk starts; a page that arrives while
     * it is true is dropped.
     */
    private boolean destroyed;
    private TimerImageDownloader timerImageDownloader;
    private TimeLineViewCallback timeLineViewCallback;
    private int storageDay;
    private IZJViewerMessage zjViewerMessage;
    private IZJViewerRecord zjViewerRecord;
    private IZJViewerImage zjViewerImage;
    /**
     * Lets setTimeLineCurTime position the timeline only once per load; release clears it.
     */
    private boolean hasSetCurTime;
    /**
     * Makes showFilterView call drawFilterView once until a zoom or release resets it.
     */
    private boolean drawFilterView;
    /**
     * Set when the downloader reports progress or the old SDK reports icons loaded; while still
     * false after records are drawn, onTimeLineIconLoading is sent.
     */
    private boolean hasCallLoaded;
    /**
     * Set once records, or their absence, have been drawn; until then both new-event listeners
     * return without fetching anything.
     */
    private boolean hasDrawTimeLine;
    /**
     * One-slot output array passed to the old SDK's getTimeLineIcons; its first entry is read
     * right after that call.
     */
    private String[] pathArray = new String[1];
    /**
     * Snapshot time string to EVENT image name, filled by imageListCallback and looked up by
     * getImageName for plain snapshots.
     */
    public Map<String, String> imageNameMap = new HashMap<>();
    /**
     * The same time-to-name mapping for FACE snapshots, filled by getTFFaceImageList and used for
     * local face groups.
     */
    public Map<String, String> faceImageNameMap = new HashMap<>();

    /**
     * Pages through EVENT snapshots of currentDay, imagePageNum at a time. A short page ends the
     * walk and queues LOAD_IMAGE. A full page continues from its last image's time while that time
     * is still on currentDay; if it is on another day, the walk stops and queues LOAD_IMAGE.
     */
    IImageListCallback imageListCallback = new IImageListCallback() {
        @Override
        public void onError(int errorCode) {

        }

        @Override
        public void onSuccess(List<ImageBean> imageList) {
            // An empty or null page ends the walk without queuing LOAD_IMAGE; the pictures then
            // rely on the LOAD_IMAGE that ADD_EVENT_IMAGE_VIEW queued itself.
            if (imageList == null || imageList.size() == 0) {
                return;
            }
            for (ImageBean bean : imageList) {
                // A later page overwrites an earlier entry that has the same time string.
                imageNameMap.put(bean.getImageTime(), bean.getImageName());
            }
            if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {//如果当前为云存储，就不再获取本地图片了
                handler.sendEmptyMessage(TimeLineHandler.LOAD_IMAGE);
                return;
            }
            if (imageList.size() < imagePageNum) {
                handler.sendEmptyMessage(TimeLineHandler.LOAD_IMAGE);
                return;
            }
            String imageTime = imageList.get(imageList.size() - 1).getImageTime();
            String day = imageTime.split(" ")[0];
            if (!day.equals(currentDay)) {
                handler.sendEmptyMessage(TimeLineHandler.LOAD_IMAGE);
                return;
            }
            getTimeLineEventImageList(imageTime);
        }
    };

    /**
     * zoomIn and zoomOut remove and repost this 5 s later, so after several quick zooms the
     * pictures are requested only once.
     */
    private Runnable reloadImageRunnable = new Runnable() {
        @Override
        public void run() {
            requestEventJpeg();
        }
    };

    /**
     * First step of the load chain: on success the days that have recordings go to the callback,
     * then the record list for currentDay is requested.
     */
    IRecordCalendarCallback recordCalendarCallback = new IRecordCalendarCallback() {
        @Override
        public void onError(int errorCode) {
            // A failed calendar ends the load with an empty timeline; the callback gets a null
            // event list and hasDrawTimeLine is set so later notices can still fetch events.
            handler.sendEmptyMessage(TimeLineHandler.DISMISS_PROGRESS_DIALOG);
            setTimeLineVideoData(null);
            timeLineViewCallback.onGetTimeLineEvent(null);
            hasDrawTimeLine = true;
            ZJLog.d("TimeLineView", "recordCalendarCallback errorCode = " + errorCode);
        }

        @Override
        public void onSuccess(List<String> dayList) {
            timeLineViewCallback.onGetTimeLineCalendar(dayList);
            // Starts at midnight of currentDay so that local paging covers the whole day.
            getTimeLineVideoList(currentDay + " 00:00:00");
        }

    };

    /**
     * Collects record pages for currentDay. Only local record mode pages here; cloud mode requests
     * a whole day in getTimeLineVideoList and is not paged.
     */
    IRecordListCallback recordListCallback = new IRecordListCallback() {
        @Override
        public void onError(int errorCode) {
            onGetRecordSuccess(false);
        }

        @Override
        public void onSuccess(List<RecordBean> recordList) {
            if (recordList != null) {
                timeLineVideoList.addAll(recordList);
                if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD) {
                    // With pageNum 30, a page of 30 records whose last one ends on currentDay at
                    // 13:05:00 queries again from that time; a page of 12, or one ending on
                    // another day, stops and draws.
                    if (recordList.size() >= pageNum) {
                        String endTime = recordList.get(recordList.size() - 1).getEndTime();
                        String day = endTime.split(" ")[0];
                        if (day.equals(currentDay)) {
                            getTimeLineVideoList(endTime);
                            return;
                        }
                    }
                }
                if (!timeLineVideoList.isEmpty()) {
                    RecordBean startBean = timeLineVideoList.get(0);
                    RecordBean endBean = timeLineVideoList.get(timeLineVideoList.size() - 1);
                    ZJLog.d("recordListCallback", "timeLineVideoList:" + timeLineVideoList.size() + "  startBean:" + startBean + "  endBean:" + endBean);
                }

                //倒序
                Collections.sort(timeLineVideoList, new Comparator<RecordBean>() {
                    @Override
                    public int compare(RecordBean o1, RecordBean o2) {
                        return o2.getStartTime().compareTo(o1.getStartTime());
                    }
                });
                // Drawing is posted to the main looper, while onGetRecordSuccess below runs
                // straight away on this thread, so the event request and setTimeLineCurTime start
                // before the records are drawn.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (timeLineVideoList != null && timeLineVideoList.size() > 0) {
                            setTimeLineVideoData(mergeTimeLineList(currentDay, timeLineVideoList));
                            // Announces icon loading only when icons are available for this device
                            // and no progress has been reported yet.
                            if ((!hasCallLoaded) && isSupportSpeed()) {
                                timeLineViewCallback.onTimeLineIconLoading();
                            }
                        } else {
                            setTimeLineVideoData(null);
                        }
                        hasDrawTimeLine = true;
                    }
                });
                onGetRecordSuccess(true);
            } else {
                onGetRecordSuccess(false);
            }
        }
    };

    /**
     * Counts retries and follow-up requests since the last unfinished reply; for errors other than
     * TRYAGAIN it bounds how many retries are made.
     */
    private int requestEventListCount = 0;
    /**
     * A reply with finished true is answered with another request one second later; a reply with
     * finished false carries the list that is filtered and shown.
     */
    IEventListCallback eventListCallback = new IEventListCallback() {
        @Override
        public void onError(int errorCode) {
            // TRYAGAIN always retries after one second. Any other error retries while the count is
            // 0 to 3, so four retries at most; the next error resets the count and stops.
            // Follow-up requests after finished replies also raise the count and use up this
            // budget.
            if (errorCode == ErrorEnum.ERR_TRYAGAIN.intValue() || requestEventListCount <= 3) {
                if (handler != null) {
                    handler.postDelayed(() -> {
                        retryRequest();
                    }, 1000);
                }
            } else {
                requestEventListCount = 0;
            }

        }

        @Override
        public void onSuccess(boolean finished, List<EventBean> eventList) {
            if (finished) {
                // Each follow-up asks again for the whole of currentDay, not for a later page.
                if (handler != null) {
                    handler.postDelayed(() -> {
                        requestNextPage();
                    }, 1000);
                }

            } else {
                // An unfinished reply restarts the retry budget.
                requestEventListCount = 0;
                List<EventBean> filterList = new ArrayList<>();
                for (EventBean bean : eventList) {
                    // Only motion, human, face, doorbell, bird and squirrel events are kept; every
                    // other event id is dropped before drawing.
                    if (bean.getEventId() == EventTypeID.MOTION || bean.getEventId() == EventTypeID.HUMAN_DETECT
                            || bean.getEventId() == EventTypeID.FACE || bean.getEventId() == EventTypeID.INNER_DOORBELL
                            || bean.getEventId() == EventTypeID.BIRD_RECOGNITION || bean.getEventId() == EventTypeID.SQUIRREL_DETECTION) {
                        filterList.add(bean);
                    }
                }
                // Ids without an underscore go through the normal drawing path; otherwise the
                // filtered list goes straight to the callback and no picture is placed.
                if (TextUtils.isEmpty(deviceId) || !deviceId.contains("_")) {
                    OnGetEventList(filterList);
                } else {//如果是关联设备就把筛选之后的数据暴露出去
                    if (timeLineViewCallback != null) {
                        timeLineViewCallback.onGetTimeLineEvent(filterList);
                    }
                }

            }
        }

        private void retryRequest() {
            requestEventListCount++;
            getTimeLineEventList();
        }

        private void requestNextPage() {
            requestEventListCount++;
            getTimeLineEventList();
        }
    };

    /**
     * Updates the event lists in place and leaves view work to the handler messages it queues. An
     * empty list keeps the previous timeLineEventList, so NOTIFY_EVENT_LIST reports that previous
     * list again.
     */
    private void OnGetEventList(List<EventBean> eventList) {
        handler.sendEmptyMessage(TimeLineHandler.DISMISS_PROGRESS_DIALOG);
        if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            // In cloud mode, events created before getChargeStartTime's value are removed from the
            // caller's list first.
            filterCloudEvent(eventList);
        }
        if (eventList != null && eventList.size() > 0) {
            timeLineEventList.clear();
            timeLineEventList.addAll(eventList);
            ZJLog.i(TAG, "onGetEventList new eventList:" + eventList.size());
            if (lastEventSize > 0) {
                newTimeLineEventList.clear();
                // Copies only the first size - lastEventSize entries. With 10 events before
                // and 13 now, indices 0 to 2 are copied. If the list did not grow,
                // nothing is copied and no new picture is placed.
                for (int i = 0; i < eventList.size() - lastEventSize; i++) {
                    newTimeLineEventList.add(eventList.get(i));
                }
            } else {
                // With no earlier size recorded, the whole list counts as new.
                newTimeLineEventList.clear();
                newTimeLineEventList.addAll(eventList);
            }
            // Recorded after the new slice is taken, so the next notice is compared with this
            // size.
            lastEventSize = timeLineEventList.size();
            setTimeLineEventData(mergeTimeEventList(currentDay, newTimeLineEventList));
            // Queued ahead of NOTIFY_EVENT_LIST, so on the main looper pictures are placed before
            // listeners receive the list.
            handler.sendEmptyMessage(TimeLineHandler.ADD_EVENT_IMAGE_VIEW);
        }
        // 回调事件列表
        handler.sendEmptyMessage(TimeLineHandler.NOTIFY_EVENT_LIST);
    }

    /**
     * Runs on the main looper and turns four message codes into view work on its TimeLineView; the
     * two callback messages need timeLineViewCallback to be set.
     */
    private static class TimeLineHandler extends Handler {
        private static final int DISMISS_PROGRESS_DIALOG = 1000;
        private static final int ADD_EVENT_IMAGE_VIEW = 1001;
        private static final int NOTIFY_EVENT_LIST = 1002;
        private static final int LOAD_IMAGE = 1003;
        private TimeLineView timeLineView;

        public TimeLineHandler(Looper looper, TimeLineView timeLineView) {
            super(looper);
            WeakReference<TimeLineView> weakReference = new WeakReference<>(timeLineView);
            this.timeLineView = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DISMISS_PROGRESS_DIALOG:
                    timeLineView.timeLineViewCallback.onDismissProgressDialog();
                    break;
                case ADD_EVENT_IMAGE_VIEW:
                    // Places pictures for the new events and queues LOAD_IMAGE to fill them from
                    // names already known, then pages EVENT snapshot names, whose walk queues
                    // LOAD_IMAGE again when it ends; in local record mode it also pages FACE
                    // snapshot names.
                    timeLineView.setEventImageView(timeLineView.newTimeLineEventList);
                    sendEmptyMessage(LOAD_IMAGE);
                    timeLineView.getTimeLineEventImageList(timeLineView.currentDay + " 00:00:00");
                    if (timeLineView.curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD) {
                        timeLineView.getTFFaceImageList(timeLineView.currentDay + " 00:00:00");
                    }
                    break;
                case NOTIFY_EVENT_LIST:
                    timeLineView.timeLineViewCallback.onGetTimeLineEvent(timeLineView.timeLineEventList);
                    break;
                case LOAD_IMAGE:
                    timeLineView.requestEventJpeg();
                    break;
                default:
                    break;
            }
        }
    }

    public TimeLineView(Context context) {
        super(context);
        init(context);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * In the layout editor this returns before mContext and handler are set.
     */
    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        this.mContext = context;
        handler = new TimeLineHandler(Looper.getMainLooper(), this);
    }

    /**
     * 获取该设备的收费起始时间，当前固定返回空字符串
     */
    private String getChargeStartTime(String deviceid) {
        return "";
    }

    /**
     * Removes, in place, every event whose creation time string sorts before the charge start
     * time; removing through the iterator keeps the walk valid while the list shrinks.
     */
    private void filterCloudEvent(List<EventBean> eventList) {
        String chargeStartTime = getChargeStartTime(deviceId);
        Iterator<EventBean> iterator = eventList.iterator();
        while (iterator.hasNext()) {
            synchronized (LOCK) {
                EventBean bean = iterator.next();
                if (bean.getCreateTime().compareTo(chargeStartTime) < 0) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Places pictures walking the list from its last entry to its first, so positions decrease and
     * lastAlarmPicPos moves up with each picture. The first picture of a pass is always placed;
     * each later one only when more than picDis + picIndicDis lies between it and the previous
     * picture, otherwise it is skipped.
     */
    private void setEventImageView(List<EventBean> eventList) {
        if (showFaceImage) {
            if (eventList == null || eventList.size() == 0) {
                return;
            }
            // Each event is copied into a LocalEventBean so a related face event can be attached
            // without changing the EventBean.
            List<LocalEventBean> dealEventList = new ArrayList<>();
            //拷贝为 LocalEventBean
            for (int i = 0; i < eventList.size(); i++) {
                EventBean eventBean = eventList.get(i);
                LocalEventBean localEventBean = new LocalEventBean();
                localEventBean.setEventType(eventBean.getEventType());
                localEventBean.setEventId(eventBean.getEventId());
                localEventBean.setIoTType(eventBean.getIoTType());
                localEventBean.setIoTId(eventBean.getIoTId());
                localEventBean.setCreateTime(eventBean.getCreateTime());
                localEventBean.setEndTime(eventBean.getEndTime());
                localEventBean.setPicFileID(eventBean.getPicFileID());
                localEventBean.setCloudEid(eventBean.getCloudEid());
                localEventBean.setLocalEid(eventBean.getLocalEid());
                localEventBean.setDeviceId(eventBean.getDeviceId());
                localEventBean.setCustomType(eventBean.getCustomType());
                localEventBean.setDuration(eventBean.getDuration());
                localEventBean.setFaceInfoList(eventBean.getFaceInfoList());
                dealEventList.add(localEventBean);
            }
            LocalEventBean faceEventBean = null;
            // Links each non-face event to the nearest face event before it in the list; events
            // before the first face event stay unlinked.
            for (int i = 0; i < dealEventList.size(); i++) {
                LocalEventBean bean = dealEventList.get(i);
                if (bean.getEventId() == EventTypeID.FACE) {
                    faceEventBean = bean;
                } else {
                    if (faceEventBean != null) {
                        bean.setEvent(faceEventBean);
                    }
                }
            }
            for (int i = dealEventList.size() - 1; i >= 0; i--) {
                LocalEventBean bean = dealEventList.get(i);
                int pos = (int) getPositionByTime(bean.getCreateTime());
                // A face event gets the round face group in record mode or when it carries face
                // info; otherwise it is drawn as a normal snapshot.
                if (firstImageView && i == dealEventList.size() - 1) {
                    firstImageView = false;
                    if (bean.getEventId() == EventTypeID.FACE) {
                        if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD ||
                                (bean.getFaceInfoList() != null && bean.getFaceInfoList().size() > 0)) {
                            addFaceImageView(bean, pos, facePicHeight / 2);
                        } else {
                            addImageView(bean, pos, picHeight / 2);
                        }
                    } else {
                        // For a non-face event the linked face event's position is compared with
                        // this one; within half a picture height, and in cloud mode only when the
                        // face event has face info and a positive position, its face group is
                        // shown instead of the snapshot.
                        EventBean eventBean = bean.getEvent();
                        int j = (int) getPositionByTime(eventBean.getCreateTime());
                        boolean hasItem = j > 0 && eventBean.getFaceInfoList() != null && eventBean.getFaceInfoList().size() > 0;
                        if (pos - j <= picHeight / 2 && (curTimeLineMode != HMTimeLineView.TIME_LINE_MODE_CLOUD || hasItem)) {
                            addFaceImageView(bean.getEvent(), j, facePicHeight / 2);
                        } else {
                            addImageView(bean, pos, picHeight / 2);
                        }
                    }
                } else if (lastAlarmPicPos - pos > (picDis + picIndicDis)) {
                    if (bean.getEventId() == EventTypeID.FACE) {
                        if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD ||
                                (bean.getFaceInfoList() != null && bean.getFaceInfoList().size() > 0)) {
                            addFaceImageView(bean, pos, getOffset(pos, true));
                        } else {
                            addImageView(bean, pos, getOffset(pos, false));
                        }
                    } else {
                        // Same swap as the first picture, but the distance limit is this picture's
                        // own offset, and the face group gets a face-sized offset computed at the
                        // face event's position.
                        int offset = getOffset(pos, false);
                        EventBean eventBean = bean.getEvent();
                        int j = (int) getPositionByTime(eventBean.getCreateTime());
                        boolean hasItem = j > 0 && eventBean.getFaceInfoList() != null && eventBean.getFaceInfoList().size() > 0;
                        if ((pos - j <= offset) && (curTimeLineMode != HMTimeLineView.TIME_LINE_MODE_CLOUD || hasItem)) {
                            offset = getOffset(j, true);
                            addFaceImageView(bean.getEvent(), j, offset);
                        } else {
                            addImageView(bean, pos, offset);
                        }
                    }
                }
            }
        } else {
            // Without face mode each event becomes a plain snapshot under the same spacing rule.
            for (int i = eventList.size() - 1; i >= 0; i--) {
                EventBean bean = eventList.get(i);
                int pos = (int) getPositionByTime(bean.getCreateTime());
                if (firstImageView && i == eventList.size() - 1) {
                    firstImageView = false;
                    addImageView(bean, pos, picHeight / 2);
                } else {
                    if (lastAlarmPicPos - pos > (picDis + picIndicDis)) {
                        addImageView(bean, pos, getOffset(pos, false));
                    }
                }
            }
        }
    }

    /**
     * Offset from an event's position up to its picture's top, never below half the picture
     * height. With picHeight 100, picDis 10, picIndicDis 6 and lastAlarmPicPos 500: pos 300 gives
     * distance 184, room for a whole picture, so 50; pos 476 gives distance 8, so 100 - 8 - 6 =
     * 86; pos 420 gives distance 64, raw 30, raised to 50. Callers reach it only when distance is
     * positive.
     */
    private int getOffset(int pos, boolean isFaceImg) {
        int distance = lastAlarmPicPos - pos - picDis - picIndicDis;
        int offset;
        if (distance >= (isFaceImg ? facePicHeight : picHeight)) {// 两个图片之间可以容纳一张图片的高度
            offset = (isFaceImg ? facePicHeight : picHeight) / 2;
        } else {
            // 空间不足时,计算还有多少留给这张图片
            offset = (isFaceImg ? facePicHeight : picHeight) - distance - picIndicDis;
        }
        if (offset < (isFaceImg ? facePicHeight : picHeight) / 2) {
            offset = (isFaceImg ? facePicHeight : picHeight) / 2;
        }
        return offset;
    }

    /**
     * On a local new-event notice the whole day's list is fetched again; cloud mode and a timeline
     * not yet drawn are ignored, and OnGetEventList works out which events are new by list size.
     */
    ILocalEventNoticeListener localEventNoticeListener = new ILocalEventNoticeListener() {
        @Override
        public void onLocalNewEventNotify(String deviceid, int eventOfRecord, String day) {
            if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
                return;
            }
            if (!hasDrawTimeLine) {
                return;
            }
            getTimeLineEventList();
        }
    };
    /**
     * Cloud counterpart of the local listener: ignored in local record mode and before the first
     * draw, otherwise the whole day's list is fetched again.
     */
    IEventNoticeListener cloudEventNoticeListener = new IEventNoticeListener() {
        @Override
        public void onNewEventNotify(String deviceid, int IMessage, String day) {
            ZJLog.e(TAG, "onNewEventNotify deviceId:" + deviceid + ",day:" + day + ",count:" + IMessage + ",hasDrawTimeLine:" + hasDrawTimeLine);
            if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD) {
                return;
            }
            if (!hasDrawTimeLine) {
                return;
            }
            getTimeLineEventList();
        }
    };

    /**
     * Runs after the record query whatever its outcome: hides the dialog, starts the event query
     * and positions the timeline. Without records the empty timeline is drawn and marked done;
     * with records and icon support, AUTO snapshot icons are requested 15 s later.
     */
    private void onGetRecordSuccess(boolean hasData) {
        handler.sendEmptyMessage(TimeLineHandler.DISMISS_PROGRESS_DIALOG);
        getTimeLineEventList();
        setTimeLineCurTime();
        if (!hasData) {
            setTimeLineVideoData(null);
            hasDrawTimeLine = true;
            return;
        }
        if (!isSupportSpeed()) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getTimeLineTimeImageList(currentDay + " 00:00:00");
            }
        }, 15000);
    }

    /**
     * True only in local record mode for a device whose IoT info reports JPEG snapshots; it gates
     * every icon step.
     */
    private boolean isSupportSpeed() {
        boolean isSnapJpgDevice = NativeDevice.getInstance().getInnerIoTInfo(deviceId).isSupportSnapJpg();
        return curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD && isSnapJpgDevice;
    }

    /**
     * Returns the view to its pre-load state: child views removed, flags reset so the first
     * picture, current time and filter view are drawn again, lists cleared, pending handler work
     * dropped and the icon downloader stopped. The event listeners stay registered until destroy.
     */
    public void release() {

        this.removeAllViews();
        lastEventSize = 0;
        firstImageView = true;
        beforeLastEvent = null;
        hasSetCurTime = false;
        drawFilterView = false;
        hasCallLoaded = false;
        if (timeLineVideoList != null) {
            timeLineVideoList.clear();
        }
        if (timeLineEventList != null) {
            timeLineEventList.clear();
        }
        if (newTimeLineEventList != null) {
            newTimeLineEventList.clear();
        }
        if (timeImageMap != null) {
            timeImageMap.clear();
        }
        if (timelineIconList != null) {
            timelineIconList.clear();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (timerImageDownloader != null) {
            timerImageDownloader.destroy();
        }
    }

    /**
     * currentDay serves as the date part of the time strings built elsewhere, such as currentDay +
     * " 00:00:00"; latestTime gets 24:00:00 as the end of that day.
     */
    public void setCurrentDay(String currentDay) {
        this.currentDay = currentDay;
        this.latestTime = currentDay + " 24:00:00";
    }

    /**
     * Must run before any query: it fixes device, camera, mode and storage days, creates the
     * message, record and image helpers every query uses, and registers the new-event listener
     * that matches the mode.
     */
    public void setParam(String deviceId, int iCam, String mGivenTime, int mode, int storageDay) {
        this.deviceId = deviceId;
        this.iCam = iCam;
        this.mGivenTime = mGivenTime;
        this.curTimeLineMode = mode;
        this.storageDay = storageDay;
        zjViewerMessage = ZJViewerSdk.getInstance().newMessageInstance(deviceId);
        zjViewerRecord = ZJViewerSdk.getInstance().newRecordInstance(deviceId);
        zjViewerImage = ZJViewerSdk.getInstance().newImageInstance(deviceId);
        if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            ZJViewerSdk.getInstance().registerEventNoticeListener(cloudEventNoticeListener);
        } else {
            ZJViewerSdk.getInstance().registerLocalEventNoticeListener(localEventNoticeListener);
        }
    }

    /**
     * Draws the filter markers over timeLineEventList once per load or zoom, then lets the base
     * class show the list.
     */
    @Override
    protected void showFilterView(List<EventFilterBean> list) {
        if (!drawFilterView) {
            drawFilterView = true;
            drawFilterView(timeLineEventList, scale, list);
        }
        super.showFilterView(list);
    }

    /**
     * 设置时间轴当前时间
     */
    private void setTimeLineCurTime() {
        if (!hasSetCurTime) {
            hasSetCurTime = true;
            String time;
            if (TextUtils.isEmpty(mGivenTime)) {
                if (timeLineVideoList != null && timeLineVideoList.size() > 0) {
                    time = timeLineVideoList.get(0).getStartTime();
                } else if (timeLineEventList != null && timeLineEventList.size() > 0) {
                    time = timeLineEventList.get(0).getCreateTime();
                } else {
                    time = currentDay + " " + ZJUtil.parseTimeFormater("HH:mm:ss");
                }
            } else {
                time = mGivenTime;
            }
            if (!time.contains(currentDay)) {// 时间不在当天
                if (time.split(" ").length > 1) {
                    time = currentDay + " " + time.split(" ")[1];
                }
            }
            locateCurTime(time);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * 图片和事件匹配，由所展示的列表控制
     */
    private void requestEventJpeg() {
        if (imageViewMap == null || imageViewMap.size() == 0) {
            return;
        }
        List<Map.Entry<EventBean, ImageViewHolder>> imgList = new ArrayList<>(imageViewMap.entrySet());
        ListIterator<Map.Entry<EventBean, ImageViewHolder>> listIterator = imgList.listIterator(imageViewMap.size());
        int totalSize = imageViewMap.size();
        while (listIterator.hasPrevious()) {
            Map.Entry<EventBean, ImageViewHolder> entity = listIterator.previous();
            EventBean event = entity.getKey();
            ImageViewHolder viewHolder = entity.getValue();
            if (viewHolder.faceViews == null) {
                viewHolder.faceViews = new ArrayList<>();
            }
            // Local faces are looked up in faceImageNameMap within 5 s of the event; the
            // downloaded file may hold several bitmaps, the first going into the existing view and
            // up to two more added by completeFaceImageView.
            if (viewHolder.isFaceImage) {
                if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
                    for (RoundedImageView imageView : viewHolder.faceViews) {
                        GlideImageManager.getInstance().requestCloudFaceImage(mContext, deviceId,
                                (String) imageView.getTag(R.id.tag_first), imageView, R.drawable.hm_face_default);
                    }
                } else {
                    String imageName = getImageNameByTime(event.getCreateTime(), true);
                    if (!TextUtils.isEmpty(imageName)) {
                        IZJViewerImage imageInstance = ZJViewerSdk.getInstance().newImageInstance(deviceId);
                        imageInstance.downloadLocalImage(imageName, new IImageLocalCallback() {
                            @Override
                            public void onError(int errorCode) {

                            }

                            @Override
                            public void onSuccess(String imagePath) {
                                if (TextUtils.isEmpty(imagePath)) {
                                    return;
                                }
                                NativeInternal.getInstance().loadBitmapsFromFile(imagePath, new NativeInternal.BitmapLoadCallback() {
                                    @Override
                                    public void onFailure() {

                                    }

                                    @Override
                                    public void onLoaded(List<Bitmap> bitmaps) {
                                        if (bitmaps == null || bitmaps.size() == 0) {
                                            return;
                                        }
                                        viewHolder.faceViews.get(0).setImageBitmap(bitmaps.get(0));
                                        if (bitmaps.size() == 1) {
                                            return;
                                        }
                                        completeFaceImageView(viewHolder, bitmaps);
                                    }
                                });
                            }
                        });
                    }
                }
            } else {
                String eventTime = event.getCreateTime();
                if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
                    // isCover is deferred by one post on the container and a second on the picture
                    // before it runs.
                    HMRoundedImageView picView = viewHolder.picView;
                    container.post(() -> {
                        picView.post(() -> {
                            picView.isCover(container);
                        });
                    });
                    String picFileId = event.getPicFileID();
                    GlideImageManager.getInstance().requestCloudEventImage(mContext, deviceId, event.getPicFileID(), eventTime,
                            viewHolder.picView, R.drawable.hm_snap_default);
                } else {
                    // Local snapshots are found in imageNameMap within 5 s of the event; old
                    // devices use the event's local id as the name instead.
                    String imageName = getImageNameByTime(eventTime, false);
                    if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)) {
                        imageName = event.getLocalEid();
                    }
                    GlideImageManager.getInstance().requestRecordEventImage(mContext, deviceId, imageName, viewHolder.picView,
                            R.drawable.hm_snap_default);
                }
            }
        }
    }

    /**
     * Draws up to three round face thumbnails side by side, stepping dp_30 from dp_201, one per
     * face info entry or a single one when there is none; each view's tag holds its face file ID
     * for cloud loading. The reverse bringToFront pass leaves the first face on top of the row.
     */
    private void addFaceImageView(EventBean bean, int pos, int offset) {
        // lastAlarmPicPos moves to this group's top, which the next spacing test in
        // setEventImageView uses.
        lastAlarmPicPos = pos - offset;
        List<EventBean.FaceInfo> faceInfoList = bean.getFaceInfoList();
        int faceNum = 1;
        if (faceInfoList != null && faceInfoList.size() != 0) {
            faceNum = faceInfoList.size();
        }
        List<HMRoundedImageView> faceViews = new ArrayList<>();
        FrameLayout.LayoutParams params;
        setAlarmPicIndicate(pos);
        for (int i = 0; i < faceNum && i < 3; i++) {
            params = new FrameLayout.LayoutParams(facePicHeight, facePicHeight);
            params.gravity = Gravity.START;
            params.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_201)
                    + getResources().getDimensionPixelSize(R.dimen.dp_30) * i);
            params.topMargin = lastAlarmPicPos + indicateLine;
            HMRoundedImageView imageView = new HMRoundedImageView(mContext);
            imageView.setOval(true);
            imageView.setBorderWidth(1f);
            imageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.hm_face_default);
            String faceId = (faceInfoList == null || faceInfoList.size() == 0) ? "" : faceInfoList.get(i).getFaceFileID();
            imageView.setTag(R.id.tag_first, faceId);
            container.addView(imageView);
            setAlarmPicClickListener(imageView, bean.getCreateTime());
            faceViews.add(imageView);
        }
        for (int i = faceViews.size() - 1; i >= 0; i--) {
            faceViews.get(i).bringToFront();
        }
        ImageViewHolder viewHolder = new ImageViewHolder();
        viewHolder.isFaceImage = true;
        viewHolder.picFileId = bean.getPicFileID();
        viewHolder.createTime = bean.getCreateTime();
        viewHolder.localEventId = bean.getLocalEid();
        viewHolder.faceViews = faceViews;
        viewHolder.topMargin = lastAlarmPicPos + indicateLine;
        imageViewMap.put(bean, viewHolder);
    }

    /**
     * Adds thumbnails for bitmaps 1 and 2 at the group's stored top margin; bitmap 0 is set into
     * the first view by the caller. With five bitmaps only two views are added.
     */
    public void completeFaceImageView(ImageViewHolder viewHolder, List<Bitmap> bitmaps) {
        FrameLayout.LayoutParams params;
        for (int i = 1; i < bitmaps.size() && i < 3; i++) {
            params = new FrameLayout.LayoutParams(facePicHeight, facePicHeight);
            params.gravity = Gravity.START;
            params.setMarginStart(getResources().getDimensionPixelSize(R.dimen.dp_201)
                    + getResources().getDimensionPixelSize(R.dimen.dp_30) * i);
            params.topMargin = viewHolder.topMargin;
            HMRoundedImageView imageView = new HMRoundedImageView(mContext);
            imageView.setOval(true);
            imageView.setBorderWidth(1f);
            imageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.hm_face_default);
            imageView.setImageBitmap(bitmaps.get(i));
            container.addView(imageView);
            setAlarmPicClickListener(imageView, viewHolder.createTime);
            viewHolder.faceViews.add(imageView);
        }
        for (int i = viewHolder.faceViews.size() - 1; i >= 0; i--) {
            viewHolder.faceViews.get(i).bringToFront();
        }
    }

    /**
     * Holds what requestEventJpeg needs to fill one placed picture: picView for a snapshot, or
     * faceViews and topMargin for a face group.
     */
    class ImageViewHolder {
        public boolean isFaceImage;
        public String picFileId = "";
        public String createTime;
        public String localEventId;
        public HMRoundedImageView picView;
        public List<HMRoundedImageView> faceViews;
        public int topMargin;
    }

    // 增加报警截图图片
    private void addImageView(EventBean bean, int pos, int offset) {
        lastAlarmPicPos = pos - offset;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(picWidth, picHeight);
        params.gravity = Gravity.START;
        params.setMarginStart(picLeftMargin);
        params.topMargin = lastAlarmPicPos + indicateLine;
        HMRoundedImageView imageView = new HMRoundedImageView(mContext);
        imageView.setCornerRadius(ZJUtil.dp2px(mContext, 5f));
        imageView.setBorderWidth(1f);
        imageView.setBorderColor(getResources().getColor(R.color.time_line_pic_stroke));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.hm_snap_default);
        // 设置指示时间段图片
        setAlarmPicIndicate(pos);
        container.addView(imageView);
        setAlarmPicClickListener(imageView, bean.getCreateTime());
        ImageViewHolder viewHolder = new ImageViewHolder();
        viewHolder.isFaceImage = false;
        viewHolder.createTime = bean.getCreateTime();
        viewHolder.picFileId = bean.getPicFileID();
        viewHolder.localEventId = bean.getLocalEid();
        viewHolder.picView = imageView;
        imageViewMap.put(bean, viewHolder);
    }

    /**
     * True when the date parses as yyyy-MM-dd and its distance from now, as ZJUtil.getTimeDistance
     * reports it, is 0 to storageDay - 1; with 7 storage days, distances 0 to 6 pass. A date that
     * does not parse gives false.
     */
    private boolean canQueryEvent(String date) {
        boolean canQuery = false;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = formatter.parse(date);
            int storageDay = calculateQueryCount();
            long differDays = ZJUtil.getTimeDistance(d, new Date());
            if (differDays >= 0 && differDays <= storageDay) {
                canQuery = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return canQuery;
    }

    /**
     * storageDay of 0 or below yields 0, so only a distance of 0 passes canQueryEvent.
     */
    private int calculateQueryCount() {
        if (storageDay > 0) {
            return storageDay - 1;
        }
        return 0;
    }

    public void setShowEventType(int showEventType) {
        this.showEventType = showEventType;
    }

    /**
     * Receives load progress and results; most paths call it without a null check, so it has to be
     * set before loading starts.
     */
    interface TimeLineViewCallback {

        void onTimeLineIconLoaded(int loadProgress);

        void onGetTimeLineEvent(List<EventBean> eventList);

        void onTimeLineIconLoading();

        void onTimeLineIconFail();

        void onOldGetIconPath(String iconPath);

        void onGetTimeLineCalendar(List<String> dayList);

        void onDismissProgressDialog();
    }

    public void setTimeLineCallback(TimeLineViewCallback timeLineViewCallback) {
        this.timeLineViewCallback = timeLineViewCallback;
    }

    /**
     * With no icons 100% is reported at once; otherwise the downloader fills timeImageMap and each
     * progress report sets hasCallLoaded.
     */
    private void downloadTimeLineIcons() {
        if (timelineIconList == null || timelineIconList.size() == 0) {
            timeLineViewCallback.onTimeLineIconLoaded(100);
            return;
        }
        timerImageDownloader.startDownload(timelineIconList, timeImageMap, new TimerImageDownloader.ProgressListener() {
            @Override
            public void onProgress(int percent) {
                hasCallLoaded = true;
                timeLineViewCallback.onTimeLineIconLoaded(percent);
            }
        });
    }

    public void pauseDownload() {
        if (timerImageDownloader != null) {
            timerImageDownloader.onPause();
        }
    }

    /**
     * Marks the view destroyed so pending AUTO pages are dropped, releases it, and unregisters the
     * listener chosen by the current mode, the same test setParam used when registering it.
     */
    public void destroy() {
        destroyed = true;
        release();
        if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            ZJViewerSdk.getInstance().unregisterEventNoticeListener(cloudEventNoticeListener);
        } else {
            ZJViewerSdk.getInstance().unregisterLocalEventNoticeListener(localEventNoticeListener);
        }
    }

    public void resumeDownload() {
        if (timerImageDownloader != null) {
            timerImageDownloader.onResume();
        }
    }

    /**
     * Cloud mode asks for the whole day of the given time if it lies within the storage window;
     * outside it the empty timeline is drawn and the callback gets null events. Local mode asks
     * for pageNum records starting at the given time, and recordListCallback may call back here
     * for the next page.
     */
    public void getTimeLineVideoList(String time) {
        if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            String day = "";
            // In right-to-left locales the day is the text before the first space rather than a
            // reformatted date.
            if (ZJUtil.isRtl()) {
                if (time != null) {
                    try {
                        String[] split = time.split(" ");
                        day = split[0];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                day = ZJUtil.dateString2dateString(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            }
            if (canQueryEvent(day)) {
                zjViewerRecord.getCloudRecordList(day, recordListCallback);
            } else {
                timeLineViewCallback.onDismissProgressDialog();
                setTimeLineVideoData(null);
                timeLineViewCallback.onGetTimeLineEvent(null);
                hasDrawTimeLine = true;
            }
        } else {
            if (zjViewerRecord != null) {
                zjViewerRecord.getLocalRecordList(time, pageNum, recordListCallback);
            }
        }
    }

    /**
     * Cloud mode asks for the calendar starting storageDay - 1 days before today; local mode asks
     * from a fixed epoch-start date string.
     */
    public void getTimeLineCalendar() {
        if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            Date queryDate = ZJUtil.calculateByDate(new Date(), -calculateQueryCount());
            String queryDay = "";
            if (ZJUtil.isRtl()) {
                CalendarDateHelper h = new CalendarDateHelper(queryDate);
                int year = h.getYear();
                int month = h.getMonth();
                int day = h.getDay();
                // Builds yyyy-MM-dd by hand with zero padding, so month 3 and day 7 become -03-07.
                StringBuilder builder = new StringBuilder();
                builder.append(year).append("-");
                if (month < 10) {
                    builder.append("0").append(month);
                } else {
                    builder.append(month);
                }
                builder.append("-");
                if (day < 10) {
                    builder.append("0").append(day);
                } else {
                    builder.append(day);
                }
                queryDay = builder.toString();
            } else {
                queryDay = ZJUtil.date2String("yyyy-MM-dd", queryDate);
            }
            zjViewerRecord.getCloudRecordCalendar(queryDay, recordCalendarCallback);
        } else {
            zjViewerRecord.getLocalRecordCalendar("1970-01-01", recordCalendarCallback);
        }
    }

    /**
     * Loads timeline icons for local mode only. Old devices use a single getTimeLineIcons call;
     * others page AUTO snapshots from startTime and start the download once a short page, or a
     * page ending on another day, arrives.
     */
    public void getTimeLineTimeImageList(String startTime) {
        ZJLog.i(TAG, "getTimeLineTimeImageList start startTime = " + startTime);
        if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            return;
        }
        IZJViewerOld oldSdk = ZJViewerSdk.getInstance().getOldInstance();
        if (oldSdk.isOldDevice(deviceId)) {
            if (curTimeLineMode != HMTimeLineView.TIME_LINE_MODE_RECORD) {
                return;
            }
            hasCallLoaded = false;
            oldSdk.getTimeLineIcons(deviceId, currentDay, pathArray,
                    new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            hasCallLoaded = true;
                            timeLineViewCallback.onTimeLineIconLoaded(-1);
                        }

                        @Override
                        public void onError(int errorCode) {
                            timeLineViewCallback.onTimeLineIconFail();
                        }
                    });
            // Reads whatever getTimeLineIcons left in pathArray[0] once the call returns.
            if (pathArray != null && pathArray.length > 0) {
                if (!TextUtils.isEmpty(pathArray[0])) {
                    ZJLog.i(TAG, "getTimeLineIcons iconPath:" + pathArray[0]);
                    timeLineViewCallback.onOldGetIconPath(pathArray[0]);
                }
            }
        } else {
            if (timerImageDownloader == null) {
                timerImageDownloader = new TimerImageDownloader(deviceId);
            }
            // Cleared here so this walk's pages are kept; destroy sets it again to drop them.
            destroyed = false;
            timelineIconList.clear();
            ZJLog.d(TAG, "getLocalImageList startTime = " + startTime + "  imagePageNum = " + imagePageNum);
            zjViewerImage.getLocalImageList(SnapTypeEnum.AUTO, startTime, imagePageNum, new IImageListCallback() {
                // Start time of the page to request again: startTime until a page arrives, then
                // that page's last image time.
                private int retryCount = 0;
                private String retryTime;

                @Override
                public void onError(int errorCode) {
                    ZJLog.e(TAG, "getTimeImageList fail:" + errorCode);
                    // Errors retry while retryCount is 0 to 3, so four retries at most before
                    // onTimeLineIconFail; any success resets the count.
                    if (retryCount <= 3) {
                        retryCount++;
                        if (TextUtils.isEmpty(retryTime)) {
                            retryTime = startTime;
                        }
                        zjViewerImage.getLocalImageList(SnapTypeEnum.AUTO, retryTime, imagePageNum, this);
                    } else {
                        retryCount = 0;
                        timeLineViewCallback.onTimeLineIconFail();
                    }
                }

                @Override
                public void onSuccess(List<ImageBean> imageList) {
                    retryCount = 0;
                    ZJLog.e(TAG, "getLocalImageList imageList = " + imageList.size() +
                            "  currentDay = " + currentDay + "  timelineIconList = " + timelineIconList.size());
                    if (destroyed) {
                        ZJLog.e(TAG, "timeline view destroyed");
                        return;
                    }
                    // With imagePageNum 20, a page of 20 whose last image is still on currentDay
                    // continues from that time; a page of 8 starts the download.
                    timelineIconList.addAll(imageList);
                    if (imageList.size() < imagePageNum) {
                        downloadTimeLineIcons();
                    } else {
                        retryTime = imageList.get(imageList.size() - 1).getImageTime();
                        String day = retryTime.split(" ")[0];
                        if (!day.equals(currentDay)) {
                            downloadTimeLineIcons();
                        } else {
                            zjViewerImage.getLocalImageList(SnapTypeEnum.AUTO, retryTime, imagePageNum, this);
                        }
                    }
                }
            });

        }
    }

    /**
     * Always asks for the whole of currentDay; notices and paging replies reuse it, and
     * OnGetEventList works out what is new.
     */
    public void getTimeLineEventList() {
        if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            zjViewerMessage.getCloudEventList(currentDay, eventListCallback);
        } else {
            zjViewerMessage.getLocalEventList(currentDay, eventListCallback);
        }
    }

    /**
     * Tries the exact time, then 1 to 5 s later, then 1 to 5 s earlier, and returns the first name
     * found, or the result of the last try. An event at 10:00:00 whose snapshot is stored at
     * 10:00:02 matches on the third try.
     */
    public String getImageNameByTime(String time, boolean isFaceImg) {
        ZJLog.i(TAG, "getImageName imageTime:" + time);
        String imageName = getImageName(time, 0, isFaceImg);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(time, 1000, isFaceImg);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(time, 2000, isFaceImg);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(time, 3000, isFaceImg);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(time, 4000, isFaceImg);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(time, 5000, isFaceImg);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(time, -1000, isFaceImg);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(time, -2000, isFaceImg);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(time, -3000, isFaceImg);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(time, -4000, isFaceImg);
        if (!TextUtils.isEmpty(imageName)) {
            return imageName;
        }
        imageName = getImageName(time, -5000, isFaceImg);
        ZJLog.i(TAG, "getImageName return:" + imageName);
        return imageName;
    }

    /**
     * Shifts the time by add milliseconds and looks the resulting string up in the face or event
     * map; right-to-left locales convert through NativeClient timestamps instead of ZJUtil.
     */
    private String getImageName(String current, long add, boolean isFaceImg) {
        String time = "";
        if (ZJUtil.isRtl()) {
            long timeStamp = NativeClient.getInstance().dateToStamp(current);
            timeStamp += add;
            time = NativeClient.getInstance().stampToDate(timeStamp);
        } else {
            time = ZJUtil.calculateByMilliSecond(current, "yyyy-MM-dd HH:mm:ss", add);
        }
        // Gives an empty string when the chosen map lacks the shifted time.
        return (isFaceImg ? faceImageNameMap.containsKey(time) : imageNameMap.containsKey(time)) ? (isFaceImg ? faceImageNameMap.get(time) : imageNameMap.get(time)) : "";
    }

    /**
     * Only local modes page EVENT snapshots; imageListCallback carries the walk on page by page.
     */
    public void getTimeLineEventImageList(String startTime) {
        if (curTimeLineMode != HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            zjViewerImage.getLocalImageList(SnapTypeEnum.EVENT, startTime, imagePageNum, imageListCallback);
        }
    }

    /**
     * Pages FACE snapshot names into faceImageNameMap the way imageListCallback does for events,
     * but never queues LOAD_IMAGE, so names found here are used only by a later requestEventJpeg
     * call.
     */
    private void getTFFaceImageList(String startTime) {
        zjViewerImage.getLocalImageList(SnapTypeEnum.FACE, startTime, imagePageNum, new IImageListCallback() {
            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onSuccess(List<ImageBean> imageList) {
                if (imageList == null || imageList.size() == 0) {
                    return;
                }
                for (ImageBean bean : imageList) {
                    faceImageNameMap.put(bean.getImageTime(), bean.getImageName());
                }
                if (curTimeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {//如果当前为云存储，就不再获取本地图片了
                    return;
                }
                if (imageList.size() < imagePageNum) {
                    return;
                }
                String imageTime = imageList.get(imageList.size() - 1).getImageTime();
                String day = imageTime.split(" ")[0];
                if (!day.equals(currentDay)) {
                    return;
                }
                getTFFaceImageList(imageTime);
            }
        });
    }

    /**
     * Accepts only scale 2 or 3, sets scaleValue to the matching dimension and redraws records,
     * events and pictures from the stored lists with firstImageView reset. Pictures are requested
     * 5 s after the last zoom, and the filter view is drawn again on the next showFilterView.
     */
    public void zoomIn(int scale, String time) {
        if (scale < 2 || scale > 3) {
            return;
        }
        this.scale = scale;
        if (scale == 2) {
            scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_480);
        } else if (scale == 3) {
            scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_720);
        }
        reload(true);

        if (!TextUtils.isEmpty(time)) {
            locateCurTime(time);
        } else {
            ZJLog.e(TAG, "zoomIn: ###############################");
        }
        setTimeLineVideoData(mergeTimeLineList(currentDay, timeLineVideoList));
        setTimeLineEventData(mergeTimeEventList(currentDay, timeLineEventList));
        firstImageView = true;
        setEventImageView(timeLineEventList);
        handler.removeCallbacks(reloadImageRunnable);
        handler.postDelayed(reloadImageRunnable, 5000);
        drawFilterView = false;
    }

    /**
     * Counterpart of zoomIn for scale 1 or 2, with the same redraw, debounced picture reload and
     * filter reset.
     */
    public void zoomOut(int scale, String time) {
        if (scale < 1 || scale > 2) {
            return;
        }
        this.scale = scale;
        if (scale == 1) {
            scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_240);
        } else if (scale == 2) {
            scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_480);
        }
        reload(false);

        if (!TextUtils.isEmpty(time)) {
            locateCurTime(time);
        } else {
            Log.e(TAG, "zoomOut: ###############################");
        }
        setTimeLineVideoData(mergeTimeLineList(currentDay, timeLineVideoList));
        setTimeLineEventData(mergeTimeEventList(currentDay, timeLineEventList));
        firstImageView = true;
        setEventImageView(timeLineEventList);
        handler.removeCallbacks(reloadImageRunnable);
        handler.postDelayed(reloadImageRunnable, 5000);
        drawFilterView = false;
    }
}
