package com.evlevio.smarthome.viewer.callback;

/**
 * <p>
 * 创建群组返回
 * </p>
 *
 */
public interface ICreateGroupCallback extends IBaseCallback {

    /**
     * 创建群组成功
     *
     * @param groupId   群组ID
     * @param groupName 群组名
     */
    void onSuccess(String groupId, String groupName);

}
