/*
 * Asks the viewer SDK to collect one device's log files and reports the outcome to a
 * DownLoadCallBack by device id. sendLog reads the device's SDK version and checks whether the
 * device is online and supports logs. collectLog then creates a per-device folder under the app
 * data directory and starts the SDK task, keeping it so cancelTask can stop it. setCallBack must
 * be called before sendLog, because the unsupported branch and both SDK callbacks use the callback
 * without a null check. Two senders are equal when they have the same device id.
 */
package com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog.task;

import android.app.Application;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.tools.AppInstallHelper;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.hubiotmodule.R;
import com.torrelia.hubiotmodule.callback.DownLoadCallBack;

import java.io.File;

public class DeviceLogSender {

    private String deviceId;

    /**
     * Holds the last request started by collectLog; it is null until the first call and is
     * replaced on each later call.
     */
    private ITask task;

    private String logPath;

    private DownLoadCallBack callBack;

    private Application application;

    public DeviceLogSender(Application application,String deviceId) {
        this.application = application;
        this.deviceId = deviceId;
     }

    private void collectLog(String appPath,String deviceId) {
        // For deviceId "abc" this gives <appData>/log/deviceLog/abc, and mkdirs also creates any
        // missing parent folders.
        String path = appPath + "/log/deviceLog/" + deviceId;
        logPath = path;
        File filePath = new File(path);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        task = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).collectLogFile(filePath.getAbsolutePath(), new IResultCallback() {
            @Override
            public void onError(int errorCode) {
               callBack.requestFail(deviceId);
            }

            @Override
            public void onSuccess() {
              callBack.requestSuccess(deviceId);
            }
        });
    }

    private void removeLog(String filePath,String deviceId) {

    }


    public void cancelTask() {
        if (task != null) {
            task.cancelRequest();
        }
    }

    @Override
    public boolean equals(Object obj) {
        DeviceLogSender task = (DeviceLogSender) obj;
        return deviceId.equals(task.getDeviceId());
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public int hashCode() {
        // Uses only deviceId, in line with equals; for a deviceId whose hashCode is h, the result
        // is 31 * 17 + h = 527 + h.
        int result = 17;
        result = 31 * result + deviceId.hashCode();
        return result;
    }

    public void sendLog(String deviceId) {
        // The version is read before the online check, so the device info is fetched even when the
        // device is offline.
        int sdkVersion = querySdkVersion(deviceId);
        String appPath = AppInstallHelper.getAppDataDir(application);
        if (!DeviceManager.getInstance().isDeviceOnline(deviceId)) {
            // Offline device: only the support check runs, no log is collected
            StringUtils.isLogSupported(sdkVersion,deviceId);
            return;
        }
        if (StringUtils.isLogSupported(sdkVersion,deviceId)){
               collectLog(appPath,deviceId);
        }else {
            // An online device without log support fails at once and a toast is shown to the user;
            // no task is started.
            callBack.requestFail(deviceId);
            ToastUtil.showBottomLong(application.getString(R.string.device_not_send_log));
        }
    }

    private int querySdkVersion(String deviceId) {
        DeviceBean deviceBean = getDeviceBean(deviceId);
        return deviceBean.getSdkVersion();
    }

    public DeviceBean getDeviceBean(String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
    }

    public void clearLog() {
        removeLog(logPath, deviceId);
    }

    public void setCallBack(DownLoadCallBack callBack) {
        this.callBack = callBack;
    }
}
