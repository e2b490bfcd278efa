package com.torrelia.care.viewer.main.cruise

import com.torrelia.care.viewer.main.cruise.bean.CruiseTimeSetBean
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.LoadingDialog

/**
 * Answer to "this time group overlaps another enabled one, enable it anyway?" asked when a group's
 * switch is turned on in the list: yes enables the group, no leaves it off and redraws the list so
 * the switch goes back.
 */
class DialogCallback2(
    private val dialog: LoadingDialog,
    private val timeBean: CruiseTimeSetBean?,
    private val activity: IntelligentCruiseActivity
) : DialogUtilCallBack {
    override fun onConfirm() {
        dialog.dismiss()
        timeBean?.isCheck = true
    }

    override fun onCancel() {
        dialog.dismiss()
        timeBean?.isCheck = false
        activity.mTimeAdapter.notifyDataSetChanged()
    }
}
