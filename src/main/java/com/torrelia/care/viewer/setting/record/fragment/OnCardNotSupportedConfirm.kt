package com.torrelia.care.viewer.setting.record.fragment

import callback.DialogActionCallback

/** Confirming that the card can't be read (or must be formatted) starts the format. */
class OnCardNotSupportedConfirm(private val fragment: VideoSettingCardFragment) : DialogActionCallback {
    override fun onConfirm() {
        fragment.formatCard()
    }

    override fun onCancel() {}
}
