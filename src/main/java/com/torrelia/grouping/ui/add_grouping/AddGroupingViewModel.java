/*
 * Builds one device group: it keeps a device list that is loaded once, a selection list of up to
 * four slots, and a uuid generated once for this instance. A device click flips the device's flag,
 * and updateSelection then puts the device in the first blank slot or appends it; an uncheck
 * blanks its slot instead. After either, it passes the slot index and bean to the registered
 * callback. saveGroup writes each filled slot under the uuid with its 1-based slot number, then a
 * DeviceGroup row. getDeviceList must run before onDeviceClick, and setUpdateCallback before any
 * click that lands in a slot.
 */
package com.torrelia.grouping.ui.add_grouping;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.torrelia.framwork.bean.Device;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.grouping.callBack.UpdateGroupCallback;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.data.entity.DeviceGroup;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import com.torrelia.pay.R;

import java.util.ArrayList;
import java.util.List;

import app.device.DeviceListManager;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class AddGroupingViewModel extends AndroidViewModel {

    /**
     * Slots by position: an unchecked slot is replaced by a blank bean with no device ID, so the
     * other selections keep their indexes, and getSelectedCount skips blanks.
     */
    private List<ListDeviceBean> mSelectedDeviceList = new ArrayList<>();
    private List<ListDeviceBean> deviceList;
    public VideoStateBean videoState;
    private DeviceListManager groupManager;
    private ListDeviceBean mPlaceholderBean;
    private String uuid;
    private Application application;
    private UpdateGroupCallback callback;
    private String groupName;

    public AddGroupingViewModel(@NonNull Application application) {
        this(application, DeviceListManager.getInstance());
    }

    public AddGroupingViewModel(@NonNull Application app, DeviceListManager groupManager) {
        super(app);
        this.application = app;
        this.videoState = groupManager.newVideoState();
        this.groupManager = groupManager;
        // This uuid tags every row saveGroup writes, and getUuid exposes it.
        uuid = groupManager.generateUuid();
        mPlaceholderBean = new ListDeviceBean();
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<VideoStateBean> toVideoStates(List<Device> bindedDevices) {
        return groupManager.buildVideoStateList(bindedDevices);
    }

    public List<ListDeviceBean> getDeviceList() {
        // Fetched once, so selection flags set on these beans stay across later calls.
        if (this.deviceList == null) {
            this.deviceList = groupManager.getDeviceListFiltered(true);
        }
        return deviceList;
    }

    public List<ListDeviceBean> getSelectedDevices() {
        return mSelectedDeviceList;
    }

    /**
     * Counts only slots holding a device ID, e.g. [A, blank, C] gives 2.
     */
    public int getSelectedCount() {
        int count = 0;
        for (ListDeviceBean deviceBean : mSelectedDeviceList) {
            if (!TextUtils.isEmpty(deviceBean.getDeviceID())) {
                count++;
            }
        }
        return count;
    }

    public void onDeviceClick(View view, ListDeviceBean bean, int position) {
        // The flag is toggled first because updateSelection reads the new state back from
        // deviceList.
        bean.setSelectStatu(!bean.isSelectStatu());
        updateSelection(bean, position);
    }

    private void updateSelection(ListDeviceBean selectedBean, int groupBit) {
        int position = deviceList.indexOf(selectedBean);
        int selectIndex = -1;
        ListDeviceBean tmp = selectedBean;
        // Normally the same bean as selectedBean, so its flag already shows the new state.
        ListDeviceBean old = deviceList.get(groupBit);
        if (old.isSelectStatu() && mSelectedDeviceList.size() == 0) {
            // first valid select
            mSelectedDeviceList.add(selectedBean);
            selectIndex = 0;
        } else if (mSelectedDeviceList != null && mSelectedDeviceList.size() > 0) {
            // Uncheck: the slot gets a fresh blank bean, and that blank is what the callback
            // receives so the slot can be cleared.
            if (!old.isSelectStatu() && mSelectedDeviceList.contains(selectedBean)) {
                // current cell was checked, then perform unchecking
                selectIndex = mSelectedDeviceList.indexOf(selectedBean);
                tmp = new ListDeviceBean();
                mSelectedDeviceList.set(selectIndex, tmp);
            } else {
                // others cells
                for (ListDeviceBean devBean : mSelectedDeviceList) {
                    if (TextUtils.isEmpty(devBean.getDeviceID())) {
                        selectIndex = mSelectedDeviceList.indexOf(devBean);
                        mSelectedDeviceList.set(selectIndex, selectedBean);
                        break;
                    }
                }
                // No blank slot was found, so append while under four. If a blank was just filled,
                // contains is now true and this is skipped.
                if (old.isSelectStatu() && !mSelectedDeviceList.contains(selectedBean)
                        && mSelectedDeviceList.size() < 4) {
                    mSelectedDeviceList.add(selectedBean);
                    selectIndex = mSelectedDeviceList.indexOf(selectedBean);
                }
            }
        }
        // The slot index picks the subscript icon. An unchecked bean gets -1 instead.
        if (selectIndex != -1 && getSelectedCount() <= 4) {
            int imageResourceID = groupManager.getSubscriptIcon(selectIndex);
            selectedBean.setImageUrl(selectedBean.isSelectStatu() ? imageResourceID : -1);
            deviceList.set(position, selectedBean);
            callback.updateGroupCallBack(selectIndex, tmp);
        } else {
            // Reached when no slot was found. With four slots full, checking a fifth device gets
            // index -1 and a count of 4, so its flag is reset and the limit toast shows.
            if (getSelectedCount() == 4) {
                tmp.setSelectStatu(false);
                ToastUtil.showTopLong(R.string.device_multiscreen_maxselect);
            }
        }
    }

    public void saveGroup() {
        // Rows already stored under this uuid, loaded once so that a bean equal to one of them is
        // not saved again.
        List<LocalDataGroupBean> localDataGroupBean = LitePal.where("uuid = ?", uuid).find(LocalDataGroupBean.class);
        int index = 0;
        // One timestamp shared by every row of this save.
        final long createTime = System.currentTimeMillis();
        for (ListDeviceBean item : mSelectedDeviceList) {
            if (!TextUtils.isEmpty(item.getDeviceID())) {
                item.setUuid(uuid);
                // index also counts blank slots, so [A, blank, C] stores select numbers 1 and 3.
                item.setSelectNum(index + 1);
                LocalDataGroupBean dataBean = new LocalDataGroupBean();
                dataBean.setCreateTime(createTime);
                LitePalSupport copiedBean = dataBean.copyDataBean(item);
                if (!localDataGroupBean.contains(copiedBean)) {
                    copiedBean.save();
                }
            }
            index++;
        }
        // Saved even when no slot held a device.
        DeviceGroup deviceGroup = new DeviceGroup();
        deviceGroup.setUserName(DeviceListManager.getCurrentUsername());
        deviceGroup.setUuid(uuid);
        deviceGroup.save();
    }

    public String getUuid() {
        return uuid;
    }

    public void setUpdateCallback(UpdateGroupCallback callback) {
        this.callback = callback;
    }
}
