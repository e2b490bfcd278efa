/*
 * Updates the live-video screen's network indicators from a device network report, always setting
 * the horizontal and vertical copy of each view together. WiFi and SIM reports map signal strength
 * to one of several icons, wired shows a cable icon, and any other type hides the WiFi icon. On
 * error it schedules a retry through the activity's handler, sharing a one-element counter array
 * with NetworkStatusRetryTask, which reads the remaining count when the retry runs.
 */
package com.torrelia.care.viewer.main;

import android.view.View;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.torrelia.care.viewer.R;

/**
 * 获取网络状态回调
 */
class NetworkStatusCallback implements ICurNetWorkCallback {

	final LiveVideoActivity activity;
	/**
	 * Element 0 is the number of retries left; an array lets onError decrement it and the retry
	 * task read the new value.
	 */
	final int[] retryCount;

	NetworkStatusCallback(LiveVideoActivity activity, final int retryCount[]) {
		this.activity = activity;
		this.retryCount = retryCount;
	}

	@Override
	public void onSuccess(NetworkBean networkBean) {
		ZJLog.d("LiveVideoActivity11", "networkBean = " + networkBean);
		// The type is compared by intValue() against each enum's int value.
		if (NetWorkTypeEnum.WIFI.intValue() == networkBean.getNetType().intValue()) {
			int wifiTemp = networkBean.getSignalStrength();
			// A strength of 0 or below leaves visibility untouched here and is hidden by the final
			// else below.
			if (wifiTemp > 0) {
				activity.wifi_signal_iv.setVisibility(View.VISIBLE);
				activity.vertical_wifi_signal_iv.setVisibility(View.VISIBLE);
			}
			// Strength 68 or more shows wifi_there, 34 to 67 wifi_two, 1 to 33 wifi_one; for
			// example 50 gives wifi_two.
			if (wifiTemp >= 68) {
				activity.wifi_signal_iv.setImageResource(R.mipmap.wifi_there);
				activity.vertical_wifi_signal_iv.setImageResource(R.mipmap.wifi_there);
			} else if (wifiTemp >= 34) {
				activity.wifi_signal_iv.setImageResource(R.drawable.wifi_two);
				activity.vertical_wifi_signal_iv.setImageResource(R.drawable.wifi_two);
			} else if (wifiTemp > 0) {
				activity.wifi_signal_iv.setImageResource(R.drawable.wifi_one);
				activity.vertical_wifi_signal_iv.setImageResource(R.drawable.wifi_one);
			} else {
				activity.wifi_signal_iv.setVisibility(View.GONE);
				activity.vertical_wifi_signal_iv.setVisibility(View.GONE);
			}
		} else if (NetWorkTypeEnum.WIRED.intValue() == networkBean.getNetType().intValue()) {
			activity.wifi_signal_iv.setVisibility(View.VISIBLE);
			activity.wifi_signal_iv.setImageResource(R.drawable.cable_line);
			activity.vertical_wifi_signal_iv.setVisibility(View.VISIBLE);
			activity.vertical_wifi_signal_iv.setImageResource(R.drawable.cable_line);
		} else if (NetWorkTypeEnum.SIM.intValue() == networkBean.getNetType().intValue()) {
			int networkType = networkBean.getSignalType();
			activity.traffic_and_signals.setVisibility(View.VISIBLE);
			activity.net_icon.setVisibility(View.VISIBLE);
			activity.network_type.setVisibility(View.VISIBLE);
			activity.vertical_traffic_and_signals.setVisibility(View.VISIBLE);
			activity.vertical_net_icon.setVisibility(View.VISIBLE);
			activity.vertical_network_type.setVisibility(View.VISIBLE);
			// Signal types 2 and 3 get their own labels; every other value falls through to
			// network_type4.
			switch (networkType) {
			case 2:
				activity.network_type.setText(activity.getString(R.string.network_type2));
				activity.vertical_network_type.setText(activity.getString(R.string.network_type2));
				break;
			case 3:
				activity.network_type.setText(activity.getString(R.string.network_type3));
				activity.vertical_network_type.setText(activity.getString(R.string.network_type3));
				break;
			default:
				activity.network_type.setText(activity.getString(R.string.network_type4));
				activity.vertical_network_type.setText(activity.getString(R.string.network_type4));
				break;
			}
			int signal_strength = networkBean.getSignalStrength();
			// Thresholds are strict: 80 gives network_4 while 81 gives network_5; a strength of 0
			// or below sets no icon, so the previous one stays.
			if (signal_strength > 80) {
				activity.net_icon.setImageResource(R.mipmap.network_5);
				activity.vertical_net_icon.setImageResource(R.mipmap.network_5);
			} else if (signal_strength > 60) {
				activity.net_icon.setImageResource(R.mipmap.network_4);
				activity.vertical_net_icon.setImageResource(R.mipmap.network_4);
			} else if (signal_strength > 40) {
				activity.net_icon.setImageResource(R.mipmap.network_3);
				activity.vertical_net_icon.setImageResource(R.mipmap.network_3);
			} else if (signal_strength > 20) {
				activity.net_icon.setImageResource(R.mipmap.network_2);
				activity.vertical_net_icon.setImageResource(R.mipmap.network_2);
			} else if (signal_strength > 0) {
				activity.net_icon.setImageResource(R.mipmap.network_1);
				activity.vertical_net_icon.setImageResource(R.mipmap.network_1);
			}
		} else {
			// Only the WiFi/wired icons are hidden here; SIM views keep whatever visibility they
			// had.
			activity.wifi_signal_iv.setVisibility(View.GONE);
			activity.vertical_wifi_signal_iv.setVisibility(View.GONE);
		}
	}

	@Override
	public void onError(int errorCode) {
		ZJLog.d("LiveVideoActivity11", "errorCode = " + errorCode);
		// Retries only while the counter is positive, so the starting value bounds the number of
		// retries; each retry is posted one second later.
		if (retryCount[0] > 0) {
			retryCount[0]--;
			activity.mHandler.postDelayed(new NetworkStatusRetryTask(this), 1000);
		}
	}
}
