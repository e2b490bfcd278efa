/*
 * Robolectric tests that drive device jobs through ZJViewerSdk and check the results against the
 * state that NativeSdkStore.get() holds: OTA upgrade, alarm policies, QR pairing, detection
 * settings, built-in IoT switches and NVR channels. Each test logs in first, then calls an SDK
 * method whose callback writes into an atomic holder seeded with Integer.MIN_VALUE. A holder that
 * reads 0 means success, any other value is an error code, and MIN_VALUE means no answer yet.
 * Tests that change the shared store (versions, firmware entries, policies, added devices) undo
 * their changes in finally, so the other tests see the store as it was.
 */
package com.evlevio.smarthome.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IQRActivatorListener;
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity;
import com.evlevio.smarthome.viewer.nativestub.NativeSdkStore;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J1.7-J1.9: add-device activators, OTA upgrade, groups, NVR, IoT, AI, policy and charge. */
@RunWith(RobolectricTestRunner.class)
public class SdkDeviceJobsTest {

    /**
     * The OTA and detection tests both change this device's stored version or policy, and restore
     * it when they end.
     */
    private static final String DOORBELL = "ZJDBL00000002";

    /** J1.8: a newer firmware is found, installed with progress to done, and then runs. */
    @Test
    public void otaUpgradesToTheNewerFirmware() throws Exception {
        // A login result of 0 is success. The later SDK calls act for this account.
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        NativeSdkStore.Device doorbell = NativeSdkStore.get().device(DOORBELL);
        // Kept so the finally block can undo the upgrade on the shared device record.
        String before = doorbell.version;
        // Publishing 9.0.0 as the latest firmware for the doorbell's model is what lets
        // checkVersion report NEED_UPDATE, as the assertion below expects.
        NativeSdkStore.get().latestFirmware.put(doorbell.model, "9.0.0");
        List<Integer> progress = new CopyOnWriteArrayList<>();
        // Stays MIN_VALUE until the listener sees UPGRADE_SUCCESS for the doorbell, then becomes
        // 0.
        AtomicInteger done = new AtomicInteger(Integer.MIN_VALUE);
        // The listener is registered for every device, so it filters on the doorbell's id. It
        // records every progress value, including the ones that come before success.
        IUpgradeProgressListener listener = (deviceId, status, value) -> {
            if (DOORBELL.equals(deviceId)) {
                progress.add(value);
                if (status == UpdateStatusEnum.UPGRADE_SUCCESS) {
                    done.set(0);
                }
            }
        };
        // Registered before the upgrade starts, so that no progress update is missed. It is
        // unregistered in finally, so later tests do not feed it.
        ZJViewerSdk.getInstance().registerUpgradeStatusListener(listener);
        try {
            IZJViewerOta ota = ZJViewerSdk.getInstance().newOtaInstance(DOORBELL);
            AtomicReference<String> found = new AtomicReference<>();
            AtomicInteger checked = new AtomicInteger(Integer.MIN_VALUE);
            ota.checkVersion(new ICheckVersionCallback() {
                @Override
                public void onSuccess(UpdateModeEnum mode, String newVersion, String url) {
                    // Mode and version are joined into one string, so that a single assertion
                    // checks both.
                    found.set(mode + " " + newVersion);
                    checked.set(0);
                }

                @Override
                public void onError(int errorCode) {
                    checked.set(errorCode);
                }
            });
            assertEquals(0, SdkTest.await(checked));
            assertEquals(UpdateModeEnum.NEED_UPDATE + " 9.0.0", found.get());

            AtomicInteger started = new AtomicInteger(Integer.MIN_VALUE);
            // Accepting the request and finishing the upgrade are reported separately. started
            // answers the call, while done and progress come through the listener.
            ota.startUpgrade(SdkTest.into(started));
            assertEquals(0, SdkTest.await(started));
            assertEquals(0, SdkTest.await(done));
            // The last recorded progress value must be 100, which means the upgrade ran to
            // completion before success was reported.
            assertEquals(100, (int) progress.get(progress.size() - 1));
            // Read through a new device instance, so the check shows that the new version is
            // visible outside the OTA object.
            assertEquals("9.0.0", ZJViewerSdk.getInstance().newDeviceInstance(DOORBELL).getDeviceInfo().getDeviceVersion());

            // Now current: nothing to install.
            AtomicInteger again = new AtomicInteger(Integer.MIN_VALUE);
            ota.startUpgrade(SdkTest.into(again));
            int refused = SdkTest.await(again);
            // With the device already on the latest firmware, a second upgrade must be refused
            // with an error code. MIN_VALUE would mean no answer at all rather than a refusal.
            assertTrue(refused != 0 && refused != Integer.MIN_VALUE);
        } finally {
            ZJViewerSdk.getInstance().unregisterUpgradeStatusListener(listener);
            // The firmware entry is removed and the old version restored, so the doorbell again
            // has nothing newer to install.
            NativeSdkStore.get().latestFirmware.remove(doorbell.model);
            doorbell.version = before;
        }
    }

