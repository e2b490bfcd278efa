/*
 * Lists the Wi-Fi scan results handed in by the launching intent, checks the entry that was chosen
 * before, and returns the tapped entry to the caller. initView copies the "wifi_scan_results"
 * extra into scanResultList, which both the adapter and the click handler read. The earlier choice
 * arrives as "selected_ap" and is matched by SSID. A tap marks that row, puts the result back
 * under the same "selected_ap" key with RESULT_OK, and finishes the screen. The checked row is
 * kept only in the adapter's selectedPosition.
 */
package com.torrelia.care.viewer.add.ap;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.utiles.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ApAddSelectDeviceAPActivity extends BaseActivity implements OnItemClickListener {

	/**
	 * Backing list for the adapter and onItemClick; it is filled only in initView, before the
	 * adapter is attached.
	 */
	private List<ScanResult> scanResultList = new ArrayList<ScanResult>();
	private TextView title_tv;
	private ScanResultAdapter deviceApAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(false, R.layout.select_device_ap);
		setTitleContent(R.string.client_ap_setting_default_password_title);
		DensityUtils.applyActivityStyle(this, true);
		initView();
	}

	@SuppressLint("StringFormatMatches")
	private void initView() {
		title_tv = (TextView) findViewById(R.id.title_tv);
		ListView wifi_list_view = (ListView) findViewById(R.id.wifi_list_view);
		@SuppressWarnings("unchecked")
		ArrayList<ScanResult> results = getIntent().getParcelableArrayListExtra("wifi_scan_results");
		ScanResult selected_ScanResult = getIntent().getParcelableExtra("selected_ap");
		// A missing extra leaves the list empty, so the title shows a count of 0 and no row is
		// checked.
		if (results != null) {
			scanResultList.clear();
			scanResultList.addAll(results);
		}
		// The title shows the number of results; for example, five scan results format the label
		// with 5.
		title_tv.setText(String.format(getString(R.string.cameras_found_label), scanResultList.size()));
		wifi_list_view.setAdapter(deviceApAdapter = new ScanResultAdapter());
		wifi_list_view.setOnItemClickListener(this);
		
		// The loop does not break, so when several results share the SSID the last one wins:
		// matches at positions 1 and 3 leave position 3 checked.
		if(scanResultList != null && scanResultList.size() > 0 && selected_ScanResult != null) {
			for (int i = 0; i < scanResultList.size(); i++) {
				if(scanResultList.get(i).SSID.equals(selected_ScanResult.SSID)) {
					deviceApAdapter.setSelectedPosition(i);
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(scanResultList != null && scanResultList.size() > 0) {
			deviceApAdapter.setSelectedPosition(position);
			ScanResult selectResult = scanResultList.get(position);
			Intent intent = new Intent();
			// The result uses the same key the screen reads on launch, so a caller can pass it
			// back in to have it preselected next time.
			intent.putExtra("selected_ap", selectResult);
			setResult(RESULT_OK, intent);
			ApAddSelectDeviceAPActivity.this.finish();					
		}
	}
	
	class ScanResultAdapter extends BaseAdapter {
		
		/**
		 * -1 matches no position, since positions start at 0, so no toggle is checked until a
		 * selection is made.
		 */
		private int selectedPosition = -1;
		
		void setSelectedPosition(int position){
	        selectedPosition = position;
	        // Redraws the visible rows so their toggles follow the new selection.
	        notifyDataSetChanged();
	    }

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder2 holder;
			// Rows are recycled; a new row caches its views in a holder stored as the view's tag.
			if (view == null) {
				view = LayoutInflater.from(ApAddSelectDeviceAPActivity.this).inflate(R.layout.device_ap_item, null);
				holder = new ViewHolder2();
				holder.ssidTv = (TextView) view.findViewById(R.id.ap_ssid_tv);
				holder.ssidToggle = (ToggleButton) view.findViewById(R.id.ap_ssid_toggle);
				view.setTag(holder);
			} else {
				holder = (ViewHolder2) view.getTag();
			}
			if(ApAddSelectDeviceAPActivity.this.scanResultList.size() > 0){
				ScanResult scanResult = scanResultList.get(position);
				holder.ssidTv.setText(scanResult.SSID);
				// Both states are set on every bind because a recycled row keeps the toggle state
				// of whatever entry it last showed.
				if(selectedPosition == position) {
					holder.ssidToggle.setChecked(true);
				} else {
					holder.ssidToggle.setChecked(false);
				}
			}

			return view;
		}
		@Override
		public int getCount() {
			return scanResultList.size();
		}

		@Override
		public Object getItem(int position) {
			return scanResultList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is simply the list position.
			return position;
		}
	}
	
	class ViewHolder2 {
		TextView ssidTv;
		ToggleButton ssidToggle;
	}

}
