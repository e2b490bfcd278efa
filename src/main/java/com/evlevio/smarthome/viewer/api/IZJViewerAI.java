package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.AIInfoBean;
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean;
import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean;
import com.evlevio.smarthome.viewer.callback.IAddFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.ICreateAIGroupCallback;
import com.evlevio.smarthome.viewer.callback.ICreateFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IDeployFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IFaceImageCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelCallback;
import com.evlevio.smarthome.viewer.callback.IFaceLabelInfoCallback;
import com.evlevio.smarthome.viewer.callback.IFaceSampleCallback;
import com.evlevio.smarthome.viewer.callback.IGetAIGroupListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

import java.util.List;

/**
 * AI相关接口
 */
public interface IZJViewerAI {
    /**
     * 获取AI配置
     *
     * @return AI配置信息
     */
    AIInfoBean getAIInfo();

    /**
     * 创建AI分组
     *
     * @param name     分组名称
     * @param callback 结果回调
     */
    ITask createAIGroup(String name, ICreateAIGroupCallback callback);

    /**
     * 删除AI分组
     *
     * @param groupId  AI分组ID
     * @param callback 结果回调
     */
    ITask deleteAIGroup(String groupId, IResultCallback callback);

    /**
     * 修改AI分组
     *
     * @param groupId  AI分组ID
     * @param name     AI分组名称
     * @param callback 结果回调
     */
    ITask setAIGroupInfo(String groupId, String name, IResultCallback callback);

    /**
     * 获取AI分组列表
     *
     * @param callback 结果回调
     */
    ITask getAIGroupList(IGetAIGroupListCallback callback);

    /**
     * 删除对端所有AI数据
     *
     * @param callback 结果回调
     */
    ITask delPeerAllAIData(String code, IResultCallback callback);

    /**
     * 新增人脸标签
     *
     * @param groupId  人脸标签组ID
     * @param name     人脸标签名称
     * @param callback 结果回调
     */
    ITask createFaceLabel(String groupId, String name, int familyId, String relationName, String admitTime, ICreateFaceLabelCallback callback);

    /**
     * 删除人脸标签
     *
     * @param labelList 标签列表
     * @param callback  结果回调
     */
    ITask deleteFaceLabels(List<FaceLabelBean> labelList, IResultCallback callback);

    /**
     * 合并人脸标签
     *
     * @param idList       标签列表
     * @param targetLabelId 目标标签
     * @param callback     结果回调
     */
    ITask mergeFaceLabel(List<String> idList, String targetLabelId, IResultCallback callback);

    /**
     * 设置人脸标签
     *
     * @param label    标签
     * @param callback 结果回调
     */
    ITask setFaceLabel(FaceLabelBean label, IResultCallback callback);

    /**
     * 下发人脸样本（学习人脸）
     *
     * @param imageList    人脸样本列表
     * @param callback     结果回调
     */
    ITask deployFaceSamples(List<FaceSampleBean> imageList, IDeployFaceSampleCallback callback);

    /**
     * 删除人脸样本
     *
     * @param faceList 样本列表
     * @param callback 结果回调
     */
    ITask deleteFaceSamples(List<FaceSampleBean> faceList, IResultCallback callback);

    /**
     * 设置人脸样本所属标签ID
     *
     * @param faceList   人脸列表
     * @param labelId    标签ID
     * @param callback   结果回调
     */
    ITask setFaceSamplesLabel(List<FaceSampleBean> faceList, String labelId, IResultCallback callback);

    /**
     * 获取人脸标签列表
     *
     * @param offset      偏移量
     * @param length      返回的列表数量
     * @param searchName  匹配的名称
     * @param callback    结果回调
     */
    ITask getFaceLabelList(int offset, int length, String searchName, IFaceLabelCallback callback);

    /**
     * 获取人脸标签具体信息
     *
     * @param labelId  标签ID
     * @param callback 结果回调
     */
    ITask getFaceLabelInfo(String labelId, IFaceLabelInfoCallback callback);

    /**
     * 获取样本列表
     * @param groupId  分组ID
     * @param labelId  标签ID
     * @param callback 结果回调
     */
    ITask getFaceSampleList(String groupId, String labelId, IFaceSampleCallback callback);

    /**
     * 获取人脸图片
     *
     * @param imageId    人脸图片ID
     * @param callback   结果回调
     */
    ITask getFaceImage(String imageId, IFaceImageCallback callback);

    /**
     * 将人脸样本加入标签库中
     *
     * @param imageId  人脸图片ID
     * @param labelId  标签ID
     * @param callback 结果回调
     */
    ITask addFaceSampleToLabel(String imageId, String labelId, String groupId, IAddFaceSampleCallback callback);

    /**
     * 是否自动录入人脸
     */
    ITask setAutoInputFaceFlag(boolean autoInputFace, IResultCallback callback);
}