    /** J1.9: an alarm policy written is read back, deleted, and a second delete is refused. */
    @Test
    public void alarmPolicyIsWrittenReadBackAndDeleted() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        IZJViewerPolicy policy = ZJViewerSdk.getInstance().newPolicyInstance("ZJCAM00000001");
        AlarmPolicyBean bean = new AlarmPolicyBean();
        // Id 9001 is used both to find the policy after it is written and to delete it.
        bean.setPolicyId(9001);
        bean.setPolicyName("Night watch");
        bean.setIoTType(AIIoTTypeEnum.MOTION.intValue());
        bean.setOpenFlag(true);
        // The policy's properties are JSON text.
        bean.setProp("{\"Motion\":{\"Status\":\"1\"}}");
        AtomicInteger written = new AtomicInteger(Integer.MIN_VALUE);
        policy.setAlarmPolicy(bean, SdkTest.into(written));
        assertEquals(0, SdkTest.await(written));
        AlarmPolicyBean read = null;
        // Keeps the last listed policy whose id is 9001. read stays null when none is listed.
        for (AlarmPolicyBean p : policy.getAlarmPolicyInfo()) {
            read = p.getPolicyId() == 9001 ? p : read;
        }
        assertEquals("Night watch", read.getPolicyName());
        assertTrue(read.isOpenFlag());

