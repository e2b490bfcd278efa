/*
 * Shows one event message. It reads the event from the launching Intent, picks the screen title
 * from the event id, and fills the layout with the device name and id, the creation time, up to
 * three recognised faces and an event image. In AP mode EventImageLoader loads the image from the
 * local and cloud event ids. Otherwise cloud images are downloaded, and a main-looper handler
 * shows them in turn every 500 ms until onDestroy. Face names come from the labels of every AI
 * group, fetched page by page into faceLabelList, with count tracking the groups still loading;
 * the button opens TimerLineActivity at the event's time.
 */
package com.torrelia.care.viewer.message;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.IZJViewerAI;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AIGroupBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.callback.IFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelInfoCallback;
import com.evlevio.smarthome.viewer.callback.IGetAIGroupListCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.glide.EventImageLoader;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.timeLine.TimerLineActivity;
import com.torrelia.framwork.utiles.BitmapUtils;
import com.torrelia.framwork.utiles.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:消息详情
 */
public class MessageDetailsActivity extends BaseActivity {

    private ImageView event_image_iv;
    private Button view_event_btn;

    private TextView device_id_tv, device_name_tv;
    private TextView event_createtime_tv;

    /**
     * 存储当前获取到的所有人脸标签
     */
    List<FaceLabelBean> faceLabelList;

    /**
     * Read from the "intent_event_bean" extra in onCreate; if the extra is missing, a new empty
     * EventBean is used so later getters have an object to call.
     */
    private EventBean mEvent;
    /**
     * Comes from the "deviceId" extra in AP mode and from the event otherwise; every SDK, image
     * and DeviceManager call here uses it.
     */
    private String mDeviceId;

    /**
     * Kept so initView can size the image view from the screen width.
     */
    private ViewGroup.LayoutParams event_image_params;

    /**
     * From the "ap_mode" extra, false by default; it picks the image source, the button text and
     * whether the timeline opens in record or cloud mode.
     */
    private boolean apMode;

    /**
     * The download callback replaces the whole list; the handler reads frames from it by
     * imageIndex.
     */
    private List<Bitmap> imageList = new ArrayList<>();

    /**
     * Set in onDestroy; the handler checks it so a message that is already queued or posted late
     * does not touch the views.
     */
    private boolean destroyed;

    /**
     * imageIndex is the next frame to show. count is the number of AI groups whose labels are
     * still loading; the group callback sets it and each finished group lowers it.
     */
    int imageIndex, count;

    /**
     * In AP mode the loader fills the view itself, using the thumbnail drawable as its
     * placeholder. Otherwise the download is keyed by the "image_name" and "image_time" extras,
     * and only a non-empty result starts the slideshow.
     */
    private void getEventImage() {
        if (apMode) {
            EventImageLoader.getInstance().loadEventImage(this, mDeviceId, mEvent.getLocalEid(), mEvent.getCloudEid(), event_image_iv, R.mipmap.demo_video_thumbnail);
        } else {
            String eventId = getIntent().getStringExtra("image_name");
            String eventTime = getIntent().getStringExtra("image_time");

            ZJViewerSdk
                    .getInstance()
                    .newImageInstance(mDeviceId)
                    .downloadCloudImage(eventId, eventTime, new IImageCloudCallback() {
                        @Override
                        public void onSuccess(List<Bitmap> bitmapList) {
                            if (bitmapList != null && bitmapList.size() != 0) {
                                // The list is stored before the message is sent, so the handler,
                                // which runs on the main looper, finds the new frames.
                                imageList = bitmapList;
                                handler.sendEmptyMessage(1000);
                            }
                        }

                        // A failed download leaves the image view with its current content.
                        @Override
                        public void onError(int i) {
                        }
                    });
        }

    }

    /**
     * 遍历所有分组的所有人脸标签, 找出标签id对应的标签名
     */
    class FaceLabelGroupCallback implements IGetAIGroupListCallback {
        /**
         * label and view are the face label id and the text view that get the name once every
         * group has loaded; ai issues the per-page requests.
         */
        final MessageDetailsActivity activity;
        final IZJViewerAI ai;
        final String label;
        final TextView view;

        FaceLabelGroupCallback(MessageDetailsActivity activity, IZJViewerAI ai, String label, TextView view) {
            this.activity = activity;
            this.ai = ai;
            this.label = label;
            this.view = view;
        }

        @Override
        public void onSuccess(List<AIGroupBean> list) {
            // A null or empty group list ends the lookup here, so showFaceName is not called for
            // this label.
            if (list != null && list.size() != 0) {
                // count is set before any page request goes out, so each group's last callback
                // lowers the full total; with 3 groups it starts at 3 and the third group to
                // finish shows the name.
                activity.count = list.size();
                for (AIGroupBean group : list) {
                    loadFaceLabelPages(group);
                }

            }
        }

