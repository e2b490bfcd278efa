/*
 * Exposes image queries and downloads for a single device id fixed at construction. Each method
 * builds a BaseTask and hands startRequest a starter that calls the matching NativeMedia method
 * with that device id. It then returns the task so the caller can cancel it, while results reach
 * the passed callback through the NativeInternal registration made in startRequest. The task type
 * set here decides how cancelRequest aborts the work: cloud and file-id downloads take the cloud
 * image path, local downloads take the local path, and calendars, lists and live snapshots take
 * the generic NativeUser path.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.callback.IImageCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudByteArrayCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback;
import com.evlevio.smarthome.viewer.callback.IImageCloudDataCallback;
import com.evlevio.smarthome.viewer.callback.IImageListCallback;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback;
import com.evlevio.smarthome.viewer.constant.PictureTypeEnum;
import com.evlevio.smarthome.viewer.constant.SnapTypeEnum;
import com.evlevio.smarthome.viewer.internal.callback.IRequestCallback;

public class ZJViewerImageImpl implements IZJViewerImage {
    /**
     * Every native call in this class uses this id, and nothing in this class changes it after
     * construction.
     */
    private String deviceId;//当前使用的deviceId
    
    public ZJViewerImageImpl(String deviceId){
        this.deviceId = deviceId;
    }

    @Override
    public ITask downloadCloudImage(String imageName, String imageTime, final IImageCloudCallback imageCloudCallback){
        new StringBuilder().append("imageName:").append(imageName).append("  imageTime:").append(imageTime);
        BaseTask baseTask = new BaseTask();
        baseTask.setTaskType(BaseTask.TASK_TYPE_DOWNLOAD_CLOUD_IMAGE);
        baseTask.setDeviceId(deviceId);
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // A null imageName is sent as an empty string. imageTime is passed through
                // unchanged.
                return NativeMedia.getInstance().downloadCloudImage(deviceId, imageName == null ? "" : imageName, imageTime);
            }
        }, imageCloudCallback);
        return baseTask;
    }
    /**
     * 下载云端图片, 直接返回byte数据流，调用方自行处理
     *
     * @param imageName            文件名称（可为空）
     * @param imageTime            文件时间
     */
    @Override
    public ITask downloadCloudImageByte(String imageName, String imageTime, IImageCloudByteArrayCallback imageCloudCallback) {
        new StringBuilder().append("Interface downloadCloudImageByte imageName:").append(imageName).append("  imageTime:").append(imageTime);
        BaseTask baseTask = new BaseTask();
        baseTask.setTaskType(BaseTask.TASK_TYPE_DOWNLOAD_CLOUD_IMAGE);
        baseTask.setDeviceId(deviceId);
        // Uses the same native call and task type as the other downloadCloudImage overloads; only
        // the callback type handed to startRequest differs.
        baseTask.startRequest(() -> NativeMedia.getInstance().downloadCloudImage(deviceId, imageName == null ? "" : imageName, imageTime), imageCloudCallback);
        return baseTask;
    }

    @Override
    public ITask downloadCloudImage(String imageName, String imageTime, IImageCloudDataCallback imageCloudCallback) {
        BaseTask baseTask = new BaseTask();
        baseTask.setTaskType(BaseTask.TASK_TYPE_DOWNLOAD_CLOUD_IMAGE);
        baseTask.setDeviceId(deviceId);
        baseTask.startRequest(() -> NativeMedia.getInstance().downloadCloudImage(deviceId, imageName == null ? "" : imageName, imageTime), imageCloudCallback);
        return baseTask;
    }

    /**
     * 根据id下载云端图片
     */
    @Override
    public ITask downloadImageByFileId(String fileId, IImageLocalCallback imageCloudCallback) {
        BaseTask baseTask = new BaseTask();
        // Typed as a cloud image download, so cancelling goes through cancelDownloadCloudImage
        // even though results come back through an IImageLocalCallback.
        baseTask.setTaskType(BaseTask.TASK_TYPE_DOWNLOAD_CLOUD_IMAGE);
        baseTask.setDeviceId(deviceId);
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeMedia.getInstance().downloadImageByFileId(deviceId, fileId);
            }
        }, imageCloudCallback);
        return baseTask;
    }

    @Override
    public ITask downloadLocalImage(String imageName, final IImageLocalCallback imageLocalCallback){
        BaseTask baseTask = new BaseTask();
        baseTask.setTaskType(BaseTask.TASK_TYPE_DOWNLOAD_LOCAL_IMAGE);
        // Local downloads get a timeout of 5 instead of the default 30. Unlike the cloud
        // downloads, this task's device id is left unset.
        baseTask.setTimeout(5);
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeMedia.getInstance().downloadLocalImage(deviceId, 0, imageName);
            }
        }, imageLocalCallback);
        return baseTask;
    }


    @Override
    public ITask getCloudImageCalendar(String fromDay, final IImageCalendarCallback imageCalenarCallback){
        // Calendar, list and snapshot queries keep the default common task type, so cancelling
        // them uses NativeUser.cancelRequest.
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeMedia.getInstance().getCloudImageCalendar(deviceId, fromDay);
            }
        }, imageCalenarCallback);
        return baseTask;
    }
    
    @Override
    public ITask getCloudImageList(String day, final IImageListCallback imageListCallback){
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeMedia.getInstance().getCloudImageList(deviceId, day);
            }
        }, imageListCallback);
        return baseTask;
    }
    
    @Override
    public ITask getLiveStreamImage(final PictureTypeEnum picType, final ILiveImageCallback liveImageCallback){
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // Passes 0 and -1 in the argument slots that getLiveStreamImageEx fills with
                // cameraId and lendId.
                return NativeMedia.getInstance().getLiveStreamImage(deviceId, 0,-1, picType.intValue());
            }
        }, liveImageCallback);
        return baseTask;
    }

    /**
     * 获取多目设备子设备直播流图片
     */
    @Override
    public ITask getLiveStreamImageEx(final PictureTypeEnum picType, final int cameraId, final int lendId, final ILiveImageCallback liveImageCallback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeMedia.getInstance().getLiveStreamImage(deviceId, cameraId,lendId, picType.intValue());
            }
        }, liveImageCallback);
        return baseTask;
    }
    
    @Override
    public ITask getLocalImageCalendar(String fromDay, final IImageCalendarCallback imageCalenarCallback){
        // Delegates with an empty string as the end day.
        return getLocalImageCalendar(fromDay,"",imageCalenarCallback);
    }

    @Override
    public ITask getLocalImageCalendar(String fromDay, String endDay,final IImageCalendarCallback imageCalenarCallback){
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                return NativeMedia.getInstance().getLocalImageCalendar(deviceId, 0, fromDay,endDay);
            }
        }, imageCalenarCallback);
        return baseTask;
    }
    
    @Override
    public ITask getLocalImageList(final SnapTypeEnum snapType, final String fromTime, final int pageNum, final IImageListCallback imageListCallback){
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new IRequestCallback() {
            @Override
            public int onStartRequest() {
                // The enum is turned into its int code inside the starter. Because startRequest
                // runs the starter synchronously, a null snapType throws from this method itself.
                return NativeMedia.getInstance().getLocalImageList(deviceId, 0, snapType.intValue(), fromTime, pageNum);
            }
        }, imageListCallback);
        return baseTask;
    }

}
