/*
 * Drives QR-code activation of a device. It fetches a bind code and turns it into the QR payload
 * text handed to the listener. It then watches several channels for the device to appear: a
 * bind-result callback, a LAN search keyed by the bind code's numeric prefix, and group-change
 * events compared against a snapshot of the group's devices. Listeners are registered in the
 * constructor, so the expected order is createQRCode, then startConfig (which arms the timeout),
 * then stopConfig to unregister. Every onActiveSuccess call is guarded by activeNotified, so
 * whichever channel succeeds first is reported once, and most result paths cancel the pending
 * timeout.
 */
package activator;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IQRActivatorListener;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeOld;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IBindDeviceListener;
import com.evlevio.smarthome.viewer.callback.IConnectWiFiListener;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.IGetBindCodeCallback;
import com.evlevio.smarthome.viewer.callback.IGroupStatusListener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.old.callback.IQRDeviceListener;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class QRActivatorImpl implements IZJQRActivator {
    private final String TAG = "IZJQRActivator";
    private QRActivatorBuilder builder;
    private IQRActivatorListener listener;
    private String groupId;
    private String bindCode;
    /**
     * Numeric prefix of the bind code, used both to start the LAN search and to filter its
     * replies; stays 0 if the bind code starts with a non-digit.
     */
    private int qrMagic;
    /**
     * Devices already in the group at construction; group-change events subtract these to find the
     * newly added device.
     */
    private List<GroupDeviceBean> existingDevices = new ArrayList<>();
    /**
     * Defaults to 120 seconds and is overwritten by a positive bind-code lifetime; startConfig
     * reads it, so its value depends on whether the bind code has arrived yet.
     */
    private long timeoutMillis = 120 * 1000;
    private Handler timeoutHandler;
    /**
     * Set by whichever channel reports success first, so later success paths return without
     * calling onActiveSuccess again.
     */
    private boolean activeNotified;

    /**
     * Main-looper handler whose message 1 is the configuration timeout: it reports TIME_OUT and
     * stops the LAN search, but leaves the bind, Wi-Fi and group listeners registered.
     */
    private static class TimeoutHandler extends Handler {
        private QRActivatorImpl owner;

        public TimeoutHandler(Looper looper, QRActivatorImpl owner) {
            super(looper);
            WeakReference weakReference = new WeakReference<>(owner);
            this.owner = (QRActivatorImpl) weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 1 is only sent by startConfig; when no listener was supplied the timeout
            // does nothing at all.
            if (msg.what == 1) {
                if (null != owner.listener) {
                    ZJLog.e(owner.TAG, "qr config time out");
                    owner.listener.onError(ErrorEnum.TIME_OUT.intValue());
                    owner.stopLanSearch();
                }
            }
        }
    }

    /**
     * Registrations made here stay active until stopConfig or a success path removes them; the
     * group listener is registered only when a group id is given.
     */
    QRActivatorImpl(QRActivatorBuilder builder) {
        this.builder = builder;
        listener = builder.getListener();
        groupId = builder.getGroupId();
        timeoutHandler = new TimeoutHandler(Looper.getMainLooper(), this);
        NativeInternal.getInstance().registerBindDeviceListener(bindDeviceListener);
        NativeInternal.getInstance().registerConnectWiFiListener(connectWiFiListener);
        if (!TextUtils.isEmpty(groupId)) {
            ZJViewerSdk.getInstance().registerGroupStatusListener(groupStatusListener);
        }
        // The snapshot must be taken before any device can join, otherwise the new device would be
        // part of the baseline and never detected.
        loadExistingDevices();
    }

    /**
     * Builds key=value pairs joined by ampersands in one of three modes: a 4G camera encodes group
     * id, group token and bind code; Wi-Fi-only encodes SSID and password; the default adds the
     * bind code as i. The f value depends on mode and on whether the country id is CN, e.g.
     * Wi-Fi-only outside CN with SSID home and password secret yields n=home&p=secret&f=33.
     */
    private String buildQRContent(String bindCode) {
        String content = "";
        String regionId = ZJUtil.getCountryID(builder.getContext());
        if (builder.is4GCamera()) {
            content = String.format("g=%s&t=%s&b=%s&f=%s", groupId, builder.getGroupToken(), bindCode, "34");
        } else if (builder.isOnlySetWiFi()) {
            // Exact comparison with CN; any other value, including a lowercase one, takes the
            // non-CN branch.
            if (regionId.equals("CN")) { //国内只设置WiFi场景
                content = String.format("n=%s&p=%s&f=%s", builder.getSsid(), builder.getPassword(), "31");
            } else {
                content = String.format("n=%s&p=%s&f=%s", builder.getSsid(), builder.getPassword(), "33");   //国外只设置WiFi场景
            }
        } else {
            if (regionId.equals("CN")) { //国内设置WiFi和绑定账号场景
                content = String.format("n=%s&p=%s&i=%s&f=%s", builder.getSsid(), builder.getPassword(), bindCode, "30");   //国内通用版
            } else {
                content = String.format("n=%s&p=%s&i=%s&f=%s", builder.getSsid(), builder.getPassword(), bindCode, "32");   //国外通用版
            }
            // The extra flag is only appended in the default mode, after the f pair.
            if (builder.isScanSupport4G()) {
                content += "&b=1";   //支持4G扫码激活
            }
        }
        ZJLog.i(TAG, "generateQRCode：" + content);
        return content;
    }

    /**
     * Keeps the device list of the group whose id equals groupId. With no groups, no matching
     * group, or a null or empty list, existingDevices stays the empty list; a null groupId matches
     * nothing.
     */
    private void loadExistingDevices() {
        List<GroupBean> groupBeans = NativeDevice.getInstance().getGroupList();
        if (groupBeans == null || groupBeans.size() == 0) {
            return;
        }
        for (GroupBean groupBean : groupBeans) {
            if (groupBean.getGroupId().equals(groupId)) {
                List<GroupDeviceBean> list = groupBean.getDeviceList();
                if (null != list && list.size() > 0) {
                    existingDevices = list;
                }
                break;
            }
        }
    }

    /**
     * Reached from the timeout, stopConfig and each result listener, so it may run more than once
     * per session.
     */
    private void stopLanSearch() {
        if (builder.is4GCamera()) { // 4G设备没有扫码局域网发现
            return;
        }
        NativeInternal.getInstance().unregisterQrDeviceListener(qrDeviceListener);
        NativeOld.getInstance().stopQRLanSearch();
    }

    private void startLanSearch(String bindCode) {
        if (builder.is4GCamera()) { // 4G设备没有扫码局域网发现
            return;
        }
        // Takes the leading digits up to the first non-digit, e.g. a bind code of 4071ab9 gives
        // 4071. A code starting with a letter yields no digits, so qrMagic keeps its previous
        // value, initially 0.
        char[] chars = bindCode.toCharArray();
        StringBuilder num = new StringBuilder();
        try {
            for (int i = 0; i < chars.length; i++) {
                char character = chars[i];
                if (character > '9' || character < '0') {
                    break;
                }
                num.append(character);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(num)) {
            // A digit run too large for an int makes parseInt throw NumberFormatException here,
            // outside the try block.
            qrMagic = Integer.parseInt(num.toString());
        }
        ZJLog.i(TAG, "bindCode:" + bindCode + ",qrMagic:" + qrMagic);
        // The listener is registered before the search starts so replies arriving right away find
        // it in place.
        NativeInternal.getInstance().registerQrDeviceListener(qrDeviceListener);
        NativeOld.getInstance().startQRLanSearch(qrMagic);
    }

    /**
     * Asynchronous: on success it stores the bind code, converts the lifetime from seconds to
     * milliseconds, passes the QR text to the listener and starts the LAN search. With no
     * listener, neither the QR text nor the search happens.
     */
    @Override
    public void createQRCode() {
        ZJLog.i(TAG, "createQRCode");
        ZJViewerSdk.getInstance().getUserInstance().getBindCode(groupId, new IGetBindCodeCallback() {
            @Override
            public void onError(int errorCode) {
                ZJLog.e(TAG, "createQRCode onError: " + errorCode);
                if (null != listener) {
                    listener.onError(errorCode);
                }
            }

            @Override
            public void onSuccess(String strBindCode, int lifeTime) {
                bindCode = strBindCode;
                // A lifetime of 0 or less keeps the current timeout; 300 becomes 300000 ms, and
                // the long literal keeps the product from overflowing int.
                if (lifeTime > 0) {
                    timeoutMillis = lifeTime * 1000L;   //单位毫秒
                }
                ZJLog.i(TAG, "getBindCode onSuccess bindCode = " + bindCode + " lifeTime = " + lifeTime + " qrCodeTimeOut = " + timeoutMillis);
                if (null != listener) {
                    listener.onQRCodeSuccess(buildQRContent(bindCode));
                    startLanSearch(bindCode);
                }
            }
        });
    }

    /**
     * Removing message 1 first means calling this twice leaves only one pending timeout, measured
     * from the latest call.
     */
    @Override
    public void startConfig() {
        ZJLog.i(TAG, "startConfig  mGroupId = " + groupId);
        if (!TextUtils.isEmpty(groupId)) {
            NativeUser.getInstance().startAddNewDevice(groupId);
        }
        timeoutHandler.removeMessages(1);
        timeoutHandler.sendEmptyMessageDelayed(1, timeoutMillis);
    }

    /**
     * Undoes the constructor's registrations and the LAN search; the group listener is only
     * unregistered when a group id exists, matching how it was registered.
     */
    @Override
    public void stopConfig() {
        ZJLog.i(TAG, "stopConfig");
        timeoutHandler.removeMessages(1);
        if (!TextUtils.isEmpty(groupId)) {
            NativeUser.getInstance().stopAddNewDevice();
            ZJViewerSdk.getInstance().unregisterGroupStatusListener(groupStatusListener);
        }
        NativeInternal.getInstance().unregisterBindDeviceListener(bindDeviceListener);
        NativeInternal.getInstance().unregisterConnectWiFiListener(connectWiFiListener);
        stopLanSearch();
    }

    /**
     * Forwards Wi-Fi credentials from the native layer to the listener without ending the session.
     */
    private IConnectWiFiListener connectWiFiListener = new IConnectWiFiListener() {
        @Override
        public void onConnectWiFi(String ssid, String pwd) {
            if (null != listener) {
                listener.onConnectWiFi(ssid, pwd);
            }
        }
    };

    /**
     * Adds a LAN-discovered device to the given group. An error goes to onError and leaves the
     * timeout pending; success cancels the timeout and reports activation once.
     */
    private void addDeviceToGroup(String groupId, String deviceId) {
        ZJViewerSdk.getInstance().newGroupInstance(groupId).addDevice(deviceId, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                ZJLog.e(TAG, "addDeviceToGroup error:" + errorCode);
                if (null != listener) {
                    listener.onError(errorCode);
                }
            }

            @Override
            public void onSuccess() {
                ZJLog.e(TAG, "addDeviceToGroup onSuccess");
                timeoutHandler.removeMessages(1);
                if (null != listener) {
                    if (activeNotified) {
                        return;
                    }
                    activeNotified = true;
                    listener.onActiveSuccess(deviceId);
                }
            }
        });
    }

    /**
     * Finds the first device in the group that was not in the baseline and reports it as
     * activated. removeAll relies on GroupDeviceBean.equals and changes the list obtained from
     * getGroupList.
     */
    private IGroupStatusListener groupStatusListener = new IGroupStatusListener() {
        @Override
        public void onGroupStatusChange() {
            if (TextUtils.isEmpty(groupId)) {
                ZJLog.e(TAG, "mGroupId is null");
                return;
            }
            List<GroupBean> listGroupBeans = ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList();
            ZJLog.i(TAG, "onGroupStatusChange groupList size:" + listGroupBeans.size());
            for (GroupBean group : listGroupBeans) {
                if (group.getGroupId().equals(groupId)) {
                    List<GroupDeviceBean> newDeviceList = group.getDeviceList();
                    if (newDeviceList == null || newDeviceList.size() == 0) {
                        ZJLog.i(TAG, "onGroupStatusChange newDeviceList is null");
                        break;
                    }
                    if (existingDevices != null && existingDevices.size() > 0) {
                        newDeviceList.removeAll(existingDevices);
                    }
                    ZJLog.i(TAG, "onGroupStatusChange newDeviceList remove last3 size:" + newDeviceList);
                    if (newDeviceList.size() > 0) {
                        // Once a new device is seen, every detection channel is shut down before
                        // notifying, so no other path reports it again.
                        NativeInternal.getInstance().unregisterBindDeviceListener(bindDeviceListener);
                        ZJViewerSdk.getInstance().unregisterGroupStatusListener(groupStatusListener);
                        NativeInternal.getInstance().unregisterConnectWiFiListener(connectWiFiListener);
                        stopLanSearch();
                        if (null != listener) {
                            // Returning here skips the timeout removal below; the channel that set
                            // activeNotified first has already cancelled it.
                            if (activeNotified) {
                                return;
                            }
                            activeNotified = true;
                            listener.onActiveSuccess(newDeviceList.get(0).getDeviceId());
                            timeoutHandler.removeMessages(1);
                        }
                    }
                    break;
                }
            }
        }
    };

    private IBindDeviceListener bindDeviceListener = new IBindDeviceListener() {
        @Override
        public void onBindDeviceResult(String strBindCode, String appId, String deviceId, int errorCode) {
            ZJLog.i(TAG, "onBindDeviceResult bindCode:" + strBindCode + ",errorCode:" + errorCode + ",ownerId:" + appId + ",deviceId:" + deviceId);
            // Any non-empty bind code is handled; results with an empty one are dropped and this
            // listener stays registered.
            if (TextUtils.isEmpty(strBindCode)) {
                return;
            }
            // 清除监听
            NativeInternal.getInstance().unregisterBindDeviceListener(this);
            stopLanSearch();
            // SUCCESS reports activation once, ERR_EXIST means the device is bound to this
            // account, DEVICE_IS_IN_GROUP means another owner, and any other code goes to onError.
            // Every branch then cancels the timeout, except a success that was already reported.
            if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                if (null != listener) {
                    if (activeNotified) {
                        return;
                    }
                    activeNotified = true;
                    listener.onActiveSuccess(deviceId);
                }
            } else if (errorCode == ErrorEnum.ERR_EXIST.intValue()) {
                if (null != listener) {
                    listener.onAddedBySelf(deviceId, appId);
                }
            } else if (errorCode == ErrorEnum.DEVICE_IS_IN_GROUP.intValue()) {
                if (null != listener) {
                    listener.onAddedByOther(deviceId, appId);
                }
            } else {
                if (null != listener) {
                    listener.onError(errorCode);
                }
            }
            timeoutHandler.removeMessages(1);
        }
    };

    /**
     * Handles LAN replies; errCode 0 is a new device to be added to a group, 1 and 2 report
     * existing ownership.
     */
    private IQRDeviceListener qrDeviceListener = new IQRDeviceListener() {
        @Override
        public void onSearchQRDevice(int magicNum, String deviceId, String proId, int errCode) {
            ZJLog.i(TAG, "onGetQrDevice deviceId:" + deviceId + ",magicNum:" + magicNum + ",errCode:" + errCode);
            if (qrMagic != magicNum) {
                // 忽略不属于传入qrmagic的消息
                return;
            }
            // The search stops after the first matching reply, so an unlisted errCode ends it
            // without notifying and leaves the timeout pending.
            NativeInternal.getInstance().unregisterQrDeviceListener(this);
            stopLanSearch();
            switch (errCode) {
                case 0:
                    // 新设备
                    if (TextUtils.isEmpty(groupId)) {
                        // 如果不再群组，需要创建一个群组
                        ZJViewerSdk.getInstance().getGroupManagerInstance().createGroup("", null, new ICreateGroupCallback() {

                            @Override
                            public void onError(int errorCode) {
                                ZJLog.e(TAG, "addDeviceToGroup create group error:" + errorCode);
                                if (null != listener) {
                                    listener.onError(errorCode);
                                }
                            }

                            @Override
                            public void onSuccess(String newGroupId, String groupInfo) {
                                // The new group's id is used only for this add; the groupId field
                                // stays empty, so groupStatusListener remains unregistered.
                                addDeviceToGroup(newGroupId, deviceId);
                            }
                        });
                    } else {
                        // 在群组中添加
                        addDeviceToGroup(groupId, deviceId);
                    }
                    break;
                case 1:
                    // 属于当前用户，只用返回
                    timeoutHandler.removeMessages(1);
                    if (null != listener) {
                        // The owner id comes from the current user, not from the LAN reply.
                        listener.onAddedBySelf(deviceId, ZJViewerSdk.getInstance().getUserInstance().getUserId());
                    }
                    break;
                case 2:
                    // 绑定其他用户
                    timeoutHandler.removeMessages(1);
                    if (null != listener) {
                        // The reply carries no owner, so an empty id is passed.
                        listener.onAddedByOther(deviceId, "");
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
