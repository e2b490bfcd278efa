package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum;
import com.evlevio.smarthome.viewer.constant.GroupRightEnum;

import java.util.Map;

/**
 * 家庭相关接口
 */
public interface IZJViewerGroup {
    /**
     * 获取家庭信息
     *
     * @return 家庭信息
     */
    GroupBean getGroupBean();

    /**
     * 删除家庭
     *
     * @param callback 结果回调
     */
    ITask deleteGroup(IResultCallback callback);

    /**
     * 添加家庭设备
     *
     * @param param    请求参数
     * @param callback 结果回调
     */
    ITask addDevice(String param, IResultCallback callback);

    /**
     * 移除家庭设备
     *
     * @param param    请求参数
     * @param callback 结果回调
     */
    ITask removeDevice(String param, IResultCallback callback);

    /**
     * 新增家庭用户
     *
     * @param param    请求参数
     * @param callback 结果回调
     */
    ITask inviteUserByAccount(String param, AccountTypeEnum type, String param2, IResultCallback callback);

    /**
     * 新增家庭用户
     *
     * @param param    请求参数
     * @param callback 结果回调
     */
    ITask inviteUserByUserId(String param, String param2, IResultCallback callback);

    /**
     * 移除家庭成员
     *
     * @param param    请求参数
     * @param callback 结果回调
     */
    ITask removeUser(String param, IResultCallback callback);

    /**
     * 用户退出家庭
     *
     * @param callback 结果回调
     */
    ITask userExitGroup(IResultCallback callback);

    /**
     * 用户申请加入家庭
     *
     * @param param    请求参数
     * @param callback 结果回调
     */
    ITask userJoinGroup(String param, IResultCallback callback);

    /**
     * 变更用户角色
     *
     * @param param    请求参数
     * @param callback 结果回调
     */
    ITask changeUserRole(String param, String param2, IResultCallback callback);

    /**
     * 删除用户角色
     *
     * @param param    请求参数
     * @param callback 结果回调
     */
    ITask deleteRole(String param, IResultCallback callback);

    /**
     * 创建或变更角色权限
     *
     * @param param    请求参数
     * @param callback 结果回调
     */
    ITask createOrModifyRole(String param, GroupRightEnum param2, String param3, IResultCallback callback);

    /**
     * 更新家庭属性
     *
     * @param param    请求参数
     * @param callback 结果回调
     */
    ITask updateGroup(String param, Map param2, IResultCallback callback);
}
