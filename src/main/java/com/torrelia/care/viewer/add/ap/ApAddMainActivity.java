/*
 * Entry screen for adding a device through its access point. The Next button is enabled only while
 * the checkbox is ticked. Next opens ApAddSelectWiFiActivity if the phone reports a network type.
 * Otherwise it shows a dialog that leads to the system Wi-Fi settings. Back returns to the main
 * screen, and page visits are reported to Umeng from resume to pause.
 */
package com.torrelia.care.viewer.add.ap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.NetWorkUtil;

public class ApAddMainActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private CheckBox checkbox;
    private Button next_btn;
    private TextView textView2;

    /**
     * The button's enabled state and its background follow the checkbox together: a ticked box
     * gives the active selector, an unticked one the gray selector.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        next_btn.setEnabled(b);
        next_btn.setBackgroundResource(b ? R.drawable.care_btn_selector : R.drawable.care_btn_gray_selector);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                // A network type of -1 leads to the connect-to-Wi-Fi dialog instead of the next
                // step.
                if (NetWorkUtil.getNetworkType(ApAddMainActivity.this) == -1) {
                    openConnectWifiDialog();
                    return;
                } else {
                    startActivity(new Intent(ApAddMainActivity.this, ApAddSelectWiFiActivity.class));
                }
                break;
            // This id comes from the R class of the com.torrelia.pay package.
            case com.torrelia.pay.R.id.back_btn:
                backToMainActivity();

                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_main);
        setTitleContent(R.string.client_ap_setting_change_ipc_info_title);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        next_btn = (Button) findViewById(R.id.next_btn);
        textView2 = (TextView) findViewById(R.id.textView2);
        next_btn.setOnClickListener(this);
        checkbox.setOnCheckedChangeListener(this);
        // The tips string is parsed as HTML, so any markup it contains is shown as formatting
        // rather than as raw text.
        textView2.setText(Html.fromHtml(getResources().getString(R.string.ap_setting_wifi_tips2)));
        DensityUtils.setScreenMode(ApAddMainActivity.this, true);
        findViewById(R.id.next_btn).setOnClickListener(this);
    }

    /**
     * For the back key this calls backToMainActivity and then still hands the event to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToMainActivity();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The page end and the page start use the same page name, so one visit is timed from onResume
     * to onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        UmengManager.onPageEnd("AP添加");
        UmengManager.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengManager.onPageStart("AP添加");
        UmengManager.onResume(this);

    }

    /**
     * Because the dialog cannot be cancelled, only the OK button closes it. OK then opens the
     * system Wi-Fi settings screen.
     */
    public void openConnectWifiDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.connect_phone_to_wifi_tips);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                builder.create().dismiss();
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        builder.show();
    }
}
