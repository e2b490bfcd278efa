/*
 * Full-screen prompt telling the user that the phone has joined the device's Wi-Fi. OK opens
 * ApAddGetWiFiListActivity with every extra this screen was started with, then closes this screen.
 * Cancel only closes it. The lifecycle overrides below do nothing beyond calling the base class.
 */
package com.torrelia.care.viewer.add.ap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;

public class ApAddPushActivity extends BaseActivity{
    private final static String TAG = "ApAddPushActivity";
    private TextView ok, cancel, message, title;

    private void initViews() {
        ok = (TextView) findViewById(R.id.ok);
        cancel = (TextView) findViewById(R.id.cancel);
        message = (TextView) findViewById(R.id.message);
        title = (TextView) findViewById(R.id.title);
        title.setText(R.string.alert_title);
        message.setText(R.string.client_ap_setting_connec_wifi_success_dialog_tips);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Copying the launch intent's extras passes on values such as the ssid, gateip and
                // groupId that the list screen reads, without naming each one here.
                intent.putExtras(getIntent());
                intent.setClass(ApAddPushActivity.this, ApAddGetWiFiListActivity.class);
                startActivity(intent);
                finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_activity);
        // Called after setContentView so the window is stretched to the full screen width and
        // height.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ZJLog.i(TAG, "onCreate");
        initViews();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
