/*
 * Connects to a device reached over its own access point, asks it for the Wi-Fi networks it can
 * see, lists them, and passes the chosen network and typed password to the waiting screen.
 * onCreate reads the launch extras, builds the views and calls reConnectDevice. That call arms a
 * 30-second timeout, starts the search animation, and then either requests the list right away or
 * starts a direct connect first. A direct-connect success, or a state event saying the device is
 * usable, leads to getWifiList, which posts MSG_WIFILIST so the handler shows either the list or
 * the empty layout. The getWifiList and connected flags are shared by these paths and by the
 * timeout task.
 */
package com.torrelia.care.viewer.add.ap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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

import app.devicecache.DeviceConfigCache;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.addDevice.ApAddDeviceManage;
import com.torrelia.framwork.bean.DeviceStateEvent;
import com.torrelia.framwork.callback.ApDirectCallback;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@BindEventBus
public class ApAddGetWiFiListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView mWifiListview;
    private WifiDataAdapter mAdapter;

    private TextView title_tv;
    private LinearLayout wifilist_none_layout;
    private LinearLayout search_wifi_ll;
    private ImageView search_wifi_iv;
    private ImageView refresh_iv;
    private AnimationDrawable animation;

    /**
     * False while a list request is pending and true once the handler has drawn a result. The
     * timeout task shows the failure state only while this is false.
     */
    private boolean getWifiList;
    /**
     * Set once getWifiList has run. After that, reConnectDevice asks for the list again instead of
     * reconnecting.
     */
    private boolean connected;
    /**
     * Starts empty and is filled by a direct-connect success. connectDevice and onDeviceStateEvent
     * act only when it is non-empty.
     */
    private String mDeviceId = "";
    private AlertDialog mAddCameraDlg;
    /**
     * Replaced by the list-request callback. The adapter and onItemClick index into whatever list
     * this field holds at that moment.
     */
    private List<com.evlevio.smarthome.viewer.bean.config.WiFiBean> wifiList = new ArrayList();
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The three values come from the launch extras. Of these, only mGroupId is used to connect,
     * and it is also logged when the screen moves on.
     */
    private String mSsid;
    private String mGateIp;
    private String mGroupId;
    /**
     * One Timer serves the whole screen, and each reConnectDevice adds another one-shot task to
     * it. It is cancelled in userCancel and onDestroy, and a cancelled Timer accepts no new tasks.
     */
    private Timer timer = new Timer();

    public static final int MSG_WIFILIST = 1000;
    private int getWifiListReqId;
    /**
     * The title-bar view passed to rightClick. It stays null until the first such click, which is
     * why the handler null-checks it before use.
     */
    private View option_layout;

    /**
     * Built with the no-argument constructor during field setup, so it runs on the main thread's
     * looper. MSG_WIFILIST hides the spinner and ends the pull-to-refresh state. It also
     * re-enables the title button that rightClick disabled.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == MSG_WIFILIST) {
                getWifiList = true;
                search_wifi_ll.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (option_layout != null) {
                    option_layout.setClickable(true);
                }
                // With, say, 3 networks the title, list and option view are shown and the adapter
                // is reattached. With 0 networks, or a null list, only the empty layout is shown.
                if (wifiList != null && wifiList.size() > 0) {
                    title_tv.setVisibility(View.VISIBLE);
                    if (option_layout != null) {
                        option_layout.setVisibility(View.VISIBLE);
                    }
                    mWifiListview.setVisibility(View.VISIBLE);

                    wifilist_none_layout.setVisibility(View.GONE);

                    mWifiListview.setVisibility(View.VISIBLE);
                    mWifiListview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else {
                    title_tv.setVisibility(View.GONE);
                    if (option_layout != null) {
                        option_layout.setVisibility(View.INVISIBLE);
                    }
                    mWifiListview.setVisibility(View.GONE);

                    wifilist_none_layout.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * This only logs and then reposts itself every 5000 ms. getWifiList, the timeout task and
     * onDestroy are what end the chain.
     */
    Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            ZJLog.i(TAG, "--connectDeviceByAP--");
            handler.postDelayed(this, 5000);
        }
    };


    /**
     * Removing the runnable before posting it keeps a single 5-second chain running, even when
     * this is called again. onError does nothing here, so a failed connect ends only when the
     * 30-second timeout fires.
     */
    private void connectDevice() {
        handler.removeCallbacks(connectRunnable);
        handler.post(connectRunnable);
        ApAddDeviceManage.Companion.getInstance().startDirectConnect(mGroupId, new ApDirectCallback() {
            @Override

            public void onDirectSuccess(@NotNull String s) {
                mDeviceId = s;
                ZJLog.i(TAG, "connectDevice: mDeviceId:" + mDeviceId);
                // The list is requested only when DeviceManager reports the new id as usable
                // (CANUSE). Otherwise the screen waits for onDeviceStateEvent or the timeout.
                if (!TextUtils.isEmpty(mDeviceId) && DeviceManager.getInstance().getDeviceStatus(mDeviceId) == DeviceStatusEnum.CANUSE.intValue()) {
                    ZJLog.i(TAG, "connectDevice: getWifiList");
                    getWifiList();
                }
            }

            @Override
            public void onError(int i) {

            }
        });
        // This runs straight after the connect has started. It covers the case where an earlier
        // success already set a usable mDeviceId.
        ZJLog.i(TAG, "connectDevice: mDeviceId:" + mDeviceId);
        if (!TextUtils.isEmpty(mDeviceId) && DeviceManager.getInstance().getDeviceStatus(mDeviceId) == DeviceStatusEnum.CANUSE.intValue()) {
            ZJLog.i(TAG, "connectDevice: getWifiList");
            getWifiList();
        }
    }

    /**
     * Clearing getWifiList makes the timeout treat the request as pending until the handler runs.
     * Setting connected sends later refreshes straight back here.
     */
    private void getWifiList() {
        getWifiList = false;
        connected = true;
        handler.removeCallbacks(connectRunnable);
        title_tv.setVisibility(View.GONE);
        mWifiListview.setVisibility(View.GONE);

        wifilist_none_layout.setVisibility(View.GONE);
        ApAddDeviceManage.Companion.getInstance().requestWiFiList(new ApAddDeviceManage.WiFiListCallback() {
            @Override
            public void onGetWiFiList(@NotNull List<? extends WiFiBean> list) {
                // The callback swaps the whole list into the shared field. It does not merge the
                // new networks with earlier results.
                wifiList = (List<WiFiBean>) list;
            }
        });
        stopAnimation();
        // The handler consumes this message on the main thread. It reads wifiList as it stands
        // when the message is handled.
        handler.sendEmptyMessage(MSG_WIFILIST);
    }

    /**
     * Every method reads the wifiList field directly. Replacing that field and then calling
     * notifyDataSetChanged is therefore enough to show new data.
     */
    public class WifiDataAdapter extends BaseAdapter {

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already carries its ViewHolder2 in its tag. Only newly inflated rows
            // look up the text view.
            ViewHolder2 viewHolder2 = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(ApAddGetWiFiListActivity.this).inflate(R.layout.wifi_list_item, null);
                viewHolder2 = new ViewHolder2();
                viewHolder2.nameText = (TextView) convertView.findViewById(R.id.wifi_name_txt);
                convertView.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) convertView.getTag();
            }
            String nameTxt = wifiList.get(position).getWifiSSID();
            // SSIDs that begin with a backslash are treated as hex escapes. For example, a name
            // shown as \x41\x42 has its \x markers removed to give 4142, which decodes to "AB".
            // Other names are shown unchanged.
            if (nameTxt.startsWith("\\")) {
                nameTxt = nameTxt.replaceAll("\\\\x", "");
                nameTxt = hexStringToString(nameTxt);
                viewHolder2.nameText.setText(nameTxt);
            } else {
                viewHolder2.nameText.setText(nameTxt);
            }
            return convertView;

        }
    }

    public static class ViewHolder2 {
        TextView nameText;
    }

    /**
     * Returns null for null or empty input. Spaces are stripped, and each pair of characters is
     * parsed as one hex byte. Because the byte count is length / 2, an odd final character is
     * dropped, so "414" gives "A". A pair that fails to parse leaves a zero byte. The bytes are
     * decoded as UTF-8.
     */
    public static String hexStringToString(String s) {
        if (s == null || s.equals("")) {
            return null;
        }
        s = s.replace(" ", "");
        if (!TextUtils.isEmpty(s)) {
            byte[] baKeyword = new byte[s.length() / 2];
            for (int i = 0; i < baKeyword.length; i++) {
                try {
                    baKeyword[i] = (byte) (0xff & Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                s = new String(baKeyword, "utf-8");
                String temp = new String();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return s;
    }

    /**
     * The search image's background must be an AnimationDrawable, or the cast fails. Clicks on
     * refresh_iv reach onClick, and a pull-to-refresh runs reConnectDevice. The title-bar image is
     * set but left hidden.
     */
    private void initView() {

        title_tv = (TextView) findViewById(R.id.title_tv);
        wifilist_none_layout = (LinearLayout) findViewById(R.id.wifilist_none_layout);
        search_wifi_ll = (LinearLayout) findViewById(R.id.search_wifi_ll);
        refresh_iv = findViewById(R.id.refresh_iv);
        refresh_iv.setOnClickListener(this);
        search_wifi_iv = findViewById(R.id.search_wifi_iv);
        animation = (AnimationDrawable) search_wifi_iv.getBackground();


        mWifiListview = (ListView) findViewById(R.id.wifi_list_view);
        mWifiListview.setOnItemClickListener(this);
        mAdapter = new WifiDataAdapter();
        mWifiListview.setAdapter(mAdapter);
        mWifiListview.setVisibility(View.GONE);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reConnectDevice();

            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.blue, R.color.result_points);
        setRightImg(R.drawable.store_refresh);
        setRightBtnVisible(false);
    }

    /**
     * Each call schedules its own timeout. Refreshes at 0 s and 10 s therefore fire checks at 30 s
     * and 40 s, and each check tests only the shared getWifiList flag.
     */
    private void reConnectDevice() {
        timer.schedule(new WiFiListTimeoutTask(), 30000);
        startAnimation();
        if (connected)
            getWifiList();
        else
            connectDevice();

    }

    /**
     * This task runs on the Timer's thread, so its view changes are posted to the main-thread
     * handler. If no result has been drawn, it stops the heartbeat and the animation and shows the
     * empty layout.
     */
    class WiFiListTimeoutTask extends TimerTask {
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!getWifiList) {
                        handler.removeCallbacks(connectRunnable);
                        cancel();
                        ZJLog.e(TAG, "getListFailed");
                        stopAnimation();
                        wifilist_none_layout.setVisibility(View.VISIBLE);
                        search_wifi_ll.setVisibility(View.GONE);
                        title_tv.setVisibility(View.GONE);
                        mWifiListview.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void setWifiAndNotifyDeviceToGrp(String ssid, String pwd) {
        ZJLog.i(TAG, "setWifiAndNotifyDeviceToGrp , mDeviceId:" + mDeviceId + ",mGroupId:" + mGroupId + "ssid:" + ssid);

        // The device id, the chosen network and its password are passed on, as the waiting screen
        // reads them. This screen then closes.
        Intent intent = new Intent(ApAddGetWiFiListActivity.this, ApAddWaitingActivityEx.class);
        intent.putExtra("deviceId", mDeviceId);
        intent.putExtra("ssid", ssid);
        intent.putExtra("wifi_pwd", pwd);
        startActivity(intent);
        finish();


    }

    /**
     * Makes the search layout visible and starts the frame animation. The callers shown all run on
     * the main thread.
     */
    private void startAnimation() {
        search_wifi_ll.setVisibility(View.VISIBLE);
        animation.start();
    }

    /**
     * Posting to the main looper lets this be called from any thread. The local handler hides the
     * field of the same name.
     */
    private void stopAnimation() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                animation.stop();
            }
        });
    }

    /**
     * Cancelling the timer first stops any pending timeout from touching the views. After that the
     * screen returns to the main activity and closes.
     */
    private void userCancel() {
        timer.cancel();

        backToMainActivity();
        finish();

    }

    /**
     * initView must run before reConnectDevice, because reConnectDevice uses the animation and the
     * views that initView binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_wifi_list);
        setTitleContent(R.string.client_ap_setting_wifilist_title);
        mSsid = getIntent().getStringExtra("ssid");
        mGateIp = getIntent().getStringExtra("gateip");
        mGroupId = getIntent().getStringExtra("groupId");
        ZJLog.i(TAG, "connectDevice: mSsid:" + mSsid + ",mGateIp:" + mGateIp + ",mGroupId:" + mGroupId);
        initView();
        reConnectDevice();

    }

    /**
     * The clicked view is kept so the handler can make it clickable again. Disabling it blocks
     * repeated refreshes while one is in flight.
     */
    @Override
    public void rightClick(@NotNull View view) {
        option_layout = view;
        option_layout.setClickable(false);
        reConnectDevice();
    }

    /**
     * The default back handling runs first, and then userCancel stops the timer and returns to the
     * main screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        userCancel();
    }

    /**
     * This closes the screen directly, and onDestroy then stops the timer and the heartbeat.
     */
    @Override
    public void appBackgroudFinish() {
        finish();
    }

    /**
     * The back button ids come from the R class of the com.torrelia.pay package. The refresh id
     * comes from this app's R class.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case com.torrelia.pay.R.id.back_btn:
            case com.torrelia.pay.R.id.back_layout:
                userCancel();
                break;
            case R.id.refresh_iv:
                reConnectDevice();
                break;
        }
    }

    /**
     * Cancelling the timer and removing the heartbeat keeps neither from running after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        handler.removeCallbacks(connectRunnable);
    }

    /**
     * Passes the SSID exactly as stored in the bean, not the hex-decoded text shown in the row.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showWifiSetDlg(wifiList.get(position).getWifiSSID());
    }

    /**
     * Any dialog already showing is dismissed first, so at most one is open. The colours are set
     * after show() because AlertDialog.getButton returns null until the dialog has been shown.
     */
    public void showWifiSetDlg(final String ssid) {
        if (mAddCameraDlg != null && mAddCameraDlg.isShowing()) {
            mAddCameraDlg.dismiss();
            mAddCameraDlg = null;
        }
        View layout = LayoutInflater.from(this).inflate(R.layout.wifi_choose_dialog, null);
        final EditText passwordEdit = ((EditText) layout.findViewById(R.id.wifi_password));
        mAddCameraDlg = new AlertDialog.Builder(ApAddGetWiFiListActivity.this).setMessage(R.string.client_ap_setting_wifilist_connect_dialog_tips)
                .setView(layout)
                .setTitle(R.string.wifi_set_controller_pswd_placeholer)
                .setPositiveButton(R.string.client_ap_setting_wifilist_goto_connect_wifi_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The password is read when the button is pressed. It is passed on with
                        // the raw SSID, and an empty field gives an empty string.
                        String pwd = passwordEdit.getText().toString();
                        progressDialogs();
                        setWifiAndNotifyDeviceToGrp(ssid, pwd);
                        mAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        mAddCameraDlg.show();
        mAddCameraDlg.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.theme_color));
        mAddCameraDlg.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.theme_color));
    }

    /**
     * EventBus delivers this on the main thread. The list is requested, and the state cached, only
     * when the event's id equals a non-empty mDeviceId and the state is CANUSE. With an empty
     * mDeviceId the event is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateEvent deviceStateEvent) {
        String deviceId = deviceStateEvent.getDeviceId();
        int devicePresenceState = deviceStateEvent.getDeviceState();
        ZJLog.i(TAG, "onDeviceStateChange: deviceId:" + deviceId + ",devicePresenceState:" + devicePresenceState);
        if (TextUtils.isEmpty(mDeviceId)) {
            ZJLog.i(TAG, "mDeviceId is empty");
            ZJLog.i(TAG, "mDeviceId is empty getDeviceIdByIP, mDeviceId" + mDeviceId);
            if (!TextUtils.isEmpty(mDeviceId)) {
                ZJLog.i(TAG, "mDeviceId is empty, devicePresenceState" + devicePresenceState);
                if (devicePresenceState == DeviceStatusEnum.CANUSE.intValue() && mDeviceId.equals(deviceId)) {
                    DeviceConfigCache.getInstance().setDeviceState(deviceId, devicePresenceState);
                    getWifiList();
                }
            }

        } else {
            ZJLog.i(TAG, "mDeviceId not empty, devicePresenceState" + devicePresenceState);
            if (devicePresenceState == DeviceStatusEnum.CANUSE.intValue() && mDeviceId.equals(deviceId)) {
                DeviceConfigCache.getInstance().setDeviceState(deviceId, devicePresenceState);
                getWifiList();
            }
        }
    }
}
