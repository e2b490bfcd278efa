/*
 * Adds a device through its own access point. startDirect repeatedly reads a gateway address from
 * the current Wi-Fi info and asks the native layer to connect to it, and a device-status callback
 * reports the direct link once the device behind that gateway becomes usable. getWiFiList then
 * queries that device, and startConfig sends the chosen SSID and password with the user token as
 * bind code. Success comes from a bind result or from a new device in the target group, compared
 * with a snapshot taken at construction, and one shared flag limits onActiveSuccess to a single
 * call. A main-thread timeout and stop end the session.
 */
package activator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJAPDirectActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IAPDirectActivatorListener;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IBindDeviceListener;
import com.evlevio.smarthome.viewer.callback.IConnectWiFiListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 设备AP直连方式配网
 */
public class DirectApActivator implements IZJAPDirectActivator {

    /**
     * Reconnect task and its timer. startDirect recreates both because a cancelled Timer or
     * TimerTask cannot be scheduled again, and every success path cancels them to end the retries.
     */
    private ConnectTimerTask connectTask;
    private Timer timer;
    /**
     * Kept so startDirect can read the timeout, in milliseconds, when the countdown starts.
     */
    private APDirectActivatorBuilder builder;
    private IAPDirectActivatorListener listener;
    private Context context;
    private String groupId;

    private final String logTag = "IZJAPDirectActivator";
    /**
     * Devices already in the target group before configuration; new devices are found by removing
     * these from the current list. If the group had none this stays empty, so any device seen
     * later counts as new.
     */
    private List<GroupDeviceBean> knownDevices = new ArrayList<>();

    /**
     * Set only when the direct connection is reported; getWiFiList and startConfig pass it on, so
     * they need startDirect to have succeeded first.
     */
    private String deviceId;
    /**
     * Gateway address of the current Wi-Fi, written by the timer task on its own thread and read
     * by the status callback and by stop.
     */
    private String gateIp;
    /**
     * The user token taken at construction; bind results carrying a different non-empty code are
     * ignored.
     */
    private String bindCode;
    /**
     * Set by whichever success path runs first, bind result or group change, so the second path
     * returns without reporting again.
     */
    private boolean activeSucceeded;

    private TimeoutHandler timeoutHandler;

    // 监听当前AP连接
    private IDeviceStatusListener deviceStatusListener = new IDeviceStatusListener() {
        @Override
        public void onDeviceStatusChange(String bizNo, String deviceId, DeviceStatusEnum deviceStatus) {
            ZJLog.i(logTag, "onDeviceStatusChange deviceId:" + deviceId + ",deviceStatus:" + deviceStatus);
            // Only a usable device that differs from the one already stored is checked, so a
            // repeated CANUSE after success is not reported again.
            if (deviceStatus == DeviceStatusEnum.CANUSE && !TextUtils.isEmpty(deviceId) && !deviceId.equals(DirectApActivator.this.deviceId)) {

                // Looks up the device id for the current gateway address; success needs it to
                // equal the device that just became usable.
                String gateIpId = NativeUser.getInstance().getDeviceIdBySsid(gateIp);
                // 当前网关对应的设备已可用，直连成功
                if (!TextUtils.isEmpty(gateIpId) && !TextUtils.isEmpty(deviceId) && gateIpId.equals(deviceId)) {
                    if (timer != null) {
                        timer.cancel();
                    }

                    if (connectTask != null) {
                        connectTask.cancel();
                    }

                    // Stops retrying and listening once the link is up, leaving deviceId set for
                    // the Wi-Fi list and configuration steps.
                    ZJViewerSdk.getInstance().unregisterDeviceStatusListener(deviceStatusListener);

                    DirectApActivator.this.deviceId = deviceId;

                    if (DirectApActivator.this.listener != null) {
                        DirectApActivator.this.listener.onDirectSuccess(deviceId);
                    }

                }
            }
        }
    };

    /**
     * Passes the native layer's Wi-Fi connect request on to the caller unchanged.
     */
    private IConnectWiFiListener connectWiFiListener = new IConnectWiFiListener() {

        @Override
        public void onConnectWiFi(String ssid, String pass) {
            if (listener != null) {
                listener.onConnectWiFi(ssid, pass);
            }
        }

    };

