/*
 * Shows three alert-frequency rows, high, middle and low, each with a toggle. Tapping a row checks
 * its toggle, unchecks the other two and closes the screen. A row tap, the back layout and system
 * back all go through backPressed, which returns RESULT_OK with a "push_interval" extra read from
 * mInterval. appBackgroudFinish closes the screen without setting a result.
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
import com.torrelia.framwork.eventBus.BindEventBus;

@BindEventBus
public class PushIntervalSettingActivity extends BaseActivity {
    private RelativeLayout interval_high_layout,interval_middle_layout,interval_low_layout;
    private ToggleButton interval_high_toggle,interval_middle_toggle,interval_low_toggle;
    private int mInterval;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false,R.layout.push_interval_setting_layout);
        setTitleContent(R.string.motion_detection_alert_Freq);
        initView();
    }
    /**
     * The listener is attached to the row layouts, not the toggles, so tapping anywhere on a row
     * selects it. Passing this works because BaseActivity supplies the onClick being overridden
     * below.
     */
    private void initView() {
        interval_high_toggle=(ToggleButton)findViewById(R.id.interval_high_toggle);
        interval_middle_toggle=(ToggleButton)findViewById(R.id.interval_middle_toggle);
        interval_low_toggle=(ToggleButton)findViewById(R.id.interval_low_toggle);
        interval_high_layout=(RelativeLayout)findViewById(R.id.interval_high_layout);
        interval_middle_layout=(RelativeLayout)findViewById(R.id.interval_middle_layout);
        interval_low_layout=(RelativeLayout)findViewById(R.id.interval_low_layout);
        interval_high_layout.setOnClickListener(this);
        interval_middle_layout.setOnClickListener(this);
        interval_low_layout.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Each row branch unchecks the other two toggles, so only one is checked when the screen
        // closes.
        switch (v.getId()){
            case com.torrelia.pay.R.id.back_layout:
                backPressed();
                break;
            case R.id.interval_high_layout:
                interval_high_toggle.setChecked(true);
                interval_middle_toggle.setChecked(false);
                interval_low_toggle.setChecked(false);
            backPressed();
                break;
            case R.id.interval_middle_layout:
                interval_high_toggle.setChecked(false);
                interval_middle_toggle.setChecked(true);
                interval_low_toggle.setChecked(false);
                backPressed();
                break;
            case R.id.interval_low_layout:
                interval_high_toggle.setChecked(false);
                interval_middle_toggle.setChecked(false);
                interval_low_toggle.setChecked(true);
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
     * setResult runs before finish so the result is attached when the screen closes.
     */
    private void backPressed() {
        Intent intet=new Intent();
        intet.putExtra("push_interval",mInterval);
        setResult(Activity.RESULT_OK,intet);
        finish();
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

}
