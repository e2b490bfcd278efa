package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.CameraDrList;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceChargeInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyModelBean;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean;
import com.evlevio.smarthome.viewer.callback.IAwakeResultCallback;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.callback.IGetHumanCountCallback;
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback;
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IGetWiFiListCallback;
import com.evlevio.smarthome.viewer.callback.IPTZStatusCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSDPositionEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;

/**
 * Device control. Getters that return a value answer synchronously. Setters and queries that take
 * a callback return an ITask, which can be cancelled, and report their result through that
 * callback.
 */
public interface IZJViewerDevice {
    /**
     * 获取所有摄像头配置
     *
     * @return 所有摄像头配置
     */
    String getAllCamConfig();

    /**
     * 获取分屏的摄像头配置
     *
     * @param index 索引
     * @return 摄像头配置
     */
    String getSplitCamConfig(int index);

    /**
     * 获取设备摄像头数量
     *
     * @return 个数
     */
    int getDeviceCamCount();

    /**
     * 获取设备信息
     *
     * @return 设备信息对象
     */
    DeviceBean getDeviceInfo();

    /**
     * 获取摄像头信息
     *
     * @return 摄像头信息对象
     */
    CameraBean getCamInfo();

    /**
     * 获取指定摄像头信息
     *
     * @param index 第几个摄像头
     * @return 摄像头信息对象
     */
    CameraBean getCamInfo(int index);

    /**
     * 设备当前状态（最近一次上报），未上报时为离线
     */
    DeviceStatusEnum getCurrDeviceStatus();

    /**
     * 主摄像头（isMainCamera 为 true）或副摄像头的摄像头ID
     */
    int getCameraID(boolean isMainCamera);

    /**
     * 是否支持变焦
     */
    boolean isZoomDevice();

    /**
     * 设置设备名
     *
     * @param deviceName 设备名
     * @param callback   结果回调
     */
    ITask setDeviceName(String deviceName, IResultCallback callback);

    /**
     * 设置音频参数
     *
     * @param audioParam 音频参数
     * @param callback   结果回调
     */
    ITask setAudioParam(AudioParamBean audioParam, IResultCallback callback);

    /**
     * 设置设备音量
     *
     * @param volume   音量
     * @param callback 结果回调
     */
    ITask setDeviceVolume(int volume, IResultCallback callback);

    /**
     * 设置对端能耗工作类型
     *
     * @param type     工作类型
     * @param callback 结果回调
     */
    ITask setPeerEnergyWorkType(int type, int index, IResultCallback callback);

    /**
     * 设置提示标识
     *
     * @param callback 结果回调
     */
    ITask setPromptSetFlag(int type, IResultCallback callback);

    /**
     * 设置设备摄像头画面
     *
     * @param index     第几个摄像头
     * @param videoParam 视频参数设置
     * @param callback  结果回调
     */
    ITask setVideoParam(int index, VideoParamBean videoParam, IResultCallback callback);

    /**
     * 设置设备摄像头画面
     *
     * @param index       第几个摄像头
     * @param outParamStr 视频参数设置
     * @param callback    结果回调
     */
    ITask setVideoParam(int index, int streamNum, VideoParamBean outParamStr, IResultCallback callback);

    /**
     * 设置摄像头视频画面翻转类型
     *
     * @param inversionType 翻转类型
     * @param callback      结果回调
     */
    ITask setCamInversionType(InversionTypeEnum inversionType, IResultCallback callback);

    /**
     * Per-camera form. index selects the camera as in getCamInfo(int), and type is the raw int
     * inversion value rather than InversionTypeEnum. The camera index comes first here, but after
     * the mode in setCamIRMode, so check argument order when switching overloads.
     */
    ITask setCamInversionType(int index, int type, IResultCallback callback);

    /**
     * 设置摄像头视频画面翻转类型
     *
     * @param type     翻转类型
     * @param callback 结果回调
     */
    ITask setCamInversionType(int type, IResultCallback callback);

    /**
     * 设置摄像头红外灯模式
     *
     * @param irModeEnum 红外灯模式
     * @param callback   结果回调
     */
    ITask setCamIRMode(IRModeEnum irModeEnum, IResultCallback callback);

    /**
     * Per-camera form of setCamIRMode. The camera index comes after the enum, unlike
     * setCamInversionType(int, int, ...), where it comes first.
     */
    ITask setCamIRMode(IRModeEnum irModeEnum, int index, IResultCallback callback);

