/*
 * Searches the local network for devices through the viewer SDK, shows what it finds in a list and
 * adds a chosen device to a group. onCreate registers this activity as the search listener and
 * starts a search. Each search button press clears the list, searches again and posts a runnable
 * 3500 ms later that shows either the collected devices or a no-device state. onLanSearchResult
 * only collects results, and the adapter draws rows straight from the shared list. A row's add
 * button stores the chosen device in fields that addDevice and its async callbacks read; on
 * success the naming screen opens and this activity finishes.
 */
package com.torrelia.care.viewer.add;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.devicecache.DeviceConfigCache;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.ILanSearchListener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;
import com.torrelia.care.modelBean.LanSearchDevice;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.callback.DialogUtilCallBack;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.push.BasicNotificationManager;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.NetWorkUtil;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LanSearchAddActivity extends BaseActivity implements ILanSearchListener {

    private Button search_device_btn;
    private ListView device_listView;
    private Group add_tips_view, listview_group, searchAddDeviceGroup;
    private IZJViewerUser hmViewerUser;
    private LanSearchDeviceAdapter lanSearchDeviceAdapter;
    /**
     * Written by onLanSearchResult and cleared by each search press. The runnable and the adapter
     * both read it, so its size is both the row count and the count shown in the header.
     */
    private List<LanSearchDevice> lanSearchDeviceList = new ArrayList<>(0);
    private TextView device_count_tv, lansearchDeviceTips, noCameraFound;
    private ImageView imageView1;
    /**
     * Bound to the main looper, so the delayed runnable runs on the UI thread where it may touch
     * views.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Taken from the "device_type" intent extra and may be null. The value "nvr_device" limits
     * results to NVR devices, and a non-empty value is saved per device after an NVR add.
     */
    private String deviceType;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case com.torrelia.pay.R.id.back_btn:
                finish();
                break;
            case R.id.search_device_btn:
                // A network type of 0 stops here with the not-on-Wi-Fi toast, before the current
                // list is cleared or a search starts.
                if (NetWorkUtil.getNetworkType(this) == 0) {
                    showFaildToast(R.string.client_setwifi_not_wifi_tips);
                    return;
                }
                // Emptying the list and the adapter first makes a retry start fresh, so the
                // duplicate check in onLanSearchResult only sees results from this search.
                lanSearchDeviceList.clear();
                lanSearchDeviceAdapter.notifyDataSetChanged();
                progressDialogs();
                hmViewerUser.startLanSearch();
                // Results are not shown as they arrive; the list only becomes visible when this
                // runnable fires after the 3500 ms window.
                handler.postDelayed(runnable, 3500);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasicNotificationManager.fullScreenAlert=false;
        setContentView(false, R.layout.lansearch_add_device);
        setTitleContent(R.string.device_add_title);
        DensityUtils.setStatusBarMode(this, true);
        deviceType=getIntent().getStringExtra("device_type");
        hmViewerUser = ZJViewerSdk.getInstance().getUserInstance();
        // Registering before startLanSearch lets results from this first search reach
        // onLanSearchResult.
        ZJViewerSdk.getInstance().registerLanSearchListener(this);
        hmViewerUser.startLanSearch();
        initView();
        initData();
    }

    /**
     * Closes a search window. It dismisses the progress dialog and relabels the button as retry,
     * then picks the result view from the list size. For example, two collected devices give the
     * list view with the title formatted with 2. An empty list shows the no-device group and icon.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dismissDialog();
            search_device_btn.setText(getString(R.string.lansearch_no_device_retry_btn));
            if (lanSearchDeviceList.size() > 0) {
                add_tips_view.setVisibility(View.GONE);
                listview_group.setVisibility(View.VISIBLE);
                searchAddDeviceGroup.setVisibility(View.GONE);
                device_count_tv.setText(String.format(getResources().getString(R.string.lansearch_device_list_title),
                        lanSearchDeviceList.size()));
                // Needed because onLanSearchResult adds to the list without notifying the adapter.
                lanSearchDeviceAdapter.notifyDataSetChanged();
            } else {
                listview_group.setVisibility(View.GONE);
                searchAddDeviceGroup.setVisibility(View.VISIBLE);
                setUIStatus(R.string.lansearch_no_device_tips, true, R.mipmap.lansearch_none);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending runnable so it cannot update views of a destroyed activity, then stops
        // search callbacks to this instance.
        handler.removeCallbacks(runnable);
        ZJViewerSdk.getInstance().unregisterLanSearchListener(this);
    }

    /**
     * Enables the search button only when the network type is 1 and the SSID check passes; every
     * other case leaves it disabled with the gray background.
     */
    private void initData() {
        int networkState = NetWorkUtil.getNetworkType(this);

        boolean enableClick = false;
        // searching is disabled while connected to a device's own access point
        if (!NetWorkUtil.getWifiSsid(this).contains("Care-")) {
            if (networkState == 1) {
                enableClick = true;
            }
        }
        search_device_btn.setEnabled(enableClick);
        search_device_btn.setBackgroundResource((enableClick) ? R.drawable.care_btn_selector : R.drawable.care_btn_gray_selector);
    }



    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the onPageStart call in onResume under the same page label.
        UmengManager.onPageEnd("局域网添加");
        UmengManager.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengManager.onPageStart("局域网添加");
        UmengManager.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so the alert is shown again on
        // every return while Wi-Fi is still disconnected.
        if (!NetWorkUtil.isWifiConnected(this)) {
            final LoadingDialog loadingDialog = LoadingDialog.getInstance();
            loadingDialog.showDialog(this, new DialogUtilCallBack() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    loadingDialog.dismiss();
                }
            });
            {
                // These setters run after showDialog, on the instance it just showed. Since the
                // dialog cannot be cancelled, the confirm button is the way to close it.
                loadingDialog.setTitle(getString(R.string.alert_title));
                loadingDialog.setContent(getString(R.string.client_setwifi_not_wifi_tips));
                loadingDialog.setCancelable(false);
                loadingDialog.setConfirmText(getString(R.string.camera_tips_confirm));
                loadingDialog.setConfirmTextColor(R.color.color_007AFF);
            }
        }
    }

    @Override
    public void onLanSearchResult(String license, String deviceId, String deviceIp, OSTypeEnum osType, DeviceTypeEnum deviceType) {
        ZJLog.i(TAG, "onLanSearchDevice  license:" + license + ",deviceId:" + deviceId + ",deviceIp:" + deviceIp + ",osType:" + osType.intValue());
        Iterator<LanSearchDevice> it = lanSearchDeviceList.iterator();
        while (it.hasNext()) {
            LanSearchDevice device = it.next();
            if (device.getDeviceId().equals(deviceId)) {
                return;
            }
        }
        LanSearchDevice device = new LanSearchDevice();
        device.setLicense(license);
        device.setDeviceId(deviceId);
        device.setDeviceIp(deviceIp);
        device.setOsType(osType);
        device.setDeviceType(deviceType);
        // With the "nvr_device" extra, only results of type NVR are kept; otherwise every new
        // device is kept.
        if(("nvr_device").equals(this.deviceType)){
            if (!lanSearchDeviceList.contains(device) && DeviceTypeEnum.NVR == deviceType) {
                lanSearchDeviceList.add(device);
            }
        }else{
            if (!lanSearchDeviceList.contains(device)){
                lanSearchDeviceList.add(device);
            }
        }
    }

    /**
     * Starts in the pre-search state, with the tips group visible and the list group hidden until
     * a search window ends.
     */
    private void initView() {
        add_tips_view = (Group) findViewById(R.id.add_tips_view);
        listview_group = (Group) findViewById(R.id.listview_group);
        searchAddDeviceGroup = (Group) findViewById(R.id.search_add_device_group);
        add_tips_view.setVisibility(View.VISIBLE);
        listview_group.setVisibility(View.GONE);

        device_listView = (ListView) findViewById(R.id.device_listView);
        lanSearchDeviceAdapter = new LanSearchDeviceAdapter();
        device_listView.setAdapter(lanSearchDeviceAdapter);
        search_device_btn = (Button) findViewById(R.id.search_device_btn);
        search_device_btn.setOnClickListener(this);
        device_count_tv = (TextView) findViewById(R.id.device_count_tv);
        lansearchDeviceTips = (TextView) findViewById(R.id.lansearch_device_tips);
        noCameraFound = (TextView) findViewById(R.id.no_camera_found);
        imageView1 = (ImageView) findViewById(R.id.imageView1);

    }

    /**
     * When isScanNoDevice is true, the tips group is hidden and the no-camera text is shown; when
     * false, the reverse. The tip text and icon are set in either case.
     */
    private void setUIStatus(int resId, boolean isScanNoDevice, int iconId) {
        lansearchDeviceTips.setText(resId);
        add_tips_view.setVisibility(isScanNoDevice ? View.GONE : View.VISIBLE);
        noCameraFound.setVisibility(isScanNoDevice ? View.VISIBLE : View.GONE);
        imageView1.setImageResource(iconId);
    }

    /**
     * Reads lanSearchDeviceList directly, so the list must only change before notifyDataSetChanged
     * is called. Item ids are the row positions.
     */
    class LanSearchDeviceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return lanSearchDeviceList.size();
        }

        @Override
        public Object getItem(int position) {
            return lanSearchDeviceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            DeviceViewHolder holder;
            // Reuses the holder stored in the tag of a recycled row, so view lookups happen only
            // when a row is first inflated.
            if (convertView == null) {
                holder = new DeviceViewHolder();
                convertView = LayoutInflater.from(LanSearchAddActivity.this).inflate(R.layout.lansearch_device_item, null);
                holder.deviceTypeTv = (TextView) convertView.findViewById(R.id.device_type_tv);
                holder.deviceIpTv = (TextView) convertView.findViewById(R.id.device_ip_tv);
                holder.deviceIdTv = (TextView) convertView.findViewById(R.id.device_id_tv);
                holder.addDeviceButton = (Button) convertView.findViewById(R.id.add_device_btn);
                holder.deviceIconView = (ImageView) convertView.findViewById(R.id.device_icon_iv);
                convertView.setTag(holder);
            } else {
                holder = (DeviceViewHolder) convertView.getTag();
            }

            if (lanSearchDeviceList != null && lanSearchDeviceList.size() > 0) {
                final LanSearchDevice searchDevice = lanSearchDeviceList.get(position);
                searchDevice.getOsType();
                DeviceTypeEnum deviceType = searchDevice.getDeviceType();
                // Maps the device type to a type label. Any type not matched here falls back to
                // the same label and icon as a camera.
                if (deviceType == DeviceTypeEnum.CAMERA) {
                    holder.deviceTypeTv.setText(String.format(getString(R.string.device_type_label),
                            getString(R.string.tabbar_deviceList_tips)));
                    holder.deviceIconView.setImageResource(R.mipmap.add_care_connection);
                } else if (deviceType == DeviceTypeEnum.DOORBELL_SINGLE || deviceType == DeviceTypeEnum.DOORBELL_SPLIT) {
                    holder.deviceTypeTv.setText(String.format(getString(R.string.device_type_label),
                            getString(R.string.doorbell)));
                } else if (deviceType == DeviceTypeEnum.GATEWAY) {
                    holder.deviceTypeTv.setText(String.format(getString(R.string.device_type_label),
                            getString(R.string.add_gateway_function)));
                } else if (deviceType==DeviceTypeEnum.NVR){
                    holder.deviceTypeTv.setText(String.format(getString(R.string.device_type_label),
                            getString(R.string.wrap_title_nvr)));
                    holder.deviceIconView.setImageResource(R.mipmap.nvr_device_icon);
                }else {
                    holder.deviceTypeTv.setText(String.format(getString(R.string.device_type_label),
                            getString(R.string.tabbar_deviceList_tips)));
                    holder.deviceIconView.setImageResource(R.mipmap.add_care_connection);
                }
                holder.deviceIpTv.setText(String.format(getString(R.string.device_ip_label), searchDevice.getDeviceIp()));
                holder.deviceIdTv.setText(String.format(getString(R.string.setting_device_id_label), searchDevice.getDeviceId()));
                // The listener keeps this row's device. Resetting isAdd to false lets each tap
                // start a new add, even after an earlier add failed.
                holder.addDeviceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lanSearchDevice = searchDevice;
                        isAdd = false;
                        mDeviceId = searchDevice.getDeviceId();
                        progressDialogs();
                        addDevice();
                    }
                });
            }

            return convertView;
        }
    }

    class DeviceViewHolder {
        TextView deviceTypeTv;
        TextView deviceIpTv;
        TextView deviceIdTv;
        ImageView deviceIconView;
        Button addDeviceButton;
    }

    /**
     * Shared between the row click and the async add callbacks. isAdd guards against a second add,
     * and mDeviceId and lanSearchDevice identify the device being added.
     */
    private boolean isAdd;
    private String mDeviceId;
    private LanSearchDevice lanSearchDevice;

    /**
     * Runs only when no add is in progress and a device id is set, and it marks an add as in
     * progress before any async call. If no empty group id is cached, a group is created with an
     * empty name and the add continues with the new id; an error at either step goes to
     * addDeviceFailed.
     */
    private void addDevice() {
        ZJLog.i(TAG, "addDevice isAdd:" + isAdd + ",mDeviceId:" + mDeviceId);
        if (!isAdd && !TextUtils.isEmpty(mDeviceId)) {
            isAdd = true;
            String groupId = DeviceConfigCache.getInstance().findEmptyGroupId();
            if (TextUtils.isEmpty(groupId)) {
                ZJViewerSdk.getInstance().getGroupManagerInstance()
                        .createGroup("", null, new ICreateGroupCallback() {
                            @Override
                            public void onError(final int code) {
                                addDeviceFailed(code);
                            }

                            @Override
                            public void onSuccess(String newGroupId, String groupName) {
                                addDevice(newGroupId);
                            }
                        });
            } else {
                addDevice(groupId);
            }
        }
    }

    private void addDevice(String groupId) {
        // Adds the device stored in mDeviceId, so that field must not change while this call is
        // pending.
        ZJViewerSdk.getInstance().newGroupInstance(groupId).addDevice(mDeviceId, new IResultCallback() {

            @Override
            public void onError(final int code) {
                addDeviceFailed(code);
            }

            @Override
            public void onSuccess() {
                // Continues only while the activity is not finishing.
                if (LanSearchAddActivity.this != null && (LanSearchAddActivity.this == null || !LanSearchAddActivity.this.isFinishing())) {
                    // For an NVR device with a non-empty type extra, the type is saved under
                    // "device_type_" plus the id. For example, id "ABC" is saved under the key
                    // "device_type_ABC".
                    if (!TextUtils.isEmpty(deviceType) && lanSearchDevice!=null
                            &&(lanSearchDevice.getDeviceType()== DeviceTypeEnum.NVR)){
                        EasySP.getInstance(LanSearchAddActivity.this).putString("device_type_"+mDeviceId,deviceType);
                    }

                    // Clears the cached data for this device, then opens the naming screen with
                    // the id and the add flag, and finishes so the user does not return to the
                    // search list.
                    DeviceManager.getInstance().clearDeviceCache(mDeviceId);
                    UmengManager.onEvent(LanSearchAddActivity.this, "局域网", "成功");
                    dismissDialog();
                    ZJLog.i(TAG, "add device success");
                    Intent intent1 = new Intent(LanSearchAddActivity.this, DeviceNamingActivity.class).putExtra("deviceId", mDeviceId);
                    intent1.putExtra("intent_is_add_device", true);
                    startActivity(intent1);
                    showSuccessToast(R.string.add_success_tips);
                    finish();
                }
            }
        });
    }

    /**
     * Records the failure event, closes the progress dialog and shows the error text with the code
     * appended; for example, code -1 ends the toast with "Errcode:-1". isAdd is left true here,
     * and the next row tap resets it.
     */
    private void addDeviceFailed(int code) {
        UmengManager.onEvent(this, "局域网", "失败");
        dismissDialog();
        showToast(getString(R.string.warnning_request_failed) + "Errcode:" + code);
    }

}
