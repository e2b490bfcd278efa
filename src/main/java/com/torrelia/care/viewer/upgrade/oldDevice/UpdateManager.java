/*
 * Wraps the SDK's old-device viewer so screens can check, download and install firmware for a
 * device and get the results through simple callbacks. The single instance registers itself as the
 * viewer's update listener when it is first built. Each request method stores its callback and
 * then forwards the device ID to the viewer. Listener events reach whichever callback of that kind
 * was stored last, whatever device they concern, so a later request takes over the results of an
 * earlier one. Callbacks are never cleared, so they keep receiving events after their request
 * ends.
 */
package com.torrelia.care.viewer.upgrade.oldDevice;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.OldUpdateModeEnum;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.old.callback.IUpdateListener;
import com.evlevio.smarthome.viewer.old.constant.UpdateStatus;

public class UpdateManager implements IUpdateListener {

    /**
     * Created lazily by getInstance, so the listener registration in the constructor happens once
     * per process.
     */
    private static UpdateManager instance;

    private final String logTag = UpdateManager.class.getSimpleName();

    /**
     * Holds one callback for all devices; each checkVersion call overwrites it.
     */
    private CheckVersionCallback checkVersionCallback;

    private DownloadStatusCallback downloadStatusCallback;

    private UpdateStatusCallback updateStatusCallback;

    private IZJViewerOld oldViewer;

    public interface UpdateStatusCallback {
        void onUpdateStatus(String deviceId, UpdateStatus updateStatus, int progress, int errorCode);
    }

    public interface CheckVersionCallback {
        void onVersionChecked(String deviceId, int updateMode, String newVersion, int packageSize, int errorCode);
    }

    public interface DownloadStatusCallback {
        void onDownloadStatus(String deviceId, int percent, int errorCode);
    }


    /**
     * Private so that only getInstance builds it; a second instance would register a second
     * listener and relay every event twice.
     */
    private UpdateManager() {
        oldViewer = ZJViewerSdk.getInstance().getOldInstance();
        oldViewer.addUpdateListener(this);
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and each build an instance.
     */
    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * 检查指定设备是否有新固件，此接口成功后，会通过{@link IUpdateListener}通知监听者结果
     */
    public void checkVersion(String deviceId, CheckVersionCallback callback) {
        // The callback is stored before the request so that a result arriving at once still finds
        // it.
        this.checkVersionCallback = callback;
        oldViewer.checkVersion(deviceId);
    }

    /**
     * 下载设备固件版本，此接口成功后，会通过{@link IUpdateListener}
     * 通知下载进度及结果，{@link UpdateManager#cancelDownload(String)}取消下载
     */
    public void downloadVersion(String deviceId, DownloadStatusCallback callback) {
        this.downloadStatusCallback = callback;
        oldViewer.downVersion(deviceId);
    }


    /**
     * 固件升级，此接口成功后，会通过{@link IUpdateListener} 通知升级进度及结果
     */
    public void updateVersion(String deviceId, UpdateStatusCallback callback) {
        this.updateStatusCallback = callback;
        oldViewer.updateVersion(deviceId);
    }

    @Override
    public void onCheckVersion(String deviceId, OldUpdateModeEnum updateMode, String newVersion, int packageSize, int errorCode) {
        ZJLog.i(logTag, "onCheckVersionNotice: deviceId:" + deviceId + ",updateMode:" + updateMode + ",newVersion:" + newVersion + ",packageSize:"
                + packageSize + ",error:" + errorCode);
        if (checkVersionCallback != null) {
            // The SDK's mode enum is passed on as its int value; updateMode is dereferenced here,
            // so a null mode would throw before the callback runs.
            checkVersionCallback.onVersionChecked(deviceId, updateMode.intValue(), newVersion, packageSize, errorCode);
        }
    }

    @Override
    public void onDownloadStatus(String deviceId, int percent, int errorCode) {

        ZJLog.i(logTag, "onDownloadVersionStatus: deviceId:" + deviceId + ",percent:" + percent + ",error:" + errorCode);

        if (downloadStatusCallback != null) {
            downloadStatusCallback.onDownloadStatus(deviceId, percent, errorCode);
        }

    }

    @Override
    public void onUpdateStatus(String deviceId, UpdateStatus updateStatus, int percent, int errorCode) {
        ZJLog.i(logTag, "onUpdateVersionStatus: deviceId:" + deviceId + ",status:" + updateStatus + ",value:" + percent + ",error:" + errorCode);
        if (updateStatusCallback != null){
            updateStatusCallback.onUpdateStatus(deviceId, updateStatus, percent, errorCode);
        }
    }


    /**
     * 取消下载
     */
    public void cancelDownload(String deviceId){
        // Only forwards the request to the viewer; the stored download callback is left in place.
        oldViewer.cancelDownVersion(deviceId);
    }

}
