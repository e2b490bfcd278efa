package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;

/**
 * 视频相关接口
 */
public interface IZJViewerRecord {
    /**
     * 获取本地视频日历
     *
     * @param callback 结果回调
     */
    ITask getLocalRecordCalendar(String savePath, IRecordCalendarCallback callback);

    /**
     * 获取本地视频列表
     *
     * @param date     日期
     * @param index    索引
     * @param callback 结果回调
     */
    ITask getLocalRecordList(String date, int index, IRecordListCallback callback);

    /**
     * 获取云端视频日历
     *
     * @param deviceId 设备Id
     * @param callback 结果回调
     */
    ITask getCloudRecordCalendar(String deviceId, IRecordCalendarCallback callback);

    /**
     * 获取云端视频列表
     *
     * @param date     日期
     * @param callback 结果回调
     */
    ITask getCloudRecordList(String date, IRecordListCallback callback);

    /**
     * 下载云端视频
     *
     * @param deviceId 设备Id
     * @param recordId 视频Id
     * @param index    索引
     * @param savePath 存储路径
     * @param callback 结果回调
     */
    ITask downloadCloudRecord(String deviceId, String savePath, int index, String recordId, IDownloadProgressCallback callback);

    /**
     * 下载云端视频
     *
     * @param deviceId 设备Id
     * @param recordId 视频Id
     * @param savePath 存储路径
     * @param callback 结果回调
     */
    ITask downloadCloudRecord(String deviceId, String savePath, String recordId, IDownloadProgressCallback callback);

    /**
     * 下载本地视频
     *
     * @param deviceId 设备Id
     * @param recordId 视频Id
     * @param index    索引
     * @param savePath 存储路径
     * @param callback 结果回调
     */
    ITask downloadLocalRecord(String deviceId, String savePath, int index, String recordId, IDownloadProgressCallback callback);

    /**
     * 下载本地视频
     *
     * @param deviceId 设备Id
     * @param recordId 视频Id
     * @param savePath 存储路径
     * @param callback 结果回调
     */
    ITask downloadLocalRecord(String deviceId, String savePath, String recordId, IDownloadProgressCallback callback);


    /**
     * Downloads the cloud video of one event window into a file; progress reaches the callback
     * until progress equals total.
     *
     * @param channel camera channel, 0xFFFF for all cameras of a multi-camera device
     */
    ITask downloadRecordEx(String startTime, String endTime, int channel, String savePath, IDownloadProgressCallback callback);
}
