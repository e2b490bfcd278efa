/*
 * Lets the user pick one camera from the device manager's unfiltered device list and returns that
 * camera's deviceId to the caller as the activity result. onCreate loads the list and, when the
 * launching intent carries a "deviceId" extra, marks the matching row through the inner adapter.
 * Tapping a row stores that row's id and closes the screen at once. The back button, back layout,
 * system back and option layout all go through onActivityBack, which returns RESULT_OK with a
 * "deviceId" extra. The adapter reads the activity's deviceList field directly, so the two share
 * that list.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.utils.CornerRadiusTransform;
import com.torrelia.framwork.bean.Device;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class PairDeviceActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Shared with DeviceListAdapter, which reads this field on every call instead of keeping its
     * own reference.
     */
    private List<Device> deviceList = new ArrayList<>();
    private DeviceListAdapter deviceListAdapter;
    /**
     * Starts as the intent extra. A row tap overwrites it, and the option layout clears it to "".
     * A plain back returns it unchanged.
     */
    private String deviceId; // 需配对设备deviceId

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.pair_device_layout);
        setTitleContent(R.string.pair_with_camera_label);
        ListView listView = (ListView) findViewById(R.id.device_listView);
        deviceListAdapter = new DeviceListAdapter();
        listView.setAdapter(deviceListAdapter);
        listView.setOnItemClickListener(this);

        // 获取需配对设备deviceId
        deviceId = getIntent().getStringExtra("deviceId");
        // Replacing the list after setAdapter still works, because getCount and getView look up
        // the deviceList field each time they run.
        deviceList = DeviceManager.getInstance().getUnfilteredDevices();
        // With no extra or an empty one, selectedPosition stays -1 and no row is marked.
        if (!TextUtils.isEmpty(deviceId)) {
            // 初始化配对设备
            for (int i = 0; i < deviceList.size(); i++) {
                // The loop does not break, so if several entries share the id the last one wins:
                // matches at 1 and 3 leave position 3 selected. This call also uses up the
                // adapter's firstSelection flag.
                if (deviceList.get(i).getDeviceId().equals(deviceId)) {
                    deviceListAdapter.setSelectedPosition(i);
                }
            }
        }
    }

    /**
     * Puts the current deviceId into a RESULT_OK intent and finishes. The id can be null if no
     * extra was given and no row was tapped.
     */
    private void onActivityBack() {
        Intent intent = new Intent();
        intent.putExtra("deviceId", deviceId);
        this.setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case com.torrelia.pay.R.id.back_layout:
            case com.torrelia.pay.R.id.back_btn:
                onActivityBack();
                break;
            // Returns an empty deviceId instead of a device id. The adapter reset below runs after
            // finish() has been requested, still within this call.
            case R.id.option_layout:
                deviceId = "";
                onActivityBack();
                deviceListAdapter.setSelectedPosition(-1);
                break;
        }
    }

    /**
     * Binds each device to a row showing its thumbnail, a selection mark, its name and its online
     * state.
     */
    class DeviceListAdapter extends BaseAdapter {
        private boolean suppressImageLoad; // 抑制图像加载
        private int selectedPosition = -1;
        /**
         * The first setSelectedPosition call does not suppress thumbnails; every later call does.
         */
        private boolean firstSelection = true;

        /**
         * Trace: onCreate preselects row 2, so firstSelection becomes false and images still load.
         * A tap on row 0 then sets suppressImageLoad to true. If onCreate found no match, the
         * first tap is the call that uses up the flag.
         */
        void setSelectedPosition(int position) {
            selectedPosition = position;
            if (firstSelection) {
                firstSelection = false;
            } else {
                // 有选中动作发生，则抑制图像加载
                suppressImageLoad = true;
            }

            // Redraws the visible rows so the old row drops its mark and the new one shows it.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return deviceList.size();
        }

        @Override
        public Object getItem(int position) {
            return deviceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder;
            // Recycles row views: only a new row inflates the layout and stores its child views in
            // a ViewHolder2 tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(PairDeviceActivity.this).inflate(R.layout.pair_device_item, null, false);
                holder = new ViewHolder2();
                holder.screenshotView = (ImageView) convertView.findViewById(R.id.device_screenshot_iv);
                holder.selectView = (ImageView) convertView.findViewById(R.id.select_iv);
                holder.nameView = (TextView) convertView.findViewById(R.id.device_name_tv);
                holder.stateView = (TextView) convertView.findViewById(R.id.device_state_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }

            Device device = deviceList.get(position);
            // 更新设备当前在线状态
            if (DeviceManager.getInstance().isDeviceOnline(device.getDeviceId())) {
                holder.stateView.setText(R.string.online_label);
                holder.stateView.setTextColor(getResources().getColor(R.color.theme_color));
            } else {
                holder.stateView.setText(R.string.offline_label);
                holder.stateView.setTextColor(getResources().getColor(R.color.device_status_offline_color));
            }

            // 更新设备名称
            String deviceName = ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getDeviceInfo().getDeviceName();
            // An empty or null name falls back to the default new-device label.
            holder.nameView.setText(TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name) : deviceName);

            // Only the row equal to selectedPosition shows the select icon; -1 matches none.
            holder.selectView.setImageResource(selectedPosition == position ? R.mipmap.select : R.drawable.unselect);

            // Once suppressed, no row requests a thumbnail again, and recycled rows keep whatever
            // image they already show.
            if (!suppressImageLoad) {
                // Glide does not start loads for a destroyed activity, so the row is returned
                // without a thumbnail.
                if (isDestroyed())
                    return convertView;
                String videoScreenshotDir = FileUtil.getCareSubDir("Care/app_files/image").getAbsolutePath();
                String imageName = device.getDeviceId() + ".jpg";
                // Example: for id "abc" the path is "<image dir>/abc.jpg".
                String file = videoScreenshotDir + "/" + imageName;
                // The 10 dp radius is converted to pixels for the screen density.
                CornerRadiusTransform transform = new CornerRadiusTransform(PairDeviceActivity.this, DensityUtils.dp2px(PairDeviceActivity.this, 10.0F));
                transform.setCorners(false, true, false, true);
                // With DiskCacheStrategy.NONE, Glide does not keep a disk-cached copy of the
                // image. The placeholder is shown while the load runs.
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.demo_video_thumbnail).fitCenter().diskCacheStrategy(DiskCacheStrategy.NONE).transform(transform);
                Glide.with(PairDeviceActivity.this).load(file).apply(options).into(holder.screenshotView);
            }
            return convertView;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes from a row the list drew from deviceList, so it falls within the list's
        // bounds.
        if (deviceList != null && deviceList.size() > 0) {
            deviceListAdapter.setSelectedPosition(position);
            deviceId = deviceList.get(position).getDeviceId();
            onActivityBack();
        }
    }

    @Override
    public void onBackPressed() {
        onActivityBack();
    }

    /**
     * Holds a row's child views so getView does not search for them again when the row is
     * recycled.
     */
    class ViewHolder2 {
        ImageView screenshotView;
        ImageView selectView;
        TextView nameView;
        TextView stateView;
    }
}
