/*
 * Lets the user turn an alarm scene mode on or off for one device and lists that device's linked
 * hub sensors. onCreate reads the "deviceId" extra and builds an SDK device handle. It then calls
 * loadDeviceConfig, which takes the hub IoT list from the cached DeviceConfig, drops
 * inner-doorbell entries and only then calls initView to wire the views and the adapter. The
 * adapter draws the host device as row 0 and one row per remaining list entry after it. Saving
 * waits for a device-awake callback before updateSceneConfig runs. Both back paths recreate the
 * cached config for this device before the screen closes.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.devicecache.DeviceConfigCache;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.base.ServerCommunicator;
import com.torrelia.framwork.bean.DeviceConfig;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.manager.IoTSwitchManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@BindEventBus
public class SceneModeSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener{
	private SwitchCompat mode_switch;
	private RelativeLayout mode_select_rl;
	private RelativeLayout mode_home_rl;
	private RelativeLayout mode_away_rl;
	private TextView add_sensor_tv;
	private RelativeLayout dac_list_rl;
	private Button restore_factory_btn;
	private TextView alarm_status_tv;
	private ListView dacListView;
	private SensorListAdapter DACListAdapter;
	private DeviceConfig deviceConfig;
	/**
	 * Rows after the host row; loadDeviceConfig replaces this list with the cached config's list,
	 * which may be null, and the adapter counts a null list as empty.
	 */
	private List<HubIoTBean> dacInfoList = new ArrayList<HubIoTBean>();
	private String mDeviceId;
	private boolean isDeviceSetting;
	private IZJViewerDevice hmViewerDevice;
	private IoTSwitchManager sceneManager;
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(false,R.layout.scene_mode_setting_layout);
		setTitleContent(R.string.alarm_mode_tips);
		setRightText(R.string.save_btn);
		mDeviceId = getIntent().getStringExtra("deviceId");
		// Set before loadDeviceConfig because initView's height pass builds every row, and row 0
		// reads this handle's device name.
		hmViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
		sceneManager = IoTSwitchManager.getInstance();
		loadDeviceConfig();
		// Reports hub support to UmengManager as one of two fixed labels, chosen by isSupportHub
		// on a new IoT instance for the same id.
		UmengManager.reportHubSupport(this,ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getIoTHubInfo().isSupportHub()?"是":"否");

	}

	private void initView(){
		mode_switch = (SwitchCompat) findViewById(R.id.mode_switch);
		// onCheckedChanged ignores changes that did not come from a user press.
		mode_switch.setOnCheckedChangeListener(this);
		mode_select_rl = (RelativeLayout) findViewById(R.id.mode_select_rl);
		mode_home_rl = (RelativeLayout) findViewById(R.id.mode_home_rl);
		mode_away_rl = (RelativeLayout) findViewById(R.id.mode_away_rl);
		mode_home_rl.setOnClickListener(this);
		mode_away_rl.setOnClickListener(this);
		add_sensor_tv = (TextView) findViewById(R.id.add_sensor_tv);
		add_sensor_tv.setOnClickListener(this);
		alarm_status_tv = (TextView) findViewById(R.id.alarm_status_tv);
		dac_list_rl = (RelativeLayout) findViewById(R.id.dac_list_rl);
		restore_factory_btn = (Button) findViewById(R.id.restore_factory_btn);
		restore_factory_btn.setOnClickListener(this);
		dacListView = (ListView) findViewById(R.id.dac_list_view);
		DACListAdapter = new SensorListAdapter();
		dacListView.setAdapter(DACListAdapter);
		dacListView.setOnItemClickListener(this);
		// Runs once, after the adapter is attached, so the list height fits the row count at
		// creation; it builds each row through getView.
		setListViewHeightBasedOnChildren(dacListView);
	}
	
	private void loadDeviceConfig(){
		// The code relies on the cache returning a non-null config for this id.
		deviceConfig = DeviceConfigCache.getInstance().getDeviceConfig(mDeviceId);
		dacInfoList = deviceConfig.getHubIoTList();
		if (dacInfoList != null && dacInfoList.size() > 0) {
			// Entries are removed through the iterator, because removing through the list while
			// iterating would throw ConcurrentModificationException; the list is edited in place.
			Iterator<HubIoTBean> iterator = dacInfoList.iterator();
			while (iterator.hasNext()) {
				HubIoTBean hubIoTBean = iterator.next();
				if (hubIoTBean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL) {
					iterator.remove();
				}
			}
		}
		// Called last so the adapter and the height pass see the filtered list.
		initView();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		// Back arrow or back button recreates the cached config for this device and closes, the
		// same steps as onBackPressed.
		if (id == com.torrelia.pay.R.id.back_layout || id == com.torrelia.pay.R.id.back_btn) {
			DeviceConfigCache.getInstance().createDeviceConfig(mDeviceId);
			finish();
		} else if (id == R.id.mode_home_rl || id == R.id.mode_away_rl) {
		} else if (id == R.id.add_sensor_tv) {
			startActivity(new Intent(SceneModeSettingActivity.this,DeviceNotConnectAntennaActivity.class));
		} else if (id == R.id.option_layout) {
		} else if (id == R.id.restore_factory_btn) {
			// Clears the stored switch states for this device through IoTSwitchManager, then
			// redraws the rows.
			sceneManager.clearSwitch(mDeviceId);
			DACListAdapter.notifyDataSetChanged();
		}
	}

	
	/**
	 * Position 0 is always the host device; position n (n ≥ 1) shows dacInfoList entry n - 1.
	 */
	class SensorListAdapter extends BaseAdapter {
		

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			SensorViewHolder holder = null;
			// View-holder reuse: a fresh row is inflated and its child views are cached in the
			// tag; a recycled row reads them back from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(SceneModeSettingActivity.this).inflate(R.layout.workmode_sensor_list_item, null, false);
				holder = new SensorViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.sensor_img);
				holder.nameText = (TextView) convertView.findViewById(R.id.sensor_name_tv);
				holder.typeText = (TextView) convertView.findViewById(R.id.sensor_type_tv);
				holder.switchText = (TextView) convertView.findViewById(R.id.sensor_switch_tv);
				convertView.setTag(holder);
			} else {
				holder = (SensorViewHolder) convertView.getTag();
			}
			if (pos == 0) {
				holder.icon.setImageResource(R.mipmap.ipc_switch);
				// Uses the SDK device name and falls back to the default device name string when
				// device info is missing or the name is empty.
				String hostTitle = "";
				if (hmViewerDevice.getDeviceInfo() != null)  {
					hostTitle =  hmViewerDevice.getDeviceInfo().getDeviceName();
				}
				if (TextUtils.isEmpty(hostTitle)) {
					hostTitle=getResources().getString(R.string.default_new_device_name);
				}
				holder.nameText.setText(hostTitle);
			} else if (dacInfoList != null && dacInfoList.size() > 0) {
				// Offset by one for the host row: with two entries getCount is 3, and position 2
				// reads index 1.
				HubIoTBean hubIoTBean = dacInfoList.get(pos - 1);
				int iotType = hubIoTBean.getIoTType().intValue();
				long iotId = hubIoTBean.getIoTId();
				if(iotType == AIIoTTypeEnum.PIR.intValue()){//人体传感器
					holder.icon.setImageResource(R.drawable.body_sensor);
					holder.nameText.setText(hubIoTBean.getIoTName());
					holder.typeText.setText(getResources().getString(R.string.setting_body_sensor_label));
					setDACSwitchStatus(holder, iotId, iotType);
				}else if(iotType == AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue()){//烟雾传感器
					holder.icon.setImageResource(R.drawable.smoke_sensor);
					holder.nameText.setText(hubIoTBean.getIoTName());
					holder.typeText.setText(getResources().getString(R.string.setting_smoke_sensor_label));
					setDACSwitchStatus(holder, iotId, iotType);
				}else if(iotType == AIIoTTypeEnum.DOOR_SWITCH.intValue()){//门磁传感器
					holder.icon.setImageResource(R.drawable.gate_sensor);
					holder.nameText.setText(hubIoTBean.getIoTName());
					holder.typeText.setText(getResources().getString(R.string.setting_gate_sensor_label));
					setDACSwitchStatus(holder, iotId, iotType);
				}else if(iotType == AIIoTTypeEnum.GAS_SENSOR.intValue()){//气感传感器
					holder.icon.setImageResource(R.mipmap.gas_sensor);
					holder.nameText.setText(hubIoTBean.getIoTName());
					holder.typeText.setText(getResources().getString(R.string.setting_gas_sensor_label));
					setDACSwitchStatus(holder, iotId, iotType);
				}else if(iotType == AIIoTTypeEnum.JACK.intValue()){//插座
					holder.icon.setImageResource(R.drawable.outlet_type_1_small);
					holder.nameText.setText(hubIoTBean.getIoTName());
					holder.typeText.setText(getResources().getString(R.string.outlet_base_type_label));
					setDACSwitchStatus(holder, iotId, iotType);
				}else if(iotType == AIIoTTypeEnum.DOORBELL.intValue()){//门铃
				    holder.icon.setImageResource(R.mipmap.doorbell_small);
				    holder.nameText.setText(hubIoTBean.getIoTName());
                    holder.typeText.setText(getResources().getString(R.string.doorbell_label));
                    setDACSwitchStatus(holder, iotId, iotType);
				}else if (iotType == AIIoTTypeEnum.MOTION.intValue()) {
                    holder.icon.setImageResource(R.drawable.motion_detect);
                    // Motion rows show fixed label strings instead of the entry's own name.
                    holder.nameText.setText(getString(R.string.alarm_motion_detect_label));
                    holder.typeText.setText(getString(R.string.tabbar_deviceList_tips));
                    setDACSwitchStatus(holder, iotId, iotType);
                }
			}
			return convertView;
		}

		@Override
		public int getCount() {
			// One extra for the host row, so a null or empty list still gives one row.
			return (dacInfoList == null ? 0 : dacInfoList.size()) + 1;
		}

		@Override
		public Object getItem(int position) {
			return dacInfoList.get(position -1);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}

	class SensorViewHolder {
		ImageView icon;
		TextView nameText;
		TextView typeText;
		TextView switchText;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

	}
	
	private void setDACSwitchStatus(SensorViewHolder holder,long iotId,int type){
		

	}
	
	private void updateSceneConfig(){
		
	}
	
	@Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // isPressed is true only for touch input, so setChecked calls from code neither report an
        // event nor change the sections.
        if (!button.isPressed()) {
            return;
        }
        if (button.getId() == R.id.mode_switch) {
			// The reported event carries the new checked state.
			UmengManager.reportSwitchEvent(this, "assist_on_off", "assist_state", checked);
			if (checked) {
				mode_select_rl.setVisibility(View.VISIBLE);
				alarm_status_tv.setVisibility(View.VISIBLE);
				dac_list_rl.setVisibility(View.VISIBLE);
				restore_factory_btn.setVisibility(View.VISIBLE);
				// Rows are redrawn when the list section becomes visible again.
				DACListAdapter.notifyDataSetChanged();
			}else {
				mode_select_rl.setVisibility(View.GONE);
				alarm_status_tv.setVisibility(View.GONE);
				dac_list_rl.setVisibility(View.GONE);
				restore_factory_btn.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void rightClick(@NotNull View rightView) {
		// Shows progress, then saves only once the device reports that it is awake.
		progressDialogs();
		ServerCommunicator.getInstance().registerAwakeDeviceCallback(mDeviceId, new ServerCommunicator.AwakeDeviceCallback() {

			@Override
			public void onAwakeWithId(String deviceId) {
				// The callback can fire for other devices; only a wake for this id dismisses
				// progress and saves.
				if (deviceId.equals(mDeviceId)) {
					dismissDialog();
					updateSceneConfig();
				}
			}

			@Override
			public void onAwake() {
				// The no-id callback is taken as a failed wake: progress is dismissed and a
				// failure toast is shown.
				dismissDialog();
				showToast(R.string.awake_device_failed_tips);
			}
		});
		
	}

	@Override
	public void appBackgroudFinish() {
		finish();
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
	protected void onResume() {
		super.onResume();
		// Page start and end use the same page name, paired with onPause.
		UmengManager.onPageStart("情景模式");
		UmengManager.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UmengManager.onPageEnd("情景模式");
		UmengManager.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request 8019 with RESULT_OK redraws the rows; every other request code or result is
		// ignored.
		case 8019:
			if(resultCode == RESULT_OK){
				DACListAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Sizes a ListView that sits in a scrolling parent to the summed height of all its rows and
	 * dividers, so every row shows without the list scrolling on its own.
	 */
	static void setListViewHeightBasedOnChildren(ListView listView) {
		android.widget.ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			// A MeasureSpec of 0 is UNSPECIFIED with size 0, so each row reports its natural
			// height.
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// n rows have n - 1 dividers: three 60 px rows with 2 px dividers give 180 + 4 = 184 px.
		params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Recreates the cached config after super.onBackPressed, matching the back-button path in
		// onClick.
		DeviceConfigCache.getInstance().createDeviceConfig(mDeviceId);
		finish();
	}
}