    // 绑定设备结果状态反馈字段
    private IBindDeviceListener bindDeviceListener = new IBindDeviceListener() {

        @Override
        public void onBindDeviceResult(String mBindCode, String ownerId, String deviceId, int errorCode) {
            ZJLog.e(logTag, "onBindDeviceResult deviceId: " + deviceId + ",errorCode:" + errorCode + ",ownerId:" + ownerId);

            // An empty code is accepted as well as a matching one; the listener then unregisters
            // itself, so only the first accepted result is handled.
            if (TextUtils.isEmpty(mBindCode) || mBindCode.equals(DirectApActivator.this.bindCode)) {
                NativeInternal.getInstance().unregisterBindDeviceListener(bindDeviceListener);

                if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                    if (listener != null) {
                        // The group listener may already have reported success; returning here
                        // leaves the timer and timeout to that path, which cleared them.
                        if (activeSucceeded) {
                            return;
                        }

                        activeSucceeded = true;

                        listener.onActiveSuccess(deviceId);

                        if (timer != null) {
                            timer.cancel();
                        }

                        if (connectTask != null) {
                            connectTask.cancel();
                        }
                    }

                } else if (errorCode == ErrorEnum.ERR_EXIST.intValue()) {
                    if (listener != null) {
                        // 自己添加过的
                        listener.onAddedBySelf(deviceId, ownerId);
                    }

                } else if (errorCode == ErrorEnum.DEVICE_IS_IN_GROUP.intValue()) {
                    if (listener != null) {
                        // 别人添加过的
                        listener.onAddedByOther(deviceId, ownerId);
                    }

                } else {
                    if (listener != null) {
                        listener.onError(errorCode);
                    }
                }

                // Reached by every accepted result except a repeated success, so a bind failure or
                // duplicate is not followed by a TIME_OUT error.
                timeoutHandler.removeMessages(1);
            }
        }
    };

    // 群组状态变化，根据群组中新增的设备判断是否绑定成功
    private IGroupStatusListener groupStatusListener = new IGroupStatusListener() {
        @Override
        public void onGroupStatusChange() {
            // Reads the SDK group manager's current list; only the group matching groupId is
            // examined, and the loop ends at that group.
            List<GroupBean> groupList = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
            ZJLog.i(logTag, "onGroupStatusChange groupList size:" + groupList.size());

            for (GroupBean group : groupList) {
                if (group.getGroupId().equals(groupId)) {
                    List<GroupDeviceBean> deviceList = group.getDeviceList();

                    if (deviceList == null || deviceList.size() == 0) {
                        ZJLog.i(logTag, "onGroupStatusChange newDeviceList is null");

                        break;
                    } else {
                        if (knownDevices != null && knownDevices.size() > 0) {
                            // Leaves only devices added since construction, compared by the beans'
                            // equals. For example, a snapshot of A and B with a current list of A,
                            // B and C leaves C, which is reported as the activated device.
                            deviceList.removeAll(knownDevices);
                        }
                    }

                    ZJLog.i(logTag, "onGroupStatusChange newDeviceList remove last2 size:" + deviceList);
                    if (deviceList.size() > 0) {
                        // Removes the bind and Wi-Fi listeners first so a later bind result cannot
                        // report again; the first remaining device is taken as the new one.
                        NativeInternal.getInstance().unregisterBindDeviceListener(bindDeviceListener);
                        ZJViewerSdk.getInstance().unregisterGroupStatusListener(groupStatusListener);
                        NativeInternal.getInstance().unregisterConnectWiFiListener(connectWiFiListener);

                        if (listener != null) {
                            if (activeSucceeded) {
                                return;
                            }

                            activeSucceeded = true;
                            listener.onActiveSuccess(deviceList.get(0).getDeviceId());
                            timeoutHandler.removeMessages(1);
                            if (timer != null) {
                                timer.cancel();
                            }
                            if (connectTask != null) {
                                connectTask.cancel();
                            }
                        }
                    }
                    break;
                } else {
                    // Groups with other ids are only logged.
                    ZJLog.e(logTag, "builder groupId:" + groupId + "," + group.getGroupId());
                }
            }
        }
    };

    /**
     * Package-private, so instances come from the factory. Captures the user token as bind code
     * and snapshots the group before any configuration starts.
     */
    DirectApActivator(APDirectActivatorBuilder builder) {
        this.builder = builder;
        this.listener = builder.getListener();
        this.groupId = builder.getGroupId();
        this.bindCode = NativeUser.getInstance().getUsrToken();

        // Bound to the main looper, so the timeout error reaches the listener on the main thread.
        timeoutHandler = new TimeoutHandler(Looper.getMainLooper(), this);

        context = builder.getContext();
        // Unscheduled placeholders, so startDirect and stop can cancel them without null checks.
        timer = new Timer();
        connectTask = new ConnectTimerTask(this);

        loadDeviceList();
    }

    // 加载原先设备列表，用于识别群组中新添加的设备
    private void loadDeviceList() {
        // Reads from NativeDevice, while the change listener reads the SDK group manager; both
        // lists are matched by groupId.
        List<GroupBean> groupList = NativeDevice.getInstance().getGroupList();

        if (groupList == null || groupList.size() == 0) {
            return;
        }

        for (GroupBean groupBean : groupList) {
            if (groupBean.getGroupId().equals(groupId)) {
                List<GroupDeviceBean> deviceList = groupBean.getDeviceList();

                if (deviceList != null && deviceList.size() > 0) {
                    knownDevices = deviceList;
                    break;
                }
            }
        }
    }

    @Override
    public void getWiFiList() {
        ZJLog.i(logTag, "getWiFiList");

        // Results go to the listener: the list on success, or the error code through the same
        // onError used for timeouts and bind failures.
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getWiFiList(new IGetWiFiListCallback() {

            @Override
            public void onSuccess(List<WiFiBean> list) {
                if (listener != null) {
                    listener.onGetWiFiList(list);
                }
            }

            @Override
            public void onError(int errorCode) {
                ZJLog.e(logTag, "getWiFiList onError: " + errorCode);
                if (listener != null) {
                    listener.onError(errorCode);
                }
            }

        });
    }

    @Override
    public void startConfig(String ssid, String pass) {
        ZJLog.i(logTag, "startConfig ssid: " + ssid + " mDeviceId = " + deviceId + " mGroupId = " + groupId);

        // Listeners are registered before the request is sent, so results that arrive right away
        // have a receiver.
        ZJViewerSdk.getInstance().registerGroupStatusListener(groupStatusListener);
        NativeInternal.getInstance().registerBindDeviceListener(bindDeviceListener);
        NativeInternal.getInstance().registerConnectWiFiListener(connectWiFiListener);

        // Sends the network credentials and bind code to the device reached through its access
        // point.
        NativeUser.getInstance().addDeviceByDeviceAP(deviceId, groupId, ssid, pass, bindCode);

        if (!TextUtils.isEmpty(groupId)) {
            // With a group, this also starts group-side device adding, which stop ends with
            // stopAddNewDevice.
            NativeUser.getInstance().startAddNewDevice(groupId);
        }
    }

    @Override
    public void startDirect() {
        ZJLog.i(logTag, "startDirect");
        // Switches the SDK network type to WIRED before the status listener and the retries begin.
        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue());
        ZJViewerSdk.getInstance().registerDeviceStatusListener(deviceStatusListener);
        // Clears any earlier countdown so repeated calls restart it instead of stacking two
        // timeouts.
        timeoutHandler.removeMessages(1);
        timeoutHandler.sendEmptyMessageDelayed(1, builder.getTimeOut());

        timer.cancel();
        connectTask.cancel();
        timer = new Timer();
        connectTask = new ConnectTimerTask(this);
        // The first attempt runs at once, then one every 2000 ms; with a 60000 ms timeout that is
        // about 30 attempts before TIME_OUT, unless a success path cancels the timer first.
        timer.schedule(connectTask, 0, 2000);
    }

    @Override
    public void stop() {
        ZJLog.i(logTag, "stopConfig ");

        // Tears down everything either start method set up; the disconnect uses the last gateway
        // address the timer task read.
        timeoutHandler.removeMessages(1);
        timer.cancel();
        connectTask.cancel();

        if (!TextUtils.isEmpty(groupId)) {
            NativeUser.getInstance().stopAddNewDevice();
        }

        NativeUser.getInstance().disconnectDeviceByAP(gateIp);
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(deviceStatusListener);
        ZJViewerSdk.getInstance().unregisterGroupStatusListener(groupStatusListener);
        NativeInternal.getInstance().unregisterBindDeviceListener(bindDeviceListener);
        NativeInternal.getInstance().unregisterConnectWiFiListener(connectWiFiListener);
    }

    /**
     * Runs on the main looper; message 1 is the configuration timeout scheduled by startDirect.
     */
    private static class TimeoutHandler extends Handler {

        private final DirectApActivator activator;

        public TimeoutHandler(Looper looper, DirectApActivator activator) {
            super(looper);
            WeakReference<DirectApActivator> weakReference = new WeakReference<>(activator);
            this.activator = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Reports TIME_OUT through onError only; retries and listeners are left for stop to
            // end.
            if (msg.what == 1) {
                ZJLog.e(activator.logTag, "ap config time out");

                if (activator.listener != null) {
                    activator.listener.onError(ErrorEnum.TIME_OUT.intValue());
                }
            }
        }

    }

    // 定时读取网关地址并通过设备AP连接设备
    private static class ConnectTimerTask extends TimerTask {

        /**
         * Activator whose context is read and whose gateIp is written on each run.
         */
        private DirectApActivator activator;

        public ConnectTimerTask(DirectApActivator activator) {
            WeakReference<DirectApActivator> weakReference = new WeakReference<>(activator);
            this.activator = weakReference.get();
        }

        @Override
        public void run() {
            // Runs on the Timer's background thread; the gateway is read again on each tick, so a
            // change of Wi-Fi network is used on the next attempt.
            WifiInfoReader wifiInfo = new WifiInfoReader().load(activator.context);
            activator.gateIp = wifiInfo.getGateIp();

            ZJLog.i(activator.logTag, "--connectDeviceByAP-- mGateIp =" + activator.gateIp);

            // Each tick requests a new connection to that address; success arrives through the
            // device-status listener, not here.
            NativeUser.getInstance().connectDeviceByAP(activator.gateIp);
        }

    }

}
