package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;

import java.util.List;
import java.util.Map;

/**
 * 家庭组合相关接口
 */
public interface IZJViewerGroupManager {
    /**
     * 获取所有家庭信息
     *
     * @return 家庭信息列表
     */
    List<GroupBean> getGroupList();

    /**
     * 创建指定名称的家庭
     *
     * @param name     名称
     * @param orderNum 家庭属性
     * @param callback 家庭创建回调
     */
    ITask createGroup(String name, Map orderNum, ICreateGroupCallback callback);

    /**
     * 创建子家庭
     *
     * @param parentId 父家庭Id
     * @param name     名称
     * @param orderNum 家庭属性
     * @param callback 回调
     */
    ITask createChildGroup(String parentId, String name, Map orderNum, ICreateGroupCallback callback);

    /**
     * The user's devices sorted by kind (cameras, gateways, NVRs, AI boxes), built from the groups.
     */
    DeviceListEntity getDeviceListEntity();
}
