package com.evlevio.smarthome.viewer.api.preset;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;

import java.util.List;

@Keep
public interface PresetManager {

    /**
     * 设置连接模式
     *
     * @param connmode 连接模式
     */
    void setConnectMode(NetWorkTypeEnum connmode);

    /**
     * 判断是否支持预置位
     *
     * @param deviceId 设备Id
     */
    boolean isSupportPreset(String deviceId);

    /**
     * 支持智能巡航
     */
    boolean isSupportIntelligentCruise(String deviceId);

    /**
     * 获取预置点位列表
     *
     * @param deviceId 设备ID
     * @return 预置点位列表
     * @see PresetBean
     */
    List<PresetBean> getPresetList(String deviceId);

    /**
     * 设置预置点states
     *
     * @param deviceid   设备ID
     * @param presetid   预置位ID
     * @param picurl     图片的URL地址
     * @param presetname 预置点名称
     */
    void updataPreset(final String deviceid, final int presetid, String presetname, String picurl, final IResultCallback callback);

    /**
     * Changes only the name of an existing preset, unlike updataPreset, which also takes a picture
     * URL.
     */
    void setPresetName(final String deviceId, final int presetId, String presetName, IResultCallback callback);

    /**
     * 添加预置点
     *
     * @param deviceId   设备ID
     * @param channel    通道号
     * @param presetname 预置点名称
     * @param presetbmp  预置位图
     * @param presetx    PTZ参数
     * @param presety    PTZ参数
     */
    void addOnePreset(String deviceId, int channel, String presetname, Bitmap presetbmp, double presetx, boolean full, int presety, IAddPresetCallback callback);

    /**
     * 添加预置点
     *
     * @param deviceId   设备ID
     * @param channel    通道号
     * @param presetname 预置点名称
     * @param presetbmp  预置位图
     */
    void addOnePreset(String deviceId, int channel, String presetname, Bitmap presetbmp, IAddPresetCallback callback);

    /**
     * 控制云台转到预置位
     */
    void ctrlPtzToPresetPoint(String devid, int simesi, IResultCallback callback);

    /**
     * 删除预置位
     *
     * @param deviceid 设备ID
     * @param presetid 预置位ID
     * @param fromlist 是否删除设备中缓存
     */
    void deletePreset(String deviceid, int presetid, boolean fromlist, IResultCallback callback);

    /**
     * 预置静态图下载
     *
     * @param deviceId 设备ID
     * @param picUrl   下载地址
     */
    void downloadPresetImage(String deviceId, String picUrl, IImageLocalCallback callback);

    /**
     * 查询监看点预置位
     *
     * @param deviceId 设备ID
     */
    boolean isSupportWatchPresetPos(String deviceId);

    /**
     * 设置监看点
     */
    void setWatchedPtz(Context context, String wifiName, int channel, int wifiPresetPos, IResultCallback callback);

    /**
     * Counterpart of setWatchedPtz. It picks the watch point by wifiName and channel alone, with
     * no preset position.
     */
    void deleteWatchedPtz(Context context, final String wifiName, int channel, IResultCallback callback);

    /**
     * Reports the outcome of addOnePreset: the created preset on success, or an int error code.
     */
    @Keep
    interface IAddPresetCallback {

        void onSuccess(PresetBean preset);

        void onError(int code);

    }
}
