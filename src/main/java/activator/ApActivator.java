/*
 * Drives access-point activation of a device: startConfig registers four listeners, arms a timeout
 * message on the main looper and schedules a timer task that every 2000 ms reads the Wi-Fi gateway
 * address and asks NativeUser to connect to the device there. When a status callback reports the
 * device mapped to that gateway address as usable, it is added to the group with the builder's
 * SSID and password. Success then arrives either as a bind result or as a group update showing a
 * device absent from the snapshot taken at construction. The shared activated flag is checked and
 * set before each onActiveSuccess call, so the second path returns early, and stop tears down the
 * timer, the timeout and every listener.
 */
package activator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJAPActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.APActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IActivatorListener;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IBindDeviceListener;
import com.evlevio.smarthome.viewer.callback.IConnectWiFiListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ApActivator implements IZJAPActivator {
    private final String tag = "IZJAPActivator";
    private APActivatorBuilder builder;
    private Context context;

    /**
     * Created once in the constructor; a cancelled java.util.Timer or TimerTask cannot be
     * scheduled again, so one instance supports a single startConfig run.
     */
    private Timer timer;
    private ConnectTask connectTask;
    /**
     * Posts message what=1 on the main looper; removing what=1 is how the terminal paths disarm
     * the timeout.
     */
    private Handler timeoutHandler;

    private IActivatorListener listener;
    private String groupId;
    /**
     * Captured from the current user at construction and compared with bind_token to filter out
     * bind results that belong to other requests.
     */
    private String token;
    /**
     * Starts empty and is replaced only by a non-empty device list of the matching group; group
     * updates subtract it to find newly added devices.
     */
    private List<GroupDeviceBean> existingDevices = new ArrayList<>();
    /**
     * Written by ConnectTask on the timer thread and read by the status listener and stop; null
     * until the first task run.
     */
    private String gateIp;
    private boolean activated;

    ApActivator(APActivatorBuilder builder) {
        this.builder = builder;
        this.listener = builder.getListener();
        this.groupId = builder.getGroupId();
        this.token = NativeUser.getInstance().getUsrToken();
        this.timeoutHandler = new TimeoutHandler(Looper.getMainLooper(), this);
        this.context = builder.getContext();
        this.timer = new Timer();
        this.connectTask = new ConnectTask(this);

        // Runs before startConfig, so the snapshot holds only the devices present before
        // activation began.
        loadGroupDevices();
    }


    // Remembers the devices already in the target group so that new ones can be told apart
    private void loadGroupDevices() {
        List<GroupBean> groupList = NativeDevice.getInstance().getGroupList();
        if (groupList == null || groupList.size() == 0) {
            return;
        }
        for (GroupBean groupBean : groupList) {
            if (groupBean.getGroupId().equals(groupId)) {
                List<GroupDeviceBean> deviceList = groupBean.getDeviceList();
                if (deviceList != null && deviceList.size() > 0) {
                    // An empty or null list leaves the empty default, so every device in a later
                    // update counts as new.
                    existingDevices = deviceList;
                }
                // Only the first group with a matching id is used.
                break;
            }
        }
    }


    private IDeviceStatusListener deviceStatusListener = new IDeviceStatusListener() {
        @Override
        public void onDeviceStatusChange(String orgId, String deviceId, DeviceStatusEnum deviceStatusEnum) {
            ZJLog.i(tag, "onDeviceStatusChange deviceId:" + deviceId + ",deviceStatus:" + deviceStatusEnum);
            if (deviceStatusEnum == DeviceStatusEnum.CANUSE) {
                // The gateway address, not an SSID, is passed here; the device is accepted only
                // when its id equals the id NativeUser maps to that address.
                String deviceIdBySsid = NativeUser.getInstance().getDeviceIdBySsid(gateIp);
                if (!TextUtils.isEmpty(deviceIdBySsid) && !TextUtils.isEmpty(deviceId) && deviceIdBySsid.equals(deviceId)) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (connectTask != null) {
                        connectTask.cancel();
                    }
                    // Polling stops and this listener unregisters itself so addDeviceByDeviceAP is
                    // issued once per run.
                    ZJViewerSdk.getInstance().unregisterDeviceStatusListener(deviceStatusListener);
                    NativeUser.getInstance().addDeviceByDeviceAP(deviceId, groupId, builder.getSsid(), builder.getPassword(), token);
                    // New-device mode is started only for a non-empty groupId, mirrored by the
                    // same check in stop.
                    if (!TextUtils.isEmpty(groupId)) {
                        NativeUser.getInstance().startAddNewDevice(groupId);
                    }
                }
            }
        }
    };

    private IConnectWiFiListener connectWiFiListener = new IConnectWiFiListener() {
        @Override
        public void onConnectWiFi(String ssid, String password) {
            if (listener != null) {
                // Forwards the SSID and password from the native layer to the caller's listener
                // unchanged.
                listener.onConnectWiFi(ssid, password);
            }
        }
    };


    @Override
    public void startConfig() {
        // Listeners are registered before polling starts so callbacks from the first connect
        // attempt are not missed.
        ZJViewerSdk.getInstance().registerDeviceStatusListener(deviceStatusListener);
        ZJViewerSdk.getInstance().registerGroupStatusListener(groupStatusListener);
        NativeInternal.getInstance().registerBindDeviceListener(bindDeviceListener);
        NativeInternal.getInstance().registerConnectWiFiListener(connectWiFiListener);
        // Clears any pending timeout so a repeated call cannot leave two armed.
        timeoutHandler.removeMessages(1);
        // sendEmptyMessageDelayed takes milliseconds, so the builder's timeout is in ms.
        timeoutHandler.sendEmptyMessageDelayed(1, builder.getTimeOut());
        // Delay 0 makes the first connect attempt run immediately on the Timer's thread, then
        // every 2000 ms until cancelled.
        timer.schedule(connectTask, 0, 2000);
    }

    private IBindDeviceListener bindDeviceListener = new IBindDeviceListener() {
        @Override
        public void onBindDeviceResult(String bind_token, String name, String deviceId, int errorCode) {
            // Results with an empty bind_token are accepted; a non-empty one differing from token
            // is ignored and the listener stays registered.
            if (!TextUtils.isEmpty(bind_token)) {
                if (!bind_token.equals(token)) {
                    return;
                }
            }
            // Unregistered after the first accepted result, whatever its code, so only one bind
            // result is handled.
            NativeInternal.getInstance().unregisterBindDeviceListener(this);
            if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                if (listener != null) {
                    // Shared with the group-update path; whichever reports success first wins and
                    // the other returns here.
                    if (!activated) {
                        activated = true;
                    } else {
                        return;
                    }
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
                    listener.onAddedBySelf(deviceId, name);
                }
            } else if (errorCode == ErrorEnum.DEVICE_IS_IN_GROUP.intValue()) {
                if (listener != null) {
                    listener.onAddedByOther(deviceId, name);
                }
            } else {
                if (listener != null) {
                    listener.onError(errorCode);
                }
            }
            // Reached by every accepted result except a duplicate success, disarming the timeout.
            timeoutHandler.removeMessages(1);
        }
    };

    private IGroupStatusListener groupStatusListener = new IGroupStatusListener() {
        @Override
        public void onGroupStatusChange() {
            List<GroupBean> groupList = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
            for (GroupBean g : groupList) {
                if (g.getGroupId().equals(groupId)) {
                    List<GroupDeviceBean> deviceList = g.getDeviceList();
                    if (deviceList == null || deviceList.size() == 0) {
                        return;
                    }
                    if (existingDevices != null && existingDevices.size() > 0) {
                        // Relies on GroupDeviceBean equality: with existing [A, B] and an update
                        // of [A, B, C], removeAll leaves [C].
                        deviceList.removeAll(existingDevices);
                    }
                    if (deviceList.size() > 0) {
                        // The device status listener stays registered here; only stop removes it.
                        NativeInternal.getInstance().unregisterBindDeviceListener(bindDeviceListener);
                        ZJViewerSdk.getInstance().unregisterGroupStatusListener(groupStatusListener);
                        NativeInternal.getInstance().unregisterConnectWiFiListener(connectWiFiListener);
                        if (listener != null) {
                            if (!activated) {
                                activated = true;
                            } else {
                                return;
                            }
                            // Only the first new device is reported, even if several appeared in
                            // one update.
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
                }
            }
        }
    };

    @Override
    public void stop() {
        // Each step is independent, so stop can be called after success, failure or timeout.
        timeoutHandler.removeMessages(1);
        if (timer != null) {
            timer.cancel();
        }
        if (connectTask != null) {
            connectTask.cancel();
        }
        if (!TextUtils.isEmpty(groupId)) {
            NativeUser.getInstance().stopAddNewDevice();
        }
        // Uses the last gateway address the task read, which is null if the task never ran.
        NativeUser.getInstance().disconnectDeviceByAP(gateIp);
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(deviceStatusListener);
        ZJViewerSdk.getInstance().unregisterGroupStatusListener(groupStatusListener);
        NativeInternal.getInstance().unregisterBindDeviceListener(bindDeviceListener);
        NativeInternal.getInstance().unregisterConnectWiFiListener(connectWiFiListener);
    }

    // Periodically reads the gateway IP and connects to the device's access point
    private static class ConnectTask extends TimerTask {
        private ApActivator activator;

        public ConnectTask(ApActivator activator) {
            activator = new WeakReference<>(activator).get();
            this.activator = activator;
        }

        @Override
        public void run() {
            // A fresh reader each run picks up gateway changes once the phone joins the device's
            // network; a failed read yields "".
            WifiInfoReader wifiInfoReader = new WifiInfoReader().load(activator.context);
            activator.gateIp = wifiInfoReader.getGateIp();
            ZJLog.i(activator.tag, "--connectDeviceByAP--123  mGateIp = " + activator.gateIp);
            // The connect request is reissued on every run, not just once.
            NativeUser.getInstance().connectDeviceByAP(activator.gateIp);
        }
    }

    private static class TimeoutHandler extends Handler {

        private final ApActivator activator;

        public TimeoutHandler(Looper looper, ApActivator activator) {
            super(looper);
            activator = new WeakReference<>(activator).get();
            this.activator = activator;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only what=1 is handled; it reports TIME_OUT, while the timer and listeners stay
            // active until stop is called.
            if (msg.what == 1) {
                if (activator.listener != null) {
                    activator.listener.onError(ErrorEnum.TIME_OUT.intValue());
                }
            }
        }
    }

}
