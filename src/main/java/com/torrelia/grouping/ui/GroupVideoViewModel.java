/*
 * Keeps the devices of one screen group and the list of devices available to choose from.
 * loadGroupBeans queries the stored LocalDataGroupBean rows for a uuid and caches them in
 * groupBeans. getBeanBySelectNum and hasDeviceAt read only that cache, so they return null or
 * false until a load with a non-empty uuid has run. loadDevices caches the filtered list from the
 * DeviceListManager passed to the constructor.
 */
package com.torrelia.grouping.ui;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.torrelia.framwork.bean.DeviceConfig;
import com.torrelia.grouping.callBack.StartVideoCallBack;
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;

import java.util.ArrayList;
import java.util.List;

import app.device.DeviceListManager;

import org.litepal.LitePal;

public class GroupVideoViewModel extends AndroidViewModel {
    private StartVideoCallBack callBack;
    private boolean ready;
    private boolean loaded;
    private boolean checked;
    private boolean paused;
    private boolean dirty;
    private String uuid;
    private List<LocalDataGroupBean> groupBeans; // 分组设备列表
    private List<ListDeviceBean> deviceList; // 所有可用设备列表
    private boolean editable;
    private DeviceListManager deviceRepository;
    private DeviceConfig deviceConfig;

    public GroupVideoViewModel(@NonNull Application application, DeviceListManager deviceRepository) {
        super(application);
        this.deviceRepository = deviceRepository;

    }

    // 根据索引获取当前设备
    public LocalDataGroupBean getBeanBySelectNum(int index) {
        if (groupBeans != null) {
            // Linear scan that logs each candidate and returns the first bean whose select number
            // equals index.
            for (LocalDataGroupBean bean : groupBeans) {
                Log.e("getCreentbean", "bean.getSelectNum()===" + bean.getSelectNum() + "  index===" + index);
                if (bean.getSelectNum() == index) {
                    return bean;
                }
            }
        }
        return null;
    }

    // 加载分组设备
    public List<LocalDataGroupBean> loadGroupBeans(String uuid) {
        // A null or empty uuid returns a new empty list and leaves any earlier cached groupBeans
        // as they were.
        if (!TextUtils.isEmpty(uuid)) {
            groupBeans = LitePal.where("uuid = ?", uuid).find(LocalDataGroupBean.class);
            return groupBeans;
        } else {
            return new ArrayList<>();
        }
    }

    // 检查是否存在指定索引设备
    public boolean hasDeviceAt(int index) {
        // index counts from 1: with 4 cached beans, index 4 reads element 3 and index 5 returns
        // false. A slot only counts as filled when its bean has a non-empty device id.
        if (groupBeans != null && groupBeans.size() >= index) {
            LocalDataGroupBean bean = groupBeans.get(index - 1);
            return bean != null && !TextUtils.isEmpty(bean.getDeviceID());
        }
        return false;
    }

    // 加载可用设备
    public List<ListDeviceBean> loadDevices() {
        // The argument true is passed straight to getDeviceListFiltered; the result replaces the
        // cached deviceList.
        deviceList = deviceRepository.getDeviceListFiltered(true);
        return deviceList;

    }


    public void trackView(View view, String tag) {
        view.getId();
    }
}
