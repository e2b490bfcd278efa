package com.torrelia.care.viewer.main.cruise

import com.torrelia.care.viewer.main.cruise.bean.CruiseTimeSetBean
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.utiles.LoadingDialog

/**
 * Answer to "this time group overlaps another enabled one, enable it anyway?" asked when a group
 * comes back from the time editor: the group is added (or updated) either way, enabled on yes and
 * disabled on no.
 */
class DialogCallback3(
    private val dialog: LoadingDialog,
    private val activity: IntelligentCruiseActivity,
    private val data: CruiseTimeSetBean?
) : DialogUtilCallBack {
    override fun onConfirm() {
        dialog.dismiss()
        activity.openTimeSwitch(true, data)
    }

    override fun onCancel() {
        dialog.dismiss()
        activity.openTimeSwitch(false, data)
    }
}
