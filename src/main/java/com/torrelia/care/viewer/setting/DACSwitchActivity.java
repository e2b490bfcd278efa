/*
 * Lets the user pick one of three switch states for an IoT item: no change, on or off. The current
 * state comes in as "iot_open_flag", and initView checks the matching toggle. Tapping a row checks
 * its toggle, stores the matching enum value in openFlag and at once returns it to the caller
 * through saveConfig. The device id, item id, type and device-setting flag are only read from the
 * intent and kept in fields.
 */
package com.torrelia.care.viewer.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.evlevio.smarthome.viewer.constant.IoTSwitchStatusEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;

public class DACSwitchActivity extends BaseActivity {
	private ToggleButton switch_no_change_toggle;
	private ToggleButton switch_on_toggle;
	private ToggleButton switch_off_toggle;
	private String deviceId;
	/**
	 * Holds the int value of one IoTSwitchStatusEnum constant; it defaults to CLOSE when the
	 * intent lacks it.
	 */
	private int openFlag;
	private boolean isDeviceSetting;
	private RelativeLayout switch_no_change_rl;
	private RelativeLayout switch_on_rl;
	private RelativeLayout switch_off_rl;
	private long dacId;
	private int sceneId;
	private int dacType;

	private void initView() {
		switch_no_change_toggle = (ToggleButton) findViewById(R.id.switch_no_change_toggle);
		switch_on_toggle = (ToggleButton) findViewById(R.id.switch_on_toggle);
		switch_off_toggle = (ToggleButton) findViewById(R.id.switch_off_toggle);
		switch_no_change_rl = (RelativeLayout) findViewById(R.id.switch_no_change_rl);
		switch_on_rl = (RelativeLayout) findViewById(R.id.switch_on_rl);
		switch_off_rl = (RelativeLayout) findViewById(R.id.switch_off_rl);
		switch_no_change_rl.setOnClickListener(this);
		switch_on_rl.setOnClickListener(this);
		switch_off_rl.setOnClickListener(this);
		// Any value other than NOTENABLE or OPEN, including the CLOSE default, shows the off
		// toggle checked.
		if (openFlag == IoTSwitchStatusEnum.NOTENABLE.intValue()) {
			switch_no_change_toggle.setChecked(true);
			switch_on_toggle.setChecked(false);
			switch_off_toggle.setChecked(false);
		} else if (openFlag == IoTSwitchStatusEnum.OPEN.intValue()) {
			switch_no_change_toggle.setChecked(false);
			switch_on_toggle.setChecked(true);
			switch_off_toggle.setChecked(false);
		} else {
			switch_no_change_toggle.setChecked(false);
			switch_on_toggle.setChecked(false);
			switch_off_toggle.setChecked(true);
		}
	}

	/**
	 * The result carries the chosen openFlag under "iot_open_flag" along with RESULT_OK.
	 */
	private void saveConfig() {
		Intent data = new Intent();
		data.putExtra("iot_open_flag", openFlag);
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Each row acts as one button of a radio group: its toggle is checked and the other two
		// are cleared.
		switch (v.getId()) {
		case com.torrelia.pay.R.id.back_layout:
			finish();
			break;
		case R.id.switch_no_change_rl:
			switch_no_change_toggle.setChecked(true);
			switch_on_toggle.setChecked(false);
			switch_off_toggle.setChecked(false);
			openFlag = IoTSwitchStatusEnum.NOTENABLE.intValue();
			saveConfig();
			break;
		case R.id.switch_on_rl:
			switch_no_change_toggle.setChecked(false);
			switch_on_toggle.setChecked(true);
			switch_off_toggle.setChecked(false);
			openFlag = IoTSwitchStatusEnum.OPEN.intValue();
			saveConfig();
			break;
		case R.id.switch_off_rl:
			switch_no_change_toggle.setChecked(false);
			switch_on_toggle.setChecked(false);
			switch_off_toggle.setChecked(true);
			openFlag = IoTSwitchStatusEnum.CLOSE.intValue();
			saveConfig();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(false, R.layout.sensor_switch_setting_layout);
		setTitleContent(R.string.scheduled_record_controller_span_switcher);
		this.deviceId = getIntent().getStringExtra("deviceId");
		this.openFlag = getIntent().getIntExtra("iot_open_flag", IoTSwitchStatusEnum.CLOSE.intValue());
		// -1 marks a missing id or type.
		this.dacId = getIntent().getLongExtra("iot_id", -1);
		this.dacType = getIntent().getIntExtra("iot_type", -1);
		this.isDeviceSetting = getIntent().getBooleanExtra("intent_is_device_setting", false);
		initView();
	}

	/**
	 * Finishing here without setResult gives the caller RESULT_CANCELED, so a back press leaves
	 * the state unchanged.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
}
