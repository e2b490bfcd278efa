/*
 * Runs as a foreground service that, on each start, resubmits locally stored paid orders to the
 * server and deletes those the server confirms. onCreate posts a notification the user cannot
 * clear and enters the foreground. onStartCommand then runs onHandleIntent, which reads every
 * UserOrderBean row through LitePal and calls verifyForLocalOrder for each row with a non-empty
 * order number and paid id. Each check is an asynchronous Retrofit call, and the row is deleted
 * only in its response callback. A row that is not deleted is sent again on the next start.
 */
package com.torrelia.care.viewer.main;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import api.endpoints.WebUrls;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.modelBean.UserOrderBean;
import com.torrelia.care.network.bean.PaidOrderReq;
import com.torrelia.framwork.bean.cloud.PaidOrderResp;
import com.torrelia.care.network.manager.RetrofitManager;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.AlibcInitializer;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.utiles.StringUtils;

import java.util.List;

import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyOrderTaskService extends Service {
    /**
     * The process id serves as the PendingIntent request code, while startForeground uses the
     * fixed id 1.
     */
    private int NOTIFICATION_ID = Process.myPid();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Rows missing either field are skipped but stay stored. An exception while reading or looping
     * ends the whole pass after its stack trace is printed.
     */
    public static void onHandleIntent() {
        try {
            List<UserOrderBean> dates = LitePal.findAll(UserOrderBean.class);
            if (dates != null) {
                for (UserOrderBean u : dates) {
                    if (StringUtils.isNotEmpty(u.getOrderno()) && StringUtils.isNotEmpty(u.getPayedid())) {
                        verifyForLocalOrder(u.getOrderno(), u.getPayedid(), u.getPlatform());
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void verifyForLocalOrder(String orderNo, String payedId, String platform) {
        PaidOrderReq req = new PaidOrderReq(orderNo, payedId, platform);
        Call<PaidOrderResp> call = RetrofitManager.getInstance().getApi().paidOrder(WebUrls.paidOrderUrl, req);
        // Runs before every enqueued request, once for each order being verified.
        AlibcInitializer.with(BaseApplication.getInstance()).init();
        call.enqueue(new Callback<PaidOrderResp>() {

            @Override
            public void onResponse(Call<PaidOrderResp> call, Response<PaidOrderResp> response) {
                if (response.isSuccessful()) {
                    PaidOrderResp bean = response.body();
                    if (bean != null) {
                        int code = bean.getCode();
                        // Only code 1000 deletes the row. A failed HTTP status, a null body, any
                        // other code or onFailure leaves it for the next pass.
                        if (code == 1000) {
                            // Deletes every row with this order number, duplicates included.
                            LitePal.deleteAll(UserOrderBean.class, "orderno = ?", orderNo);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PaidOrderResp> call, Throwable t) {

            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String Channedl = "com.torrelia.care.viewerpro";
        String name = this.getString(R.string.app_name_pro);
        NotificationManager nfManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // Clears every notification already posted by the app before the foreground one is shown.
        nfManager.cancelAll();
        Intent intent = new Intent(this, CareMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Tapping the notification opens CareMainActivity in a new task, and FLAG_UPDATE_CURRENT
        // refreshes any existing PendingIntent with the same request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // From Android O a notification needs a registered channel. Below that version the channel
        // id passed to the builder is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(Channedl, name, NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            nfManager.createNotificationChannel(mChannel);
            builder = new NotificationCompat.Builder(this, Channedl).setChannelId(Channedl);
        } else {
            builder = new NotificationCompat.Builder(this, Channedl);
        }
        builder.setContentTitle(getString(R.string.app_name_pro))
                .setContentText(String.format(getString(R.string.care_cam_run), getString(R.string.app_name_pro)))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.care_logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.care_logo))
                .setContentIntent(pendingIntent)
                .setTicker(getString(R.string.app_name_pro))
                .build();
        Notification notification = builder.build();
        // FLAG_NO_CLEAR keeps the notification from being removed by clear-all.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        startForeground(1, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZJLog.d("VerifyOrderTaskService", "onDestroy");
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Every start command triggers a full pass, so starting the service again resubmits all
        // remaining orders.
        onHandleIntent();
        return super.onStartCommand(intent, flags, startId);
    }
}
