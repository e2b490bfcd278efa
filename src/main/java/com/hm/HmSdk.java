package com.hm;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerUser;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.google.gson.Gson;

/**
 * The app's entry to the camera SDK: the user session, device instances and a device's AI
 * abilities (its inner IoT entries by type).
 */
public class HmSdk {

    private static final HmSdk INSTANCE = new HmSdk();
    private static final DeviceAbilityApi ABILITY_API = new DeviceAbilityApi();

    /** Kotlin-style access, HmSdk.Companion.getInstance(). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public HmSdk getInstance() {
            return INSTANCE;
        }
    }

    private HmSdk() {
    }

    public static HmSdk getInstance() {
        return INSTANCE;
    }

    public static ZJViewerSdk viewerSdk() {
        return ZJViewerSdk.getInstance();
    }

    public static ZJViewerSdk getViewerSdk() {
        return ZJViewerSdk.getInstance();
    }

    public static DeviceAbilityApi getDeviceAbilityApi() {
        return ABILITY_API;
    }

    public IZJViewerUser getUserInstance() {
        return ZJViewerSdk.getInstance().getUserInstance();
    }

    public IZJViewerDevice newDeviceInstance(String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
    }

    public InnerIoTBean getDeviceAbility(String deviceId, AIIoTTypeEnum type) {
        return ABILITY_API.getDeviceAbility(deviceId, type);
    }

    /** A device's AI abilities, kept as its inner IoT entries. */
    public static final class DeviceAbilityApi {

        private DeviceAbilityApi() {
        }

        /** The device's inner IoT entry of the given type, or null when it has none. */
        public InnerIoTBean getDeviceAbility(String deviceId, AIIoTTypeEnum type) {
            if (deviceId == null || type == null) {
                return null;
            }
            InnerIoTInfo info = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo();
            if (info == null || info.getIoTList() == null) {
                return null;
            }
            for (InnerIoTBean bean : info.getIoTList()) {
                if (bean != null && bean.getIoTType() == type) {
                    return bean;
                }
            }
            return null;
        }

        /** Writes buss (sent as JSON) to the device's inner IoT entry of the given type. */
        public void setAlbumBussInfo(String deviceId, int type, long ioTId, Object buss, IResultCallback callback) {
            AIIoTTypeEnum typeEnum = AIIoTTypeEnum.valueOfInt(type);
            ZJViewerSdk.getInstance().newIoTInstance(deviceId)
                    .setInIoTBuss(typeEnum, ioTId, new Gson().toJson(buss), callback);
        }
    }
}