    /**
     * 设置摄像头OSD信息
     *
     * @param osdStr      OSD显示文字
     * @param position    OSD显示位置
     * @param resultCallback 结果回调
     */
    ITask setCamOSDInfo(String osdStr, OSDPositionEnum position, IResultCallback resultCallback);

    /**
     * 获取设备能耗信息
     *
     * @return 设备能耗信息
     */
    EnergyInfoBean getEnergyInfo();

    /**
     * 切换摄像头
     *
     * @param callback 结果回调
     */
    ITask switchCamera(IResultCallback callback);

    /**
     * 切换摄像头镜头
     *
     * @param lightId  镜头ID
     * @param callback 结果回调
     */
    ITask switchCamLens(int lightId, IResultCallback callback);

    /**
     * 开关摄像头闪光灯
     *
     * @param openFlash 闪光灯状态
     * @param callback  结果回调
     */
    ITask switchCameraFlash(boolean openFlash, IResultCallback callback);

    /**
     * Per-camera form. The index follows the flag, so an int placed first will not compile against
     * this overload.
     */
    ITask switchCameraFlash(boolean openFlash, int index, IResultCallback callback);

    /**
     * 获取设备时区及时间
     *
     * @param callback 结果回调
     */
    ITask getZoneAndTime(IGetTimeZoneCallback callback);

    /**
     * 设置设备时区及时间
     *
     * @param timeZone 时区
     * @param setType  设置类型
     * @param callback 结果回调
     */
    ITask setZoneAndTime(String timeZone, int setType, IResultCallback callback);

    /**
     * Extends setZoneAndTime(String, int, ...) with a leading boolean and a trailing int time.
     * timeZone and setType keep the same meaning and order as in the shorter form.
     */
    ITask setZoneAndTime(boolean flag, String timeZone, int setType, int time, IResultCallback callback);

    /**
     * 重启设备
     *
     * @param callback 结果回调
     */
    ITask rebootDevice(IResultCallback callback);

    /**
     * 恢复出厂设置
     *
     * @param callback 结果回调
     */
    ITask restoreFactorySettings(IResultCallback callback);

    /**
     * 查询云台当前位置
     *
     * @param callback 结果回调
     */
    ITask getPTZStatus(IPTZStatusCallback callback);

    /**
     * 设置等待休眠时间
     *
     * @param second   时间
     * @param callback 结果回调
     */
    ITask setWaitSleepTime(int second, IResultCallback callback);

    /**
     * 设置云台停留时间
     *
     * @param mLeftOrRightFlag 是否左右转动标识
     * @param time             停留时间
     * @param callback         结果回调
     */
    ITask setStayParam(boolean mLeftOrRightFlag, int time, IResultCallback callback);

    /**
     * 云台3D定位
     *
     * @param posX     位置X
     * @param posY     位置Y
     * @param callback 结果回调
     */
    ITask startPeer3DPosition(int posX, int posY, IResultCallback callback);

    /**
     * 云台3D定位
     *
     * @param posX     位置X
     * @param posY     位置Y
     * @param posZ     位置Z
     * @param callback 结果回调
     */
    ITask startPeer3DPosition(int posX, int posY, int posZ, IResultCallback callback);

    /**
     * 控制云台方向
     */
    ITask startCtrlPtz(PTZCtrlTypeEnum ctrlType, int range, int boost, IResultCallback callback);

    /**
     * 停止控制云台方向
     *
     * @param callback 结果回调
     */
    ITask stopCtrlPtz(IResultCallback callback);

    /**
     * 获取预置点信息
     */
    PresetInfo getPresetInfo();

    /**
     * 添加摄像头预置点
     *
     * @param type          预置点索引
     * @param preSetName    预置点名称
     * @param preSetParam   预置点具体参数
     * @param resultCallback 结果回调
     */
    ITask addPtzPresetPoint(int type, String preSetName, String preSetParam, IResultCallback resultCallback);

    /**
     * 添加摄像头预置点（包含变焦操作）
     *
     * @param type          预置点索引
     * @param preSetName    预置点名称
     * @param preSetParam   预置点具体参数
     * @param resultCallback 结果回调
     */
    ITask addPtzPresetPointWithZ(int type, String preSetName, String preSetParam, double zoomRange, IResultCallback resultCallback);

    /**
     * 修改预置点参数
     *
     * @param type           预置点类型
     * @param preSetName     预置点名称
     * @param preSetParam    预置点参数
     * @param resultCallback 结果回调
     * @return 结果
     */
    ITask updataPreset(int type, String preSetName, String preSetParam, IResultCallback resultCallback);

