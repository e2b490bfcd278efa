/*
 * Builds device rows and multi-view group states for the UI from three sources: the device
 * manager's list, per-device details from the viewer SDK, and rows kept in the LitePal database. A
 * single lazily created instance owns a DeviceSelectionChecker, which reads the stored
 * ListDeviceBean table to mark rows as selected. Group data lives in two tables keyed by uuid:
 * DeviceGroup holds one record per group, and LocalDataGroupBean holds one row per device placed
 * in a slot of that group. Display text comes from the application's resources. Stream quality
 * comes from saved preferences, the LAN flag and camera info.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.torrelia.care.viewer.main.CareViewerApplication;
import com.torrelia.framwork.bean.Device;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.data.entity.DeviceGroup;
import com.torrelia.grouping.data.entity.DeviceVideoStatus;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import com.torrelia.pay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

import account.AccountInfoProvider;
import app.data.BaseDataManager;

public class DeviceListManager extends BaseDataManager {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile DeviceListManager instance;
    private final DeviceSelectionChecker selectionChecker;

    /**
     * Private Constructor for singleton control
     */
    private DeviceListManager() {
        // The checker and isDeviceStored both read the ListDeviceBean table that the next step
        // empties. After first creation, every device therefore reads as unselected and unstored
        // until rows are saved again.
        selectionChecker = new DeviceSelectionChecker();
        // Clear all stored ListDeviceBean rows
        LitePal.deleteAll(ListDeviceBean.class);
    }

    /**
     * Singleton instance method
     */
    public static DeviceListManager getInstance() {
        // The outer null check skips locking once the instance exists. The inner check, inside the
        // class lock, stops two threads that both saw null from each building an instance and each
        // clearing the table.
        if (instance == null) {
            synchronized (DeviceListManager.class) {
                if (instance == null) {
                    instance = new DeviceListManager();
                }
            }
        }
        return instance;
    }

    // ==================== Helper methods ====================
    @NotNull
    private List<ListDeviceBean> buildDeviceList(boolean filterCameraOnly) {
        // Builds a fresh ListDeviceBean per device on every call, with nothing cached. Each call
        // therefore repeats the SDK lookups and runs one database query per device for the
        // selection flag.
        List<Device> rawDeviceList = DeviceManager.getInstance().refreshDeviceList(false);

        List<ListDeviceBean> deviceList = new ArrayList<>();
        for (Device device : rawDeviceList) {
            // Filter by device type if required
            if (filterCameraOnly) {
                // With the filter on, only devices the SDK reports as CAMERA or SOLAR_PANEL are
                // kept. Every other type is skipped.
                DeviceTypeEnum deviceType = ZJViewerSdk.getInstance()
                    .newDeviceInstance(device.getDeviceId())
                    .getDeviceInfo()
                    .getDeviceType();

                if (deviceType != DeviceTypeEnum.CAMERA
                        && deviceType != DeviceTypeEnum.SOLAR_PANEL) {
                    continue;
                }
            }

            String deviceId = device.getDeviceId();
            ListDeviceBean deviceBean = new ListDeviceBean();
            deviceBean.setDeviceID(deviceId);
            deviceBean.setGroupID(device.getGroupId());
            deviceBean.setOwner(device.isOwner());
            deviceBean.setOwnerID(device.getOwnerId());
            // Device name and status processing
            deviceBean.setDeviceName(
                ZJViewerSdk.getInstance()
                    .newDeviceInstance(deviceId)
                    .getDeviceInfo()
                    .getDeviceName()
            );
            // One online check drives both the boolean status and the localized online/offline
            // label, so the two always agree within a row.
            boolean deviceStatus = DeviceManager.getInstance().isDeviceOnline(deviceId);
            deviceBean.setDeviceStatus(deviceStatus);
            deviceBean.setDeviceSateText(
                getString2(deviceStatus ? R.string.online_label : R.string.offline_label)
            );
            // Mark as selected if stored in storage
            deviceBean.setSelectStatu(
                selectionChecker.isDeviceSelected(deviceId)
            );

            deviceList.add(deviceBean);
        }

        return deviceList;
    }

    // ==================== Public API ====================

    /**
     * Refresh and load complete device list
     */
    public List<ListDeviceBean> getDeviceList() {
        return buildDeviceList(false);
    }

    /**
     * Refresh and load device list, optionally only cameras and solar panels
     */
    public List<ListDeviceBean> getDeviceListFiltered(boolean cameraOnly) {
        return buildDeviceList(cameraOnly);
    }

    /**
     * Check if device exists in database
     */
    public boolean isDeviceStored(String deviceId) {
        // True when at least one row has this id, so duplicate rows still count as stored.
        List<ListDeviceBean> deviceBeans = LitePal.where("deviceID = ?", deviceId)
            .find(ListDeviceBean.class);
        return deviceBeans != null && deviceBeans.size() > 0;
    }

    /**
     * Check if the device is selected
     */
    public boolean isSelected(String deviceId) {
        return selectionChecker.isDeviceSelected(deviceId);
    }

    /**
     * Delete group based on UUID
     */
    public void deleteGroup(String uuid) {
        // Removes the group record and every slot row sharing the uuid. A group left without rows
        // is deleted by buildVideoStateList on its next run, while rows left without a group are
        // never read by it.
        LitePal.deleteAll(DeviceGroup.class, "uuid = ?", uuid);
        LitePal.deleteAll(LocalDataGroupBean.class, "uuid = ?", uuid);
    }

    /**
     * The resolution of the concerned device
     */
    public String getStreamQuality(Context context, String deviceId, boolean isLan) {
        // Index 0 maps to the HD label and any other index to the VGA label. For example, an
        // uncached, non-LAN camera reporting two streams gives index 1, so VGA.
        int streamIndex = getStreamIndex(context, deviceId, isLan);
        return streamIndex == 0 ? getString2(R.string.streamer_qulity_label_hd) : getString2(R.string.streamer_qulity_label_vga);
    }

    /**
     * Select the tag of the corresponding position
     */
    public int getSubscriptIcon(int index) {
        // Indexes 0 to 2 pick their own icon. 3 and any other value, including negatives, fall
        // back to the fourth icon.
        switch (index) {
        case 0:
            return R.mipmap.selectsubscript1;
        case 1:
            return R.mipmap.selectsubscript2;
        case 2:
            return R.mipmap.selectsubscript3;
        default:
            return R.mipmap.selectsubscript4;
        }
    }

    /**
     * Device grouping video status
     */
    public VideoStateBean newVideoState() {
        return new VideoStateBean();
    }

    /**
     * Obtain all device grouping data of the account
     */
    public synchronized List<VideoStateBean> buildVideoStateList(List<Device> allDeviceList) {
        // Synchronized so that two refreshes cannot prune and read the same group rows at once.
        // Only groups saved under the current account's username are considered.
        List<DeviceGroup> localGroupList = LitePal.where("username = ?", getCurrentUsername()).find(DeviceGroup.class);
        List<VideoStateBean> result = new ArrayList<>();
        for (DeviceGroup deviceGroup : localGroupList) {
            List<LocalDataGroupBean> dataGroupBeansList = LitePal.where("uuid = ?", deviceGroup.getUuid()).find(LocalDataGroupBean.class);
            // A group with no slot rows is deleted from the database and produces no state.
            if (dataGroupBeansList == null || dataGroupBeansList.size() == 0) {
                deviceGroup.delete();
                continue;
            }
            VideoStateBean state = new VideoStateBean();
            for (LocalDataGroupBean groupDbBean : dataGroupBeansList) {
                Device device = new Device();
                // The probe Device carries only the id, so this membership test depends on how
                // Device.equals compares. Rows for devices missing from the given list are deleted
                // and skipped.
                device.setDeviceId(groupDbBean.getDeviceID());
                // 设备列表中已不存在的设备，从本地分组中删除
                if (!allDeviceList.contains(device)) {
                    groupDbBean.delete();
                    continue;
                }

                DeviceVideoStatus deviceVideoStatus = new DeviceVideoStatus();
                int selectNum = groupDbBean.getSelectNum();
                deviceVideoStatus.setDeviceId(groupDbBean.getDeviceID());
                // Stores the negation of the online flag, so true here means the device is
                // offline.
                deviceVideoStatus.setDeviceStatus(!DeviceManager.getInstance().isDeviceOnline(groupDbBean.getDeviceID()));
                deviceVideoStatus.setNumVisisble(false);
                deviceVideoStatus.setOwner(groupDbBean.isOwner());
                deviceVideoStatus.setOwnerId(groupDbBean.getOwnerID());
                // The group name comes from the first remaining row that supplies a non-empty
                // name.
                if (TextUtils.isEmpty(state.getGroupName())) {
                    state.setGroupName(groupDbBean.getGroupName());
                }
                // selectNum 1 to 4 chooses the view slot, and any other value leaves the row out.
                // A later row with the same number overwrites the earlier one.
                if (selectNum == 1) {
                    state.video1.set(deviceVideoStatus);
                } else if (selectNum == 2) {
                    state.video2.set(deviceVideoStatus);
                } else if (selectNum == 3) {
                    state.video3.set(deviceVideoStatus);
                } else if (selectNum == 4) {
                    state.video4.set(deviceVideoStatus);
                }

            }
            // A group whose rows were all pruned above is still returned, carrying its uuid and
            // empty slots. The group, device and owner ids are blanked for group entries.
            state.setUuid(deviceGroup.getUuid());
            state.setGroupId("");
            state.setDeviceId("");
            state.setOwnerId("");
            result.add(state);
        }

        return result;
    }

    /**
     * Obtain local grouping information and operate db
     */
    public List<LocalDataGroupBean> getAllLocalGroups() {
        return LitePal.findAll(LocalDataGroupBean.class);
    }

    /**
     * Create a random UUID string
     */
    public String generateUuid() {
        // Returns the standard 36-character hyphenated text of a random version 4 UUID.
        UUID uuid = UUID.randomUUID();
        String groupNo = uuid.toString();
        new StringBuilder().append("----->UUID").append(uuid);
        return groupNo;
    }

    /**
     * Internationalized string
     */
    public String getString2(int resId) {
        // Resolves text against the application instance rather than any caller's Context, so it
        // follows the app's current resource configuration.
        return CareViewerApplication.getInstance().getResources().getString(resId);
    }

    public static String getCurrentUsername() {
        // Reads the username from the account provider; buildVideoStateList filters groups by this
        // value.
        return AccountInfoProvider.getInstance(CareViewerApplication.getInstance()).getUsername();
    }

    // ==================== Private helper methods ====================
    private int getStreamIndex(Context context, String deviceId, boolean isLan) {
        // A per-device choice stored under the id plus this suffix wins over everything else and
        // is returned unchanged. The default -1 means nothing is stored.
        int streamingType = EasySP.getInstance(context)
            .getInt(deviceId + "one_video_stream", -1);

        if (streamingType != -1) {
            return streamingType;
        }

        // On LAN the first stream is used without asking the SDK.
        if (isLan) {
            return 0;
        }

        CameraBean cameraBean = ZJViewerSdk.getInstance()
            .newDeviceInstance(deviceId)
            .getCamInfo();

        // A camera with exactly one stream gets index 0. More streams, or no camera info at all,
        // give 1.
        if (cameraBean != null && cameraBean.getStreamCount() == 1) {
            return 0;
        } else return 1;
    }
}
