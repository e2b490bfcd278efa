/*
 * Wraps one asynchronous native request. execute runs a NativeCall, keeps the returned request id
 * and the callback, and registers the task with NativeInternal under that id so that replies and
 * cancellation can find it. The task type is fixed by a constructor or by setTaskType, and it
 * decides how cancelRequest stops the work after the registration is removed. The no-argument
 * constructor leaves the type at TYPE_DEFAULT and the id at zero until execute runs.
 */
package app.viewer;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import task.NativeCall;

/**
 * 说明：任务基类
 */
public class BaseTask implements ITask {
    /**
     * Values for taskType. cancelRequest gives STREAM, LOCAL_IMAGE and CLOUD_IMAGE their own
     * cancel calls, while DEFAULT, CUSTOM and any other value fall through to
     * NativeUser.cancelRequest.
     */
    public static int TYPE_DEFAULT = 1000;
    public static int TYPE_STREAM = 1001;
    public static int TYPE_LOCAL_IMAGE = 1002;
    public static int TYPE_CLOUD_IMAGE = 1003;
    public static int TYPE_CUSTOM = 1004;

    //超时时间，默认30
    public int timeout = 30;

    /**
     * Holds the native request id. It stays 0 after the no-argument constructor until execute
     * assigns it, and it can be negative when the native call failed to start.
     */
    protected int requestId;

    private int taskType;

    private IBaseCallback callback;

    public BaseTask() {
        this.taskType = TYPE_DEFAULT;
    }

    public BaseTask(int requestId, int taskType, IBaseCallback callback) {
        this.requestId = requestId;
        this.taskType = taskType;
        this.callback = callback;
    }

    public IBaseCallback getCallback() {
        return callback;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setCallback(IBaseCallback callback) {
        this.callback = callback;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public int getTaskId() {
        return requestId;
    }

    /**
     * Removes the registration first, so a late reply no longer finds this task, then cancels by
     * type. A stream is closed through the SDK's stream instance, and the shared
     * NativeInternal.downloadActive flag is also cleared.
     */
    @Override
    public void cancelRequest() {
        ZJLog.d("BaseTask", "requestId = " + requestId);
        NativeInternal.getInstance().removeRequest(requestId);

        if (taskType == TYPE_STREAM) {
            ZJViewerSdk.getInstance().getStreamInstance().closeStream(requestId);
            NativeInternal.downloadActive = false;
        } else if (taskType == TYPE_LOCAL_IMAGE) {
            NativeMedia.getInstance().cancelDownloadLocalImage(requestId);
        } else if (taskType == TYPE_CLOUD_IMAGE) {
            NativeMedia.getInstance().cancelDownloadCloudImage(requestId);
        } else {
            NativeUser.getInstance().cancelRequest(requestId);
        }
    }

    /**
     * Runs the native call once and stores its id and callback on this task. A negative id means
     * the request did not start, and a present callback gets ERR at once. A non-negative id
     * registers the task under that id, so the reply and cancelRequest can find it.
     */
    public void execute(@NonNull NativeCall nativeCall, IBaseCallback callback) {
        int requestId = nativeCall.call();
        // The id is stored even when it is negative, so getTaskId then reports the failed id. With
        // a null callback a failed start produces no notification at all.
        this.requestId = requestId;
        this.callback = callback;
        if (requestId < 0 && callback != null) {
            callback.onError(ErrorEnum.ERR.intValue());
        } else if (requestId >= 0) {
            NativeInternal.getInstance().putRequest(requestId, this);
        }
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
