/*
 * First step of adding a device through its own access point. Ticking a checkbox enables the next
 * button, which checks the permission needed to read Wi-Fi details and then opens
 * ApDirectConnectActivity with a group id. If the permission is missing, an explanation dialog
 * leads to the base class's requestPermission, passing a callback that continues the same path. A
 * group id cached in DeviceManager.lastDeviceId is reused; otherwise one is created through the
 * SDK and cached. Page start and end are reported to Umeng on resume and pause.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.CurrentWifiInfo;
import com.torrelia.framwork.utiles.LoadingDialog;

public class ApDirectResetActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private CheckBox checkbox;
    private Button next_btn;
    private TextView textView2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_main);
        setTitleContent(R.string.ap_direct_title);
        checkbox = findViewById(R.id.checkbox);
        next_btn = findViewById(R.id.next_btn);
        textView2 = findViewById(R.id.textView2);
        next_btn.setOnClickListener(this);
        checkbox.setOnCheckedChangeListener(this);
        textView2.setText(Html.fromHtml(getResources().getString(R.string.ap_setting_wifi_tips2)));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only ticking the box enables next; unticking disables it again and switches it to the
        // gray background.
        next_btn.setEnabled(isChecked);
        next_btn.setBackgroundResource(isChecked ? R.drawable.care_btn_selector : R.drawable.care_btn_gray_selector);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.next_btn) {
            String permission;
            // Android 13 and later check NEARBY_WIFI_DEVICES; earlier versions check fine location
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = Manifest.permission.NEARBY_WIFI_DEVICES;
            } else {
                permission = Manifest.permission.ACCESS_FINE_LOCATION;
            }
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                addDevice2Faild(permission);
            } else {
                startApDirectConnectActivity();
            }
        } else if (id == com.torrelia.pay.R.id.back_layout) {
            finish();
        } else if (id == com.torrelia.pay.R.id.back_btn) {
            finish();
        }
    }

    /**
     * Alert that cannot be cancelled and explains the permission. onConfirm requests the
     * permission with the same text and then dismisses the dialog; onCancel does nothing.
     */
    private void addDevice2Faild(String permission) {
        LoadingDialog loadingDialog = LoadingDialog.getInstance();
        loadingDialog.show(this, new DialogUtilCallBack() {
            @Override
            public void onConfirm() {
                requestPermission(permission, String.format(getString(R.string.fine_location_propmt), getString(R.string.app_name_pro)), () -> goToApDirectConnect());
                loadingDialog.dismiss();
            }

            @Override
            public void onCancel() {
            }

            private void goToApDirectConnect() {
                startApDirectConnectActivity();
            }
        }).setTitle(getString(R.string.alert_title))
                .setMessage(String.format(getString(R.string.fine_location_propmt), getString(R.string.app_name_pro)))
                .setPositiveText(getString(R.string.ok_btn))
                .setPositiveColor(R.color.theme_color)
                .setCancelable(false).setTitleColor(R.color.color_030303)
                .setContentColor(R.color.color_333333);
    }

    private void startApDirectConnectActivity() {
        // An empty lastDeviceId means no cached group, so one is created; otherwise the cached id
        // is passed straight through as groupId.
        if (TextUtils.isEmpty(DeviceManager.lastDeviceId)) {
            CurrentWifiInfo currentWifiInfo = new CurrentWifiInfo().updateWifiInfo(this);
            // If the phone is already on an SSID containing -AP, it shows the connect-Wi-Fi tip
            // and stops before any group is created.
            if (currentWifiInfo.getSsid().contains("-AP")) {
                showToast(R.string.ap_activator_make_sure_connect_wifi_tips);
                return;
            }

            progressDialogs();
            // createGroup is called with an empty string and null. On error only the dialog closes
            // and a toast is shown, and nothing is cached.
            ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup("", null, new ICreateGroupCallback() {
                @Override
                public void onError(int errorCode) {
                    dismissDialog();
                    showToast(R.string.ap_activator_make_sure_connect_wifi_tips);
                }

                @Override
                public void onSuccess(String groupId, String deviceId) {
                    dismissDialog();
                    // Caches the returned groupId, not deviceId, so later visits skip creation;
                    // the SSID at this moment goes along as before_ssid.
                    DeviceManager.lastDeviceId = groupId;
                    String currentWifi = new CurrentWifiInfo().updateWifiInfo(ApDirectResetActivity.this).getSsid();
                    Intent intent = new Intent(ApDirectResetActivity.this, ApDirectConnectActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("before_ssid", currentWifi);
                    startActivity(intent);
                }
            });

        } else {
            Intent intent = new Intent(this, ApDirectConnectActivity.class);
            intent.putExtra("groupId", DeviceManager.lastDeviceId);
            startActivity(intent);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity, and the key event still goes on to the base class.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same escaped page name is used in onPageStart and onPageEnd, so the two calls pair
        // up for this screen.
        UmengManager.onPageEnd("AP\u6dfb\u52a0");
        UmengManager.onPause(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        UmengManager.onPageStart("AP\u6dfb\u52a0");
        UmengManager.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
