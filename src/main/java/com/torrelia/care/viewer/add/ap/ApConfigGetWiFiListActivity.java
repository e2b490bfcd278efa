/*
 * Lists the Wi-Fi networks a device reports through the viewer SDK, then lets the user pick one
 * and enter its password for access-point setup. onCreate reads the device and group ids from the
 * intent, builds the views and calls getWiFiList. Pull-to-refresh, the refresh image and the
 * title-bar right button each call getWiFiList again. Each SDK result replaces mWiFiList, which
 * WifiDataAdapter reads directly to draw rows. Tapping a row opens a password dialog whose confirm
 * button hands the ids, SSID and password to ApConfigWaitingActivity and closes this screen.
 */
package com.torrelia.care.viewer.add.ap;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.eventBus.BindEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.jetbrains.annotations.NotNull;

@BindEventBus
public class ApConfigGetWiFiListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Backing list for WifiDataAdapter. getWiFiList assigns the SDK's list object to this field
     * rather than copying into it, so the adapter reads whatever the field currently holds.
     */
    private List<WiFiBean> mWiFiList = new ArrayList<WiFiBean>();

    private String mDeviceId;
    private String mGroupId;

    private ListView mWifiListview;
    private WifiDataAdapter mAdapter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView search_wifi_iv;
    private AnimationDrawable animation;
    private Timer timer = new Timer();
    private LinearLayout search_wifi_ll;
    private TextView title_tv;
    private LinearLayout wifilist_none_layout;
    private ImageView refresh_iv;

    /**
     * Caches the three child views of one row, so getView can skip findViewById when a row view is
     * recycled.
     */
    public static class ViewHolder2 {
        TextView wifiNameTxt;
        ImageView wifiSignalImg;
        ImageView wifiSecurityImg;

    }

    /**
     * Starts one SDK request for the device's Wi-Fi list. It shows a progress dialog and first
     * hides the title, list and empty-state views, so only the dialog is visible while waiting.
     * The callback then shows either the list or the empty state.
     */
    private void getWiFiList() {

        progressDialogs();

        title_tv.setVisibility(View.GONE);
        mWifiListview.setVisibility(View.GONE);
        wifilist_none_layout.setVisibility(View.GONE);

        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId)
                .getWiFiList(new IGetWiFiListCallback() {

                    @Override
                    public void onSuccess(List<WiFiBean> wiFiList) {
                        ZJLog.d("getWiFiList", String.valueOf(wiFiList));

                        // Assigning this field is what makes the new rows appear once the adapter
                        // is notified. A null list falls through to the empty-state branch below.
                        mWiFiList = wiFiList;

                        dismissDialog();

                        search_wifi_ll.setVisibility(View.GONE);

                        swipeRefreshLayout.setRefreshing(false);

                        // Re-enables the right button that rightClick disables. Only this success
                        // path turns it back on.
                        setRightBtnEnable(true);

                        // The title and right button appear only when at least one network came
                        // back. An empty or null list shows the empty-state layout instead.
                        if (mWiFiList != null && mWiFiList.size() > 0) {

                            title_tv.setVisibility(View.VISIBLE);
                            setRightBtnVisible(true);

                            mWifiListview.setVisibility(View.VISIBLE);
                            wifilist_none_layout.setVisibility(View.GONE);
                            mWifiListview.setVisibility(View.VISIBLE);

                            mWifiListview.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();

                        } else {

                            title_tv.setVisibility(View.GONE);
                            setRightBtnVisible(false);
                            mWifiListview.setVisibility(View.GONE);
                            wifilist_none_layout.setVisibility(View.VISIBLE);

                        }

                    }

                    // Every error code is handled the same way: the empty-state layout is shown
                    // and the progress and swipe indicators stop. The user can retry with the
                    // refresh image or by pulling down.
                    @Override
                    public void onError(int errorCode) {

                        title_tv.setVisibility(View.GONE);
                        setRightBtnVisible(false);
                        mWifiListview.setVisibility(View.GONE);
                        wifilist_none_layout.setVisibility(View.VISIBLE);

                        dismissDialog();

                        swipeRefreshLayout.setRefreshing(false);

                        wifilist_none_layout.setVisibility(View.VISIBLE);
                        search_wifi_ll.setVisibility(View.GONE);
                        title_tv.setVisibility(View.GONE);
                        mWifiListview.setVisibility(View.GONE);

                    }

                });
    }

    /**
     * Turns a string of hex digit pairs into UTF-8 text. Spaces are stripped first, and null or an
     * empty string returns null. Each pair becomes one byte, so a trailing odd digit is dropped. A
     * pair that fails to parse leaves that byte zero while the rest still decode. If building the
     * string throws, the space-stripped hex string is returned.
     */
    public static String hexStringToString(String s) {
        if (s == null || s.equals("")) {
            return null;
        }

        s = s.replace(" ", "");
        byte[] baKeyword;
        // A string made only of spaces is empty at this point and comes back as an empty string.
        if (!(TextUtils.isEmpty(s))) {
            baKeyword = new byte[s.length() / 2];
            for (int i = 0; i < baKeyword.length; i++) {
                try {
                    baKeyword[i] = (byte) (0xff & Integer.parseInt(
                            s.substring(i * 2, i * 2 + 2), 16));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                s = new String(baKeyword, "utf-8");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return s;
    }

    /**
     * Binds the views and wires both refresh paths to getWiFiList: the refresh image goes through
     * onClick and a pull gesture through the swipe listener. The list starts hidden and the right
     * button invisible until a non-empty result arrives. Must run before getWiFiList, which
     * touches these views.
     */
    private void initView() {
        title_tv = (TextView) findViewById(R.id.title_tv);
        wifilist_none_layout = (LinearLayout) findViewById(
                R.id.wifilist_none_layout);
        search_wifi_ll = (LinearLayout) findViewById(R.id.search_wifi_ll);
        refresh_iv = (ImageView) findViewById(R.id.refresh_iv);
        refresh_iv.setOnClickListener(this);
        search_wifi_iv = (ImageView) findViewById(R.id.search_wifi_iv);
        animation = (AnimationDrawable) search_wifi_iv.getBackground();
        mWifiListview = (ListView) findViewById(R.id.wifi_list_view);
        mWifiListview.setOnItemClickListener(this);
        // 设置适配器
        mAdapter = new WifiDataAdapter();
        mWifiListview.setAdapter(mAdapter);

        mWifiListview.setVisibility(View.GONE);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(
                R.id.swipeRefreshLayout);

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {

                        getWiFiList();
                    }
                });

        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.blue,
                R.color.result_points);

        setRightImg(R.mipmap.wifi_list_refresh);
        setRightBtnVisible(false);
    }

    private void startAnimation() {
        search_wifi_ll.setVisibility(View.VISIBLE);
        animation.start();
    }

    private void stopAnimation() {
        animation.stop();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int resId = v.getId();
        if (resId == R.id.refresh_iv) {

            getWiFiList();
        }
    }

    /**
     * The device id is read before getWiFiList runs because the SDK request is addressed by it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_wifi_list);
        setTitleContent(R.string.client_ap_setting_wifilist_title);
        mDeviceId = getIntent().getStringExtra("deviceId");
        mGroupId = getIntent().getStringExtra("groupId");
        initView();
        getWiFiList();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    /**
     * Draws rows straight from mWiFiList, so its count and items follow each reassignment of that
     * field.
     */
    public class WifiDataAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mWiFiList.size();
        }

        @Override
        public Object getItem(int position) {
            return mWiFiList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder2 holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(ApConfigGetWiFiListActivity.this)
                        .inflate(R.layout.wifi_list_item, null);
                holder = new ViewHolder2();
                holder.wifiNameTxt = (TextView) convertView
                        .findViewById(R.id.wifi_name_txt);
                holder.wifiSignalImg = (ImageView) convertView
                        .findViewById(com.torrelia.care.viewerpro.R.id.wifi_img);
                holder.wifiSecurityImg = (ImageView) convertView
                        .findViewById(R.id.imageView3);
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder2) convertView.getTag();
            }
            WiFiBean wifi = mWiFiList.get(position);

            String wifiSSID = wifi.getWifiSSID();
            int level = wifi.getSignalStrength();
            // Readings outside 1 to 100 are treated as full strength, so -5 or 0 shows the
            // strongest icon.
            if (level <= 0 || level > 100) {
                level = 100;
            }
            // Three bands: 1 to 33 shows wifi_length1, 34 to 67 wifi_length2, and 68 to 100
            // wifi_length3. A level of 50, for example, gets the middle icon.
            if (level <= 33) {

                holder.wifiSignalImg.setImageResource(R.mipmap.wifi_length1);

            } else if (level > 33 && level <= 67) {

                holder.wifiSignalImg.setImageResource(R.mipmap.wifi_length2);

            } else {

                holder.wifiSignalImg.setImageResource(R.mipmap.wifi_length3);

            }

            // Any security value other than 0 shows the lock icon.
            int security = wifi.getSecurity();

            if (security == 0) {// 没有
                holder.wifiSecurityImg.setVisibility(View.GONE);
            } else {

                holder.wifiSecurityImg.setVisibility(View.VISIBLE);

            }

            // An SSID starting with a backslash is taken as escaped bytes. Every \x is removed, so
            // \x41\x42 becomes 4142, which hexStringToString then turns into the two bytes 0x41
            // and 0x42. Other names are shown as given, and the decoded form is used only for
            // display.
            if (wifiSSID.startsWith("\\")) {

                wifiSSID = wifiSSID.replaceAll("\\\\x", "");

                wifiSSID = hexStringToString(wifiSSID);

                holder.wifiNameTxt.setText(wifiSSID);

            } else {

                holder.wifiNameTxt.setText(wifiSSID);

            }
            return convertView;
        }

    }

    /**
     * Disables the right button before reloading. The success callback in getWiFiList turns it
     * back on.
     */
    @Override
    public void rightClick(@NotNull View rightImg) {
        setRightBtnEnable(false);
        getWiFiList();
    }

    private Handler handler = new Handler(Looper.getMainLooper());
    private Dialog mAddCameraDlg;

    /**
     * Asks for the password of the chosen network. Any dialog still showing from an earlier tap is
     * dismissed first, so only one is open at a time.
     */
    public void showWifiSetDlg(final String ssid) {

        if (mAddCameraDlg != null && mAddCameraDlg.isShowing()) {
            mAddCameraDlg.dismiss();
            mAddCameraDlg = null;
        }

        View view = LayoutInflater.from(ApConfigGetWiFiListActivity.this)
                .inflate(R.layout.wifi_choose_dialog, null);

        final EditText pwdEdit = (EditText) view.findViewById(R.id.wifi_password);

        mAddCameraDlg = new AlertDialog.Builder(ApConfigGetWiFiListActivity.this)
                .setMessage(R.string.client_ap_setting_wifilist_connect_dialog_tips)
                .setView(view)
                .setTitle(R.string.wifi_set_controller_pswd_placeholer)
                .setPositiveButton(
                        R.string.client_ap_setting_wifilist_goto_connect_wifi_label,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // An empty password returns without navigating. The dialog still
                                // closes, because AlertDialog buttons dismiss it, so the user must
                                // tap the row again.
                                String pwd = pwdEdit.getText().toString();
                                if (TextUtils.isEmpty(pwd)) {
                                    return;
                                }
                                // Sends the extras ApConfigWaitingActivity reads, under the same
                                // keys. The activity then finishes, so back navigation does not
                                // return to this list.
                                Intent monitorIntent = new Intent(
                                        ApConfigGetWiFiListActivity.this,
                                        ApConfigWaitingActivity.class);
                                monitorIntent.putExtra("deviceId", mDeviceId);
                                monitorIntent.putExtra("groupId", mGroupId);
                                monitorIntent.putExtra("ssid", ssid);
                                monitorIntent.putExtra("wifi_pwd", pwd);
                                startActivity(monitorIntent);
                                finish();
                            }
                        })
                .setNegativeButton(R.string.cancel_btn,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create();

        mAddCameraDlg.show();

    }

    /**
     * Passes the SSID exactly as the SDK reported it, not the decoded text shown in the row.
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        WiFiBean bean = mWiFiList.get(position);
        showWifiSetDlg(bean.getWifiSSID());
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

}