    /**
     * 设置预置点名称
     *
     * @param type           预置点索引
     * @param preSetName     新的预置点名称
     * @param preNewName     预置点参数
     * @param resultCallback 结果回调
     */
    ITask setPtzPresetPointName(int type, String preSetName, String preNewName, IResultCallback resultCallback);

    /**
     * 获取当前使用网络类型
     *
     * @param callback 结果回调
     */
    ITask getCurNetworkInfo(ICurNetWorkCallback callback);

    /**
     * 扫描WiFi列表
     *
     * @param callback 结果回调
     */
    ITask getWiFiList(IGetWiFiListCallback callback);

    /**
     * 接入获取到的WiFi
     *
     * @param wifiName     WiFi名称
     * @param wifiPw       WiFi密码
     * @param resultCallback 结果回调
     */
    ITask changeWiFi(String wifiName, String wifiPw, IResultCallback resultCallback);

    /**
     * 唤醒设备
     *
     * @param callback 结果回调
     */
    ITask awakeDevice(IResultCallback callback);

    /**
     * Wakes the device like awakeDevice(IResultCallback), then reports the status it reached.
     */
    ITask awakeDevice(IAwakeResultCallback callback);

    /**
     * 设置AP配网密码
     *
     * @param apPasswd 密码
     * @param callback 结果回调
     */
    ITask setApPassWd(String apPasswd, IResultCallback callback);

    /**
     * 设置接受设备呼叫状态
     *
     * @param state    状态
     * @param callback 结果回调
     */
    ITask setAcceptDevCallStatus(int state, IResultCallback callback);

    /**
     * 获取人数统计
     *
     * @param startTime 起始时间
     * @param endTime   结束时间
     * @param callback  结果回调
     */
    ITask getHumanCount(String startTime, String endTime, IGetHumanCountCallback callback);

    /**
     * 设置人数统计参数
     *
     * @param startDataTime 起始时间
     * @param endDataTime   结束时间
     * @param callback      结果回调
     */
    ITask setHumanCountParam(String startDataTime, String endDataTime, IResultCallback callback);

    /**
     * WDR开关
     *
     * @param wdr      WDR开关
     * @param callback 结果回调
     */
    ITask setDeviceCameraWDR(boolean wdr, IResultCallback callback);

    /**
     * Per-camera WDR switch. The index sits between the flag and the callback, as in
     * switchCameraFlash.
     */
    ITask setDeviceCameraWDR(boolean wdr, int index, IResultCallback callback);

    /**
     * 设置中继工作模式
     *
     * @param callback 结果回调
     */
    ITask setRelayWorkMode(boolean call, IResultCallback callback);

    /**
     * 云台自检
     *
     * @param callback 结果回调
     */
    ITask setPTZSelfCheck(IResultCallback callback);

    /**
     * 获取铃声列表
     */
    ITask getSoundList(IGetSoundListCallback callback);

    /**
     * Fetches the sound list for one camera index. The one-argument form takes no index.
     */
    ITask getSoundList(int index, IGetSoundListCallback callback);

    /**
     * 删除铃声
     *
     * @param soundId  要删除的铃声Id
     * @param callback 结果回调
     */
    ITask deleteSound(String soundId, IResultCallback callback);

    /**
     * 播放音频
     *
     * @param soundId  要播放的铃声Id
     * @param callback 结果回调
     */
    ITask playSound(String soundId, IResultCallback callback);

    /**
     * 音频上传
     *
     * @param soundPath 音频地址
     * @param callback  结果回调
     */
    ITask pushSoundFile(String soundPath, IResultCallback callback);

    /**
     * 录像参数设置
     *
     * @param narrationFlag 录音开关
     * @param recordFlag    是否开启录像
     * @param saveWay       存储方式
     * @param saveCycle     本地录像缓存周期
     */
    ITask setLocalRecordProp(boolean narrationFlag, boolean recordFlag, boolean saveWay, int saveCycle, IResultCallback callback);

    /**
     * 控制云台转到预置点
     *
     * @param pointId 预置点号
     */
    ITask ctrlPtzToPresetPoint(int pointId, IResultCallback callback);

    /**
     * 控制云台巡航
     *
     * @param cruiseId 巡航路径号
     */
    ITask ctrlPtzToCruise(int cruiseId, IResultCallback callback);

    /**
     * 删除摄像头预置点
     *
     * @param preSetId 预置点号
     */
    ITask deletePtzPresetPoint(int preSetId, IResultCallback callback);

