/*
 * Delivers a list of RecordBean entries to onSuccess, on top of IBaseCallback.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.RecordBean;

import java.util.List;

/**
 * @desc : 远程录像列表回调
 * @see IIpcVideo
 */
public interface IRecordListCallback extends IBaseCallback {

    void onSuccess(List<RecordBean> recordBeans);
}
