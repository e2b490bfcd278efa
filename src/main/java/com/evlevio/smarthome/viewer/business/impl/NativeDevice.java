/*
 * Declares the native entry points that read configuration and status for devices, most of them
 * keyed by a device id string, plus init and destroy for the native side as a whole. Callers reach
 * them through one shared instance. Each query is a JNI call whose work happens outside Java, and
 * the result comes back as a primitive, a String, or a bean or list built by the native code. The
 * class keeps no Java state of its own.
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceChargeInfoBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.internal.bean.ProtectionParamInternal;

import java.util.List;

public class NativeDevice {

    /**
     * The holder class is initialized only on the first call, and the JVM runs that initialization
     * once, so every caller gets the same instance without a null check.
     */
    public static synchronized NativeDevice getInstance() {
        return NativeDeviceHolder.INSTANCE;
    }

    /**
     * Nested so that INSTANCE is created lazily, when getInstance first touches this class, and
     * not when NativeDevice itself loads.
     */
    private static class NativeDeviceHolder {
        private static final NativeDevice INSTANCE = new NativeDevice();
    }

    /**
     * Private, so the holder's INSTANCE is the only object of this class.
     */
    private NativeDevice() {

    }

    /**
     * Unless bound with RegisterNatives, JNI finds each native method by a symbol built from
     * package, class and method name. Renaming or moving any of these breaks that link, and the
     * call then throws UnsatisfiedLinkError.
     */
    public native int init();
    public native int destroy();
    public native int getDeviceCamCnt(String deviceId);
    public native AppSettingBean getPeerAppSetting(String deviceId);
    public native AlgorithmInfoBean getAlgorithmEvents(String deviceId);
    public native DeviceChargeInfoBean getDeviceChargeInfo(String deviceId);
    public native List<GroupBean> getGroupList();
    public native DeviceBean getDeviceInfo(String deviceId);
    public native IoTHubInfo getIoTHubInfo(String deviceId);
    public native InnerIoTInfo getInnerIoTInfo(String deviceId);
    public native int getDeviceWorkType(String deviceId);
    public native List<NvrSubDevInfoBean> getSubDeviceInfos(String deviceId);
    public native PresetInfo getPresetInfo(String deviceId);
    public native ProtectionParamInternal getProtectionParam(String deviceId);
    public native EnergyInfoBean getEnergyInfo(String deviceId);
    public native CameraBean getCamInfo(String deviceId, int camPos);
    public native FenceBean getFenceInfo(String deviceId);
    public native List<AlarmPolicyBean> getAlarmPolicyInfo(String deviceId);
    public native List<TimePolicyBean> getTimePolicyInfo(String deviceId);
    public native String getOverAllCamCfg(String deviceId);
    public native String getSplitCamCfg(String deviceId, int camPos);
    public native boolean checkSameLan(String deviceId);
    public native AIInfoBean getAIInfo(String deviceId);
    public native NvrChannelConfigBean getNvrChannelConfig(String deviceId);
    public native NvrStorageBean getNvrStorage(String deviceId);
}
