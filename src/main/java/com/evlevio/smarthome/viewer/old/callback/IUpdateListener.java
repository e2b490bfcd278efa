/*
 * Callbacks for the old-device update flow, registered through addUpdateListener. They report the
 * version check result, download progress, and update stage. isNeedUpdate and isUpdating arrive as
 * int flags.
 */
package com.evlevio.smarthome.viewer.old.callback;

import com.evlevio.smarthome.viewer.constant.OldUpdateModeEnum;
import com.evlevio.smarthome.viewer.old.constant.UpdateStatus;

public interface IUpdateListener {
    public void onCheckVersion(String deviceId,
                               OldUpdateModeEnum mode,
                               String updateVersion,
                               int isNeedUpdate,
                               int isUpdating);

    public void onDownloadStatus(String deviceId, int percent, int byteRate);

    public void onUpdateStatus(String deviceId, UpdateStatus status, int percent, int fpgaVersion);
}
