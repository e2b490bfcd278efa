/*
 * Turns incoming media push messages into either a system notification or a screen opened right
 * away, and registers the device's push token with the viewer SDK. handlePushMessage copies an
 * old- or new-format message bean into shared instance fields on the main thread. It then either
 * opens a screen, when the user tapped, or builds a notification. Both paths may first fetch a GIF
 * descriptor and then the GIF bytes over Retrofit, and fall back to a plain notification or the
 * splash screen when a step fails. The asynchronous callbacks and the opened screens read these
 * shared fields, so they act on whatever message was stored last. Notification IDs cycle through a
 * small range and are saved in shared preferences between runs.
 */
package com.torrelia.care.viewer.push.mediapush;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.PushInfoBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;
import com.torrelia.care.network.manager.RetrofitManager;
import com.torrelia.care.push.InitPushCallback;
import com.torrelia.care.push.PushManager;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.ad.AdvertisingActivity;
import com.torrelia.care.viewer.main.CareViewerApplication;
import com.torrelia.care.viewer.main.ViewerSdkHelper;
import com.torrelia.care.viewer.push.mediapush.old.OldMediaGIFBean;
import com.torrelia.care.viewer.push.mediapush.old.OldMediaPushBean;
import com.torrelia.framwork.bean.PairInfo;
import com.torrelia.framwork.tools.AppInstallHelper;
import com.torrelia.framwork.utiles.AccountUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.FileGate;
import com.torrelia.framwork.utiles.FileUtil;
import com.torrelia.framwork.utiles.StringUtils;
import app.devicecache.DeviceConfigCache;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import okhttp3.ResponseBody;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Marked as an AndroidAnnotations bean, but the shown code reaches it through the static
 * getInstance singleton below.
 */
@EBean
public class PushHandler {

    /**
     * Chooses which of the two bean fields and which type enum the later steps use; set together
     * with them in handlePushMessage.
     */
    private boolean isOldPush;
    /**
     * Screen that hosted the push tap; finished once another screen has been started in its place.
     */
    private Activity activity;
    /**
     * Bound to the main looper, so posted work such as storing message fields and the token
     * retries runs on the UI thread.
     */
    private Handler handler;
    private String mTitle;
    private String mBody;
    /**
     * Only one of this and oldMediaInfoBean is meaningful at a time, chosen by isOldPush.
     */
    private MediaPushBean.MediaInfoBean mediaInfoBean;
    private OldMediaPushBean.MediaInfoBean oldMediaInfoBean;
    private long mIoTId;
    private int mIoTType;
    private int mPushFlag;
    private Context mContext;
    private String mDeviceId;
    /**
     * Raw bytes of the last downloaded GIF container, kept here so they can be fetched through
     * getGifs after a screen is opened.
     */
    private byte[] gifs;
    /**
     * Request code and notification ID for the next notification; wraps from 50 back to 0 and is
     * written back to preferences after each notify.
     */
    private int NOTIFICATION_ID;
    private static volatile PushHandler instance;
    private final String TAG = PushHandler.class.getSimpleName();
    /**
     * Counts waits in setPushToken while the server is not ready; reset on success or when the
     * waits run out.
     */
    private int setPushTokenCount = 0;

    /**
     * Package-private; callers are expected to use getInstance so all push state is held in one
     * object.
     */
    PushHandler() {
        handler = new Handler(Looper.getMainLooper());
        // SDK helper setup is posted to the main thread rather than run inline, so a constructor
        // called off the UI thread does not do it there.
        handler.post(() -> ViewerSdkHelper.getInstance(CareViewerApplication.getInstance()));
        mContext = CareViewerApplication.getInstance().getContext();
        // Resumes the notification ID cycle from the value stored by the last notification.
        NOTIFICATION_ID = EasySP.getInstance(mContext, "file_common").getInt("notification_id");
    }

