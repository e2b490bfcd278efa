/*
 * Shows a help page for when the add-device prompt tone can't be heard, and changes its tips to
 * suit the "device_type" extra. The "select other way" link opens the device-type selection
 * screen.
 */
package com.torrelia.care.viewer.add.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity;
import com.torrelia.care.viewer.main.BaseActivity;

/**
 * 添加设备时听不到提示音的帮助页面
 */
public class CantListenToneActivity extends BaseActivity {
    private String mDeviceType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before initView so that the branch on device type sees the value.
		mDeviceType = getIntent().getStringExtra("device_type");
		setContentView(false, R.layout.cant_liten_prompt_tone);
		setTitleContent(R.string.root_sidebar_help_btn);
		TextView selectOtherTv = findViewById(com.torrelia.care.viewerpro.R.id.select_other_tv);
		selectOtherTv.setText(getString(R.string.select_other_way_add_label) + "...");

		initView();
	}

	private void initView() {
		TextView tips = findViewById(R.id.textView18);
		TextView tips1 = findViewById(R.id.textView21);
		TextView tips2 = findViewById(R.id.textView23);
		TextView tips3 = findViewById(R.id.textView29);
		TextView tips4 = findViewById(R.id.textView37);
		View selectOtherTv = findViewById(com.torrelia.care.viewerpro.R.id.select_other_tv);
		selectOtherTv.setOnClickListener(this::selectOtherWay);
            // Only two types alter the defaults. A 4G device swaps the last two tips, and a visual
            // doorbell swaps four tips and hides the fifth. Both hide the link to another add
            // method. Any other or missing type keeps the layout's text.
            if ("4g_device".equals(mDeviceType)) {
			tips3.setText(getResources().getString(R.string.camera_connected_failed_tips3));
			tips4.setText(getResources().getString(R.string.camera_connected_failed_tips4));
			selectOtherTv.setVisibility(View.GONE);
		}else if("Visual_doorbell_device".equals(mDeviceType)){
			tips.setText(R.string.hlep_no_prompts);
			tips1.setText(R.string.not_hear_ok_detail_tips1);
			tips2.setText(R.string.not_hear_ok_detail_tips2);
			tips3.setText(R.string.not_hear_ok_detail_tips3);
			tips4.setVisibility(View.GONE);
			selectOtherTv.setVisibility(View.GONE);
		}
	}
	/**
	 * Bound as a method reference in initView and opens the device-type picker. This page stays on
	 * the back stack.
	 */
	public void selectOtherWay(View view){
		startActivity(new Intent(this,AddSelectDeviceTypeActivity.class));

	}
}