        @Override
        public void onError(int errorCode) {
        }

        final void loadFaceLabelPages(AIGroupBean group) {
            // Requests one page of up to 100 labels for this group, starting at PAGE_NO.
            loadFaceLabelPage(group, activity.PAGE_NO);
        }

        /**
         * Each page gets its own callback holding the group and the page number, so a full page
         * can ask for pageNo + 1 of the same group.
         */
        private void loadFaceLabelPage(AIGroupBean group, int pageNo) {
            FaceLabelPageCallback callback = new FaceLabelPageCallback(this, group);
            callback.pageNo = pageNo;
            ai.getFaceLabelList(pageNo, 100, group.getGroupId(), callback);
        }

        class FaceLabelPageCallback implements IFaceLabelCallback {

            final FaceLabelGroupCallback groupCallback;
            final AIGroupBean group;
            int pageNo;

            FaceLabelPageCallback(FaceLabelGroupCallback groupCallback, AIGroupBean group) {
                this.groupCallback = groupCallback;
                this.group = group;
            }

            @Override
            public void onSuccess(List<FaceLabelBean> list) {
                // A page with fewer than PAGE_SIZE (100, the count requested) labels is the
                // group's last. For 100, 100 and 37 labels, pages 0, 1 and 2 are requested and the
                // group finishes on the third. With exactly 100 labels, the next page holds 0 and
                // ends the group.
                if (list.size() < activity.PAGE_SIZE) {
                    // all labels found
                    activity.PAGE_NO = 0;
                    if (list.size() > 0) {
                        activity.faceLabelList.addAll(list);
                    }

                    // Only a group's last page, or a failed page, lowers count, so each group
                    // accounts for one decrement.
                    checkAllLoaded();
                } else {
                    // more labels
                    activity.faceLabelList.addAll(list);
                    // A full page may have more after it, so the group stays pending until a
                    // shorter page or an error arrives.
                    groupCallback.loadFaceLabelPage(group, pageNo + 1);
                }

            }

            @Override
            public void onError(int errorCode) {
                // A failed page counts its group as finished, so the name can still be shown;
                // labels already fetched stay in faceLabelList.
                checkAllLoaded();
            }

            private void checkAllLoaded() {
                // Pre-decrement: the group that takes count from 1 to 0 triggers the lookup.
                if (--groupCallback.activity.count <= 0) { // all groups loaded
                    groupCallback.activity.showFaceName(groupCallback.label, groupCallback.view);
                }
            }
        }
    }

    /**
     * The first call creates faceLabelList and starts fetching the groups. Later calls find the
     * list already set and match at once against whatever it holds at that moment.
     */
    private void getFaceLabelName(String faceLabelId, TextView view) {
        ZJLog.i(TAG, "getFaceLabelName label: " + faceLabelId);
        if (faceLabelList == null) {
            faceLabelList = new ArrayList<>();
            IZJViewerAI ai = ZJViewerSdk.getInstance().newAIInstance(mDeviceId);
            ai.getAIGroupList(new FaceLabelGroupCallback(this, ai, faceLabelId, view));
        } else {
            showFaceName(faceLabelId, view);
        }
    }

    /**
     * Start page for each group's label fetch; it is reset to 0 whenever a group's last page
     * arrives.
     */
    int PAGE_NO = 0;
    private final int PAGE_SIZE = 100;

    /**
     * Scans the cached labels in order. An id matches either a label's own id or one of its
     * sub-label ids, and a sub-label match takes its parent's name.
     */
    final void showFaceName(String faceLabelId, TextView view) {
        String label = "";
        for (FaceLabelBean faceLabel : faceLabelList) {

            if (faceLabelId.equals(faceLabel.getFaceLabelID())) {
                // is father label
                label = faceLabel.getFaceLabelName();
                ZJLog.i(TAG, "find label from father list, name: " + label);
                // A parent-id match ends the whole scan.
                break;
            }

            List<String> subLabelList = faceLabel.getSubLabelIDList();
            if (subLabelList != null && subLabelList.size() != 0) {
                for (String subLabelId : subLabelList) {
                    if (faceLabelId.equals(subLabelId)) {
                        // sub label found
                        label = faceLabel.getFaceLabelName();
                        ZJLog.i(TAG, "find label from sub list, use father name: " + label);
                        // This break ends only the sub-label loop; the outer loop goes on to the
                        // next label.
                        break;
                    }
                }
            }
        }

        // An empty name, whether nothing matched or the match had an empty name, falls back to a
        // server lookup for this one id; on error the text view is left unchanged.
        if (TextUtils.isEmpty(label)) {
            ZJLog.i(TAG, "find label failed by local, so find remote");
            // not found locally, fetch the label name remotely
            ZJViewerSdk.getInstance().newAIInstance(mDeviceId).getFaceLabelInfo(faceLabelId, new IFaceLabelInfoCallback() {
                @Override
                public void onSuccess(FaceLabelBean faceLabelBean) {
                    ZJLog.i(TAG, "getFaceLabelInfo:" + faceLabelBean.toString());
                    view.setText(faceLabelBean.getFaceLabelName());
                }

                @Override
                public void onError(int errorCode) {
                    ZJLog.i(TAG, "getFaceLabelInfo error:" + errorCode);
                }
            });
        } else {
            view.setText(label);
        }
    }

