/*
 * Lets the user pick low, middle or high alarm sensitivity and hands the choice back to the
 * calling screen. onCreate reads the current level from the "sensitivity" extra, defaulting to
 * LOW, and reads an alarm type from the "4000" extra. initView checks the one toggle that matches
 * the level. A tap on a row checks that row's toggle, stores its level and returns at once through
 * backPressed, which both back paths also use. The caller therefore gets a result whether or not
 * the level changed.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.evlevio.smarthome.viewer.constant.Sensitivity;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.eventBus.BindEventBus;

@BindEventBus
public class SensitivitySettingActivity extends BaseActivity{
	private ToggleButton low_toggle;
	private ToggleButton middle_toggle;
	private ToggleButton high_toggle;
	private RelativeLayout sensitivity_low_layout;
	private RelativeLayout sensitivity_middle_layout;
	private RelativeLayout sensitivity_high_layout;
	/**
	 * Holds the level returned to the caller; it changes only when a row is tapped.
	 */
	private int sensitivity;
	private String sensitivityAlarmType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(false,R.layout.sensitivity_setting_layout);
		setTitleContent(R.string.alarm_sensitivity_label);
		// The alarm type is used only to choose the result code in backPressed.
		sensitivityAlarmType = getIntent().getStringExtra("4000");
		sensitivity = getIntent().getIntExtra("sensitivity", Sensitivity.LOW.intValue());
		initView();
	}

	private void backPressed(){
		Intent intent = new Intent();
		intent.putExtra("sensitivity", sensitivity);
		// The result code is 1010 when the type is "ebike_alarm" and 1000 for any other or absent
		// type; the level always goes back under "sensitivity".
		setResult("ebike_alarm".equals(sensitivityAlarmType) ? 1010 : 1000, intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		backPressed();
	}
	
	private void initView(){
		low_toggle = (ToggleButton) findViewById(R.id.low_toggle);
		middle_toggle = (ToggleButton) findViewById(R.id.middle_toggle);
		high_toggle = (ToggleButton) findViewById(R.id.high_toggle);
		sensitivity_low_layout = (RelativeLayout) findViewById(R.id.sensitivity_low_layout);
		sensitivity_middle_layout = (RelativeLayout) findViewById(R.id.sensitivity_middle_layout);
		sensitivity_high_layout = (RelativeLayout) findViewById(R.id.sensitivity_high_layout);
		sensitivity_low_layout.setOnClickListener(this);
		sensitivity_middle_layout.setOnClickListener(this);
		sensitivity_high_layout.setOnClickListener(this);
		// Any value other than HIGH or MIDDLE checks the low toggle, but sensitivity keeps the
		// received value, so a plain back returns it unchanged.
		if (sensitivity == Sensitivity.HIGH.intValue()) {
			low_toggle.setChecked(false);
			middle_toggle.setChecked(false);
			high_toggle.setChecked(true);
		}else if(sensitivity == Sensitivity.MIDDLE.intValue()){
			low_toggle.setChecked(false);
			middle_toggle.setChecked(true);
			high_toggle.setChecked(false);
		}else{
			low_toggle.setChecked(true);
			middle_toggle.setChecked(false);
			high_toggle.setChecked(false);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == com.torrelia.pay.R.id.back_layout) {
			backPressed();
		} else if (id == R.id.sensitivity_low_layout) {
			low_toggle.setChecked(true);
			middle_toggle.setChecked(false);
			high_toggle.setChecked(false);
			sensitivity = Sensitivity.LOW.intValue();
			backPressed();
		} else if (id == R.id.sensitivity_middle_layout) {
			low_toggle.setChecked(false);
			middle_toggle.setChecked(true);
			high_toggle.setChecked(false);
			sensitivity = Sensitivity.MIDDLE.intValue();
			backPressed();
		} else if (id == R.id.sensitivity_high_layout) {
			low_toggle.setChecked(false);
			middle_toggle.setChecked(false);
			high_toggle.setChecked(true);
			sensitivity = Sensitivity.HIGH.intValue();
			backPressed();
		}
	}

	@Override
	public void appBackgroudFinish() {
		finish();
	}
}