    /**
     * 云台固定点观察功能
     *
     * @param presetId 预置点号
     */
    ITask setPtzWatchPoint(int presetId, int cruiseId, IResultCallback callback);

    /**
     * 获取设备感知算法配置信息
     */
    AlgorithmInfoBean getAlgorithmEvents();

    /**
     * 删除摄像头巡航路径
     *
     * @param cruiseId 巡航路径号
     */
    ITask deletePtzCruise(int cruiseId, IResultCallback callback);

    /**
     * 添加摄像头巡航路径
     *
     * @param cruiseBean 摄像头添加的巡航路径bean
     */
    ITask addPtzCruise(CruiseBean cruiseBean, IResultCallback callback);

    /**
     * 删除摄像头固定点观察
     */
    ITask deletePtzWatchPoint(IResultCallback callback);

    /**
     * 开关摄像头
     *
     * @param cameraOpen Boolean false 关闭，true 开启
     */
    ITask setCameraOpenFlag(boolean cameraOpen, IResultCallback callback);

    /**
     * Per-camera form of setCameraOpenFlag, with the index after the flag.
     */
    ITask setCameraOpenFlag(boolean cameraOpen, int index, IResultCallback callback);

    /**
     * 开关Mic
     *
     * @param openFlag Boolean false 关闭，true 开启
     */
    ITask setMicOpenFlag(boolean openFlag, IResultCallback callback);

    /**
     * Per-camera form of setMicOpenFlag. camIndex is the same kind of camera index as the other
     * index overloads.
     */
    ITask setMicOpenFlag(boolean openFlag, int camIndex, IResultCallback callback);

    /**
     * 设置能耗模式参数
     */
    ITask setEnergyModelParam(EnergyModelBean energyModelBean, IResultCallback callback);

    /**
     * 判断绑定设备网络信息跟手机网络信息是否一样
     *
     * @return true 是，false否
     */
    boolean checkSameLan();

    /**
     * 获取设备工作类型
     */
    int getDeviceWorkType();

    /**
     * 开关定时蜂鸣器
     *
     * @param openFlag 开关
     * @param callback 结果回调
     */
    ITask setTimerBuzzer(boolean openFlag, IResultCallback callback);

    /**
     * 收集设备日志
     *
     * @param path     日志路径
     * @param callback 结果回调
     */
    ITask collectLogFile(String path, IResultCallback callback);

    /**
     * 获取对端App配置信息
     */
    AppSettingBean getPeerAppSetting();

    /**
     * 发送自定义数据
     *
     * @param data 数据
     */
    void sendCustomData(String data);

    /**
     * Asynchronous. TF card details arrive only through the callback, not as a return value.
     */
    ITask getTFCardInfo(IGetTFCardInfoCallback callback);

    /**
     * Formats the device's TF card. The outcome is reported only through the callback.
     */
    ITask formatTFCard(IResultCallback callback);

    /**
     * Overload with two ints between camId and the double. The overload below takes three, so the
     * int count alone decides which one a call binds to. The method name is spelled as it is
     * declared.
     */
    ITask setLenFocalLenth(String id, int camId, int value, int zoom, double focalLengthAdjustedByAI, IResultCallback callback);

    /**
     * Overload with three ints (moveCameraBrake, tempTimeBrake, memoryIntervalArray) before the
     * double. Dropping one int silently selects the overload above.
     */
    ITask setLenFocalLenth(String id, int camId, int moveCameraBrake, int tempTimeBrake, int memoryIntervalArray, double lengthFactorAdjustedByAI, IResultCallback callback);

    /**
     * Sets which lens is the default for camId. The boolean is passed through as
     * switchLensCompletely.
     */
    ITask setDefaultLensId(int camId, boolean switchLensCompletely, IResultCallback callback);

    /**
     * Declared separately from setDeviceVolume with the same (int, callback) shape. Neither is
     * shown to delegate to the other, so pick the one the target device expects.
     */
    ITask setVolume(int volume, IResultCallback callback);

    /**
     * Synchronous check keyed by a function name string, with no callback or ITask.
     */
    boolean getRelayModeOpenFlag(String funcName);

    /**
     * The charge state the SDK holds for this device (expire flags and packages); never null.
     */
    DeviceChargeInfoBean getDeviceChargeInfo();

    /**
     * Sends the privacy mask areas of each camera as the prop of the given inner IoT.
     */
    ITask setPrivacyMaskArea(AIIoTTypeEnum type, CameraDrList cameraDrList, IResultCallback callback);
}
