/*
 * Groups one child group's descriptive fields with the child groups and devices beneath it, held
 * as plain private fields.
 */
package com.evlevio.smarthome.viewer.bean.config;

import java.util.List;

/**
 * 子组扩展图，包含组下设备
 * */
public class ChildGroupBeanEx {
    // 子分组下的设备数量
    private int deviceNum;
    // 分组名称
    private  String groupName;
    // 分组id
    private String groupId;
    // 父级分组id
    private String parentGroupId;
    // 分组唯一标识
    private String groupToken;
    // 归属用户id
    private String ownerId;
    // 分组描述
    private String groupDesc;

    // 分组列表
    private List<ChildGroupBean> childGroupList;
    // 设备列表
    private List<GroupDeviceBean> deviceList;

    /**
     * Kept apart from childGroupList; no code here ties this count to that list's size.
     */
    private int sonGrpNum;

}