    /**
     * Reads mEvent, mDeviceId and apMode, so onCreate must set all three before calling it.
     */
    private void initView() {
        device_name_tv = (TextView) findViewById(R.id.device_name_tv);
        device_id_tv = (TextView) findViewById(R.id.device_id_tv);
        event_createtime_tv = (TextView) findViewById(R.id.event_createtime_tv);

        event_image_iv = (ImageView) findViewById(R.id.event_image_iv);
        event_image_params = event_image_iv.getLayoutParams();

        View item1 = findViewById(R.id.item1);
        View item2 = findViewById(R.id.item2);
        View item3 = findViewById(R.id.item3);

        ImageView roundImageView1 = (ImageView)findViewById(R.id.round_image_view1);
        ImageView roundImageView2 = (ImageView)findViewById(R.id.round_image_view2);
        ImageView roundImageView3 = (ImageView)findViewById(R.id.round_image_view3);

        TextView item1Name = (TextView)findViewById(R.id.item1_name);
        TextView item2Name = (TextView)findViewById(R.id.item2_name);
        TextView item3Name = (TextView)findViewById(R.id.item3_name);

        List<EventBean.FaceInfo> faceInfoList = mEvent.getFaceInfoList();
        if (faceInfoList != null) {
            // Only the first three faces fill a slot, and each filled slot is made visible; faces
            // after the third are only logged.
            for (int i = 0; i < faceInfoList.size(); i++) {
                EventBean.FaceInfo faceInfo = faceInfoList.get(i);
                ZJLog.i(TAG, "event faceInfo:" + faceInfo.toString());
                String faceFileId = faceInfo.getFaceFileID();
                if (i == 0) {
                    item1.setVisibility(View.VISIBLE);
                    GlideImageManager.getInstance().requestCloudFaceImage(this, mDeviceId, faceFileId, roundImageView1, R.drawable.user_icon);
                    getFaceLabelName(faceInfo.getFaceLabelId(), item1Name);
                } else if (i == 1) {
                    item2.setVisibility(View.VISIBLE);
                    GlideImageManager.getInstance().requestCloudFaceImage(this, mDeviceId, faceFileId, roundImageView2, R.drawable.user_icon);
                    getFaceLabelName(faceInfo.getFaceLabelId(), item2Name);
                } else if (i == 2) {
                    item3.setVisibility(View.VISIBLE);
                    GlideImageManager.getInstance().requestCloudFaceImage(this, mDeviceId, faceFileId, roundImageView3, R.drawable.user_icon);
                    getFaceLabelName(faceInfo.getFaceLabelId(), item3Name);
                }
            }
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The view is the screen width less 24 dp, at a 16:9 height. For example, 1080 px at
        // density 3 gives 1080 − 72 = 1008 wide and 1008 × 9 / 16 = 567 high.
        event_image_params.width = dm.widthPixels - DensityUtils.dp2px(this, 24.0F);
        event_image_params.height = event_image_params.width * 9 / 16;
        event_image_iv.setLayoutParams(event_image_params);

        view_event_btn = (Button) findViewById(R.id.view_event_btn);
        // The click goes to this activity's onClick.
        view_event_btn.setOnClickListener(this);

        if (apMode) {
            view_event_btn.setText(R.string.message_details_review_streamer_video_tips);
        } else {
            view_event_btn.setText(R.string.view_video);
        }
        String deviceName = DeviceManager.getInstance().getDeviceName2(mDeviceId);
        // A device with no stored name shows the default new-device name.
        device_name_tv.setText(TextUtils.isEmpty(deviceName) ? getResources().getString(R.string.default_new_device_name) : deviceName);

        device_id_tv.setText(mDeviceId);
        event_createtime_tv.setText(mEvent.getCreateTime());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event is needed before the layout, because the title is derived from its event id.
        mEvent = getIntent().getParcelableExtra("intent_event_bean");
        if (mEvent == null) {
            mEvent = new EventBean();
        }
        ZJLog.i(TAG, "event: " + mEvent.toString());


        // The layout must be set before initView looks up its views.
        setContentView(false, R.layout.message_details_layout);
        setTitleContent(getEventTypeTitle(mEvent));
        apMode = getIntent().getBooleanExtra("ap_mode", false);
        String deviceId = getIntent().getStringExtra("deviceId");
        if (apMode) {
            mDeviceId = deviceId;
        } else {
            mDeviceId = mEvent.getDeviceId();
        }
        // initView runs first so the image view and its layout params exist when the image loads.
        initView();
        getEventImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Removing the pending 1000 messages stops the slideshow loop; the destroyed flag also
        // blocks a message sent afterwards, such as one from a late download callback.
        handler.removeMessages(1000);
    }

    // cycles through the downloaded event images every 500 ms
    Handler handler = new Handler(Looper.getMainLooper()) {
        // Each 1000 message shows one frame and schedules the next, so a single message from the
        // download starts an endless loop.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000 && !destroyed) {
                dismissDialog();
                if (imageList != null && imageList.size() > 0) {
                    // Wraps the index; with 3 images the frames go 0, 1, 2, 0, 1 and so on.
                    if (imageIndex >= imageList.size()) {
                        imageIndex = 0;
                    }
                    Bitmap bitmap = imageList.get(imageIndex);

                    // Scaled to the view's current width; a null result skips this frame, but the
                    // loop still goes on.
                    bitmap = BitmapUtils.BitmapUtilsHolder.get().scaleToWidth(MessageDetailsActivity.this, bitmap, event_image_iv.getWidth());
                    if (bitmap != null) {
                        event_image_iv.setImageBitmap(bitmap);
                    }
                    // Rescheduling happens whether or not the frame was drawn; only onDestroy or
                    // an empty list stops the loop.
                    handler.sendEmptyMessageDelayed(1000, 500);
                    imageIndex++;
                }
            }
        }
    };

    /**
     * 消息的标题
     *
     * @return
     */
    private int getEventTypeTitle(EventBean eventBean) {
        // Any id not listed gets the motion title, the same as MOTION.
        int eventId = eventBean.getEventId();
        if (eventId == EventTypeID.MOTION) {
            return R.string.alarm_motion_detect_label;
        } else if (eventId == EventTypeID.MOTION_EVENT_FENCE_IN) {

            return R.string.alarm_motion_fence_in_detect_label;
        } else if (eventId == EventTypeID.HUMAN_DETECT) {

            return R.string.push_body_detected_alert_title;
        } else if (eventId == EventTypeID.ELECTRIC_VEHICLE) {
            return R.string.non_motor_vehicle_detection;

        } else if (eventId == 701) {
            //人体感应

            return R.string.setting_body_sensor_label;
        } else if (eventId == 101 || eventId == 102) {
            //门磁
            return R.string.setting_gate_sensor_label;

        } else if (eventId == 201) {
            //烟雾
            return R.string.setting_smoke_sensor_label;
        } else if (eventId == 301) {

            //气体
            return R.string.setting_gas_sensor_label;
        } else if (eventId == EventTypeID.FACE) {
            //人脸识别

            return R.string.alarm_face_detect_label;
        } else if (eventId == EventTypeID.SIGNLANGUAGE_OK || eventId == EventTypeID.TOUCHCALL) {
            return R.string.voice_calls;
        } else if (eventId == 3400 || eventId == EventTypeID.INNER_DOORBELL) {
            return R.string.rings_alarm;
        } else {
            return R.string.alarm_motion_detect_label;
        }
    }

    /**
     * Both modes pass the device id and name, given_time set to the event's creation time, and the
     * fisheye flag. AP mode opens the record timeline; otherwise the cloud timeline opens with the
     * device's group id added.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.view_event_btn) {
            Intent intent = new Intent(this, TimerLineActivity.class);
            if (apMode) {
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("device_name", DeviceManager.getInstance().getDeviceName2(mDeviceId));
                intent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_RECORD);
                intent.putExtra("given_time", mEvent.getCreateTime());
                intent.putExtra("isfisheyecamera", DeviceManager.getInstance().isPanoramicLens(mDeviceId));
            } else {
                intent.putExtra("groupId", DeviceManager.getInstance().getGroupId(mDeviceId));
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("device_name", DeviceManager.getInstance().getDeviceName2(mDeviceId));
                intent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_CLOUD);
                intent.putExtra("given_time", mEvent.getCreateTime());
                intent.putExtra("isfisheyecamera", DeviceManager.getInstance().isPanoramicLens(mDeviceId));
            }
            startActivity(intent);

        }

    }
}
