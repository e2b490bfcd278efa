package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.IImageCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudByteArrayCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudDataCallback;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.constant.PictureTypeEnum;
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum;

/**
 * 图片相关接口
 */
public interface IZJViewerImage {
    /**
     * 获取本地图片列表
     *
     * @param type     图片类型
     * @param date     时间
     * @param page     图片页数
     * @param callback 结果回调
     */
    ITask getLocalImageList(SnapTypeEnum type, String date, int page, IImageListCallback callback);

    /**
     * 获取云端图片日历
     *
     * @param deviceId 设备Id
     * @param callback 结果回调
     */
    ITask getCloudImageCalendar(String deviceId, IImageCalendarCallback callback);

    /**
     * 获取云端图片列表
     *
     * @param deviceId 设备Id
     * @param callback 结果回调
     */
    ITask getCloudImageList(String deviceId, IImageListCallback callback);

    /**
     * 获取本地图片日历
     *
     * @param deviceId 设备Id
     * @param callback 结果回调
     */
    ITask getLocalImageCalendar(String deviceId, IImageCalendarCallback callback);

    /**
     * 获取本地图片日历（起止日期；endDay 为空时不限结束日期）
     */
    ITask getLocalImageCalendar(String fromDay, String endDay, IImageCalendarCallback callback);

    /**
     * 下载云端图片
     *
     * @param type     图片类型
     * @param imageId  图片Id
     * @param callback 结果回调
     */
    ITask downloadCloudImage(String type, String imageId, IImageCloudCallback callback);

    /**
     * 下载云端图片，回调下载后的原始文件路径
     */
    ITask downloadCloudImage(String imageName, String imageTime, IImageCloudDataCallback callback);

    /**
     * 下载云端图片，回调下载后的原始文件内容
     */
    ITask downloadCloudImageByte(String imageName, String imageTime, IImageCloudByteArrayCallback callback);

    /**
     * 实时媒体流图片
     *
     * @param pictureTypeEnum 图片类型
     * @param callback        结果回调
     */
    ITask getLiveStreamImage(PictureTypeEnum pictureTypeEnum, ILiveImageCallback callback);

    /**
     * 多目设备子设备的实时媒体流图片
     *
     * @param cameraId 摄像头Id
     * @param lensId   镜头Id
     */
    ITask getLiveStreamImageEx(PictureTypeEnum pictureTypeEnum, int cameraId, int lensId, ILiveImageCallback callback);

    /**
     * 下载本地图片
     *
     * @param url      图片url
     * @param callback 结果回调
     */
    ITask downloadLocalImage(String url, IImageLocalCallback callback);

    /**
     * 通过文件ID下载图片
     *
     * @param fileId   文件Id
     * @param callback 结果回调
     */
    ITask downloadImageByFileId(String fileId, IImageLocalCallback callback);
}
