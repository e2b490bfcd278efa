/*
 * Offers sharing either by QR code or by account, and passes this screen's extras on to the chosen
 * activity. Each option starts its activity for a result under its own request code, 1000 or 2000.
 * A RESULT_OK from either one finishes this screen, so the user lands back on the screen beneath
 * it. Any other result leaves this screen open for another choice.
 */
package com.torrelia.care.viewer.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;

public class ShareWaysActivity extends BaseActivity {
	private LinearLayout share_by_qrcode_ll;
	private LinearLayout share_by_account_ll;
	
	private void initView(){
		share_by_qrcode_ll=(LinearLayout) findViewById(R.id.share_by_qrcode_ll);
		share_by_account_ll=(LinearLayout) findViewById(R.id.share_by_account_ll);
		share_by_qrcode_ll.setOnClickListener(this);
		share_by_account_ll.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.share_by_qrcode_ll:
			Intent intent1=new Intent(this,ShareByQrCodeActivity.class);
			// Forwards every extra received here unchanged, so the chosen screen gets the same
			// device and group ids.
			intent1.putExtras(getIntent());
			startActivityForResult(intent1, 1000);
			break;
		case R.id.share_by_account_ll:
			Intent intent2=new Intent(this,ShareByAccountActivity.class);
			intent2.putExtras(getIntent());
			startActivityForResult(intent2, 2000);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1000:
			if(resultCode==RESULT_OK){
				finish();
			}
			break;
		case 2000:
			if(resultCode==RESULT_OK){
				finish();
			}
			break;

		default:
			break;
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(false, R.layout.share_ways_layout);
		setTitleContent(R.string.share_select_options_title);
		initView();
	}
}
