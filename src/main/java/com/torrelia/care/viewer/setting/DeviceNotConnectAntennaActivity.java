/*
 * Shows a prompt screen for adding an external sensor to a device. The add button first requests
 * camera permission; once it is granted, the code checks whether the device's IoT hub is
 * connected. If so, the scan screen opens with the deviceId and qrcode_type 2 and this screen
 * closes; if not, a toast asks the user to check the antenna. The back layout simply finishes the
 * activity.
 */
package com.torrelia.care.viewer.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.main.CaptureOneActivity;
import com.torrelia.framwork.eventBus.BindEventBus;

@BindEventBus
public class DeviceNotConnectAntennaActivity extends BaseActivity {
    private LinearLayout back_linlayout;
    private Button add_sensor_btn;
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires requestWindowFeature before any content view is set, so it comes ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_external_sensor_layout);
        deviceId = getIntent().getStringExtra("deviceId");
        add_sensor_btn = findViewById(R.id.add_sensor_btn);
        // The back button's id comes from the com.torrelia.pay resources class, not this module's R.
        back_linlayout = findViewById(com.torrelia.pay.R.id.back_layout);
        add_sensor_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCameraPermission();
            }
        });
        back_linlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void applyCameraPermission(){
        // addDAC runs only from the callback passed to requestPermission.
        requestPermission(Manifest.permission.CAMERA, getString(R.string.permission_camera), () -> {
            addDAC();
        });
    }

    private void addDAC(){
        if(ZJViewerSdk.getInstance().newIoTInstance(deviceId).getIoTHubInfo().isHubConnect()){
            Intent intent = new Intent(this, CaptureOneActivity.class);
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("qrcode_type", 2);
            // finish is called right after startActivityForResult, so this screen does not stay
            // open for request 8016's result.
            startActivityForResult(intent, 8016);
            finish();
        } else {
            showToast(R.string.check_antenna_tips);
        }

    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
