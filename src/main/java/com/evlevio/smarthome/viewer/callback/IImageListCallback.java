/*
 * Hands a list of ImageBean entries to onSuccess, on top of IBaseCallback.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.ImageBean;

import java.util.List;

/**
 * @desc : 设备图片列表回调
 */
public interface IImageListCallback extends IBaseCallback {
    void onSuccess(List<ImageBean> images);
}
