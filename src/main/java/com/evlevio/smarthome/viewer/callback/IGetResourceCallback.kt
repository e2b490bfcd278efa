/*
 * Extends IBaseCallback with a success path delivering a list of ResourceBean entries.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.bean.config.ResourceBean

/**
 * 获取资源数量能力数据回调
 */
interface IGetResourceCallback:IBaseCallback {
    fun onSuccess(lstResource: List<ResourceBean>)
}
