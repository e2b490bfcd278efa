/*
 * Wraps one native request as a cancellable task. startRequest runs the supplied starter to get a
 * request id, keeps the result callback and, when the id is valid, registers the task with
 * NativeInternal under that id so results can be routed back to it. cancelRequest later uses the
 * same id together with the task type to choose which native cancel call to make, and unregisters
 * the callback. The id is only meaningful after startRequest, so a task built with the no-argument
 * constructor and cancelled earlier uses the default id 0.
 */
package com.evlevio.smarthome.viewer.api.impl;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.internal.callback.IRequestCallback;

public class BaseTask implements ITask {
    /**
     * Holds the starter's return value after startRequest; a negative value means the native start
     * failed. RetryTask also writes it on every attempt.
     */
    protected int requestId;
    private int taskType;
    private IBaseCallback baseCallback;
    
    private String deviceId;
    
    
    /**
     * Type codes checked in cancelRequest: only the three download codes get their own cancel
     * path, and every other code takes the generic NativeUser path.
     */
    public static int TASK_TYPE_COMMON = 1000;
    
    public static int TASK_TYPE_DOWNLOAD_VIDEO = 1001;
    
    public static int TASK_TYPE_DOWNLOAD_LOCAL_IMAGE = 1002;
    
    public static int TASK_TYPE_DOWNLOAD_CLOUD_IMAGE = 1003;

    public static int TASK_TYPE_STREAM = 1004;

    public static int TASK_REMOVE_DEVICE = 1005;

    public static int TASK_TYPE_DOWNLOAD_ALARM_VOICE_FILE = 1006;

    /**
     * 默认超时时间为30
     */
    public int timeout = 30;

    public BaseTask() {
        taskType = TASK_TYPE_COMMON;
    }
    
    public BaseTask(int requestId, int taskType, IBaseCallback callback) {
        this.requestId = requestId;
        this.taskType = taskType;
        this.baseCallback = callback;
    }

    public BaseTask(String deviceId, int taskType) {
        this.taskType = taskType;
        this.deviceId = deviceId;
    }

    public IBaseCallback getBaseCallback() {
        return baseCallback;
    }

    public void setBaseCallback(IBaseCallback baseCallback) {
        this.baseCallback = baseCallback;
    }

    @Override
    public int getTaskId() {
        return requestId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Undoes startRequest by removing the callback registered under requestId and telling the
     * native side to abort. Which native call is used depends on taskType.
     */
    @Override
    public void cancelRequest() {
        new StringBuilder().append("requestId = ").append(requestId);
        // Video downloads also close the stream opened under the same id and clear the shared
        // NativeInternal.downloadActive flag.
        if (taskType == TASK_TYPE_DOWNLOAD_VIDEO) {
            NativeInternal.getInstance().removeCallback(requestId);
            ZJViewerSdk.getInstance().getStreamInstance().closeStream(requestId);
            NativeInternal.downloadActive = false;
        } else if (taskType == TASK_TYPE_DOWNLOAD_LOCAL_IMAGE) {
            // Image downloads call the two-argument removeCallback and then the media-specific
            // cancel for their source, local or cloud.
            NativeInternal.getInstance().removeCallback(requestId, true);
            NativeMedia.getInstance().cancelDownloadLocalImage(requestId);
        } else if (taskType == TASK_TYPE_DOWNLOAD_CLOUD_IMAGE) {
            NativeInternal.getInstance().removeCallback(requestId, true);
            NativeMedia.getInstance().cancelDownloadCloudImage(requestId);
        } else {
            NativeInternal.getInstance().removeCallback(requestId);
            NativeUser.getInstance().cancelRequest(requestId);
        }
    }

    /**
     * The starter is called synchronously here, so the native request is already issued when this
     * returns. The passed baseCallback replaces any callback set earlier.
     */
    public void startRequest(@NonNull IRequestCallback callback, IBaseCallback baseCallback) {
        requestId = callback.onStartRequest();
        this.baseCallback = baseCallback;
        // A negative id means the request never started: the callback gets ERR and the task is not
        // registered, so no result will arrive for it. With a null baseCallback, a negative id is
        // not reported but is still not registered.
        if(requestId < 0){
            if(baseCallback != null){
                baseCallback.onError(ErrorEnum.ERR.intValue());
            }
            return;
        }
        NativeInternal.getInstance().addCallback(requestId, this);//发送任务后才能添加
    }

    @Override
    public String toString() {
        return "BaseTask{" +
                "timeout=" + timeout +
                ", requestId=" + requestId +
                ", taskType=" + taskType +
                '}';
    }
}
