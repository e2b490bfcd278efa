/*
 * Singleton of JNI bindings that send commands to devices through the native SDK, covering
 * network, PTZ, recording, upgrades, sounds, NVR channels, hub IoT devices, fences, camera and
 * time settings. Except for init, destroy and getCloudSoundList, each method takes a device serial
 * first; setPtzPresetPointName takes a token instead. Every method returns an int, so getters such
 * as getZoneAndTime hand back no data through their return value. Renaming a method, this class or
 * its package breaks default JNI name binding.
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyModelBean;
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean;
import com.evlevio.smarthome.viewer.bean.config.FencePointBean;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;

import java.util.List;

public class NativeCommand {
    /**
     * 单例，方法加同步锁
     */
    public synchronized static NativeCommand getInstance() {
        // The instance is created when SingletonHolder is first loaded, which happens on the first
        // call here, and later calls return the same object.
        return SingletonHolder.instance;
    }

    /**
     * 单例初始化
     */
    private static class SingletonHolder {
        private static final NativeCommand instance = new NativeCommand();
    }

    /**
     * 构造器私有，防止外部构造
     */
    private NativeCommand() {

    }

    /**
     * 功能: 初始化<br/>
     */
    public native int init();

    /**
     * 功能: 销毁<br/>
     */
    public native int destroy();

    /**
     * 功能 用于获取当前网络相关信息<br/>
     */
    public native int getCurNetworkInfo(String serial);

    /**
     * 功能 用于设置智能IoT设备绑定属性<br/>
     *
     * @param attribute 属性值
     */
    public native int setInIoTProp(String serial, int interval, long iotId, String attribute);


    /**
     * 功能 用于获取PTZ状态<br/>
     */
    public native int getPTZStatus(String serial);

    /**
     * 功能 用于配置设备录像<br/>
     */
    public native int setRecordProp(String serial, int camId, int stream_type, int type, int enable);


    /**
     * 功能 用于设置自定义透参数据 to dev<br/>
     */
    public native int sendCustomData(String serial, String data, int len);

    /**
     * 功能 发送打开接受呼叫标志<br/>
     */
    public native int setAcceptDevCallStatus(String serial, int open);

    /**
     * 功能 设置对端存储<br/>
     */
    public native int setPeerStorage(String serial, NvrStorageBean nvrStorageBean);


    /**
     * 功能 NVR控制给对端设备传输电源信息的发送工作模式<br/>
     */
    public native int setPeerEnergyWorkType(String serial, int interval, int type);

    /**
     * 功能 启动对端3D定位<br/>
     */
    public native int startPeer3DPosition(String serial, int interval, int direct, int speed);

    /**
     * 功能 设置开关的工作模式<br/>
     */
    public native int setRelayWorkMode(String serial, boolean workMode);

    public native int getRelayModeOpenFlag(String serial);


    /**
     * 功能 检测版本号<br/>
     */
    public native int checkVersion(String serial);

    /**
     * 功能 升级设备<br/>
     */
    public native int startUpgrade(String serial);

    /**
     * 功能 停止升级<br/>
     */
    public native int stopUpgrade(String serial);

    /**
     * 功能 设置设备自动升级<br/>
     */
    public native int setDeviceAutoUpgrade(String serial, boolean auto, int start, int end);


    /**
     * 功能 设置停留参数<br/>
     */
    public native int setStayParam(String serial, int stayTime, int stayCount);


    /**
     * 功能 设置等待休眠时间<br/>
     */
    public native int setWaitSleepTime(String serial, int waitTime);


    /**
     * 功能 设置场景模式参数<br/>
     */
    public native int setSceneModeParam(String serial, String json);

    /**
     * 功能 蜂鸣器模式设置<br/>
     */
    public native int setTimerBuzzer(String serial, int enable);

    /**
     * Timer policies are set as a whole TimePolicyBean and deleted by id alone, whereas
     * deleteAlarmPolicy also needs a value and a type.
     */
    public native int setTimerPolicy(String serial, TimePolicyBean timePolicyBean);

    public native int deleteTimerPolicy(String serial, int id);

    /**
     * 功能 是否自动选人脸录入数据<br/>
     */
    public native int setAutoInputFaceFlag(String serial, boolean enable);

    /**
     * 功能 播放告警音<br/>
     */
    public native int playAlarmRing(String serial);

    /**
     * 功能 获取声音列表<br/>
     */
    public native int getSoundList(String serial, int type);

    /**
     * 功能 删除声音列表中文件<br/>
     */
    public native int deleteSound(String serial, String id);

    /**
     * 功能 播放声音文件<br/>
     */
    public native int playSound(String serial, String id);

    /**
     * 功能 设置通知设备下载声音<br/>
     */
    public native int noticeDevDownloadSound(String serial, String id);

    /**
     * 功能 获取云端声音列表<br/>
     */
    public native int getCloudSoundList();

    /**
     * 功能 文字转语音<br/>
     */
    public native int turnTextToVoice(String serial, String text);


    /**
     * 功能 设置提示标志<br/>
     */
    public native int setPromptSetFlag(String serial, int promptSetFlag);


    /**
     * Takes a token rather than a serial as its first argument; its other parameters match
     * addPtzPresetPoint.
     */
    public native int setPtzPresetPointName(String token, int index, String name, String ext);

    public native int switchCamera(String serial);


    public native int searchNVRSubDevice(String serial, int lastId);


    /**
     * Binding takes a list of NvrChannelPairBean entries, while unbindNVRChannels removes by a
     * single int id.
     */
    public native int bindNVRChannels(String serial, List<NvrChannelPairBean> delail);

    public native int unbindNVRChannels(String serial, int id);

    public native int setNVRIngnorePrompt(String serial, int flag);


    public native int ctrlPtzToCruise(String serial, int id);

    /**
     * The hub AIIoT calls share an id plus value1 argument pair, and the name, control, property
     * and open-flag calls add a string or flag on top. removeAllAIIoTFromHub needs neither.
     */
    public native int addAIIoTToHub(String serial, int id, long value1);

    public native int removeAllAIIoTFromHub(String serial);

    public native int setAIIoTNameInHub(String serial,int id, long value1, String str);

    public native int ctrlAIIotDevice(String serial, int id, long value1, String str);

    public native int removeAIIoTFromHub(String serial,int id, long value1);

    public native int setAIIoTPropInHub(String serial,int id, long value1, String str);

    public native int setAIIoTOpenFlagInHub(String serial,int id, long value1, int flag);

    public native int getAIIoTStatus(String serial);

    /**
     * setInIoTOpenFlag and setInIoTBuss use the same id and value1 layout as the hub AIIoT calls,
     * alongside setInIoTProp.
     */
    public native int setInIoTOpenFlag(String serial, int id, long value1, int flag);


    public native int searchAIIoT(String serial, int id);

    public native int setInIoTBuss(String serial, int id, long value1, String str);


    public native int setPTZSelfCheck(String serial);
    /**
     * start and end are passed to native code as strings without any parsing on the Java side.
     */
    public native int getHumanCount(String serial,String start,String end);
    public native int setHumanCountParam(String serial,String json,String start);
    public native int setAlarmPolicy(String serial,AlarmPolicyBean alarmPolicyBean);
    /**
     * Unlike deleteTimerPolicy, deleting an alarm policy needs a long value and a type as well as
     * the id.
     */
    public native int deleteAlarmPolicy(String serial, int id, long value, int type);
    public native int setAudioParam(String serial, AudioParamBean paramBean);

    public native int setPtzWatchPoint(String serial, int id, int time);

    /**
     * Takes only the serial, so no id or time is passed, unlike setPtzWatchPoint.
     */
    public native int deletePtzWatchPoint(String serial);
    public native int setDeviceName(String serial,String name);
    public native int setDeviceVolume(String serial,int volume);
    public native int setCurProtectionMode(String serial,int mode);
    public native int setMicStatus(String serial,int camId,int enable);
    public native int setCamStatus(String serial,int camId,int enable);
    public native int setCamIRMode(String serial,int camId,int mode);
    public native int setCamOSDInfo(String serial,String osd,int enable);
    /**
     * Carries zone, dst, offest, sp, zoneEn and timeMode in one call. getZoneAndTime takes only
     * the serial.
     */
    public native int setZoneAndTime(String serial,String zone,int dst,int offest,boolean sp,String zoneEn,int timeMode);
    public native int getZoneAndTime(String serial);
    public native int getWiFiList(String serial);
    public native int setDeviceWiFi(String serial,String wifi,String pwd);
    public native int ctrlPtzToPresetPoint(String serial,int point);
    public native int deletePtzPresetPoint(String serial,int point);
    public native int deletePtzCruise(String serial,int id);
    public native int setEnergyModelParam(String serial,EnergyModelBean energyModelBean);
    public native int setApPassWd(String serial,String passwd);
    public native int awakeDevice(String serial);
    /**
     * add and change take a list of FencePointBean for one id, and change also takes num. Deletion
     * takes FenceInfoBean entries instead of an id.
     */
    public native int addFenceCoordinate(String serial, int id,List<FencePointBean> point);
    public native int changeFenceCoordinate(String serial, int id,int num,List<FencePointBean> point);
    public native int delFenceCoordinate(String serial, List<FenceInfoBean> list);
    public native int setDefaultLensId(String serial, int id,boolean clear);
    /**
     * startCtrlPtz passes pan, tilt and speed. stopCtrlPtz takes only the serial, so it carries no
     * axis or speed.
     */
    public native int startCtrlPtz(String serial, int x_pan, int y_tilt,int speed);
    public native int stopCtrlPtz(String serial);
    public native int addPtzPresetPoint(String serial, int index, String name, String ext);
    public native int addPtzCruise(String serial, CruiseBean cruisePointBean);
    /**
     * Same arguments as addPtzPresetPoint plus a z_zoom double.
     */
    public native int addPtzPresetPointWithZ(String serial, int index, String name, String ext, double z_zoom);
    public native int setCamInversionType(String serial, int camId,int type);


    /**
     * Addressed by camId and profile together, with the settings in a VideoParamBean.
     */
    public native int setVideoParam(String serial, int camId,int profile,VideoParamBean videoParamBean);
    public native int switchCamLens(String serial,int type);
    /**
     * Passes zoom together with its min and max and a focusCM double. The Java side does no range
     * check before the native call.
     */
    public native int setLenFocalLenth(String serial, int lenId,int zoom,int min, int max,double focusCM);
    public native int setDeviceCameraWDR(String serial, int camId,boolean enable);
    /**
     * rebootDevice, formatTFCard and restoreFactorySettings take only the serial and no
     * confirmation argument, so one call goes straight to native code.
     */
    public native int rebootDevice(String serial);
    public native int getTFCardInfo(String serial);
    public native int formatTFCard(String serial);
    public native int switchCameraFlash(String serial, int camId,int value);
    public native int restoreFactorySettings(String serial);
}
