/*
 * Provisions Bluetooth LE devices onto Wi-Fi and binds them to the user's account. A scan turns
 * matching advertisements into a shared list of BLEModel entries. Devices are then added one at a
 * time: get a bind code through an empty or new group, connect over GATT, and queue the Wi-Fi
 * credentials plus bind code for a background writer thread. The caller runs initBle, then
 * startDiscoveryDevice, then configWifiInfo, then connectBleDeviceByModel for each chosen device.
 * Only one model is current at a time; the others wait in READY_ADD until checkNextConnectBle
 * takes the next one. The final outcome arrives through onBindDeviceResult, matched by bind code,
 * while one Handler holds every timeout.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.addDevice.bluetooth.OnBleConnectListener;
import com.evlevio.smarthome.viewer.api.addDevice.bluetooth.OnBleWriteListener;
import com.evlevio.smarthome.viewer.bean.BLEModel;
import com.evlevio.smarthome.viewer.bean.BleWriteDate;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupUserBean;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IAddDeviceCallback;
import com.evlevio.smarthome.viewer.callback.IBindDeviceListener;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.IGetBindCodeCallback;
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback;
import com.evlevio.smarthome.viewer.constant.BleDeviceStatus;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.util.BleUtils;
import com.evlevio.smarthome.viewer.util.BluetoothBroadcastDetails;
import com.evlevio.smarthome.viewer.util.ScanRecordUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import logging.AppLogger;

public class BleManager implements IBindDeviceListener {
    private final String TAG = "BleManager";
    /**
     * True when the next GATT disconnect is expected (timeout, finished write, explicit
     * disconnect). The state callback then reports onDisConnectSuccess instead of scheduling a
     * reconnect when the status is success.
     */
    private Boolean isDisConnect = false;

    /**
     * The holder class below builds the single instance the first time this runs. Every caller
     * shares the same scan list, GATT connection, timers and callbacks.
     */
    public static synchronized BleManager getInstance() {
        return SingleFactory.instance;
    }

    /**
     * Holder for the lazily created singleton. The JVM runs its static initializer only on first
     * access, so the BleManager and its Handler are made on the thread that first calls
     * getInstance.
     */
    public static class SingleFactory {
        private static final BleManager instance = new BleManager();

        private SingleFactory() {
        }
    }
    private BleManager() {

    }
    private Context mContext = null;
    private BluetoothManager bleManager = null;
    private BluetoothAdapter bleAdapter = null;
    private BluetoothGatt mBleGatt;
    /**
     * Milliseconds allowed between discoverServices and onServicesDiscovered before
     * serviceDiscoverOutTimeRunnable gives up on the connection.
     */
    private static final long MAX_CONNECT_TIME = 10_000;

    /**
     * Must run before scanning or connecting. It stores the context later used for string
     * resources and connectGatt, and returns false when the system has no Bluetooth manager or
     * adapter.
     */
    public boolean initBle(Context mContext) {
        this.mContext = mContext;
        return checkBle(mContext);
    }
    private ISearchBluetoothDeviceCallback searchCallback = null;

    /**
     * Every accepted device from the current scan, in discovery order. It is cleared at each new
     * scan, and lookups by MAC address or bind code, status changes and the add queue all read
     * this list.
     */
    private final List<BLEModel> bluetoothDeviceList = new ArrayList<>();

    private BluetoothGattCharacteristic readCharacteristic;

    private BluetoothGattCharacteristic writeCharacteristic;
    private String serviceUUID;
    private String readUUID;
    private String writeUUID;
    private BluetoothGattService bluetoothGattService;

    private String ssid = "";
    private String pwd = "";

    /**
     * The model being provisioned right now, or null when idle. Only one device is worked on at a
     * time, and the handlers use this to decide whether a failure should advance the queue.
     */
    private BLEModel currConnectModel;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that first
     * built the singleton. The scan stop, connect, service-discovery, write and overall timeouts
     * all share it, so removeCallbacksAndMessages(null) cancels all of them at once.
     */
    private final Handler mHandler = new Handler();
    /**
     * Selects the add path. When true, a bind code is fetched through a group before connecting.
     * When false, connectDevice runs directly with an empty bind code.
     */
    private boolean mBindDevice = true;
    private IAddDeviceCallback mAddDeviceCallback;
    /**
     * Seconds used for both the per-connect timeout and the overall per-device timeout. It is set
     * by configWifiInfo or addBluetoothDevice, and converted to milliseconds by multiplying by
     * 1000 when posted.
     */
    private long timeOutSeconds;

    /**
     * Receives raw advertisements from startLeScan and passes non-null devices to filterBle. The
     * same instance must be given to stopLeScan to end the scan.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = (bluetoothDevice, rssi, scanRecord) -> {
        if (bluetoothDevice == null) {
            return;
        }
        filterBle(bluetoothDevice, rssi, scanRecord);
    };
    /**
     * Fires when the scan time runs out. It reports TIME_OUT together with whatever devices were
     * collected, then stops scanning.
     */
    private Runnable stopScanRunnable = () -> {
        if (searchCallback != null) {
            searchCallback.onSearchResult(ErrorEnum.TIME_OUT, bluetoothDeviceList);
        }
        stopDiscoveryDevice();
    };

    /**
     * Caches the system BluetoothManager and its adapter. A null adapter makes isEnable,
     * isDiscovery and scanning report false or do nothing.
     */
    private boolean checkBle(Context context) {
        bleManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bleManager == null) {
            return false;
        }
        bleAdapter = bleManager.getAdapter();
        if (bleAdapter != null) {
            AppLogger.INSTANCE.info(TAG, "soupport bluetooth 4.0");
        }
        return bleAdapter != null;

    }

    public boolean isEnable() {
        if (bleAdapter == null) {
            return false;
        }
        return bleAdapter.isEnabled();
    }

    /**
     * The list is cleared even when the adapter is missing, so an early return still leaves an
     * empty result. With timeOutSeconds 30 the stop runnable is posted for 30000 ms; calling
     * stopDiscoveryDevice earlier cancels it.
     */
    public void startDiscoveryDevice(ISearchBluetoothDeviceCallback searchCallback, long timeOutSeconds) {
        bluetoothDeviceList.clear();
        /* 蓝牙设备未初始化 */
        if (bleAdapter == null) {
            AppLogger.INSTANCE.e(TAG, "startDiscoveryDevice-->bluetooth4Adapter == null");
            return;
        }
        this.searchCallback = searchCallback;
        AppLogger.INSTANCE.info(TAG, "start scan ble device");
        bleAdapter.startLeScan(leScanCallback);
        mHandler.postDelayed(stopScanRunnable, timeOutSeconds * 1000);
    }


    /**
     * Cancels the pending scan timeout first, so an explicit stop never also produces a TIME_OUT
     * callback.
     */
    public void stopDiscoveryDevice() {
        mHandler.removeCallbacks(stopScanRunnable);
        if (bleAdapter == null | leScanCallback == null) {
            AppLogger.INSTANCE.e(TAG, "stopDiscoveryDevice-->bluetooth4Adapter == null");
            return;
        }
        AppLogger.INSTANCE.info(TAG, "stop scan ble device");
        bleAdapter.stopLeScan(leScanCallback);
    }

    public boolean isDiscovery() {
        if (bleAdapter == null) {
            return false;
        }
        return bleAdapter.isDiscovering();
    }


    /**
     * Stores the credentials and timeout used by every later connect, and switches to the
     * bind-code path. Clearing the Handler drops all pending timers, including the scan timeout,
     * so it should be called once the scan results are settled.
     */
    public void configWifiInfo(String ssid, String pwd, long timeOutSeconds, IAddDeviceCallback addDeviceCallback) {
        mBindDevice = true;
        mAddDeviceCallback = addDeviceCallback;
        BleManager.this.ssid = ssid;
        BleManager.this.pwd = pwd;
        BleManager.this.timeOutSeconds = timeOutSeconds;
        AppLogger.INSTANCE.info(TAG, "configWifiInfo ssid：" + ssid + "//timeOutSeconds:" + timeOutSeconds);
        mHandler.removeCallbacksAndMessages(null);
        // Registers this object so that onBindDeviceResult receives the bind results reported
        // after the device gets the credentials.
        NativeInternal.getInstance().registerBindDeviceListener(BleManager.this);
    }

    /**
     * Behaves the same as the overload without channel.
     */
    public void configWifiInfo(String ssid, String pwd, String channel, long timeOutSeconds, IAddDeviceCallback addDeviceCallback) {
        mBindDevice = true;
        mAddDeviceCallback = addDeviceCallback;
        BleManager.this.ssid = ssid;
        BleManager.this.pwd = pwd;
        BleManager.this.timeOutSeconds = timeOutSeconds;
        AppLogger.INSTANCE.info(TAG, "configWifiInfo ssid：" + ssid + "//timeOutSeconds:" + timeOutSeconds);
        mHandler.removeCallbacksAndMessages(null);
        NativeInternal.getInstance().registerBindDeviceListener(BleManager.this);
    }

    /**
     * Only clears mBindDevice. From then on, adds skip the group and bind-code step and go
     * straight to connectDevice with an empty bind code.
     */
    public void changeWifi(String ssid, String pwd, long timeOutSeconds, IAddDeviceCallback addDeviceCallback) {
        mBindDevice = false;
    }

    /**
     * Like changeWifi, it only sets mBindDevice to false.
     */
    public void wakeUpDevice(long timeOutSeconds, IAddDeviceCallback addDeviceCallback) {
        mBindDevice = false;
    }

    public BLEModel getCurrConnectModel() {
        return currConnectModel;
    }

    /**
     * Tears down the session: disconnects GATT, stops any scan, unregisters the bind listener and
     * forgets the current model. The scan list itself is kept until the next scan.
     */
    public void onDestroy() {
        disConnectDevice();
        stopDiscoveryDevice();
        NativeInternal.getInstance().unregisterBindDeviceListener(BleManager.this);
        currConnectModel = null;
    }

    /**
     * A device is accepted only if its name starts with "Care" or the parsed company equals "HM",
     * and then only when isBeiKongDoor ends up true. Accepted devices become BLEModel entries in
     * status NO_ADD.
     */
    private void filterBle(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        ScanRecordUtil scanRecordUtil;
        // A null parse result means the advertisement is ignored entirely.
        if ((scanRecordUtil = ScanRecordUtil.Companion.parseFromBytes(scanRecord)) != null) {
            List<BluetoothBroadcastDetails> broadcastDetails = scanRecordUtil.getBluetoothBroadcastDetailss();
            boolean isBeiKongDoor = false;
            boolean isCare = false;
            String deviceName = "";
            if (!TextUtils.isEmpty(bluetoothDevice.getName())) {
                deviceName = bluetoothDevice.getName();
                // A "Care" name alone is enough to accept the device. It also picks the Care
                // service UUID, and later the LongTong flag.
                if (deviceName.startsWith("Care")) {
                    isCare = true;
                }
            }
            String appID = scanRecordUtil.getAppID();

            AppLogger.INSTANCE.info(TAG, "broadcastDetails:deviceName" + deviceName + "//rssi:" + rssi + "//Company:" + scanRecordUtil.getCompany());

            if (isCare || "HM".equals(scanRecordUtil.getCompany())) {
                AppLogger.INSTANCE.info(TAG, "getCompany:" + scanRecordUtil.getCompany() + "//deviceName:" + deviceName);
                String nickName = mContext.getString(R.string.unknown_label);
                String deviceAddress = bluetoothDevice.getAddress();

                // Scans each advertisement field by its type number. This sets the acceptance
                // flag, fills a missing device name, or replaces the default unknown nickname.
                for (BluetoothBroadcastDetails details : broadcastDetails) {
                    AppLogger.INSTANCE.info(TAG, "broadcastDetails:type" + details.getType() + "//data:" + details.getData() + "//appId:" + appID);
                    // For a "Care" device this first branch matches every field. The name and
                    // nickname branches below are then never reached, so such a device keeps its
                    // advertised name and the unknown-label nickname.
                    if ((details.getType() == 2 && "010A".equals(details.getData())) ||
                            //亲情关爱设备
                            isCare) {
                        isBeiKongDoor = true;
                    } else if (TextUtils.isEmpty(deviceName) && details.getType() == 9 && !TextUtils.isEmpty(details.getData())) {
                        deviceName = details.getData();
                    } else if (details.getType() == 22) {
                        nickName = details.getData();
                    }
                }

                // For example, an unnamed device with a type 2 field of "010A" and no type 9 data
                // is listed as "BT_NewDevice".
                if (isBeiKongDoor) {
                    if (deviceName.isEmpty()) {
                        deviceName = "BT_NewDevice";
                    }
                    // getServiceUuid(isCare) picks the service UUID to store on the model.
                    BLEModel bleModel = new BLEModel(deviceName, deviceAddress, BleUtils.INSTANCE.getServiceUuid(isCare), nickName, BleDeviceStatus.NO_ADD);
                    if (deviceName.startsWith("Care")) {
                        bleModel.setLongTong(true);
                    }
                    bleModel.setBlueDevice(bluetoothDevice);
                    AppLogger.INSTANCE.info(TAG, "broadcastDetails:hashcode" + bleModel.hashCode() + "//deviceAddress:" + deviceAddress + "//appId:" + appID);
                    // Duplicate advertisements from the same device are dropped according to
                    // BLEModel's equality. The listener is told only when the list grows, and it
                    // always gets the whole list.
                    if (!bluetoothDeviceList.contains(bleModel)) {
                        bluetoothDeviceList.add(bleModel);
                        if (searchCallback != null) {
                            searchCallback.onSearchResult(ErrorEnum.SUCCESS, bluetoothDeviceList);
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the GATT link and arms connectOutTimeRunnable. Success and failure come back to
     * onBleConnectListener through CusBlueToothGattCallback, which the UUID fields read when the
     * services are set up. A second call while isConnectIng is true returns without calling the
     * listener.
     */
    public void connectBleDevice(Context context, BluetoothDevice bluetoothDevice, long timeOutSeconds, String serviceUUID, String readUUID, String writeUUID, boolean isLongTong, OnBleConnectListener onBleConnectListener) {
        if (bluetoothDevice == null) {
            AppLogger.INSTANCE.e(TAG, "connectBleDevice()-->bluetoothDevice == null");
            onBleConnectListener.onConnectFailure("bluetoothDevice is null", -1);
            return;
        }
        if (isConnectIng) {
            AppLogger.INSTANCE.e(TAG, "connectBleDevice()-->isConnectIng = true");
            return;
        }
        this.serviceUUID = serviceUUID;
        this.readUUID = readUUID;
        this.writeUUID = writeUUID;
        this.onBleConnectListener = onBleConnectListener;
        isDisConnect = false;
        AppLogger.INSTANCE.info(TAG, "start connect device name：" + bluetoothDevice.getName() + "-->address" + bluetoothDevice.getAddress());
        try {
            // Closes any earlier connection first. Only one BluetoothGatt is kept, and its
            // callbacks would otherwise keep firing.
            if (mBleGatt != null) {
                isWriteRun = false;
                mBleGatt.close();
                mBleGatt = null;
            }
            //第二个参数 boolean 是否自动连接。
            mBleGatt = bluetoothDevice.connectGatt(context, false, new CusBlueToothGattCallback(isLongTong), BluetoothDevice.TRANSPORT_LE);
            // Connects with autoConnect false over the LE transport; the callback carries the
            // LongTong flag used by setupService and the write handling.
            if (mBleGatt != null) {
                mBleGatt.connect();
            } else {
                AppLogger.INSTANCE.e(TAG, "mBleGatt is null");
            }
            isConnectIng = true;
        } catch (Exception e) {
            AppLogger.INSTANCE.e(TAG, "e:" + e.getMessage());
        }
        // The timeout is posted even when connectGatt threw. It is removed by the first
        // onConnectionStateChange, so it only fires when no state change arrives in time.
        mHandler.postDelayed(connectOutTimeRunnable, timeOutSeconds * 1000);

    }

    /**
     * Blocks overlapping connectBleDevice calls. It is cleared by any state change, by either
     * timeout, and by the public connect, retry and cancel entry points.
     */
    private boolean isConnectIng = false;
    /**
     * Number of reconnect attempts since the last connected state or success status. The
     * disconnect handling stops retrying once it reaches 3.
     */
    private int connectCount = 0;

    /**
     * Public entry for adding one scanned device. It clears the in-progress and
     * intentional-disconnect flags, then queues or starts the device. An unknown MAC address is
     * ignored.
     */
    public void connectBleDeviceByModel(String macAddress) {
        isConnectIng = false;
        isDisConnect = false;
        BLEModel bleModel = getModelByMacAddress(macAddress);
        AppLogger.INSTANCE.info(TAG, "connectBleDeviceByModel macAddress：" + macAddress + "//isConnectIng:" + isConnectIng);
        _connectBleDeviceByModel(bleModel);
    }

    /**
     * Adds a device, or replays a result it already has. A model with a device ID already has a
     * bind outcome, so that outcome is reported without connecting again, and the queue moves on
     * unless another device is in progress.
     * Otherwise the model is marked READY_ADD. It is started only when nothing else is current;
     * while another device is in progress it waits for checkNextConnectBle.
     */
    private void _connectBleDeviceByModel(BLEModel bleModel) {
        if (bleModel == null) {
            return;
        }
        // A device ID is set only by onBindDeviceResult. These branches replay an earlier bind
        // result when the same device is chosen again.
        if (!TextUtils.isEmpty(bleModel.getDeviceId())) {
            boolean isIdle = currConnectModel == null || currConnectModel == bleModel;
            if (bleModel.getStatus() == BleDeviceStatus.SUCCESS) {
                if (mAddDeviceCallback != null) {
                    if (isIdle) {
                        mHandler.removeCallbacks(allConnectTimeOutRunnable);
                    }
                    mAddDeviceCallback.onActiveSuccess(bleModel, bleModel.getDeviceId());
                    if (isIdle) {
                        checkNextConnectBle();
                    }
                    return;
                }
            } else if (bleModel.getStatus() == BleDeviceStatus.ADD_BY_SELF) {
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onAddedBySelf(bleModel, bleModel.getDeviceId(), bleModel.getOwnerId());
                    if (isIdle) {
                        checkNextConnectBle();
                    }
                    return;
                }
            } else if (bleModel.getStatus() == BleDeviceStatus.ADD_BY_OTHER) {
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onAddedByOther(bleModel, bleModel.getDeviceId(), bleModel.getOwnerId());
                    if (isIdle) {
                        checkNextConnectBle();
                    }
                    return;
                }
            } else if (bleModel.getStatus() == BleDeviceStatus.ADD_FAIL) {
                //恢复添加但之前添加的时候报错了
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onError(bleModel, "恢复添加但之前添加的时候报错了(Resume But Before Add Fail)");
                    if (isIdle) {
                        checkNextConnectBle();
                    }
                    return;
                }
            }
        }
        if (bleModel.getStatus() == BleDeviceStatus.SUCCESS && !TextUtils.isEmpty(bleModel.getDeviceId())) {
            //入网成功直接回调成功状态
            if (mAddDeviceCallback != null) {
                mAddDeviceCallback.onActiveSuccess(bleModel, bleModel.getDeviceId());
                checkNextConnectBle();
                return;
            }
        }
        //重置重连次数
        connectCount = 0;
        //更新状态为待入网
        bleModel.setStatus(BleDeviceStatus.READY_ADD);
        //已经有在操作的蓝牙了则不进行操作
        if (currConnectModel == bleModel) {
            // The device is already being provisioned, so re-adding it does nothing.
            return;
        } else if (currConnectModel == null) {
            //currConnectModel==null 说明是第一次操作,或者正在配网的蓝牙。
            // 记录当前配网的蓝牙
            currConnectModel = bleModel;
            //限制该蓝牙的配网时间
            mHandler.removeCallbacks(allConnectTimeOutRunnable);
            // Overall budget for this device, from bind code through to the bind result. For
            // example, timeOutSeconds 60 arms allConnectTimeOutRunnable at 60000 ms.
            mHandler.postDelayed(allConnectTimeOutRunnable, timeOutSeconds * 1000);

            // The group and bind-code path ends in connectDevice with the fetched code; the other
            // path connects at once with an empty code.
            if (mBindDevice) {
                //执行入网操作
                createGroup(bleModel.getMacAddress());
            } else {
                connectDevice(bleModel.getMacAddress(), "");
            }
        }
    }

    /**
     * Pending 5 second reconnect scheduled on the main thread by the GATT callback. It is
     * cancelled before a new one is scheduled and when a direct add starts.
     */
    private Disposable delayRetryDisposable;

    private void closeRetryDisposable() {
        if (delayRetryDisposable != null && !delayRetryDisposable.isDisposed()) {
            delayRetryDisposable.dispose();
        }
        delayRetryDisposable = null;
    }

    /**
     * Connects to the device and, once connected, queues the Wi-Fi data. The BluetoothDevice is
     * taken only from currConnectModel when its MAC matches, so a MAC that is not current goes
     * straight to the failure branch below. The bind code is stored on the model first, because
     * onBindDeviceResult finds the model by it.
     */
    private void connectDevice(String macAddress, String bindCode) {
        BluetoothDevice bluetoothDevice = null;
        boolean isLT = false;

        if (currConnectModel != null && !TextUtils.isEmpty(macAddress) && macAddress.equals(currConnectModel.getMacAddress())) {
            bluetoothDevice = currConnectModel.getBlueDevice();
            isLT = currConnectModel.isLongTong();
        }
        boolean finalIsLT = isLT;
        // The status change is reported through onBleDeviceStatusChanged before connecting, so the
        // UI can follow each step.
        updateModelStatusByMacAddress(macAddress, BleDeviceStatus.READY_CONNECT_BLE);
        setModelBindCode(macAddress, bindCode);
        if (bluetoothDevice != null) {
            connectBleDevice(mContext, bluetoothDevice, timeOutSeconds, BleUtils.INSTANCE.getServiceUuid(isLT), BleUtils.INSTANCE.getReadUuid(isLT), BleUtils.INSTANCE.getWriteUuid(isLT), finalIsLT, new OnBleConnectListener() {
                @Override
                public void onConnectSuccess(int status) {
                    updateModelStatusByMacAddress(macAddress, BleDeviceStatus.CONNECTED_BLE);
                    AppLogger.INSTANCE.info(TAG, "onConnectSuccess= status:" + status);
                    // The payload built from ssid, pwd and the bind code is only queued here.
                    // writeMsgThread, started after service discovery, sends it and later calls
                    // onSuccess or onTimeout.
                    sendMessage(BleUtils.INSTANCE.getBleWriteData(ssid, pwd, bindCode, finalIsLT), new OnBleWriteListener() {
                        @Override
                        public void onSuccess() {
                            // The link is expected to drop once the data is delivered, so the
                            // coming disconnect is marked intentional. Success of the whole add
                            // still waits for onBindDeviceResult.
                            isDisConnect = true;
                            AppLogger.INSTANCE.info(TAG, "set WiFi bindCode timeZone done");
                            updateModelStatusByMacAddress(macAddress, BleDeviceStatus.WRITE_DATA_SUCCESS);
                        }

                        @Override
                        public void onTimeout() {
                            AppLogger.INSTANCE.e(TAG, "set WiFi bindCode timeZone timeout");
                            if (mAddDeviceCallback != null) {
                                /*写失败也是继续连接下一个设备，中断后期操作
                                 * */
                                mAddDeviceCallback.onError(getModelByMacAddress(macAddress), "set data timeout");
                                // Marks the model ADD_FAIL and, if it is current, moves on to the
                                // next READY_ADD device.
                                onBleAddFail(macAddress);
                            }
                        }
                    }, finalIsLT);

                }

                @Override
                public void onConnectFailure(String msg, int status) {

                    AppLogger.INSTANCE.info(TAG, "onConnectFailure= status:" + status + "//msg:" + msg);
                    if (mAddDeviceCallback != null) {
                        mAddDeviceCallback.onError(getModelByMacAddress(macAddress), "onConnectFailure");
                        onBleAddFail(macAddress);
                    }

                }

                @Override
                public void onDisConnectSuccess(int status) {
                    AppLogger.INSTANCE.info(TAG, "onDisConnectSuccess= status:" + status);
                    // Only updates the status; the queue advances through the timeouts or the bind
                    // result, not here.
                    updateModelStatusByMacAddress(macAddress, BleDeviceStatus.DISCONNECT );

                }

                @Override
                public void onWifiError(int errCode) {
                    AppLogger.INSTANCE.info(TAG, "onWifiError errCode:" + errCode);
                    if (mAddDeviceCallback != null) {
                        mAddDeviceCallback.onError(getModelByMacAddress(macAddress), "onWifiError");
                        onBleAddFail(macAddress);
                    }
                }
            });
        } else {
            // Reached when the MAC does not belong to currConnectModel or the model has no
            // BluetoothDevice; it is reported as a connect failure.
            AppLogger.INSTANCE.e(TAG, "connectBleDevice()-->bluetoothDevice == null 22");
            if (mAddDeviceCallback != null) {
                mAddDeviceCallback.onError(getModelByMacAddress(macAddress), "onConnectFailure");
                onBleAddFail(macAddress);
            }
        }
    }

    /**
     * Starts one device directly, outside the READY_ADD queue. Earlier retries and all Handler
     * timers are cancelled first, so leftovers from a previous device cannot fire during this
     * attempt.
     */
    public void addBluetoothDevice(String macAddress, String ssid, String pwd, long timeOutSeconds, IAddDeviceCallback addDevicesCallback) {
        mAddDeviceCallback = addDevicesCallback;
        BleManager.this.ssid = ssid;
        BleManager.this.pwd = pwd;
        BleManager.this.timeOutSeconds = timeOutSeconds;
        closeRetryDisposable();
        mHandler.removeCallbacksAndMessages(null);
        NativeInternal.getInstance().registerBindDeviceListener(BleManager.this);
        if (mBindDevice) {
            createGroup(macAddress);
        } else {
            connectDevice(macAddress, "");
        }
    }

    /**
     * Same as the overload above, but with a bind code the caller already has, so group creation
     * and getBindCode are skipped.
     */
    public void addBluetoothDevice(String macAddress, String ssid, String pwd, String bindCode, long timeOutSeconds, IAddDeviceCallback addDevicesCallback) {
        mAddDeviceCallback = addDevicesCallback;
        BleManager.this.ssid = ssid;
        BleManager.this.pwd = pwd;
        BleManager.this.timeOutSeconds = timeOutSeconds;
        closeRetryDisposable();
        mHandler.removeCallbacksAndMessages(null);
        NativeInternal.getInstance().registerBindDeviceListener(BleManager.this);
        connectDevice(macAddress, bindCode);
    }

    /**
     * Reuses an empty group the user owns when one exists; otherwise it creates an unnamed group.
     * Either way it ends in getBindCode.
     */
    private void createGroup(String macAddress) {
        IZJViewerGroupManager groupManagerInstance = ZJViewerSdk.getInstance().getGroupManagerInstance();
        String emptyGroupID = getEmptyGroupID(groupManagerInstance);
        if (!TextUtils.isEmpty(emptyGroupID)) {
            getBindCode(emptyGroupID, macAddress);
        } else {
            groupManagerInstance.createGroup("", null, new ICreateGroupCallback() {
                @Override
                public void onSuccess(String groupId, String groupName) {
                    getBindCode(groupId, macAddress);
                }

                @Override
                public void onError(int errorCode) {
                    // A group failure fails this device and advances the queue, the same as a
                    // connect failure.
                    mAddDeviceCallback.onError(getModelByMacAddress(macAddress), "on create group id failure  errorCode:" + errorCode);
                    onBleAddFail(macAddress);
                }
            });
        }
    }

    /**
     * Requests a bind code for the group, then connects with it; a failure is reported and the
     * queue advances.
     */
    private void getBindCode(String groupId, String macAddress) {
        updateModelStatusByMacAddress(macAddress, BleDeviceStatus.CREATE_BIND_CODE);
        ZJViewerSdk.getInstance().getUserInstance().getBindCode(groupId, new IGetBindCodeCallback() {
            @Override
            public void onSuccess(String bindCode, int lifeTime) {
                AppLogger.INSTANCE.info(TAG, "getBindCode Success= bindCode:" + bindCode + "//lifeTime:" + lifeTime);
                AppLogger.INSTANCE.info(TAG, "bluetoothDeviceList.size():" + bluetoothDeviceList.size());
                connectDevice(macAddress, bindCode);
            }


            @Override
            public void onError(int i) {
                mAddDeviceCallback.onError(getModelByMacAddress(macAddress), "on get bind code failure  errorCode:" + i);
                AppLogger.INSTANCE.info(TAG, "getBindCode err:" + i);
                onBleAddFail(macAddress);
            }

        });
    }


    /**
     * Fires when a device exceeds timeOutSeconds overall. It reports "allConnectTimeOut" for the
     * current model and fails it, which also starts the next READY_ADD device.
     */
    private Runnable allConnectTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            if (currConnectModel != null) {
                mAddDeviceCallback.onError(currConnectModel, "allConnectTimeOut");
                onBleAddFail(currConnectModel.getMacAddress());
            }

        }
    };
    /**
     * Armed after discoverServices. Marking the disconnect intentional makes the state callback
     * report onDisConnectSuccess without retrying. The listener also receives onConnectFailure,
     * which fails the device.
     */
    private Runnable serviceDiscoverOutTimeRunnable = new Runnable() {
        @Override
        public void run() {
            isConnectIng = false;
            if (mBleGatt == null) {
                AppLogger.INSTANCE.e(TAG, "connectOuttimeRunnable-->mBluetoothGatt == null");
                return;
            }
            isDisConnect = true;
            /*超过10S连接失败就断开连接*/
            mBleGatt.disconnect();
            OnBleConnectListener mListener = onBleConnectListener;
            if (mListener != null) {
                mListener.onConnectFailure("discover device timeout！", -1);
            }
        }
    };

    /**
     * Fires when no connection state change arrives within timeOutSeconds; the disconnect is
     * marked intentional, then the failure is reported, as in the discovery timeout.
     */
    private Runnable connectOutTimeRunnable = new Runnable() {
        @Override
        public void run() {
            isConnectIng = false;
            if (mBleGatt == null) {
                onBleConnectListener.onConnectFailure("BleGatt is null", -1);
                AppLogger.INSTANCE.e(TAG, "connectOuttimeRunnable-->mBluetoothGatt == null");
                return;
            }
            isDisConnect = true;
            mBleGatt.disconnect();
            OnBleConnectListener mListener = onBleConnectListener;
            if (mListener != null) {
                mListener.onConnectFailure("connect timeout！", -1);
            }
        }
    };


    /**
     * Returns the first group with no devices and no users that belongs to the signed-in user, or
     * "" when none does; null lists count as empty.
     */
    private String getEmptyGroupID(IZJViewerGroupManager groupManager) {
        List<GroupBean> groupList = groupManager.getGroupList();
        for (GroupBean groupBean : groupList) {
            List<GroupDeviceBean> deviceList = groupBean.getDeviceList();
            List<GroupUserBean> userList = groupBean.getUserList();
            if ((deviceList == null || deviceList.size() == 0) && (userList == null || userList.size() == 0)) {
                if (TextUtils.equals(groupBean.getOwnerId(), ZJViewerSdk.getInstance().getUserInstance().getUserId())) {
                    return groupBean.getGroupId();
                }
            }
        }
        return "";
    }

    /**
     * Bind result from the native layer, received because of addBindDeviceListener. The model is
     * found by bind code and stores the device ID and owner. The error code maps to SUCCESS,
     * ADD_BY_SELF, ADD_BY_OTHER or ADD_FAIL with the matching callback. An empty or unknown bind
     * code is ignored.
     */
    @Override
    public void onBindDeviceResult(String bindCode, String ownerId, String deviceId, int errorCode) {
        AppLogger.INSTANCE.info(TAG, "onBindDeviceResult  bind device status bindCode:" + bindCode + "errorCode:" + errorCode + "，deviceId：" + deviceId);
        if (!TextUtils.isEmpty(bindCode)) {
            BLEModel bleModel = getModelByBindCode(bindCode);
            if (bleModel == null) {
                return;
            }
            // Keeping the ID and status lets _connectBleDeviceByModel replay this result if the
            // same device is chosen again.
            bleModel.setDeviceId(deviceId);
            bleModel.setOwnerId(ownerId);
            if (errorCode == ErrorEnum.SUCCESS.intValue()) {
                bleModel.setStatus(BleDeviceStatus.SUCCESS);
                mAddDeviceCallback.onBleDeviceStatusChanged(bleModel);
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onActiveSuccess(bleModel, deviceId);
                }
            } else if (errorCode == ErrorEnum.ERR_EXIST.intValue()) {
                bleModel.setStatus(BleDeviceStatus.ADD_BY_SELF);
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onAddedBySelf(bleModel, deviceId, ownerId);
                }
            } else if (errorCode == ErrorEnum.DEVICE_IS_IN_GROUP.intValue()) {
                bleModel.setStatus(BleDeviceStatus.ADD_BY_OTHER);
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onAddedByOther(bleModel, deviceId, ownerId);
                }
            } else {
                bleModel.setStatus(BleDeviceStatus.ADD_FAIL);
                if (mAddDeviceCallback != null) {
                    mAddDeviceCallback.onError(bleModel, "add device error errorCode : " + errorCode);
                }
            }
            // Only the current device advances the queue; a late result for an earlier device
            // updates its model but does not disturb the one in progress.
            if (bleModel == currConnectModel) {
                checkNextConnectBle();
            }
        }
    }

    /**
     * Handles the GATT events in order: connection state, MTU, service discovery, then writes and
     * notifications. The LongTong flag changes which event counts as the reply to a write.
     */
    public class CusBlueToothGattCallback extends BluetoothGattCallback {
        private final boolean isLangTong;

        public CusBlueToothGattCallback(boolean isLangTong) {
            this.isLangTong = isLangTong;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            AppLogger.INSTANCE.info(TAG, "onConnectionStateChange connect status success or disConnect status:" + status + " newState:" + newState + "//address:" + gatt.getDevice().getAddress() + "//connectCount:" + connectCount);
            BluetoothDevice bluetoothDevice = gatt.getDevice();
            AppLogger.INSTANCE.info(TAG, "onConnectionStateChange connect device name：" + bluetoothDevice.getName() + "//address: " + bluetoothDevice.getAddress());
            //判断连接是否成功
            isConnectIng = false;
            // Any state change means the connect attempt finished, so the connect timeout is
            // cancelled here.
            mHandler.removeCallbacks(connectOutTimeRunnable);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                connectCount = 0;
            }
            // Service discovery waits for onMtuChanged, which follows the request for an MTU of
            // 128.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                /*重置重连次数*/
                connectCount = 0;
                /*setMTU之后需要等待onMTUChanged的回调才可以发现服务*/
                AppLogger.INSTANCE.info(TAG, "bluetoothGatt?.requestMtu 128/.result = " + gatt.requestMtu(128));
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Clearing isWriteRun ends the writer thread loop. A new thread is started after
                // the next successful service discovery.
                isWriteRun = false;
                isWaitBack = false;
                // 刷新缓存
                ClsUtils.refreshDeviceCache(gatt);
                AppLogger.INSTANCE.e(TAG, "onConnectionStateChange disConnected status:" + status + "//connectCount:" + connectCount);
                // The closed gatt cannot be reused; a retry goes through connectDevice and
                // connectBleDevice, which open a new one.
                gatt.close();
                // A success status with the disconnect not flagged as intentional is treated as
                // dropped and retried. A flagged one is reported as a normal disconnect.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    //sdk主动断开
                    if (!isDisConnect) {
                        //重试3次都失败后直接返回当前状态
                        if (connectCount == 3) {
                            if (onBleConnectListener != null) {
                                onBleConnectListener.onDisConnectSuccess(status);
                            }
                        } else {
                            // Each retry waits 5 seconds and then reconnects the current model
                            // with its stored bind code. With no current model it reports failure
                            // instead.
                            connectCount += 1;
                            closeRetryDisposable();
                            delayRetryDisposable = AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                                if (currConnectModel != null) {
                                    retryBleDeviceByModel(currConnectModel.getMacAddress());
                                } else if (onBleConnectListener != null) {
                                    onBleConnectListener.onConnectFailure("其它断开", status);
                                }
                            }, 5, TimeUnit.SECONDS);
                        }
                    } else {
                        //主动断开
                        if (onBleConnectListener != null) {
                            onBleConnectListener.onDisConnectSuccess(status);
                        }
                    }
                    //异常断开 走异常处理
                } else {
                    //重试3次都失败后直接返回当前状态
                    if (connectCount == 3) {
                        // After the third failed retry the status code only picks the message
                        // passed to onConnectFailure; every branch ends in the same failure
                        // handling.
                        if (status == 133) {
                            AppLogger.INSTANCE.e(TAG, "onConnectionStateChange onConnectFailure status：" + status + "  " + bluetoothDevice.getAddress());
                            //重连3次都失败
                            if (onBleConnectListener != null) {
                                gatt.close();
                                onBleConnectListener.onConnectFailure("133onConnectFailure", status);
                                AppLogger.INSTANCE.e(TAG, "onConnectionStateChange onConnectFailure status：" + status + "  " + bluetoothDevice.getAddress());
                            }
                        } else if (status == 62) {
                            if (onBleConnectListener != null) {
                                gatt.close();
                                onBleConnectListener.onConnectFailure("connect success no disconnect！", status);
                                AppLogger.INSTANCE.e(TAG, "onConnectionStateChange connect success no disconnect status:" + status);
                            }
                        } else if (status == 8) {

                            if (onBleConnectListener != null) {
                                onBleConnectListener.onConnectFailure("因为距离远或者电池无法供电断开连接", status);
                            }
                        } else if (status == 34) {
                            if (onBleConnectListener != null) {
                                onBleConnectListener.onConnectFailure("34断开", status);
                            }
                        } else {
                            if (onBleConnectListener != null) {
                                onBleConnectListener.onConnectFailure("其它断开", status);
                            }
                        }

                    } else {
                        // For example, the first abnormal drop raises connectCount from 0 to 1 and
                        // retries after 5 seconds. The drop after the third retry finds 3 and
                        // reports failure, unless a connected state reset the count in between.
                        connectCount += 1;
                        //断开重连
                        closeRetryDisposable();
                        delayRetryDisposable = AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                            if (currConnectModel != null) {
                                retryBleDeviceByModel(currConnectModel.getMacAddress());
                            } else if (onBleConnectListener != null) {
                                onBleConnectListener.onConnectFailure("其它断开", status);
                            }
                        }, 5, TimeUnit.SECONDS);
                    }
                }
            } else if (newState == BluetoothProfile.STATE_CONNECTING) {
                AppLogger.INSTANCE.info(TAG, "onConnectionStateChange connecting...");
            } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {
                AppLogger.INSTANCE.info(TAG, "onConnectionStateChange DISCONNECTING...");
            }
        }

        /**
         * Continues the connect sequence after the MTU request. It starts service discovery with a
         * 10 second limit on success, and also on status 6 for devices named "Care".
         */
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            AppLogger.INSTANCE.info(TAG, "onMtuChanged   mtu:" + mtu + "//status:" + status);
            BluetoothDevice bluetoothDevice = gatt.getDevice();
            AppLogger.INSTANCE.info(TAG, "onMtuChanged connect device name：" + bluetoothDevice.getName() + "//address: " + bluetoothDevice.getAddress());
            if (status == BluetoothGatt.GATT_SUCCESS ||
                    //亲情关怀兼容处理 MTU过大时，有可能出现异常，这时候回调状态为
                    (status == BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED && (!TextUtils.isEmpty(bluetoothDevice.getName()) && bluetoothDevice.getName().startsWith("Care")))) {
                gatt.discoverServices();
                mHandler.postDelayed(serviceDiscoverOutTimeRunnable, MAX_CONNECT_TIME);
            }
        }

        /**
         * Cancels the discovery timeout, then resolves the characteristics. On success it starts a
         * new writer thread before reporting onConnectSuccess, so the payload queued there is
         * picked up.
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            mHandler.removeCallbacks(serviceDiscoverOutTimeRunnable);
            AppLogger.INSTANCE.info(TAG, "onServicesDiscovered Discovered service");
            if (setupService(gatt, serviceUUID, readUUID, writeUUID, isLangTong)) {
                new writeMsgThread().start();
                if (onBleConnectListener != null) {
                    onBleConnectListener.onConnectSuccess(status);
                }
            } else {
                if (onBleConnectListener != null) {
                    onBleConnectListener.onConnectFailure("discovered service failure", status);
                }

            }
        }

        /**
         * A notification from the device counts as the reply to the write in progress. It cancels
         * the 5 second reply timeout, releases the writer thread, and marks the pending item
         * successful.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            AppLogger.INSTANCE.info(TAG, "onCharacteristicChanged read onCharacteristicChanged");
            mHandler.removeCallbacks(waitBackOutTimeRunnable);
            BleWriteDate currWriteDate = bleWriteDate;
            if (currWriteDate != null) {
                //命令响应，表示回传的处理时间
                currWriteDate.setWriteSuccess(true);
            }
            isWaitBack = true;
            byte[] valueByte = characteristic.getValue();
            int errCode;
            if (valueByte != null && valueByte.length > 0) {
                AppLogger.INSTANCE.info(TAG, "onCharacteristicChanged get data str:" + TypeConversion.bytes2HexString(valueByte, valueByte.length));
                errCode = ScanRecordUtil.Companion.parseNotifyBytesErrCode(valueByte);
            } else {
                // An empty notification is treated as error code 0, which is not reported.
                errCode = 0;
            }
            //过滤错误码
            if ((errCode == 0x01 || errCode == 0x02) && onBleConnectListener != null) {
                // Only codes 0x01 and 0x02 reach onWifiError, which fails the device.
                onBleConnectListener.onWifiError(errCode);
            }
        }
        /**
         * Acknowledgement of a characteristic write. For non-LongTong devices the acknowledgement
         * itself is the reply: both timers are cleared and both writer flags are opened.
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            AppLogger.INSTANCE.info(TAG, "characteristicWrite callback");
            if (characteristic.getValue() == null) {
                AppLogger.INSTANCE.e(TAG, "characteristic.getValue() == null");
                return;
            }
            String result = ScanRecordUtil.Companion.bytesToHex(characteristic.getValue());
            if (!isLangTong) {
                mHandler.removeCallbacks(waitBackOutTimeRunnable);
                mHandler.removeCallbacks(writeBackOutTimeRunnable);
                isWriteBack = true;
                BleWriteDate currWriteDate = bleWriteDate;
                if (currWriteDate != null) {
                    currWriteDate.setWriteSuccess(status == BluetoothGatt.GATT_SUCCESS);
                }
                isWaitBack = true;
            } else {
                // For LongTong devices a successful write only opens isWriteBack. The item's reply
                // must still come from onCharacteristicChanged or the 5 second wait timeout.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    AppLogger.INSTANCE.info(TAG, "onCharacteristicWrite write success：" + ScanRecordUtil.Companion.bytesToLisense(characteristic.getValue()));
                    AppLogger.INSTANCE.info(TAG, "onCharacteristicWrite write success///：" + Arrays.toString(characteristic.getValue()));
                    /*如果写成功了就把等待的写回调定时器消除*/
                    mHandler.removeCallbacks(writeBackOutTimeRunnable);
                    isWriteBack = true;
                } else if (status == BluetoothGatt.GATT_FAILURE) {
                    AppLogger.INSTANCE.e(TAG, "onCharacteristicWrite write fail：" + result);
                } else if (status == BluetoothGatt.GATT_WRITE_NOT_PERMITTED) {
                    AppLogger.INSTANCE.e(TAG, "onCharacteristicWrite no bluetooth permission！");
                }
            }
            /*
             * BluetoothGatt.GATT_SUCCESS====》0x00
             * BluetoothGatt.GATT_FAILURE====》0x101
             * BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION====》0x0F
             * */
        }
    }

    /**
     * Converts the text to bytes and writes it at once, bypassing the queue.
     */
    public boolean sendMessage(String message) {
        AppLogger.INSTANCE.info(TAG, "sendMessage 222xieshuj msg：" + message);
        return sendMessage(TypeConversion.stringToByteArray(message));
    }

    /**
     * Writes immediately on the connected characteristic. It returns false when setupService has
     * not found a write characteristic or no gatt exists. The true or false result only says
     * whether the stack accepted the request; the outcome arrives in onCharacteristicWrite.
     */
    public boolean sendMessage(byte[] msg) {
        AppLogger.INSTANCE.info(TAG, "sendMessage xieshuj ：length = " + msg.length);
        if (writeCharacteristic == null) {
            AppLogger.INSTANCE.e(TAG, "sendMessage(byte[])-->writeGattCharacteristic == null");
            return false;
        }
        if (mBleGatt == null) {
            AppLogger.INSTANCE.e(TAG, "sendMessage(byte[])-->mBluetoothGatt == null");
            return false;
        }
        boolean setValueResult = writeCharacteristic.setValue(msg);
        AppLogger.INSTANCE.info(TAG, "write charachteristic data result：" + setValueResult);
        boolean writeCharacteristicResult = mBleGatt.writeCharacteristic(writeCharacteristic);
        AppLogger.INSTANCE.info(TAG, "writeCharacteristic：" + writeCharacteristicResult);
        return writeCharacteristicResult;
    }

    /**
     * Marks the drop as intentional so no reconnect is scheduled. Any write waiting for a reply is
     * released as successful, so the writer thread does not hang on it.
     */
    public void disConnectDevice() {
        isDisConnect = true;
        mHandler.removeCallbacks(waitBackOutTimeRunnable);
        BleWriteDate currWriteDate = bleWriteDate;
        if (currWriteDate != null) {
            currWriteDate.setWriteSuccess(true);
        }
        isWaitBack = true;
        if (mBleGatt == null) {
            AppLogger.INSTANCE.e(TAG, "disConnectDevice-->bluetoothGatt == null");
            return;
        }
        mBleGatt.disconnect();
    }

    /**
     * Turns on local notifications for the characteristic, then writes ENABLE_NOTIFICATION_VALUE
     * to every one of its descriptors through the stored connection.
     */
    public void enableNotification(boolean isEnable, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (gatt == null) {
            AppLogger.INSTANCE.e(TAG, "enableNotification-->gatt == null");
            return;
        }
        if (characteristic == null) {
            AppLogger.INSTANCE.e(TAG, "enableNotification-->characteristic == null");
            return;
        }
        boolean isEnableNotification = gatt.setCharacteristicNotification(characteristic, isEnable);
        AppLogger.INSTANCE.e(TAG, "isEnableNotification = " + isEnableNotification);
        if (isEnableNotification) {
            List<BluetoothGattDescriptor> descriptorList = characteristic.getDescriptors();
            AppLogger.INSTANCE.e(TAG, "enableNotification-->size:" + descriptorList.size());
            if (descriptorList.size() > 0) {
                for (BluetoothGattDescriptor descriptor : descriptorList) {
                    AppLogger.INSTANCE.e(TAG, "enableNotification-->descriptor:" + descriptor.getUuid());
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    mBleGatt.writeDescriptor(descriptor);
                }
            }
        }
    }

    /**
     * set service readCharacteristic writeCharacteristic
     *
     * @param gatt:        gatt
     * @param serviceUUID: service UUID
     * @param readUUID:    read UUID
     * @param writeUUID:   write UUID
     */
    private boolean setupService(BluetoothGatt gatt, String serviceUUID, String readUUID, String writeUUID, boolean isLongTong) {
        // Returns false unless a service matching serviceUUID has both the read and write
        // characteristics. The caller then reports "discovered service failure".
        if (gatt == null) {
            AppLogger.INSTANCE.e(TAG, "setupService()-->bluetoothGatt == null");
            return false;
        }
        if (serviceUUID == null) {
            AppLogger.INSTANCE.e(TAG, "setupService()-->serviceUUID == null");
            return false;
        }
        // Compares against the UUID's lowercase string form. If several services match, the last
        // one wins.
        bluetoothGattService = null;
        readCharacteristic = null;
        writeCharacteristic = null;
        List<BluetoothGattService> serviceList = gatt.getServices();
        for (BluetoothGattService service : serviceList) {
            AppLogger.INSTANCE.info(TAG, "service 11= serviceUUID:" + serviceUUID);
            AppLogger.INSTANCE.info(TAG, "service 11= readUUID:" + readUUID);
            AppLogger.INSTANCE.info(TAG, "service 11= writeUUID:" + writeUUID);
            AppLogger.INSTANCE.info(TAG, "service = " + service.getUuid().toString() + "//type:" + service.getType());
            if (serviceUUID.equals(service.getUuid().toString())) {
                bluetoothGattService = service;
            }
        }
        if (bluetoothGattService == null) {
            AppLogger.INSTANCE.e(TAG, "setupService()-->bluetoothGattService == null");
            return false;
        }
        AppLogger.INSTANCE.info(TAG, "setupService()-->bluetoothGattService ");
        if (readUUID == null || writeUUID == null) {
            AppLogger.INSTANCE.e(TAG, "setupService()-->readUUID == null || writeUUID == null");
            return false;
        }

        List<BluetoothGattCharacteristic> characteristicList = bluetoothGattService.getCharacteristics();
        for (BluetoothGattCharacteristic characteristic : characteristicList) {
            AppLogger.INSTANCE.info(TAG, "characteristic.UUID = " + characteristic.getUuid().toString());
            // The first no-response characteristic becomes the write target as a fallback. An
            // exact writeUUID match replaces it and is not replaced afterwards.
            if (characteristic.getWriteType() == BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE && writeCharacteristic == null) {
                writeCharacteristic = characteristic;
            }

            if (characteristic.getUuid().toString().equals(readUUID)) {
                readCharacteristic = characteristic;
                AppLogger.INSTANCE.info(TAG, "READ_UUID = " + characteristic.getUuid().toString());
            } else if (characteristic.getUuid().toString().equals(writeUUID)) {
                writeCharacteristic = characteristic;
                AppLogger.INSTANCE.info(TAG, "WRITE_UUID = " + characteristic.getUuid().toString());
            }
        }

        if (readCharacteristic == null) {
            AppLogger.INSTANCE.e(TAG, "setupService()-->readCharacteristic == null");
            return false;
        } else if (writeCharacteristic == null) {
            AppLogger.INSTANCE.e(TAG, "setupService()-->writeCharacteristic == null");
            return false;
        }
        // LongTong devices reply through notifications, so they are enabled on the read
        // characteristic and on the write characteristic's descriptors. API 33 and above use the
        // overload that takes the value directly.
        if (isLongTong) {
            enableNotification(true, gatt, readCharacteristic);
            for (BluetoothGattDescriptor descriptor : writeCharacteristic.getDescriptors()) {
                AppLogger.INSTANCE.info(TAG, "setupService()-->descriptor == " + descriptor.toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                } else {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(descriptor);
                }
            }
        }
        return true;
    }

    /**
     * Linear search of the scan list by MAC; returns null when the device is not in the current
     * scan.
     */
    private BLEModel getModelByMacAddress(String macAddress) {
        for (BLEModel bleModel : bluetoothDeviceList) {
            if (bleModel != null) {
                if (TextUtils.equals(bleModel.getMacAddress(), macAddress)) {
                    return bleModel;
                }
            }
        }
        return null;
    }

    /**
     * Silent when no add callback is set or the MAC is unknown. Otherwise the model changes status
     * and the callback hears about it.
     */
    private void updateModelStatusByMacAddress(String macAddress, BleDeviceStatus status) {
        if (mAddDeviceCallback != null) {
            BLEModel bleModel = getModelByMacAddress(macAddress);
            if (bleModel != null) {
                bleModel.setStatus(status);
                mAddDeviceCallback.onBleDeviceStatusChanged(bleModel);
            }
        }
    }

    /**
     * Matches the bind code stored by connectDevice. Two models with the same code resolve to the
     * first in list order.
     */
    private BLEModel getModelByBindCode(String bindCode) {
        for (BLEModel bleModel : bluetoothDeviceList) {
            if (TextUtils.equals(bleModel.getBindCode(), bindCode)) {
                return bleModel;
            }
        }
        return null;
    }

    private void setModelBindCode(String macAddress, String bindCode) {
        BLEModel bleModel = getModelByMacAddress(macAddress);
        if (bleModel != null) {
            bleModel.setBindCode(bindCode);
        }
    }

    /**
     * Cancels the overall timeout and marks the device ADD_FAIL. Only a failure of the current
     * device moves the queue forward; ADD_FAIL models are never picked again by
     * checkNextConnectBle.
     */
    private void onBleAddFail(String macAddress) {
        mHandler.removeCallbacks(allConnectTimeOutRunnable);
        BLEModel bleModel = getModelByMacAddress(macAddress);
        if (bleModel == null) {
            return;
        }
        bleModel.setStatus(BleDeviceStatus.ADD_FAIL);
        if (bleModel == currConnectModel) {
            checkNextConnectBle();
        }
    }

    /**
     * Set by each connectBleDevice call; the GATT callback, timeouts and writer results all report
     * to whichever listener was set last.
     */
    private OnBleConnectListener onBleConnectListener;

    /**
     * Ends work on the current device and starts the first READY_ADD model in scan order, if any.
     * Clearing currConnectModel first lets _connectBleDeviceByModel accept the next one.
     */
    private void checkNextConnectBle() {
        closeRetryDisposable();
        disConnectDevice();
        // Drops every pending Handler task, including a pending scan timeout, before the next
        // device starts.
        mHandler.removeCallbacksAndMessages(null);
        currConnectModel = null;
        BLEModel readyBleModel = null;
        for (BLEModel bleModel : bluetoothDeviceList) {
            if (bleModel.getStatus() == BleDeviceStatus.READY_ADD) {
                readyBleModel = bleModel;
                break;
            }
        }
        if (readyBleModel != null) {
            _connectBleDeviceByModel(readyBleModel);
        }
    }

    /*-------------支持重连逻辑-----------------*/
    public void retryBleDeviceByModel(String macAddress) {
        // Reconnects the current device with its stored bind code, so no new bind code is
        // requested. A model that is not current is only reset to NO_ADD, which also keeps it out
        // of the READY_ADD queue.
        isConnectIng = false;
        BLEModel bleModel = getModelByMacAddress(macAddress);
        AppLogger.INSTANCE.info(TAG, "retryBleDeviceByModel retryCount = " + connectCount + " macAddress：" + macAddress + "//isConnectIng:" + isConnectIng);
        if (bleModel == null) {
            return;
        }
        bleModel.setStatus(BleDeviceStatus.NO_ADD);
        if (currConnectModel == bleModel) {
            disConnectDevice();
            mHandler.removeCallbacks(waitBackOutTimeRunnable);
            mHandler.removeCallbacks(writeBackOutTimeRunnable);
            // Old write, connect and discovery timers are cleared so none fires against the new
            // attempt.
            mHandler.removeCallbacks(connectOutTimeRunnable);
            mHandler.removeCallbacks(serviceDiscoverOutTimeRunnable);
            connectDevice(macAddress, bleModel.getBindCode());
        }
    }

    /**
     * add cancelBleDeviceByModel
     *
     * @param macAddress:戴入网的设备的Mac地址
     */
    public void cancelBleDeviceByModel(String macAddress) {
        // Withdraws a device. It becomes NO_ADD, so checkNextConnectBle skips it. If it was
        // current, the link and scan are stopped and the next waiting device starts.
        isConnectIng = false;
        BLEModel bleModel = getModelByMacAddress(macAddress);
        AppLogger.INSTANCE.info(TAG, "cancelBleDeviceByModel macAddress：" + macAddress + "//isConnectIng:" + isConnectIng);
        if (bleModel == null) {
            return;
        }
        bleModel.setStatus(BleDeviceStatus.NO_ADD);
        if (currConnectModel == bleModel) {
            currConnectModel = null;
            disConnectDevice();
            stopDiscoveryDevice();
            mHandler.removeCallbacksAndMessages(null);
            checkNextConnectBle();
        }
    }

    /**
     * add write command
     */
    private ConcurrentLinkedQueue<BleWriteDate> writeMsgs = new ConcurrentLinkedQueue<>();

    /**
     * Queues data for writeMsgThread; null or empty data is dropped without calling the listener.
     */
    public void sendMessage(byte[] msg, OnBleWriteListener listener, boolean isTowardsTheNewProtocol) {
        if (msg != null && msg.length > 0) {
            writeMsgs.add(new BleWriteDate(msg, listener, isTowardsTheNewProtocol));
        }
    }


    /**
     * The queued item currently being sent or awaiting its reply. The writer thread reports its
     * writeSuccess flag to the listener before taking the next item.
     */
    private volatile BleWriteDate bleWriteDate = null;

    /**
     * Five seconds after an item is sent without a reply, the item is marked failed and the writer
     * thread is released; the listener then gets onTimeout.
     */
    private Runnable waitBackOutTimeRunnable = new Runnable() {
        @Override
        public void run() {
            BleWriteDate currWriteDate = bleWriteDate;
            if (currWriteDate != null) {
                currWriteDate.setWriteSuccess(false);
            }
            isWaitBack = true;
        }
    };
    /**
     * One second after a write, allows the next write even if no onCharacteristicWrite arrived.
     */
    private Runnable writeBackOutTimeRunnable = new Runnable() {
        @Override
        public void run() {
            isWriteBack = true;
        }
    };
    /**
     * Keeps the writer thread looping; cleared on disconnect.
     */
    private volatile boolean isWriteRun = false;
    /**
     * True when the previous GATT write is acknowledged or its one second timeout passed; the
     * inner loop writes only while it is true.
     */
    private volatile boolean isWriteBack = false;
    /**
     * True when the previous item has its reply or its five second timeout; the outer loop takes a
     * new item only while it is true.
     */
    private volatile boolean isWaitBack = false;

    /**
     * Polls the write queue every 10 ms and sends one item at a time, gating each step on
     * isWaitBack and isWriteBack. The results go to the item's listener.
     */
    public class writeMsgThread extends Thread {

        private writeMsgThread() {
        }

        @Override
        public void run() {
            super.run();
            // All three flags start open, so the first queued item is sent without waiting.
            isWriteRun = true;
            isWaitBack = true;
            isWriteBack = true;
            AppLogger.INSTANCE.info(TAG, "writeMsgThread start run：");
            byte[] bytes = null;
            while (isWriteRun) {
                try {
                    if (!isWaitBack) {
                        //每0.01秒判断一次
                        sleep(10);
                        continue;
                    }
                    //判断结果是否回传
                    if (bleWriteDate != null) {
                        // Items queued without a listener stay as bleWriteDate; the next poll
                        // replaces them.
                        if (bleWriteDate.getListener() != null) {
                            if (bleWriteDate.isWriteSuccess()) {
                                bleWriteDate.getListener().onSuccess();
                            } else {
                                bleWriteDate.getListener().onTimeout();
                            }
                            bleWriteDate = null;
                        }
                    }
                    //从发送列表获取本次发送数据。
                    if (writeMsgs.isEmpty()) {
                        //每0.01秒判断一次
                        sleep(10);
                        continue;
                    }
                    // A new poll overwrites bleWriteDate, so its previous value has to be reported
                    // above first.
                    bleWriteDate = writeMsgs.poll();
                    if (bleWriteDate == null) {
                        //每0.01秒判断一次
                        sleep(10);
                        continue;
                    }
                    //取出来后重新把判断是否回写修改
                    isWaitBack = false;
                    // isWaitBack is set false just before this loop, so the next item waits for
                    // this one's reply or timeout. It waits for isWriteBack, pauses 500 ms, closes
                    // the gate, arms the one second fallback and writes the item once. It leaves
                    // early when no bytes are available or isWriteRun is cleared.
                    while (isWriteRun) {
                        if (!isWriteBack) {
                            //每0.01秒判断一次
                            sleep(10);
                            continue;
                        }
                        if (bleWriteDate != null) {
                            bytes = bleWriteDate.getMsg();
                        }
                        if (bytes == null) {
                            break;
                        }
                        sleep(500);
                        //进入回写等待。
                        isWriteBack = false;
                        // Armed before sendMessage so that a lost acknowledgement still re-opens
                        // isWriteBack after one second.
                        mHandler.postDelayed(writeBackOutTimeRunnable, 1000);
                        //向蓝牙写入数据
                        sendMessage(bytes);
                        break;
                    }
                    //5秒发不回，再进行下一步。
                    mHandler.postDelayed(waitBackOutTimeRunnable, 5000);
                } catch (InterruptedException e) {
                    //睡眠中断异常
                    e.printStackTrace();
                }
            }
        }
    }

}