        AtomicInteger deleted = new AtomicInteger(Integer.MIN_VALUE);
        // Deletion names the policy by IoT type and id.
        policy.deleteAlarmPolicy(AIIoTTypeEnum.MOTION, 0, 9001, SdkTest.into(deleted));
        assertEquals(0, SdkTest.await(deleted));
        // After the delete, no listed policy may still carry id 9001.
        for (AlarmPolicyBean p : policy.getAlarmPolicyInfo()) {
            assertNotEquals(9001, p.getPolicyId());
        }
        AtomicInteger again = new AtomicInteger(Integer.MIN_VALUE);
        policy.deleteAlarmPolicy(AIIoTTypeEnum.MOTION, 0, 9001, SdkTest.into(again));
        int refused = SdkTest.await(again);
        // The policy is already gone, so the second delete must come back with an error code, not
        // success and not silence.
        assertTrue(refused != 0 && refused != Integer.MIN_VALUE);
    }

    /** J1.7: the QR code carries the Wi-Fi and a bind code; a camera that reads it is bound to the account. */
    @Test
    public void qrActivatorBindsTheCameraThatReadsTheCode() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        AtomicReference<String> qr = new AtomicReference<>();
        AtomicReference<String> active = new AtomicReference<>();
        // Set to 0 by onActiveSuccess or to the code given by onError, whichever comes first.
        AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
        IQRActivatorListener listener = new IQRActivatorListener() {
            @Override
            public void onQRCodeSuccess(String content) {
                qr.set(content);
            }

            @Override
            public void onActiveSuccess(String cameraId) {
                active.set(cameraId);
                result.set(0);
            }

            @Override
            public void onError(int errorCode) {
                result.set(errorCode);
            }

            // The remaining callbacks are left empty, because this test checks only the QR text
            // and the activation.
            @Override
            public void onConnectWiFi(String ssid, String password) {
            }

            @Override
            public void onAddedByOther(String deviceId, String userName) {
            }

            @Override
            public void onAddedBySelf(String deviceId, String userId) {
            }
        };
        // The builder carries the Wi-Fi name and password and the store's group id, which ties the
        // camera that is found to the logged-in account.
        IZJQRActivator activator = ZJViewerSdk.getInstance().getActivatorFactory().newQRActivator(new QRActivatorBuilder()
                .setContext(RuntimeEnvironment.getApplication()).setListener(listener).setSsid("HomeWiFi")
                .setPassword("secret99").setGroupId(NativeSdkStore.get().groupId));
        try {
            activator.createQRCode();
            // createQRCode reports through the main looper. The loop polls up to 100 times, 20 ms
            // apart (about 2 seconds), and idles Robolectric's main looper on each pass so that
            // posted callbacks run.
            for (int i = 0; i < 100 && qr.get() == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // qr.get() is passed as the message, so a failure shows the actual text. The code must
            // begin with the SSID as n= and the password as p=, followed by an i= part.
            assertTrue(qr.get(), qr.get().startsWith("n=HomeWiFi&p=secret99&i="));
            // Configuration is started before the camera reads the code, so the activator is
            // waiting when the store reports the bind.
            activator.startConfig();
            // Camera ZJCAM00000077 reads the generated code in the store. A return of 0 means it
            // was accepted.
            assertEquals(0, NativeSdkStore.get().deviceScansQrCode("ZJCAM00000077", qr.get()));
            assertEquals(0, SdkTest.await(result));
            assertEquals("ZJCAM00000077", active.get());
            // The bound device record keeps the SSID taken from the QR code.
            assertEquals("HomeWiFi", NativeSdkStore.get().device("ZJCAM00000077").wifiSsid);
        } finally {
            activator.stopConfig();
            // Stopping the activator and removing the camera lets a later run bind the same id
            // again.
            NativeSdkStore.get().removeDevice("ZJCAM00000077");
        }
    }

    /** J1.9: detection saved on a device with human detection gives the human event the chosen interval. */
    @Test
    public void detectionSaveKeepsTheChosenHumanInterval() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        // The doorbell's first stored policy is the one the detection save writes into. Its
        // properties are kept for restoring in finally.
        AlarmPolicyBean stored = NativeSdkStore.get().device(DOORBELL).policies.get(0);
        String before = stored.getProp();
        try {
            DeviceDetectEntity entity = DeviceDetectEntity.getInstance(DOORBELL);
            entity.setMotionInternal(120); // the "stable" interval; its sensitivity stays middle (50)
            AtomicInteger saved = new AtomicInteger(Integer.MIN_VALUE);
            entity.saveAlarmParam(SdkTest.into(saved));
            assertEquals(0, SdkTest.await(saved));
            String prop = NativeSdkStore.get().device(DOORBELL).policies.get(0).getProp();
            // The Human object of the saved property JSON must carry Interval as the text "120".
            assertEquals("120", JsonParser.parseString(prop).getAsJsonObject().getAsJsonObject("Human").get("Interval").getAsString());
        } finally {
            NativeSdkStore.get().device(DOORBELL).policies.get(0).setProp(before);
        }
    }

    /** J1.9: a built-in IoT switched on reads back on; one the device lacks is refused. */
    @Test
    public void innerIoTSwitchReadsBack() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        IZJViewerIoT iot = ZJViewerSdk.getInstance().newIoTInstance("ZJCAM00000001");
        // The current switch state is read first, so the test flips it whatever it starts as and
        // can set it back.
        boolean before = iot.getInnerIoTBean(AIIoTTypeEnum.INNER_LAMP).getOpenFlag();
        try {
            AtomicInteger set = new AtomicInteger(Integer.MIN_VALUE);
            iot.setInIoTOpenFlag(AIIoTTypeEnum.INNER_LAMP, 0, !before, SdkTest.into(set));
            assertEquals(0, SdkTest.await(set));
            assertEquals(!before, iot.getInnerIoTBean(AIIoTTypeEnum.INNER_LAMP).getOpenFlag());

            AtomicInteger missing = new AtomicInteger(Integer.MIN_VALUE);
            // BUZZER is a built-in IoT the camera lacks, so the call must be refused with an error
            // code.
            iot.setInIoTOpenFlag(AIIoTTypeEnum.BUZZER, 0, true, SdkTest.into(missing));
            int refused = SdkTest.await(missing);
            assertTrue(refused != 0 && refused != Integer.MIN_VALUE);
        } finally {
            // Restoring the lamp runs even when an assertion failed. Its result is awaited but not
            // checked.
            AtomicInteger undo = new AtomicInteger(Integer.MIN_VALUE);
            iot.setInIoTOpenFlag(AIIoTTypeEnum.INNER_LAMP, 0, before, SdkTest.into(undo));
            SdkTest.await(undo);
        }
    }

    /** J1.9: an NVR channel freed loses its camera, a second free is refused, and binding puts it back. */
    @Test
    public void nvrChannelUnbindsAndBinds() throws Exception {
        assertEquals(0, SdkTest.login("demo@example.com", "demo1234"));
        IZJViewerNVRDevice nvr = ZJViewerSdk.getInstance().newNVRDeviceInstance("ZJNVR00000003");
        String camera = null;
        // Finds the camera bound to channel 1. camera stays null if that channel holds none.
        for (NvrSubDevInfoBean sub : nvr.getSubDeviceInfos()) {
            camera = sub.getChannelID() == 1 ? sub.getSubDevID() : camera;
        }
        AtomicInteger freed = new AtomicInteger(Integer.MIN_VALUE);
        nvr.unbindNVRChannels(1, SdkTest.into(freed));
        assertEquals(0, SdkTest.await(freed));
        // Once freed, channel 1 must no longer appear among the sub-devices.
        for (NvrSubDevInfoBean sub : nvr.getSubDeviceInfos()) {
            assertNotEquals(1, sub.getChannelID());
        }
        AtomicInteger again = new AtomicInteger(Integer.MIN_VALUE);
        nvr.unbindNVRChannels(1, SdkTest.into(again));
        int refused = SdkTest.await(again);
        // The channel is already free, so the second unbind must return an error code.
        assertTrue(refused != 0 && refused != Integer.MIN_VALUE);

        List<NvrChannelPairBean> pairs = new ArrayList<>();
        // Binds the same camera back to channel 1.
        pairs.add(new NvrChannelPairBean(1, camera, 0, "admin", ""));
        AtomicReference<List<NvrChannelPairBean>> bound = new AtomicReference<>();
        AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
        nvr.bindNVRChannels(pairs, new INVRBindSubDevCallback() {
            @Override
            public void onSuccess(List<NvrChannelPairBean> list) {
                bound.set(list);
                result.set(0);
            }

            @Override
            public void onError(int errorCode) {
                result.set(errorCode);
            }
        });
        assertEquals(0, SdkTest.await(result));
        // Besides the overall callback, each returned pair carries its own result, and 0 is
        // expected for the only pair.
        assertEquals(0, bound.get().get(0).getResult());
        String back = null;
        for (NvrSubDevInfoBean sub : nvr.getSubDeviceInfos()) {
            back = sub.getChannelID() == 1 ? sub.getSubDevID() : back;
        }
        // Channel 1 holds the same camera again, which also leaves the store as the other tests
        // expect.
        assertEquals(camera, back);
    }
}
