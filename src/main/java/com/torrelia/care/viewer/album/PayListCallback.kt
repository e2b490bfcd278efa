/*
 * Replaces the contents of the list it was built with by each result, so whoever holds that list
 * sees the new items.
 */
package com.torrelia.care.viewer.album

import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.torrelia.framwork.network.model.PayInfoBean

class PayListCallback(val list : MutableList<PayInfoBean>): IResultValueCallback<List<PayInfoBean>> {
    override fun onResult(res: List<PayInfoBean>) {
        list.clear()
        list.addAll(res)
    }
}
