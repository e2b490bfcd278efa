/*
 * Delivers a list of RecordDescBean entries to onSuccess, on top of IBaseCallback.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.RecordDescBean;

import java.util.List;

/**
 * @desc : 远程录像描述回调
 * @see IIpcVideo
 */
public interface IRecordDescCallback extends IBaseCallback {

    void onSuccess(List<RecordDescBean> recordDescBeans);
}
