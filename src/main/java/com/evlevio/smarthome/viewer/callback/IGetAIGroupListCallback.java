package com.evlevio.smarthome.viewer.callback;

import androidx.annotation.Keep;

import com.evlevio.smarthome.viewer.bean.config.AIGroupBean;

import java.util.List;

/**
 * <p>
 * 获取分组回调
 * </p>
 */
@Keep
public interface IGetAIGroupListCallback extends IBaseCallback {

    /**
     * 获取分组返回结果
     *
     * @param list 返回分组列表,可能为空
     */
    void onSuccess(List<AIGroupBean> list);

}