    /**
     * Double-checked locking on the class; the volatile field makes a fully built instance visible
     * to other threads after the first check.
     */
    public static PushHandler getInstance() {

        if (instance == null) {
            synchronized (PushHandler.class) {
                if (instance == null) {
                    instance = new PushHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the platform push client with the current account name and registers the returned ID
     * with the SDK; an empty ID or a failed init leaves the token unregistered.
     */
    public void selectPushPlatform(Context context) {

        PushManager.getInstance().initPush(context, getGeTuiAccount(context), new InitPushCallback() {
            @Override
            public void onInitPushSuccess(@NonNull PushManager.PushPlatformEnum platformEnum, @NonNull String regId, @NonNull String packageName, @NonNull String appKey) {
                if (!TextUtils.isEmpty(regId)) {
                    ZJLog.d("onInitPushSuccess", "regid = " + regId);
                    setPushToken(getPushInfoBean(platformEnum, regId, packageName, appKey));
                }
            }

            @Override
            public void onInitPushFailed(int code) {

            }
        });
    }

    /**
     * Treats the message as old format when media_info has no Version key or its Version is "1";
     * any other version counts as new. For example {"media_info":{"Version":"2"}} gives false, and
     * {"media_info":{}} gives true. Unparsable JSON or a missing media_info object throws, is
     * caught, and also gives false.
     */
    public boolean isOldPush(String body) {
        ZJLog.i("isOldPush", "message = " + body);
        boolean result = false;
        try {
            JSONObject object = new JSONObject(body);
            JSONObject mediaObject = object.getJSONObject("media_info");
            if (mediaObject.has("Version")) {
                String version = mediaObject.getString("Version");
                if ("1".equals(version)) {
                    result = true;
                }
            } else {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void handlePushMessage(boolean isOld, OldMediaPushBean.MediaInfoBean oldBean, MediaPushBean.MediaInfoBean bean, boolean appLaunch) {
        // The bean matching the chosen format must be present; the other one may be null.
        if ((isOld && oldBean == null) || (!isOld && bean == null)) {
            return;
        }
        try {
            // All field writes happen inside the posted block, so the shared state changes only on
            // the main thread and in one step.
            handler.post(() -> {
                isOldPush = isOld;
                oldMediaInfoBean = oldBean;
                mediaInfoBean = bean;
                mIoTType = isOld ? oldBean.getType() : bean.getAIIoTType();
                mIoTId = isOld ? oldBean.getId() : bean.getAIIoTID();
                mPushFlag = isOld ? oldBean.getPushmode() : bean.getPushFlag();
                mDeviceId = isOld ? oldBean.getDid() : bean.getDID();
                mTitle = isOld ? oldBean.getTitle() : bean.getTitle();
                mBody = isOld ? oldBean.getBody() : bean.getBody();

                // appLaunch means the user opened the push, so a screen is started directly
                // instead of posting a notification.
                if (appLaunch) {
                    if (mIoTType != AIIoTTypeEnum.UNKNOWN.intValue()) {
                        // GIF and open-type pushes first try to fetch the GIF; getGifImageUrl
                        // falls back to the splash screen when that fails.
                        if (mPushFlag == PushTypeEnum.PUSH_GIF.intValue() || mPushFlag == PushTypeEnum.PUSH_OPEN.intValue()) {
                            getGifImageUrl(true);
                        } else {
                            // sensors and doorbells open the live video, camera events do not
                            boolean isLiveType = true;
                            // Types from MOTION upward are camera events, except INNER_DOORBELL;
                            // everything below MOTION, negative values included, opens live video.
                            if (isOld) {
                                if (mIoTType >= OldIoTTypeEnum.MOTION.intValue() && mIoTType != OldIoTTypeEnum.INNER_DOORBELL.intValue()) {
                                    isLiveType = false;
                                }
                            } else {
                                if (mIoTType >= AIIoTTypeEnum.MOTION.intValue() && mIoTType != AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
                                    isLiveType = false;
                                }
                            }
                            if (isLiveType) {
                                // A doorbell ring may be paired to another device; when a pairing
                                // for this ring ID exists, video opens on that device instead of
                                // the sender.
                                String pairDeviceId = PushHandler.getInstance().getPairDeviceId(mDeviceId, mIoTId);
                                if (TextUtils.isEmpty(pairDeviceId)) {
                                    pairDeviceId = mDeviceId;
                                }
                                Intent intent = new Intent(mContext, PushRealTimeVideoActivity.class);
                                intent.putExtra("state", 0);
                                intent.putExtra("deviceId", pairDeviceId);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            } else {
                                startSplashActivity();
                            }
                        }
                    } else {
                        startSplashActivity();
                    }
                } else {
                    sendNotification();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the entry screen from the install helper's app state: state 0 relaunches the package's
     * launcher task, state 2 starts nothing, and any other state opens AdvertisingActivity. The
     * stored tap activity is finished in every case but, unlike finishHwPushActivity, its
     * reference is kept.
     */
    public void startSplashActivity() {
        if (AppInstallHelper.getAppState(mContext) == 0) {
            Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            mContext.startActivity(launchIntent);
        } else if (AppInstallHelper.getAppState(mContext) != 2) {
            Intent videoIntent = new Intent(Intent.ACTION_MAIN);
            videoIntent.setClass(CareViewerApplication.getInstance(), AdvertisingActivity.class);
            videoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CareViewerApplication.getInstance().getApplicationContext().startActivity(videoIntent);
        }

        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * clickPush is true when the user tapped the push. Failures then lead to a screen; otherwise
     * they lead to a plain notification.
     */
    @Background
    void getGifImageUrl(final boolean clickPush) {
        if (isOldPush) {
            Call<OldMediaGIFBean> call = RetrofitManager.getInstance().getApiService().getOldMediaGif(oldMediaInfoBean.getUrl());
            call.enqueue(new Callback<OldMediaGIFBean>() {
                @Override
                public void onResponse(Call<OldMediaGIFBean> call, Response<OldMediaGIFBean> response) {

                    OldMediaGIFBean gifBean = response.body();
                    // Old descriptors signal success with code 1000; anything else skips the GIF.
                    if (gifBean != null && gifBean.getCode() == 1000) {
                        getGifImageStream(null, gifBean, clickPush);
                    } else {
                        if (!clickPush) {
                            sendCommonNotification();
                        }
                    }
                }

                @Override
                public void onFailure(Call<OldMediaGIFBean> call, Throwable t) {
                    Log.e(TAG, "getGifImageUrl onFailure:" + t.toString());
                    if (!clickPush) {
                        sendCommonNotification();
                    } else {
                        startSplashActivity();
                    }
                }
            });
        } else {
            String picUrl = isOldPush ? oldMediaInfoBean.getUrl() : mediaInfoBean.getPictureURL();
            Call<MediaGIFBean> call = RetrofitManager.getInstance().getApiService().getMediaGif(picUrl);
            // Held in an array so the anonymous callback can decrement it across retries.
            final int[] retryCount = {5};
            call.enqueue(new Callback<MediaGIFBean>() {
                @Override
                public void onResponse(Call<MediaGIFBean> call, Response<MediaGIFBean> response) {

                    MediaGIFBean mediaGIFBean = response.body();
                    // New descriptors signal success with CODE "0".
                    if (mediaGIFBean != null && "0".equals(mediaGIFBean.getCODE())) {
                        getGifImageStream(mediaGIFBean, null, clickPush);
                    } else {
                        if (!clickPush) {
                            sendCommonNotification();
                        } else {
                            // retry up to five times, then open the event page
                            if (mediaGIFBean != null && "2028".equals(mediaGIFBean.getCODE())) {
                                if (retryCount[0] <= 0) {
                                    new Handler().post(() -> {
                                        ZJLog.d("PushHandler", "start splash activity ");
                                        LocalPushBean localPushBean = new LocalPushBean();
                                        localPushBean.setBody(mediaInfoBean.getBody());
                                        localPushBean.setDid(mediaInfoBean.getDID());
                                        localPushBean.setId(mediaInfoBean.getEventID());
                                        localPushBean.setPushmode(mediaInfoBean.getPushFlag());
                                        localPushBean.setTime(mediaInfoBean.getTime());
                                        localPushBean.setTitle(mediaInfoBean.getTitle());
                                        localPushBean.setType(mediaInfoBean.getAIIoTType());
                                        localPushBean.setUrl(mediaInfoBean.getPictureURL());
                                        // The event screen is chosen by NotificationManager from
                                        // the IoT type and the rebuilt local push bean.
                                        Intent intent = NotificationManager.getInstance().getIntent(mContext, mediaInfoBean.getAIIoTType(), localPushBean);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(intent);
                                        finishHwPushActivity();
                                    });
                                } else {
                                    retryCount[0]--;
                                    new Handler().postDelayed(() -> {
                                        // A Retrofit Call can run only once, so each retry
                                        // enqueues a clone, reusing this same callback and
                                        // therefore the same counter.
                                        call.clone().enqueue(this);
                                    }, 2000);
                                }
                            } else {
                                startSplashActivity();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<MediaGIFBean> call, Throwable t) {
                    Log.e(TAG, "getGifImageUrl onFailure:" + t.toString());
                    if (!clickPush) {
                        sendCommonNotification();
                    } else {
                        startSplashActivity();
                    }
                }
            });
        }
    }

    /**
     * Finishes the tap activity and clears the reference, so a second call does nothing.
     */
    private void finishHwPushActivity() {
        if (activity != null) {
            activity.finish();
            activity = null;
        }
    }

    /**
     * Only the descriptor matching isOldPush is read; the other argument is null. When neither
     * supplies a host and path, the splash screen opens for both the tap and the notification
     * paths.
     */
    private void getGifImageStream(final MediaGIFBean mediaGIFBean, OldMediaGIFBean oldMediaGIFBean, final boolean clickPush) {
        String host = "";
        String path = "";
        if (isOldPush && oldMediaGIFBean != null) {
            host = oldMediaGIFBean.getData().getHost();
            path = oldMediaGIFBean.getData().getPath();
        } else {
            if (mediaGIFBean != null) {
                host = mediaGIFBean.getBODY().getData().getHost();
                path = mediaGIFBean.getBODY().getData().getPath();
            }

        }

        String imageUrl = "https://" + host + "/" + path;
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(path)) {
            startSplashActivity();
            return;
        }
        RetrofitManager.getInstance().getApiService().downloadFile(imageUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();

                        if (body != null) {
                            // Reads the whole body into memory and keeps it in the shared gifs
                            // field before choosing the tap or notification path.
                            gifs = body.bytes();

                            if (clickPush) {
                                showGIF(gifs);
                            } else {
                                // The first frame becomes the notification picture; getFirstImage
                                // may return null, and the notification is still sent.
                                sendMediaNotification(gifs, getFirstImage(gifs));
                            }
                        } else if (clickPush) {
                            startSplashActivity();
                        } else {
                            sendCommonNotification();
                        }
                    } else if (clickPush) {
                        startSplashActivity();
                    } else {
                        sendCommonNotification();
                    }
                } catch (Exception e) {
                    ZJLog.i(TAG, "NotifacationClick15    e):" + e.getMessage());
                    if (!clickPush) {
                        sendCommonNotification();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "getGifStream onFailure:" + t.toString());
                if (!clickPush) {
                    sendCommonNotification();
                }
            }
        });
    }

    /**
     * Only PUSH_GIF messages fetch media for a notification; PUSH_OPEN and every other flag get a
     * text-only notification, unlike the tap path, which also fetches for PUSH_OPEN.
     */
    @Background
    void sendNotification() {
        if (mIoTType == AIIoTTypeEnum.UNKNOWN.intValue()) {
            sendCommonNotification();
        } else {
            if (mPushFlag == PushTypeEnum.PUSH_GIF.intValue()) {
                getGifImageUrl(false);
            } else {
                sendCommonNotification();
            }
        }
    }

    /**
     * Waits for the SDK's server status to reach CONNECT or SUCCESS before registering. Each wait
     * is 2 seconds. The counter goes 0 to 6 with a new attempt each time, so there are up to six
     * re-attempts; at 6 it resets to 0 and stops. A null bean makes the log line throw, which the
     * catch swallows.
     */
    public void setPushToken(PushInfoBean pushInfoBean) {
        try {
            ServerStatusEnum serverStatusEnum = DeviceConfigCache.getInstance().getServerStatus();
            ZJLog.i(TAG, "setPushToken  pushInfoBean:" + pushInfoBean.toString() + ",serverStatus:" + serverStatusEnum);
            if (serverStatusEnum != ServerStatusEnum.CONNECT && serverStatusEnum != ServerStatusEnum.SUCCESS) {
                handler.postDelayed(() -> {
                    if (setPushTokenCount <= 5) {
                        setPushTokenCount++;
                        setPushToken(pushInfoBean);
                    } else {
                        setPushTokenCount = 0;
                    }
                }, 2000);
                return;
            }

            ZJViewerSdk.getInstance().getUserInstance().setPushToken(pushInfoBean, new IResultCallback() {
                @Override
                public void onSuccess() {
                    setPushTokenCount = 0;
                    ZJLog.i(TAG, "setPushToken onSuccess");
                }

                @Override
                public void onError(int i) {
                    ZJLog.i(TAG, "setPushToken  onError = " + i);
                }
            });
        } catch (Exception e) {
            ZJLog.d("PushHandler", "error = " + e.getMessage());
        }

    }

    public void setPushToken(PushManager.PushPlatformEnum platformEnum, String regId, String packageName, String appKEY) {
        setPushToken(getPushInfoBean(platformEnum, regId, packageName, appKEY));
    }

    private PushInfoBean getPushInfoBean(@NotNull PushManager.PushPlatformEnum platformEnum, @NotNull String regId, @NonNull String packageName, @NonNull String appKey) {
        PushPlatformEnum pushPlatformEnum = null;
        if (platformEnum == PushManager.PushPlatformEnum.FCM) {
            pushPlatformEnum = PushPlatformEnum.FCM;
        } else if (platformEnum == PushManager.PushPlatformEnum.GETUI) {
            pushPlatformEnum = PushPlatformEnum.GETUI;
        } else if (platformEnum == PushManager.PushPlatformEnum.HUAWEI) {
            pushPlatformEnum = PushPlatformEnum.HUAWEI;
        } else if (platformEnum == PushManager.PushPlatformEnum.OPPO) {
            pushPlatformEnum = PushPlatformEnum.OPPO;
        } else if (platformEnum == PushManager.PushPlatformEnum.VIVO) {
            pushPlatformEnum = PushPlatformEnum.VIVO;
        } else if (platformEnum == PushManager.PushPlatformEnum.XIAOMI) {
            pushPlatformEnum = PushPlatformEnum.XIAOMI;
        } else {
            // Any platform outside these six yields null, so setPushToken registers nothing.
            return null;
        }

        // Packs the mapped platform, registration ID, package name and app key with a fixed
        // numeric string argument.
        PushInfoBean pushInfoBean = new PushInfoBean(pushPlatformEnum, regId, packageName, appKey, String.valueOf(2008070));
        // Devices below Android M report their OS version as "23" instead of their own.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            pushInfoBean.setOsVersion("23");
        }
        return pushInfoBean;
    }

    /**
     * Accounts that signed in through a third party are identified by their stored nickname;
     * others use the formatted user account, or a formatted empty string when none is stored.
     */
    private String getGeTuiAccount(Context context) {
        String account = "";
        if (EasySP.getInstance(context).getBoolean("isLoginByThird")) {
            account = EasySP.getInstance(context).getString("nickname", "");
        } else {
            account = AccountUtils.formatAccount(EasySP.getInstance(context).getString("useraccount", ""));
        }
        return account;
    }

    public void setCurrentActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Skips the call when the push client already reports itself unregistered; exceptions are
     * printed and dropped.
     */
    public void unregisterPush(Activity activity) {
        try {
            if (!PushManager.getInstance().isUnregistered(activity)) {
                PushManager.getInstance().unregister(activity, getGeTuiAccount(activity));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a text-only notification from the stored title and body. Its tap target depends on
     * the device's full-screen alert setting and on the IoT type.
     */
    private void sendCommonNotification() {
        String CHANNEL_ID = "push";
        android.app.NotificationManager mNotificationManager = (android.app.NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) {
            return;
        }
        // Pre-increment then wrap: a stored 49 becomes 50, and a stored 50 becomes 51 and then 0,
        // so IDs stay within 0 to 50. A wrapped ID reuses a slot and replaces the older
        // notification there.
        if (++NOTIFICATION_ID > 50) {
            NOTIFICATION_ID = 0;
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID);
        mBuilder.setContentTitle(mTitle)
                .setContentText(mBody)
                .setSmallIcon(R.mipmap.care_logo)
                .setTicker(mBody);

        Intent notificationIntent = new Intent();

        // Doorbell and inner doorbell events, in whichever enum matches the message format, get
        // the high-priority channel and a bundled sound.
        boolean isDoorbell = false;
        if (isOldPush) {
            if (mIoTType == OldIoTTypeEnum.DOORBELL.intValue() || mIoTType == OldIoTTypeEnum.INNER_DOORBELL.intValue()) {
                isDoorbell = true;
            }
        } else {
            if (mIoTType == AIIoTTypeEnum.DOORBELL.intValue() || mIoTType == AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
                isDoorbell = true;
            }
        }

        if (isDoorbell) {
            String CHANNEL_ID_HIGH = "high_custom_1";
            mBuilder.setChannelId(CHANNEL_ID_HIGH)
                    .setSound(Uri.parse("android.resource://" + mContext.getPackageName() + "/2131755020"));
        } else {
            mBuilder.setChannelId(CHANNEL_ID);
        }

        // The per-device full-screen alert setting defaults to on, so devices without a stored
        // choice open AdvertisingActivity with the event details.
        if (getInstance().getMotionSwitch(mDeviceId)) {
            notificationIntent.setClass(mContext, AdvertisingActivity.class);
            notificationIntent.putExtra("deviceId", mDeviceId);
            notificationIntent.putExtra("is_old_push", isOldPush);
            notificationIntent.putExtra("eventType", mIoTType);
            notificationIntent.putExtra("from_push", true);
        } else {
            boolean isLiveType = false;
            if (isOldPush) {
                // Here only non-negative types below MOTION, plus INNER_DOORBELL, open live video;
                // the tap path in handlePushMessage also treats negative types as live.
                if ((mIoTType < OldIoTTypeEnum.MOTION.intValue() && mIoTType >= 0) || mIoTType == OldIoTTypeEnum.INNER_DOORBELL.intValue()) {
                    isLiveType = true;
                }
            } else {
                if ((mIoTType < AIIoTTypeEnum.MOTION.intValue() && mIoTType >= 0) || mIoTType == AIIoTTypeEnum.INNER_DOORBELL.intValue()) {
                    isLiveType = true;
                }
            }
            if (isLiveType) {
                String pairDeviceId = PushHandler.getInstance().getPairDeviceId(mDeviceId, mIoTId);
                if (TextUtils.isEmpty(pairDeviceId)) {
                    pairDeviceId = mDeviceId;
                }
                notificationIntent.setClass(mContext, PushRealTimeVideoActivity.class);
                notificationIntent.putExtra("deviceId", pairDeviceId);
            } else {
                notificationIntent.putExtra("active_launch", false);
                notificationIntent.setClass(mContext, AdvertisingActivity.class);
            }
        }

        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent;
        // Android 12 and above require a mutability flag on PendingIntents, hence FLAG_IMMUTABLE
        // there. FLAG_UPDATE_CURRENT replaces the extras on a PendingIntent that already uses the
        // same request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(mContext, NOTIFICATION_ID, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            contentIntent = PendingIntent.getActivity(mContext, NOTIFICATION_ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setAutoCancel(true);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        // Saved after posting so the next notification, even after a restart, continues from this
        // ID.
        EasySP.getInstance(mContext, "file_common").putInt("notification_id", NOTIFICATION_ID);
    }

    /**
     * Writes the bytes to Care/cloud/<did>/cloudfile/<eventId>.data when external storage is
     * readable, replacing any file already at that path. Any write error is printed and dropped,
     * and the stream is flushed and closed whenever it was opened.
     */
    private void saveGifToFile(byte[] datas, String did, String eventId) {
        if (FileGate.getInstance().isSdcardReadable()) {
            String path = FileUtil.getDirectory("Care/cloud").getAbsolutePath() + "/" + did + "/cloudfile/" + eventId + ".data";
            FileOutputStream fos = null;
            try {
                File file = new File(path);
                if (!file.exists()) {
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
                fos.write(datas);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Like sendCommonNotification, but uses the first GIF frame as the large icon and expanded
     * picture, and always targets GIFShowPushActivity with the message's device, title, body and
     * time.
     */
    private void sendMediaNotification(byte[] datas, Bitmap bitmap) {

        String CHANNEL_ID = "push";
        android.app.NotificationManager mNotificationManager = (android.app.NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) {
            return;
        }
        if (++NOTIFICATION_ID > 50) {
            NOTIFICATION_ID = 0;
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID);
        mBuilder.setContentTitle(mTitle)
                .setContentText(mBody)
                .setSmallIcon(R.mipmap.care_logo)
                .setTicker(mBody)
                .setLargeIcon(bitmap);
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.setBigContentTitle(mTitle);
        style.bigPicture(bitmap);
        mBuilder.setStyle(style);

        Intent intent = new Intent(mContext, GIFShowPushActivity.class);
        intent.putExtra("active_launch", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("push_did", isOldPush ? oldMediaInfoBean.getDid() : mediaInfoBean.getDID());
        intent.putExtra("push_title", isOldPush ? oldMediaInfoBean.getTitle() : mediaInfoBean.getTitle());
        intent.putExtra("push_body", isOldPush ? oldMediaInfoBean.getBody() : mediaInfoBean.getBody());
        intent.putExtra("push_time", isOldPush ? oldMediaInfoBean.getTime() : mediaInfoBean.getTime());

        PendingIntent contentIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(mContext, NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            contentIntent = PendingIntent.getActivity(mContext, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        mBuilder.setContentIntent(contentIntent);
        // Unlike the text notification, this one stays in the shade after being tapped.
        mBuilder.setAutoCancel(false);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        EasySP.getInstance(mContext, "file_common").putInt("notification_id", NOTIFICATION_ID);
    }

    /**
     * The bytes are not put into the intent; the opened screen can read them through getGifs.
     * Posting from the callback defers the start until the current callback returns.
     */
    private void showGIF(byte[] datas) {

        new Handler().post(() -> {
            try {
                Intent intent = new Intent(CareViewerApplication.getInstance(), GIFShowPushActivity.class);
                intent.putExtra("active_launch", false);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CareViewerApplication.getInstance().startActivity(intent);
                finishHwPushActivity();
            } catch (Exception error) {
                // ignored
            }
        });
    }

    /**
     * Parses the GIF container header. Byte 0 must be 0 and byte 1 holds the entry count. Bytes 4
     * to 7 hold the first entry's length. When there are several entries, four index bytes per
     * extra entry follow from offset 8, and the first entry starts after them. Example: count 3
     * and length 1000 give start 8 + 8 = 16, so at least 1016 bytes are needed. Any failed check
     * returns null.
     */
    private Bitmap getFirstImage(byte[] datas) {
        Bitmap bmp = null;

        if (datas.length < 8) {
            return null;
        }
        boolean listFlag = datas[0] == (byte) 0;
        if (!listFlag) {
            return null;
        }
        byte[] lenByte = new byte[4];
        System.arraycopy(datas, 4, lenByte, 0, 4);
        int firstLength = StringUtils.bytesToInt(lenByte);
        if (firstLength <= 0) {
            return null;
        }
        int listCount = datas[1];
        int start = 8;
        if (listCount > 1) {
            // Guards the index copy so a count larger than the data can hold does not read past
            // the array.
            if (4 * (listCount - 1) > datas.length - 8) {
                return null;
            }
            byte[] indexByte = new byte[4 * (listCount - 1)];
            System.arraycopy(datas, 8, indexByte, 0, indexByte.length);
            byte checkIndex = indexByte[0];
            start = 8 + indexByte.length;
        }
        // The first entry must fit entirely after its start offset, or decoding would read past
        // the array.
        if (firstLength > datas.length - start) {
            return null;
        }
        byte[] firstByte = new byte[firstLength];
        System.arraycopy(datas, start, firstByte, 0, firstByte.length);
        // Returns null when the bytes are not a decodable image.
        bmp = BitmapFactory.decodeByteArray(firstByte, 0, firstByte.length);

        return bmp;
    }

    public byte[] getGifs() {
        return gifs;
    }

    public OldMediaPushBean.MediaInfoBean getOldMediaInfoBean() {
        return oldMediaInfoBean;
    }

    public MediaPushBean.MediaInfoBean getMediaInfoBean() {
        return mediaInfoBean;
    }

    /**
     * Reads the per-device full-screen alert setting, treating an unset device as enabled.
     */
    public boolean getMotionSwitch(String deviceId) {
        return EasySP.getInstance(mContext, "full_screen_alert").getBoolean(deviceId, true);
    }

    /**
     * Pairings are stored as a list keyed by device ID. Returns the device ID of the first pairing
     * whose ring ID matches, and an empty string when none matches or the list is empty.
     */
    public String getPairDeviceId(String deviceId, long ringId) {
        List<PairInfo> pairInfos = EasySP.getInstance(mContext, "sp_pair_info").getList(deviceId, PairInfo.class);
        if (pairInfos.size() == 0) {
            return "";
        }
        for (PairInfo pairInfo : pairInfos) {
            if (pairInfo.getRingId() == ringId) {
                return pairInfo.getDeviceId();
            }
        }
        return "";
    }

    /**
     * True for non-camera types from REMOTE_CTRLER to SHUTTER_MOTOR, INFRARED_SENSOR to
     * AIRFLOW_SENSOR, MULTI_CTR to DOORBELL, glass-break and CO sensors, and for camera types from
     * MOTION to INNER_LAMP.
     */
    private boolean isDacType(int iotType) {

        if (iotType >= AIIoTTypeEnum.REMOTE_CTRLER.intValue() && iotType <= AIIoTTypeEnum.SHUTTER_MOTOR.intValue() || iotType == AIIoTTypeEnum.GLASS_BROKEN_SENSOR.intValue()) {
            return true;
        } else if (iotType >= AIIoTTypeEnum.INFRARED_SENSOR.intValue() && iotType <= AIIoTTypeEnum.AIRFLOW_SENSOR.intValue() || iotType >= AIIoTTypeEnum.MULTI_CTR.intValue() && iotType <= AIIoTTypeEnum.DOORBELL.intValue() || iotType == AIIoTTypeEnum.CO_SENSOR.intValue()) {
            return true;
        } else if (iotType >= AIIoTTypeEnum.MOTION.intValue() && iotType <= AIIoTTypeEnum.INNER_LAMP.intValue()) {
            return true;
        }
        return false;
    }

    /**
     * Type codes used by old-format messages. The code compares them by range, with everything
     * below MOTION (100) handled as devices that open live video, so new values must keep that
     * ordering.
     */
    public enum OldIoTTypeEnum {

        UNKNOWN(-1),
        REMOTE_CTRLER(0),
        DOOR_SWITCH(1),
        SMOKE_TRANSDUCER(2),
        GAS_SENSOR(3),
        LIGHT_SWITCH(4),
        CURTAIN(5),
        JACK(6),
        PIR(7),
        WAT(8),
        ERG(9),
        ALARM_BEER(10),
        JCAK_HVAC(11),
        MULTI_SWITCH(12),
        SHUTTER_MOTOR(13),
        GLASSBROKEN_SENSOR(20),
        INFRARED_SENSOR(23),
        BATTERY_VALVE(24),
        AIRFLOW_SENSOR(25),
        MULTICTR(32),
        INTEL_LOCK(33),
        DOORBELL(34),
        CO_SENSOR(40),
        MOTION(100),
        HUMAN_DETECT(101),
        INNER_DOORBELL(102),
        INNER_IRLED(103),
        INNER_LIGHT(104),
        MANUAL_SNAP(105),
        /**
         * These codes sit above every camera type, so the range checks treat them as camera
         * events, not live-video types.
         */
        LOW_POWER_ALARM(10000),
        LOW_POWER_SHUTDOWN(10001);

        private int value;

        OldIoTTypeEnum(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

}
