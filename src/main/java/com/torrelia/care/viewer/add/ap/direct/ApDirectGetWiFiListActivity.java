/*
 * Shows the Wi-Fi networks that the device manager reports, so the user can pick one and enter its
 * password for the device being added. onCreate reads the device id, group id, device type and add
 * type from the intent, builds the views, and then calls getWiFiList, which shows a progress
 * dialog and asks ApAddDeviceManage for the list. The callback drops entries with blank SSIDs,
 * stores the rest in wifiList (which the adapter also reads), and then shows the list, retries, or
 * shows the empty layout. Tapping a row opens a password dialog, and confirming it hands
 * everything to ConnectionDeviceStatusActivity and finishes this screen.
 */
package com.torrelia.care.viewer.add.ap.direct;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.addDevice.activity.ConnectionDeviceStatusActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.addDevice.ApAddDeviceManage;
import com.torrelia.framwork.utiles.LoadingDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Row taps come back through onItemClick because the activity is registered as the list's item
 * listener in initView.
 */
public class ApDirectGetWiFiListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView mWifiListview;

	private WifiDataAdapter mAdapter;

	/**
	 * The callback replaces this list as a whole, and the adapter reads it by position, so each
	 * replacement must be followed by notifyDataSetChanged to keep getCount and getView in step.
	 */
	private List<WiFiBean> wifiList = new ArrayList<>();

	private LinearLayout wifilist_none_layout;

	private LinearLayout search_wifi_ll;

	private ImageView search_wifi_iv;

	private AnimationDrawable animation;

	private ImageView refresh_iv;

	private Dialog mAddCameraDlg;

	private SwipeRefreshLayout swipeRefreshLayout;
	private String mDeviceId;
	private String mGroupId;
	private TextView title_tv;
	/**
	 * Nothing in this class reassigns it, so the next screen always receives true for this extra.
	 */
	private boolean ap_direct_connection = true;// 是否是AP直连设备，默认是AP直连设备

	private String deviceType = "";

	private String mAddDeviceType = ""; // 添加设备类型

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Leaving by the system back key and by the right-hand cancel text both end in finish().
		userCancel();
	}

	/**
	 * The number of extra requests left when the callback returns no usable networks; a non-empty
	 * result resets it to 3.
	 */
	private int requestCount = 3;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.back_btn:
			// The refresh button is remembered and disabled so that repeated taps cannot stack up
			// requests; the callback enables it again.
			opt_layout = v;
			v.setEnabled(false);
			getWiFiList();
			break;
		case R.id.wifilist_none_layout:
			getWiFiList();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(false, R.layout.ap_setting_wifi_list);
		setTitleContent(R.string.config_setting_wifi);
		setRightText(R.string.cancel_btn);
		// The title bar's back button is reused as a refresh icon and stays hidden until the first
		// callback arrives.
		setBackBtnImg(R.mipmap.store_refresh);
		setBackMargin();
		setBackBtnVisible(false);
		// Extras missing from the intent stay null here and are passed on unchanged in
		// setWifiAndNotifyDeviceToGrp.
		mDeviceId = getIntent().getStringExtra("deviceId");
		mGroupId = getIntent().getStringExtra("groupId");
		deviceType = getIntent().getStringExtra("device_type");
		mAddDeviceType = getIntent().getStringExtra("add_device_type");
		initView();
		getWiFiList();
	}

	private View opt_layout;

	private void getWiFiList() {
		startAnimation();
		requestWifiList();
	}

	/**
	 * Turns hex text into a UTF-8 string, two digits per byte, after removing spaces; for example,
	 * "48 69" becomes "4869", then bytes 0x48 and 0x69, then "Hi". Null or empty input gives null,
	 * an odd trailing digit is ignored, and a pair that fails to parse leaves a zero byte.
	 */
	public static String hexStringToString(String hex) {
		if (hex == null || hex.equals("")) {
			return null;
		}
		hex = hex.replace(" ", "");
		if (!TextUtils.isEmpty(hex)) {
			byte[] baKeyword = new byte[hex.length() / 2];
			for (int i = 0; i < baKeyword.length; i++) {
				try {
					baKeyword[i] = (byte) (0xff & Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			try {
				// If decoding fails, the method returns the hex text with its spaces removed.
				hex = new String(baKeyword, "utf-8");
				new String();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return hex;
	}

	public void showWifiSetDlg(final String ssid) {
		if (mAddCameraDlg != null && mAddCameraDlg.isShowing()) {
			mAddCameraDlg.dismiss();
			mAddCameraDlg = null;
		}
		View view = LayoutInflater.from(this).inflate(R.layout.wifi_choose_dialog, null);
		// The inflated view is shown through the LoadingDialog singleton, and both buttons below
		// close that same dialog.
		final LoadingDialog loadingDialog = (LoadingDialog) LoadingDialog.getInstance().show(this, view);
		final EditText passwordEdit = (EditText) view.findViewById(R.id.wifi_password);
		AppCompatTextView cancel_btn = (AppCompatTextView) view.findViewById(R.id.cancel_btn);
		AppCompatTextView link_btn = (AppCompatTextView) view.findViewById(R.id.link_btn);
		AppCompatTextView name_txt = (AppCompatTextView) view.findViewById(R.id.device_ap_name);
		name_txt.setText(ssid);
		cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				loadingDialog.dismiss();
			}
		});
		link_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				loadingDialog.dismiss();
				// The password is read when the button is tapped and may be empty; no check is
				// made here.
				String password = passwordEdit.getText().toString();
				setWifiAndNotifyDeviceToGrp(ssid, password);
			}
		});
	}

	private void initView() {
		title_tv = (TextView) findViewById(R.id.title_tv);
		wifilist_none_layout = (LinearLayout) findViewById(R.id.wifilist_none_layout);
		wifilist_none_layout.setOnClickListener(this);
		search_wifi_ll = (LinearLayout) findViewById(R.id.search_wifi_ll);
		refresh_iv = (ImageView) findViewById(R.id.refresh_iv);
		refresh_iv.setOnClickListener(this);
		search_wifi_iv = (ImageView) findViewById(R.id.search_wifi_iv);
		animation = (AnimationDrawable) search_wifi_iv.getBackground();
		mWifiListview = (ListView) findViewById(R.id.wifi_list_view);
		mWifiListview.setOnItemClickListener(this);
		mAdapter = new WifiDataAdapter();
		mWifiListview.setAdapter(mAdapter);
		// The list stays hidden until a callback brings at least one named network.
		mWifiListview.setVisibility(View.GONE);
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getWiFiList();
			}
		});
		// This handler covers the swipe-down refresh; the empty layout and the title-bar refresh
		// icon also lead to getWiFiList.
		swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.blue, R.color.result_points);
		if (findViewById(R.id.option_tv) != null) {
			findViewById(R.id.option_tv).setVisibility(View.GONE);
		}
	}

	private void requestWifiList() {
		ApAddDeviceManage.Companion.getInstance().getWiFiList(new ApAddDeviceManage.WiFiListCallback() {
			@Override
			public void onGetWiFiList(@NotNull List<? extends WiFiBean> list) {
				setBackBtnVisible(true);
				if (opt_layout != null) {
					opt_layout.setEnabled(true);
				}
				// Removes entries with blank SSIDs from the received list itself, so that list
				// must support Iterator.remove.
				Iterator<? extends WiFiBean> iterator = list.iterator();
				while (iterator.hasNext()) {
					if (TextUtils.isEmpty(iterator.next().getWifiSSID())) {
						iterator.remove();
					}
				}
				// From here on, the filtered list is the adapter's data.
				wifiList = (List<WiFiBean>) list;
				if (wifiList.size() > 0) {
					stopAnimation();
					requestCount = 3;
					search_wifi_ll.setVisibility(View.GONE);
					swipeRefreshLayout.setRefreshing(false);
					if (wifiList == null || wifiList.size() <= 0) {
						title_tv.setVisibility(View.GONE);
						mWifiListview.setVisibility(View.GONE);
						wifilist_none_layout.setVisibility(View.VISIBLE);
					} else {
						title_tv.setVisibility(View.VISIBLE);
						mWifiListview.setVisibility(View.VISIBLE);
						wifilist_none_layout.setVisibility(View.GONE);
						mWifiListview.setVisibility(View.VISIBLE);
						mWifiListview.setAdapter(mAdapter);
						mAdapter.notifyDataSetChanged();
					}
				} else {
					// Asks again while the progress dialog stays up. Starting from 3, four empty
					// replies in a row lead to the empty layout, which can be tapped to try again.
					if (requestCount > 0) {
						requestWifiList();
						requestCount--;
					} else {
						stopAnimation();
						swipeRefreshLayout.setRefreshing(false);
						wifilist_none_layout.setVisibility(View.VISIBLE);
						search_wifi_ll.setVisibility(View.GONE);
						title_tv.setVisibility(View.GONE);
						mWifiListview.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	private void startAnimation() {
		// The "animation" is the progress dialog provided by BaseActivity, and stopAnimation
		// closes it.
		progressDialogs();
	}

	private void stopAnimation() {
		dismissDialog();
	}

	private void userCancel() {
		finish();
	}

	@Override
	public void backImgClick() {
		getWiFiList();
	}

	private void setWifiAndNotifyDeviceToGrp(String ssid, String password) {
		// The log line records the ids and the SSID but not the password.
		ZJLog.i(TAG, "setWifiAndNotifyDeviceToGrp , mDeviceId:" + mDeviceId + ",mGroupId:" + mGroupId + "ssid:" + ssid);
		Intent intent = new Intent(ApDirectGetWiFiListActivity.this, ConnectionDeviceStatusActivity.class);
		intent.putExtra("deviceId", mDeviceId);
		intent.putExtra("groupId", mGroupId);
		intent.putExtra("ssid", ssid);
		intent.putExtra("wifi_pwd", password);
		intent.putExtra("ap_direct_connection", ap_direct_connection);
		intent.putExtra("device_type", deviceType);
		intent.putExtra("add_device_type", mAddDeviceType);
		startActivity(intent);
		// Finishing here means that going back from the connection screen does not return to this
		// list.
		ApDirectGetWiFiListActivity.this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the same wifiList that the adapter draws, so a row maps to the bean
		// shown in it.
		WiFiBean wiFiBean = wifiList.get(position);
		showWifiSetDlg(wiFiBean.getWifiSSID());
	}

	@Override
	public void rightClick(View v) {
		userCancel();
	}

	/**
	 * Holds the views of a row; getView stores it in the row's tag so recycled rows skip
	 * findViewById.
	 */
	public static class ViewHolder2 {
		TextView nameText;
		ImageView signalImage;
		ImageView securityImage;
	}

	public class WifiDataAdapter extends BaseAdapter {

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder2 mHolder = null;
			if (view == null) {
				view = LayoutInflater.from(ApDirectGetWiFiListActivity.this).inflate(R.layout.wifi_list_item, null);
				mHolder = new ViewHolder2();
				mHolder.nameText = (TextView) view.findViewById(R.id.wifi_name_txt);
				mHolder.signalImage = (ImageView) view.findViewById(com.torrelia.care.viewerpro.R.id.wifi_img);
				mHolder.securityImage = (ImageView) view.findViewById(R.id.imageView3);
				view.setTag(mHolder);
			} else {
				mHolder = (ViewHolder2) view.getTag();
			}
			WiFiBean wiFiBean = wifiList.get(position);
			String ssid = wiFiBean.getWifiSSID();
			int strength = wiFiBean.getSignalStrength();
			// Values outside 1..100 count as full strength. For example, 0 or 150 becomes 100 and
			// gets three bars, 50 gets the middle icon, and 20 gets the lowest.
			if (strength <= 0 || strength > 100) {
				strength = 100;
			}
			if (strength <= 33) {
				mHolder.signalImage.setImageResource(R.mipmap.wifi_length1);
			} else if (strength > 33 && strength <= 67) {
				mHolder.signalImage.setImageResource(R.mipmap.wifi_length2);
			} else {
				mHolder.signalImage.setImageResource(R.mipmap.wifi_length3);
			}

			// A security value of 0 hides the lock icon, and any other value shows it.
			if (wiFiBean.getSecurity() == 0) {
				mHolder.securityImage.setVisibility(View.GONE);
			} else {
				mHolder.securityImage.setVisibility(View.VISIBLE);
			}
			if (ssid.startsWith("\\")) {
				// SSID arrives as "\xNN" escaped bytes; strip the prefixes and decode the hex
				ssid = ssid.replaceAll("\\\\x", "");
				ssid = hexStringToString(ssid);
				mHolder.nameText.setText(ssid);
			} else {
				mHolder.nameText.setText(ssid);
			}

			return view;
		}

		@Override
		public int getCount() {
			return wifiList.size();
		}

		@Override
		public Object getItem(int position) {
			return wifiList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the item id, because the list holds no stable ids.
			return position;
		}
	}
}
