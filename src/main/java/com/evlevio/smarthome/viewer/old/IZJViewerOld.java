package com.evlevio.smarthome.viewer.old;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.old.bean.InnerDACOption;
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo;
import com.evlevio.smarthome.viewer.old.callback.IUpdateListener;

import java.util.List;

/**
 * Operations for older devices: version check, download and install, recording schedules, timeline
 * icons, and timers for inner capture devices. The version methods return nothing; their progress
 * and results arrive through listeners added with addUpdateListener. Methods that return an ITask
 * report their outcome through the given IResultCallback.
 */
public interface IZJViewerOld {
    /**
     * 获取可以更新的家庭设备列表( 同步)
     */
    public void getCanUpdateToHmDevList();

    /**
     * 该设备是否是老的设备
     * @param deviceID
     * @return true：旧设备。false：新设备
     */
    public boolean isOldDevice(String deviceID);


    /**
     * 更新软件包
     *
     * @param deviceId 设备ID
     */
    public void updateVersion(String deviceId);

    /**
     * 检查更新版本
     *
     * @param deviceId
     */
    public void checkVersion(String deviceId);

    /**
     * 下载安装软件版本
     *
     * @param deviceId 设备ID
     */
    public void downVersion(String deviceId);

    /**
     * 取消下载
     * @param deviceId 设备ID
     */
    public void cancelDownVersion(String deviceId);

    /**
     * 添加新版本软件刷新监听
     *
     * @param IUpdateListener
     */
    public void addUpdateListener(IUpdateListener IUpdateListener);

    /**
     * 移除刷新监听
     *
     * @param IUpdateListener
     */
    public void removeUpdateListener(IUpdateListener IUpdateListener);

    /**
     * 设置内部定时时间段
     *
     * @param deviceId
     * @param timerInfoList
     */
    public ITask setTimeRecordInfo(String deviceId,
                                   List<ScheduleInfo> timerInfoList,
                                   IResultCallback callback);

    /**
     * 获取录像icon集
     *
     * @param deviceId
     * @param yearMonth 查询的月份（yyyymm）
     * @param dayList   条形图片的天数集合
     * @param callback  回调
     */
    public ITask getTimeLineIcons(String deviceId,
                                  String yearMonth,
                                  String[] dayList,
                                  IResultCallback callback);

    /**
     * 开关内部采集设备：如疏散门 电梯图等
     * @param info
     * @param callback
     */
    public ITask setInnerDacTimer(String devId, InnerDACOption info, IResultCallback callback);
}
