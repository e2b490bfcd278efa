/*
 * A two-choice picker for the camera's scan frequency, 50 Hz or 60 Hz. It reads the
 * "scan_frequency" extra, with 50 as the default, and checks the matching toggle. Tapping either
 * row sets the frequency, checks that toggle and closes the screen. Every exit, including the back
 * layout and system back, goes through backPressed, which returns RESULT_OK with the current value
 * under the same key.
 */
package com.torrelia.care.viewer.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;

public class ScanFrequencySetting extends BaseActivity {
    private ToggleButton frequency_50hz_toggle, frequency_60hz_toggle;
    private RelativeLayout frequency_50hz_layout, frequency_60hz_layout;
    /**
     * A row tap sets this to exactly 50 or 60. Before any tap it holds whatever integer the intent
     * carried.
     */
    private int frequency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.scan_frequency_setting);
        setTitleContent(R.string.camera_scan_frequency_label);
        frequency = getIntent().getIntExtra("scan_frequency", 50);
        initView();
    }

    private void initView() {
        frequency_50hz_toggle = (ToggleButton) findViewById(R.id.frequency_50hz_toggle);
        frequency_60hz_toggle = (ToggleButton) findViewById(R.id.frequency_60hz_toggle);
        frequency_50hz_layout = (RelativeLayout) findViewById(R.id.frequency_50hz_layout);
        frequency_60hz_layout = (RelativeLayout) findViewById(R.id.frequency_60hz_layout);
        frequency_50hz_layout.setOnClickListener(this);
        frequency_60hz_layout.setOnClickListener(this);
        // Any value other than 60 shows 50 Hz checked, but frequency keeps the received value
        // until a row is tapped. Example: an extra of 55 shows 50 Hz, and pressing back returns
        // 55.
        if (frequency == 60) {
            frequency_50hz_toggle.setChecked(false);
            frequency_60hz_toggle.setChecked(true);
        } else {
            frequency_50hz_toggle.setChecked(true);
            frequency_60hz_toggle.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch checks one toggle and unchecks the other, so exactly one is checked when the
        // screen closes.
        switch (v.getId()) {
            case com.torrelia.pay.R.id.back_layout:
                backPressed();
                break;
            case R.id.frequency_50hz_layout:
                frequency_50hz_toggle.setChecked(true);
                frequency_60hz_toggle.setChecked(false);
                frequency = 50;
                backPressed();
                break;
            case R.id.frequency_60hz_layout:
                frequency_50hz_toggle.setChecked(false);
                frequency_60hz_toggle.setChecked(true);
                frequency = 60;
                backPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }


    /**
     * The caller reads the result under "scan_frequency", the same key this screen was launched
     * with.
     */
    private void backPressed() {
        Intent intent = new Intent();
        intent.putExtra("scan_frequency", frequency);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
