package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.RingFileBn;

import java.util.List;

/**
 * <p>
 * 获取铃声列表回调
 * </p>
 */
public interface IGetSoundListCallback extends IBaseCallback {

    /**
     * 获取铃声列表结果
     *
     * @param totalCount 总数
     * @param index      当前下标
     * @param list       铃声列表
     */
    void onGetSoundList(int totalCount, int index, List<RingFileBn> list);

}
