/*
 * Lets the user pick one of two recording streams for a device and saves it to the device's local
 * recording settings. The stream id arrives in the launch intent and sets which of the two toggles
 * starts checked. Tapping a row stores the new id, wakes the device and then calls the SDK with
 * the updated recording properties. Only a successful SDK call updates the toggles and the record
 * entry's properties and returns the id to the caller.
 */
package com.torrelia.care.viewer.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.bean.prop.RecordProp;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import json.JsonUtils;

import java.util.List;

@BindEventBus()
public class BitstreamSettingActivity extends BaseActivity {
	/**
	 * Checked when streamId is 1.
	 */
	private ToggleButton vga_toggle;
	/**
	 * Checked for any streamId other than 1.
	 */
	private ToggleButton hd_toggle;
	private int streamId;
	private String deviceId;

	/**
	 * Returns the current streamId under "bitstream_setting" with RESULT_OK, so the caller learns
	 * the stream that was just saved.
	 */
	private void backPressed() {
		Intent resultIntent = new Intent();
		resultIntent.putExtra("bitstream_setting", streamId);
		setResult(Activity.RESULT_OK, resultIntent);
		finish();
	}

	private void initView() {
		vga_toggle = (ToggleButton) findViewById(R.id.vga_toggle);
		hd_toggle = (ToggleButton) findViewById(R.id.hd_toggle);
		findViewById(R.id.bitstream_vga_layout).setOnClickListener(this);
		findViewById(R.id.bitstream_hd_layout).setOnClickListener(this);
		// streamId must already be read from the intent; e.g. the default 0 leaves the HD toggle
		// checked and VGA unchecked.
		if (streamId == 1) {
			vga_toggle.setChecked(true);
			hd_toggle.setChecked(false);
		} else {
			vga_toggle.setChecked(false);
			hd_toggle.setChecked(true);
		}
	}

	/**
	 * A progress dialog stays up until the SDK answers with onSuccess or onError.
	 */
	private void setStreamType() {
		progressDialogs();
		// The settings request is sent only after the device has been woken.
		DeviceManager.getInstance().wakeThenRun(deviceId, new StartRequestCallback() {
			@Override
			public void onRequestSuccess() {
				List<InnerIoTBean> ioTList = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().getIoTList();
				InnerIoTBean recordIoT = null;
				RecordProp recordProp = null;
				// Takes the first RECORD entry in the list and parses its JSON properties, so loop
				// and full flags keep their current values.
				if (ioTList != null && ioTList.size() > 0) {
					for (InnerIoTBean iotBean : ioTList) {
						if (iotBean.getIoTType() == AIIoTTypeEnum.RECORD) {
							recordIoT = iotBean;
							recordProp = JsonUtils.fromJson(recordIoT.getProp(), RecordProp.class);
							break;
						}
					}
				}
				// With no RECORD entry, defaults are loop and full recording on; the stream id set
				// here is replaced just below by the user's choice.
				if (recordProp == null) {
					ZJLog.e(TAG, "cant find Record IoT");
					recordProp = new RecordProp();
					recordProp.setRecordFull(true);
					recordProp.setStreamID(0);
					recordProp.setRecordLoop(true);
				}
				recordProp.setStreamID(streamId);
				final String prop = JsonUtils.toJson(recordProp);
				final List<InnerIoTBean> finalIoTList = ioTList;
				// Without a RECORD entry the recording is sent as enabled; otherwise its current
				// open flag is kept.
				boolean enabled = recordIoT == null ? true : recordIoT.getOpenFlag();
				ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setLocalRecordProp(enabled, recordProp.getRecordLoop(),
						recordProp.getRecordFull(), recordProp.getStreamID(), new IResultCallback() {

							@Override
							public void onError(int code) {
								// On failure the toggles keep their previous state and the screen
								// stays open.
								dismissDialog();
								showToast(R.string.warnning_request_failed);
							}

							@Override
							public void onSuccess() {
								dismissDialog();
								if (streamId == 1) {
									vga_toggle.setChecked(true);
									hd_toggle.setChecked(false);
								} else {
									vga_toggle.setChecked(false);
									hd_toggle.setChecked(true);
								}
								// Writes the new property JSON into the RECORD entry of the list
								// read before the request, keeping that entry in step with what
								// the device accepted.
								if (finalIoTList != null) {
									for (InnerIoTBean bean : finalIoTList) {
										if (bean.getIoTType() == AIIoTTypeEnum.RECORD) {
											bean.setProp(prop);
											break;
										}
									}
								}
								backPressed();
							}
						});
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// The back row finishes without a result, so the caller gets no stream id.
		case com.torrelia.pay.R.id.back_layout:
			finish();
			break;
		case R.id.bitstream_vga_layout:
			streamId = 1;
			setStreamType();
			break;
		case R.id.bitstream_hd_layout:
			streamId = 0;
			setStreamType();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(false, R.layout.activity_bitstream_setting);
		setTitleContent(R.string.bitstream_selection);
		// The stream id must be read before initView, which uses it to check a toggle.
		streamId = getIntent().getIntExtra("bitstream_setting", 0);
		deviceId = getIntent().getStringExtra("deviceId");
		initView();
	}

	@Override
	public void goBack() {
		finish();
	}

	@Override
	public void appBackgroudFinish() {
		finish();
	}

}
