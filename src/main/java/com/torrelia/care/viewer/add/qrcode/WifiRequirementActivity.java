/*
 * Shows the Wi-Fi requirements help page. When the intent's network type is 2, the first step is
 * hidden and the numbers of the next two steps are lowered by one.
 */
package com.torrelia.care.viewer.add.qrcode;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import api.endpoints.ExtraKeys;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.utiles.DensityUtils;

public class WifiRequirementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is missing, which keeps all steps visible.
        int networkType = getIntent().getIntExtra(ExtraKeys.INTENT_CONFIG_NETWORK_TYPE, 0);
        setContentView(false, R.layout.wifi_requirement);
        setTitleContent(R.string.root_sidebar_help_btn);
        DensityUtils.setStatusBarLightMode(this, true);
        if (networkType == 2) {//隐藏第一步，其余步骤重新编号
            findViewById(R.id.textView21).setVisibility(View.GONE);

            TextView textView23 = findViewById(R.id.textView23);
            String text23 = textView23.getText().toString();
            // String.replace changes every "2" in this text to "1" (and below every "3" to "2"),
            // so a step labelled 2 becomes 1.
            text23 = text23.replace("2", "1");
            textView23.setText(text23);

            TextView textView29 = findViewById(R.id.textView29);
            String text29 = textView29.getText().toString();
            text29 = text29.replace("3", "2");
            textView29.setText(text29);
        }
    }
}
