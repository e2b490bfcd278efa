/*
 * Waits for a device that has just been given Wi-Fi settings by QR code to come online. A Timer
 * polls the device's status from DeviceManager every 3 seconds, using the deviceId from the
 * intent. A CANUSE or ONLINE status cancels the polling and returns to the main screen. A
 * 90-second handler timeout instead stops polling and shows the failure group with a retry button.
 * onDestroy cancels both mechanisms.
 */
package com.torrelia.care.viewer.add.qrcode;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 二维码设置wifi 添加设备等待界面
 */
public class QRConfigWaitingActivity extends BaseActivity {
    private AnimationDrawable animation;
    private TextView percentage_text_tv;
    private TextView wait_desc_tv;
    private ImageView search_wifi_iv;
    private Button retry_btn;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Group connect_failed_group;
    private String mDeviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_watting);
        setTitleContent(R.string.client_ap_setting_connect_ipc_loading_title);
        initView();
    }

    private void initView() {
        // Device whose status is polled; it is also forwarded when the user retries.
        mDeviceId = getIntent().getStringExtra("deviceId");
        percentage_text_tv = findViewById(R.id.percentage_text_tv);
        connect_failed_group = findViewById(R.id.connect_failed_group);
        wait_desc_tv = findViewById(R.id.wait_desc_tv);
        search_wifi_iv = findViewById(R.id.search_wifi_iv);
        retry_btn = findViewById(com.torrelia.pay.R.id.retry_btn);
        retry_btn.setOnClickListener(this);
        findViewById(com.torrelia.care.viewerpro.R.id.select_other_tv).setVisibility(View.GONE);
        percentage_text_tv.setVisibility(View.VISIBLE);
        percentage_text_tv.setText(R.string.client_ap_setting_connect_ipc_loading_wait_tips1);
        startAnimation();
        // 90000 ms = 90 seconds before the failure view is shown.
        handler.postDelayed(TimeoutRunnable, 90000);
        // The first poll runs at once, then every 3000 ms.
        timer.schedule(timerTask, 0, 3000);
    }

    private void startAnimation() {
        animation = (AnimationDrawable) search_wifi_iv.getBackground();
        search_wifi_iv.setVisibility(View.VISIBLE);
        animation.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        userCancel();
    }

    private void userCancel() {
        backToMainActivity();
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Either back control abandons the wait and returns to the main screen.
        if (id == com.torrelia.pay.R.id.back_btn || id == com.torrelia.pay.R.id.back_layout) {
            userCancel();
        } else if (id == com.torrelia.pay.R.id.retry_btn) {
            Intent intent = new Intent(this, QRAddMainActivity.class);
            // Retry reopens the QR screen in Wi-Fi-setting mode for the same device, marked as a
            // Wi-Fi device.
            intent.putExtra("qr_setwifi", true);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("device_type", "wifi_device");
            startActivity(intent);
            finish();
        }
    }

    /**
     * A java.util.Timer runs its tasks on its own background thread, not the main thread.
     */
    private Timer timer = new Timer();
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            int status = DeviceManager.getInstance().getDeviceStatus(mDeviceId);
            // Only these two statuses count as done; any other value keeps polling until the
            // timeout fires.
            if(status == DeviceStatusEnum.CANUSE.intValue() || status == DeviceStatusEnum.ONLINE.intValue()){
                timerTask.cancel();
                timer.cancel();
                backToMainActivity();
                finish();
            }
        }
    };

    /**
     * Runs on the main thread through the handler, so it can change view visibility directly.
     */
    Runnable TimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            ZJLog.e(TAG, "qrcode set wifi time out!");
            timerTask.cancel();
            timer.cancel();
            stopAnimation();
            search_wifi_iv.setVisibility(View.GONE);
            wait_desc_tv.setVisibility(View.GONE);
            findViewById(R.id.linear).setVisibility(View.GONE);
            percentage_text_tv.setVisibility(View.GONE);
            connect_failed_group.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both the task and the timer ends the background thread; removing the timeout
        // keeps it from touching views after destruction.
        timerTask.cancel();
        timer.cancel();
        handler.removeCallbacks(TimeoutRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengManager.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengManager.onResume(this);
    }

    /**
     * Posts the stop to the main-looper handler, so the drawable is stopped on the main thread.
     */
    private void stopAnimation() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                animation.stop();
            }
        });
    }

}
