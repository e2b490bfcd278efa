package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 创建AI分组返回
 * </p>
 */
public interface ICreateAIGroupCallback extends IBaseCallback {

    /**
     * 创建AI分组成功
     *
     * @param groupId 分组ID
     */
    void onSuccess(String groupId);

}
