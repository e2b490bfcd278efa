/*
 * Lets the user pick one alarm duration of 0, 15, 30 or 45 and returns it to the caller. onCreate
 * reads the "alarm_duration" extra into duration before calling initView, which wires the four
 * rows and checks the toggle matching that value. Tapping a row checks only that toggle, stores
 * its value and closes at once through backPressed. The system back key and the back_layout button
 * return the current value the same way.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.eventBus.BindEventBus;

@BindEventBus
public class AlarmDurationSetting extends BaseActivity {
    private ToggleButton duration_0s_toggle, duration_15s_toggle, duration_30s_toggle, duration_45s_toggle;
    private RelativeLayout duration_0s_layout,duration_15s_layout,duration_30s_layout,duration_45s_layout;
    /**
     * Seeded from the "alarm_duration" extra, defaulting to 0, and changed only by a row tap in
     * onClick.
     */
    private int duration;

    /**
     * Always reports RESULT_OK, even when nothing was tapped, so leaving by back returns the value
     * passed in unchanged. The value goes back under the same key it was read from.
     */
    private void backPressed() {
        Intent intent = new Intent();
        intent.putExtra("alarm_duration",duration);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView() {
        duration_0s_toggle = (ToggleButton) findViewById(R.id.duration_0s_toggle);
        duration_15s_toggle = (ToggleButton) findViewById(R.id.duration_15s_toggle);
        duration_30s_toggle = (ToggleButton) findViewById(R.id.duration_30s_toggle);
        duration_45s_toggle = (ToggleButton) findViewById(R.id.duration_45s_toggle);

        duration_0s_layout = (RelativeLayout) findViewById(R.id.duration_0s_layout);
        duration_15s_layout = (RelativeLayout) findViewById(R.id.duration_15s_layout);
        duration_30s_layout = (RelativeLayout) findViewById(R.id.duration_30s_layout);
        duration_45s_layout = (RelativeLayout) findViewById(R.id.duration_45s_layout);
        duration_0s_layout.setOnClickListener(this);
        duration_15s_layout.setOnClickListener(this);
        duration_30s_layout.setOnClickListener(this);
        duration_45s_layout.setOnClickListener(this);

        // Any value other than 0, 15, 30 or 45 matches no case, so no toggle is set here and each
        // keeps its layout state.
        switch (duration) {
            case 0:
                duration_0s_toggle.setChecked(true);
                duration_15s_toggle.setChecked(false);
                duration_30s_toggle.setChecked(false);
                duration_45s_toggle.setChecked(false);
                break;
            case 15:
                duration_0s_toggle.setChecked(false);
                duration_15s_toggle.setChecked(true);
                duration_30s_toggle.setChecked(false);
                duration_45s_toggle.setChecked(false);
                break;
            case 30:
                duration_0s_toggle.setChecked(false);
                duration_15s_toggle.setChecked(false);
                duration_30s_toggle.setChecked(true);
                duration_45s_toggle.setChecked(false);
                break;
            case 45:
                duration_0s_toggle.setChecked(false);
                duration_15s_toggle.setChecked(false);
                duration_30s_toggle.setChecked(false);
                duration_45s_toggle.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The back button id comes from com.torrelia.pay.R; leaving through it returns the
            // duration like the back key.
            case com.torrelia.pay.R.id.back_layout:
                backPressed();
                break;
            // Each row sets its own toggle and clears the other three, so exactly one stays
            // checked. It then stores the value and closes without a separate confirm step.
            case R.id.duration_0s_layout:
                duration_0s_toggle.setChecked(true);
                duration_15s_toggle.setChecked(false);
                duration_30s_toggle.setChecked(false);
                duration_45s_toggle.setChecked(false);
                duration = 0;
                backPressed();
                break;
            case R.id.duration_15s_layout:
                duration_0s_toggle.setChecked(false);
                duration_15s_toggle.setChecked(true);
                duration_30s_toggle.setChecked(false);
                duration_45s_toggle.setChecked(false);
                duration = 15;
                backPressed();
                break;
            case R.id.duration_30s_layout:
                duration_0s_toggle.setChecked(false);
                duration_15s_toggle.setChecked(false);
                duration_30s_toggle.setChecked(true);
                duration_45s_toggle.setChecked(false);
                duration = 30;
                backPressed();
                break;
            case R.id.duration_45s_layout:
                duration_0s_toggle.setChecked(false);
                duration_15s_toggle.setChecked(false);
                duration_30s_toggle.setChecked(false);
                duration_45s_toggle.setChecked(true);
                duration = 45;
                backPressed();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(false,R.layout.alarm_duration_setting);
        setTitleContent(R.string.alarm_record_duration_label);
        // Must be read before initView, whose switch checks the toggle for this value.
        duration = getIntent().getIntExtra("alarm_duration",0);
        initView();
    }


    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }
}
