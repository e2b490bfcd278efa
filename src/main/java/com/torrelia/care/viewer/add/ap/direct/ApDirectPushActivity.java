/*
 * Full-screen prompt showing the alert title and the
 * client_ap_setting_connec_wifi_success_dialog_tips message. OK passes every extra it was started
 * with on to ApDirectDeviceActivity and finishes; cancel only finishes.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;

public class ApDirectPushActivity extends BaseActivity {
    private static final String TAG = "ApDirectPushActivity";
    private TextView ok, cancel, message, title;

    private void initViews() {
        ok = findViewById(R.id.ok);
        cancel = findViewById(R.id.cancel);
        message = findViewById(R.id.message);
        title = findViewById(R.id.title);

        title.setText(R.string.alert_title);
        message.setText(R.string.client_ap_setting_connec_wifi_success_dialog_tips);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copying the launching intent's extras gives ApDirectDeviceActivity the same
                // setup context; finishing removes this prompt from the back stack.
                Intent intent = new Intent();
                intent.putExtras(getIntent());
                intent.setClass(ApDirectPushActivity.this, ApDirectDeviceActivity.class);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_activity);
        // Makes the window fill the screen in both directions after the content is set.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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

    @Override
    protected void onStop() {
        super.onStop();
    }

}
