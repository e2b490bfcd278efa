package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.api.policy.TimeRecordPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean;
import com.evlevio.smarthome.viewer.bean.config.FencePointBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.callback.IModifyfenceResult;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.FenceDetectAbilityEnum;

import java.util.List;

/**
 * 规则相关接口
 */
public interface IZJViewerPolicy {
    /**
     * 获取报警策略信息
     *
     * @return 报警策略列表
     */
    List<AlarmPolicyBean> getAlarmPolicyInfo();

    /**
     * Filtered by AIIoT type. It returns a raw List, unlike the typed no-argument form, so
     * elements come back unchecked. Callers must cast them, and a wrong cast fails only when an
     * element is read.
     */
    List getAlarmPolicyInfo(AIIoTTypeEnum type);

    /**
     * 删除报警策略
     *
     * @param id       报警策略Id
     * @param callback 结果回调
     */
    ITask deleteAlarmPolicy(AIIoTTypeEnum type, long deviceId, int id, IResultCallback callback);

    /**
     * 添加报警策略
     *
     * @param alarmPolicyBean 报警策略
     * @param callback        结果回调
     */
    ITask setAlarmPolicy(AlarmPolicyBean alarmPolicyBean, IResultCallback callback);

    /**
     * 获取时间策略信息
     */
    List<TimePolicyBean> getTimePolicyInfo();

    /**
     * Looks up one timed policy by policyId, the same id taken by deleteTimerPolicy. It returns a
     * TimeRecordPolicyBean, not the TimePolicyBean type listed by getTimePolicyInfo.
     */
    TimeRecordPolicyBean getTimeRecordPolicyInfo(int policyId);

    /**
     * 删除定时策略
     */
    ITask deleteTimerPolicy(int policyId, IResultCallback callback);

    /**
     * 设置定时策略
     *
     * @param TimePolicyBean 定时策略
     * @param callback       结果回调
     */
    ITask setTimerPolicy(TimePolicyBean TimePolicyBean, IResultCallback callback);

    /**
     * 新增围栏坐标
     *
     * @param points      围栏点坐标
     * @param deviceId    绑定的设备Id
     * @param detectParam 围栏告警相关的算法配置
     */
    ITask addFenceCoordinate(String deviceId, List<FencePointBean> points, FenceDetectAbilityEnum detectParam, IModifyfenceResult callback);

    /**
     * 根据fenceId修改围栏
     *
     * @param deviceId    绑定的设备Id
     * @param fenceId     围栏Id
     * @param detectParam 围栏告警相关的算法配置
     * @param points      围栏点坐标
     */
    ITask changeFenceCoordinate(String deviceId, int fenceId, FenceDetectAbilityEnum detectParam, List<FencePointBean> points, IResultCallback callback);

    /**
     * 获取围栏告警算法信息
     *
     * @param deviceId 绑定的设备Id
     * @return 围栏告警信息
     */
    FenceBean getFenceInfo(String deviceId);

    /**
     * 删除围栏
     *
     * @param deviceId 绑定的设备Id
     * @param fenceIds 围栏信息
     */
    ITask delFenceCoordinate(String deviceId, List<FenceInfoBean> fenceIds, IResultCallback callback);
}
