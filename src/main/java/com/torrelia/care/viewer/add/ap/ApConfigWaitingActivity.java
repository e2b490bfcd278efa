/*
 * Asks a device, through the viewer SDK, to join the Wi-Fi network chosen on the previous screen,
 * and shows progress while it does. onCreate builds the views, then setWiFi reads the device id,
 * group id, SSID and password from the intent and sends changeWiFi. On success the animation stops
 * and, two seconds later, the activity returns to the main screen and finishes. An error on a
 * device the SDK does not flag as old swaps the progress views for a failure group with a retry
 * button. Device-state events for this device are only logged.
 */
package com.torrelia.care.viewer.add.ap;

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
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.setting.NetWorkInfoActivity;
import com.torrelia.framwork.bean.DeviceStateEvent;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.UmengManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class ApConfigWaitingActivity extends BaseActivity {

    private ImageView search_wifi_iv;
    private AnimationDrawable animation;

    private String mDeviceId;
    private String mGroupId;

    private String ssid;
    private String pwd;
    private TextView percentage_text_tv;
    private TextView wait_desc_tv;
    /**
     * Runs the delayed return after success. Its pending callbacks are cleared in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Button retry_btn;
    private Group connect_failed_group;

    @Override
    public void appBackgroudFinish() {

        finish();

    }

    /**
     * Must run before setWiFi, because startAnimation uses the search image and the animation set
     * here.
     */
    private void initView() {
        percentage_text_tv = (TextView) findViewById(
                R.id.percentage_text_tv);
        retry_btn = (Button) findViewById(com.torrelia.pay.R.id.retry_btn);
        connect_failed_group = (Group) findViewById(
                R.id.connect_failed_group);
        wait_desc_tv = (TextView) findViewById(R.id.wait_desc_tv);
        search_wifi_iv = (ImageView) findViewById(R.id.search_wifi_iv);
        retry_btn.setOnClickListener(this);
        animation = (AnimationDrawable) search_wifi_iv.getBackground();
        findViewById(com.torrelia.care.viewerpro.R.id.select_other_tv).setVisibility(View.GONE);
        percentage_text_tv.setVisibility(View.VISIBLE);
        // Starts on the first waiting tip, and nothing in this class changes it afterwards.
        percentage_text_tv.setText(R.string.client_ap_setting_connect_ipc_loading_wait_tips1);

    }

    /**
     * For devices the SDK flags as old, success is taken as soon as the request is sent, without
     * waiting for the callback. Errors from the callback are ignored for those devices.
     */
    private void setWiFi() {

        mDeviceId = getIntent().getStringExtra("deviceId");
        mGroupId = getIntent().getStringExtra("groupId");
        ssid = getIntent().getStringExtra("ssid");
        pwd = getIntent().getStringExtra("wifi_pwd");

        ZJLog.i(TAG, "onCreate: deviceId=" + mDeviceId + ",ssid:" + ssid);

        startAnimation();

        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId)
                .changeWiFi(ssid, pwd, new IResultCallback() {

                    @Override
                    public void onSuccess() {

                        setWiFiSuccess();
                    }

                    @Override
                    public void onError(final int errorCode) {
                        // Only non-old devices get the failure screen, because old ones already
                        // went down the success path below.
                        if (!ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId)) {

                            stopAnimation();

                            search_wifi_iv.setVisibility(View.GONE);

                            wait_desc_tv.setVisibility(View.GONE);

                            findViewById(R.id.linear).setVisibility(View.GONE);

                            percentage_text_tv.setVisibility(View.GONE);

                            connect_failed_group.setVisibility(View.VISIBLE);
                        }
                    }
                });

        if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId)) {

            setWiFiSuccess();

        }
    }

    private void setWiFiSuccess() {

        stopAnimation();

        // The two-second delay keeps the success state visible before leaving. onDestroy removes
        // this runnable if the activity is destroyed first.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                ApConfigWaitingActivity.this.backToMainActivity();
                finish();
            }
        }, 2000);

    }

    private void startAnimation() {
        search_wifi_iv.setVisibility(View.VISIBLE);
        animation.start();
    }

    private void userCancel() {
        backToMainActivity();
        finish();
    }

    /**
     * The base handling runs first, and then userCancel also sends the user back to the main
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        userCancel();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int resId = v.getId();
        if (resId == com.torrelia.pay.R.id.back_btn) {
            userCancel();
        } else if (resId == com.torrelia.pay.R.id.retry_btn) {

            // Retry opens NetWorkInfoActivity with only the device and group ids. The SSID and
            // password are not passed on.
            Intent intent = new Intent(ApConfigWaitingActivity.this,
                    NetWorkInfoActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("groupId", mGroupId);
            startActivity(intent);

            finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_watting);
        setTitleContent(R.string.client_ap_setting_connect_ipc_loading_title);
        initView();
        setWiFi();

    }

    /**
     * Events for other devices are dropped. This relies on mDeviceId, which setWiFi sets during
     * onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateEvent deviceStateEvent) {
        String deviceId = deviceStateEvent.getDeviceId();
        if (!mDeviceId.equals(deviceId)) {
            return;
        }
        int deviceState = deviceStateEvent.getDeviceState();

        ZJLog.i(TAG, "setWiFi: onDeviceStateEvent deviceId=" + mDeviceId + "," + "state:" + deviceState);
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

    private void stopAnimation() {
        animation.stop();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
