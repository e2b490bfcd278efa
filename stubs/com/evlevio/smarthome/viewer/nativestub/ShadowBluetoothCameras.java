/*
 * Test-host stand-in for Bluetooth cameras waiting to be added (no device is rebuilt): the
 * Robolectric shadow of BluetoothAdapter, on Robolectric's own ShadowBluetoothAdapter. While the
 * app scans (startLeScan), each camera in reach advertises as a camera of the maker ("HM" and the
 * 010A service in its scan record, its name, its device id as service data). A GATT connection
 * to it (ShadowBluetoothGatt) offers the Wi-Fi set-up service; the camera reads the records the
 * app writes (BleUtils.getBleWriteData: Wi-Fi name, password, bind code), and, when the password
 * is that network's, joins it and binds itself with the code through NativeSdkStore, as a camera
 * that read the same fields from a QR code does; with any other password it stays off the
 * network, and the app's wait runs out. A camera out of reach is not heard, and a link to it
 * fails as on a phone.
 */
package com.evlevio.smarthome.viewer.nativestub;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import com.evlevio.smarthome.viewer.util.BleUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(BluetoothAdapter.class)
public class ShadowBluetoothCameras extends ShadowBluetoothAdapter {

    /** One camera near the phone, not yet on any Wi-Fi. */
    public static final class Camera {
        public final String deviceId;
        public final String mac;
        public final String name;
        /** Whether the phone hears and reaches it (a test takes it out of reach). */
        public volatile boolean inReach = true;

        Camera(String deviceId, String mac, String name) {
            this.deviceId = deviceId;
            this.mac = mac;
            this.name = name;
        }
    }

    public static final List<Camera> NEARBY = new CopyOnWriteArrayList<>();
    /** The Wi-Fi networks the cameras can join, with their passwords. */
    public static final Map<String, String> NETWORKS = new HashMap<>();

    static {
        NEARBY.add(new Camera("ZJBLE00000071", "C0:FF:EE:00:00:71", "BT-Cam-71"));
        NEARBY.add(new Camera("ZJBLE00000072", "C0:FF:EE:00:00:72", "BT-Cam-72"));
        NETWORKS.put("HomeWiFi", "home1234");
    }

    public static Camera camera(String deviceId) {
        for (Camera camera : NEARBY) {
            if (camera.deviceId.equals(deviceId)) {
                return camera;
            }
        }
        return null;
    }

    /** The scan hears each camera in reach a moment later, on the main thread. */
    @Implementation
    @Override
    protected boolean startLeScan(BluetoothAdapter.LeScanCallback callback) {
        super.startLeScan(callback);
        for (final Camera camera : NEARBY) {
            if (!camera.inReach) {
                continue;
            }
            final BluetoothDevice device = getRemoteDevice(camera.mac);
            ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
            shadowDevice.setName(camera.name);
            shadowDevice.setGattConnectionInterceptor(gatt -> linked(camera, gatt));
            new Handler(Looper.getMainLooper()).post(() -> {
                if (getLeScanCallbacks().contains(callback)) {
                    callback.onLeScan(device, -50, advertisement(camera));
                }
            });
        }
        return true;
    }

    private static byte[] advertisement(Camera camera) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 0x02, new byte[] {0x01, 0x0A});
        field(out, 0x09, camera.name.getBytes(StandardCharsets.UTF_8));
        field(out, 0x16, camera.deviceId.getBytes(StandardCharsets.UTF_8));
        field(out, 0xFF, "HM01".getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }

    private static void field(ByteArrayOutputStream out, int type, byte[] data) {
        out.write(data.length + 1);
        out.write(type);
        out.write(data, 0, data.length);
    }

    /** A GATT link to the camera: its set-up service, and its reading of what the app writes. */
    private static void linked(final Camera camera, BluetoothGatt gatt) {
        ShadowBluetoothGatt link = Shadow.extract(gatt);
        final BluetoothGattCallback app = link.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(BleUtils.INSTANCE.getServiceUuid(false)),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(BleUtils.INSTANCE.getReadUuid(false)),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ));
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(BleUtils.INSTANCE.getWriteUuid(false)),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        link.addDiscoverableService(service);
        link.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (camera.inReach) {
                    app.onConnectionStateChange(g, status, newState);
                } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // as the phone's stack reports a link that never came up (GATT error 133)
                    new Handler(Looper.getMainLooper()).postDelayed(
                            () -> app.onConnectionStateChange(g, 133, BluetoothProfile.STATE_DISCONNECTED), 1000);
                }
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                app.onMtuChanged(g, mtu, status);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                // a phone reports the services a moment after it asked for them
                new Handler(Looper.getMainLooper()).post(() -> app.onServicesDiscovered(g, status));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                joinWifi(camera, c.getValue());
            }
        });
    }

    /** The set-up records: a length (type and data), a type, the data; 1 Wi-Fi, 2 password, 3 bind code. */
    private static void joinWifi(Camera camera, byte[] data) {
        Map<Integer, String> records = new HashMap<>();
        for (int i = 0; i + 1 < data.length; i += (data[i] & 0xFF) + 1) {
            records.put(data[i + 1] & 0xFF, new String(data, i + 2, (data[i] & 0xFF) - 1, StandardCharsets.UTF_8));
        }
        String ssid = records.get(1);
        String pwd = records.get(2);
        if (ssid != null && pwd != null && pwd.equals(NETWORKS.get(ssid))) {
            NativeSdkStore.get().deviceScansQrCode(camera.deviceId, "n=" + ssid + "&p=" + pwd + "&i=" + records.get(3));
        }
    }
}
