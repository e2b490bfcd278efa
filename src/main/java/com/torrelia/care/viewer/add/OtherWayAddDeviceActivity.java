/*
 * Offers three other ways to add a device, each a view that starts another activity: the QR flow
 * in AP direct-connection mode (also logged as an analytics event), a LAN search, or the QR flow
 * for a Wi-Fi device.
 */
package com.torrelia.care.viewer.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.manager.UmengManager;

/**
 * @ClassName:OtherWayAddDeviceActivity
 */
public class OtherWayAddDeviceActivity extends BaseActivity {

    private void initView() {
        findViewById(R.id.view15).setOnClickListener(v -> {
            UmengManager.onEvent(OtherWayAddDeviceActivity.this, "AP热点添加");
            Intent intent = new Intent(OtherWayAddDeviceActivity.this, QRAddMainActivity.class);
            intent.putExtra("device_type", "ap_direct_connection_mode");
            OtherWayAddDeviceActivity.this.startActivity(intent);
        });
        findViewById(R.id.view16).setOnClickListener(v -> {
            startActivity(new Intent(OtherWayAddDeviceActivity.this, LanSearchAddActivity.class));
        });
        findViewById(R.id.view12).setOnClickListener(v -> {
            Intent intent = new Intent(OtherWayAddDeviceActivity.this, QRAddMainActivity.class);
            // Unlike the AP route, which sets only device_type, this one also passes qr_setwifi as
            // false along with the type "wifi_device".
            intent.putExtra("qr_setwifi", false);
            intent.putExtra("device_type", "wifi_device");
            OtherWayAddDeviceActivity.this.startActivity(intent);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.select_other_way_add_device);
        setTitleContent(R.string.add_device_label);
        initView();
    }
}
