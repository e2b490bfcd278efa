/*
 * Writes the name of one fetched face label into the given TextView; an error leaves the view
 * unchanged.
 */
package com.torrelia.hubiotmodule.camera_device.message.adapter

import android.widget.TextView
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean
import com.evlevio.smarthome.viewer.callback.IFaceLabelInfoCallback

internal class FaceLabelInfoCallback(private val view: TextView) : IFaceLabelInfoCallback {

    override fun onSuccess(faceLabelBean: FaceLabelBean) {
        view.text= faceLabelBean.faceLabelName
    }

    override fun onError(i: Int) {

    }
}
