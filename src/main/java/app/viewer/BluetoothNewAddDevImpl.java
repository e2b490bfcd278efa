package app.viewer;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.IZJViewerBluetoothNewAddDev;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.addDevice.wifi.BleManager;
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback;

/**
 * Bluetooth LE search over the shared BleManager, which keeps the found devices and filters them
 * by name and company. The context is handed to BleManager at construction.
 */
public class BluetoothNewAddDevImpl implements IZJViewerBluetoothNewAddDev {

    private static final String TAG = "BluetoothNewAddDev";

    private final boolean bluetoothReady;

    public BluetoothNewAddDevImpl(Context context) {
        bluetoothReady = BleManager.getInstance().initBle(context);
    }

    /**
     * Without a Bluetooth adapter nothing is scanned and the callback is not called.
     */
    @Override
    public void searchBluetoothDevice(int searchType, int timeOutSeconds, ISearchBluetoothDeviceCallback callback) {
        ZJLog.i(TAG, "searchBluetoothDevice type:" + searchType + ", timeout:" + timeOutSeconds + ", ready:" + bluetoothReady);
        if (!bluetoothReady) {
            return;
        }
        BleManager.getInstance().stopDiscoveryDevice();
        BleManager.getInstance().startDiscoveryDevice(callback, timeOutSeconds);
    }

    @Override
    public void stopSearchDevice() {
        BleManager.getInstance().stopDiscoveryDevice();
    }

    @Override
    public void destory() {
        BleManager.getInstance().onDestroy();
    }
}
