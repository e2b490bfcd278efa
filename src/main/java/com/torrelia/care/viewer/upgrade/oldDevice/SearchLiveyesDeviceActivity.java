/*
 * Searches the local network for devices and lists those found, each with an upgrade button. The
 * search button first checks the network type, then shows a loading dialog, clears the list and
 * calls getCanUpdateToHmDevList. It then posts a runnable that, 3 s later, closes the dialog and
 * shows either the list or a no-device view. Three Groups (tips, list, none) are switched so that
 * one is visible at a time. Tapping a row's button opens CheckVersionActivity for that device id.
 */
package com.torrelia.care.viewer.upgrade.oldDevice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import api.endpoints.ExtraKeys;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.upgrade.CheckVersionActivity;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.NetWorkUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;

@EActivity
public class SearchLiveyesDeviceActivity extends BaseActivity {
    private Group add_tips_view;
    private Group listview_group;
    private Group none_device_view;
    private ListView device_listView;
    private Button search_device_btn;
    private TextView device_count_tv;
    private LanSearchDeviceAdapter lanSearchDeviceAdapter;
    /**
     * Device ids shared by the adapter and the result runnable; the adapter reads it directly, so
     * changes need notifyDataSetChanged.
     */
    private List<String> searchDeviceList = new ArrayList<String>(0);


    private void initView() {
        add_tips_view = findViewById(R.id.add_tips_view);
        listview_group = findViewById(R.id.listview_group);
        none_device_view = findViewById(R.id.none_device_view);
        // Before any search only the tips group is visible.
        add_tips_view.setVisibility(View.VISIBLE);
        listview_group.setVisibility(View.GONE);
        none_device_view.setVisibility(View.GONE);

        device_listView = findViewById(R.id.device_listView);
        lanSearchDeviceAdapter = new LanSearchDeviceAdapter();
        device_listView.setAdapter(lanSearchDeviceAdapter);
        search_device_btn = (Button) findViewById(R.id.search_device_btn);
        search_device_btn.setOnClickListener(this);
        device_count_tv = (TextView) findViewById(R.id.device_count_tv);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.torrelia.pay.R.id.back_layout) {
            finish();
        } else if (id == R.id.search_device_btn) {
            // A network type of 0 shows the Wi-Fi tip and returns before the dialog opens or the
            // list is cleared.
            if (NetWorkUtil.getNetworkType(this) == 0) {
                showToast(R.string.client_setwifi_not_wifi_tips);
                return;
            }
            progressDialogs();
            // Clearing first means ids from an earlier search are not counted again.
            searchDeviceList.clear();

            getCanUpdateToHmDevList();
            // Results are judged after a fixed 3000 ms, however long the background call takes.
            handler.postDelayed(runnable, 3000);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.lansearch_add_device);
        setTitleContent(R.string.device_add_title);
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking is paired: it ends here and starts in onResume under the same page name.
        UmengManager.onPageEnd("局域网添加");
        UmengManager.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengManager.onPageStart("局域网添加");
        UmengManager.onResume(this);
    }


    // Run on a background thread by the generated subclass; currently does nothing.
    @Background
    void getCanUpdateToHmDevList() {
    }

    /**
     * Relabels the search button as a retry. A non-empty list shows the list group with the count
     * formatted into its title; an empty list shows the no-device view.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dismissDialog();
            search_device_btn.setText(getString(R.string.lansearch_no_device_retry_btn));
            if (searchDeviceList.size() > 0) {
                add_tips_view.setVisibility(View.GONE);
                listview_group.setVisibility(View.VISIBLE);
                none_device_view.setVisibility(View.GONE);
                device_count_tv.setText(String.format(getResources().getString(R.string.lansearch_device_list_title), searchDeviceList.size()));
                lanSearchDeviceAdapter.notifyDataSetChanged();
            } else {
                add_tips_view.setVisibility(View.GONE);
                listview_group.setVisibility(View.GONE);
                none_device_view.setVisibility(View.VISIBLE);

            }

        }
    };
    /**
     * Bound to the main looper, so the delayed runnable runs on the UI thread and can touch views.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onDestroy() {
        // Removes a pending result runnable, so it does not run after the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Reads searchDeviceList by position; each item's id is its position.
     */
    class LanSearchDeviceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return searchDeviceList.size();
        }

        @Override
        public Object getItem(int position) {
            return searchDeviceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder2 viewHolder;
            // A new row is inflated only when there is no recycled view; its child views are
            // cached in the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder2();
                convertView = LayoutInflater.from(SearchLiveyesDeviceActivity.this).inflate(R.layout.lansearch_device_item, null, false);
                viewHolder.deviceTypeTv = (TextView) convertView.findViewById(R.id.device_type_tv);
                viewHolder.deviceIpTv = (TextView) convertView.findViewById(R.id.device_ip_tv);
                viewHolder.deviceIdTv = (TextView) convertView.findViewById(R.id.device_id_tv);
                viewHolder.addDeviceBtn = (Button) convertView.findViewById(R.id.add_device_btn);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder2) convertView.getTag();
            }
            // The IP line is always hidden.
            viewHolder.deviceIpTv.setVisibility(View.GONE);
            if (searchDeviceList != null && searchDeviceList.size() > 0) {
                // The id is captured by the click listener, which is replaced on every bind, so a
                // recycled row opens its current device.
                String deviceId = searchDeviceList.get(position);
                viewHolder.deviceTypeTv.setText(String.format(getString(R.string.device_type_label), getString(R.string.tabbar_deviceList_tips)));
                viewHolder.deviceIdTv.setText(String.format(getString(R.string.setting_device_id_label), deviceId));
                viewHolder.addDeviceBtn.setText(getString(R.string.cloudlist_cloud_service_upgrade_btn));
                viewHolder.addDeviceBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SearchLiveyesDeviceActivity.this, CheckVersionActivity.class);
                        intent.putExtra("deviceId", deviceId);
                        // Marked as not a new device; this screen stays open, so back returns to
                        // the list.
                        intent.putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, false);
                        startActivity(intent);
                    }
                });

            }

            return convertView;
        }
    }

    /**
     * Holds a row's child views so that binding skips repeated findViewById calls.
     */
    class ViewHolder2 {
        TextView deviceTypeTv;
        TextView deviceIpTv;
        TextView deviceIdTv;
        Button addDeviceBtn;

    }


}
