package com.torrelia.care.viewer.setting.record.fragment

import callback.DialogActionCallback
import com.torrelia.care.viewer.setting.record.RecordVideoSettingActivity

/** With no card in the device the record settings go back to their first (cloud) page. */
class OnCardNotFoundConfirm(private val fragment: VideoSettingCardFragment) : DialogActionCallback {
    override fun onConfirm() {
        (fragment.activity as? RecordVideoSettingActivity)?.checkTabToCloud()
    }

    override fun onCancel() {}
}
