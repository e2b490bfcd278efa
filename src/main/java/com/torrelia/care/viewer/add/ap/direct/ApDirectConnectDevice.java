/*
 * Presents the AP mode entry screen, whose single button opens ApDirectConnectActivity with extras
 * that mark the add as a camera in AP direct connection mode. A back button id from the payment
 * module's resources closes the screen. It also holds a prompt builder whose confirm and cancel
 * are forwarded to the callBack field.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.utiles.LoadingDialog;

public class ApDirectConnectDevice extends BaseActivity {
    private Button goto_ap_direct_connect;

    private void addDevice2Faild() {
        // Builds a non-cancelable alert whose message is the location prompt with the app name
        // formatted into it; confirm dismisses the dialog before forwarding, cancel only forwards.
        LoadingDialog.getInstance().show(this, new DialogUtilCallBack() {
            @Override
            public void onConfirm() {
                LoadingDialog.getInstance().dismiss();
                callBack.onConfirm();

            }

            @Override
            public void onCancel() {
                callBack.onCancel();
            }
        }).setTitle(getString(R.string.alert_title)).setMessage(String.format(getString(R.string.fine_location_propmt),getString(com.torrelia.care.viewer.R.string.app_name_pro))).setPositiveText(getString(R.string.ok_btn)).setPositiveColor(R.color.color_007AFF).setCancelable(false).setTitleColor(R.color.color_030303).setContentColor(R.color.color_333333);
    }

    private DialogUtilCallBack callBack;

    private void initView() {
        goto_ap_direct_connect = findViewById(R.id.goto_ap_direct_connect);
        goto_ap_direct_connect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This id comes from the com.torrelia.pay resources, not this module's R class.
            case com.torrelia.pay.R.id.back_btn:
                finish();
                break;
            case R.id.goto_ap_direct_connect:
                Intent bindDevice = new Intent(ApDirectConnectDevice.this, ApDirectConnectActivity.class);
                // The receiver looks these extras up by string key, so the keys and values must
                // match exactly.
                bindDevice.putExtra("device_type", "camera_device");
                bindDevice.putExtra("add_device_type", "ap_direct_connection_mode");
                bindDevice.putExtra("intent_add_device_status", true);
                startActivity(bindDevice);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before any content is set, so this must
        // stay ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.not_ap_direct_connect_layout);
        setTitleContent(R.string.connect_ap_mode);
        initView();
    }
}
