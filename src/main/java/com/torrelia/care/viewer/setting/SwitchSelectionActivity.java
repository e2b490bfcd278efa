/*
 * Shows an on/off choice for a boolean passed in the "iot_open_flag" extra, which defaults to
 * false, and returns the choice under the same key. initView checks the open or close toggle to
 * match the incoming value. Tapping either row sets the flag and closes at once. The back button
 * and the back key return the current flag unchanged, always with RESULT_OK.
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
public class SwitchSelectionActivity extends BaseActivity{
	private ToggleButton open_toggle;
	private ToggleButton close_toggle;
	private RelativeLayout open_layout;
	private RelativeLayout close_layout;
	private boolean humanTraceFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(false,R.layout.switch_selection_main);
		setTitleContent(R.string.human_trace_label);
		// When the extra is absent the flag is false, so the close toggle starts checked.
		humanTraceFlag = getIntent().getBooleanExtra("iot_open_flag", false);
		initView();
	}

	private void backPressed(){
		Intent intent = new Intent();
		intent.putExtra("iot_open_flag", humanTraceFlag);
		// RESULT_OK is sent on every exit, so the caller cannot tell an unchanged return from a
		// confirmed choice.
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		backPressed();
	}
	
	private void initView(){
		open_toggle = (ToggleButton) findViewById(R.id.open_toggle);
		close_toggle = (ToggleButton) findViewById(R.id.close_toggle);
		open_layout = (RelativeLayout) findViewById(R.id.open_layout);
		close_layout = (RelativeLayout) findViewById(R.id.close_layout);
		open_layout.setOnClickListener(this);
		close_layout.setOnClickListener(this);
		if (humanTraceFlag) {
			open_toggle.setChecked(true);
			close_toggle.setChecked(false);
		}else{
			open_toggle.setChecked(false);
			close_toggle.setChecked(true);
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == com.torrelia.pay.R.id.back_btn) {
			backPressed();
		} else if (id == R.id.open_layout) {
			open_toggle.setChecked(true);
			close_toggle.setChecked(false);
			// The open and close rows keep exactly one toggle checked before the flag is stored
			// and returned.
			humanTraceFlag = true;
			backPressed();
		} else if (id == R.id.close_layout) {
			open_toggle.setChecked(false);
			close_toggle.setChecked(true);
			humanTraceFlag = false;
			backPressed();
		}
	}

	@Override
	public void appBackgroudFinish() {
		finish();
	};
}
