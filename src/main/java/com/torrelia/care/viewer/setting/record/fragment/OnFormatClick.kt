package com.torrelia.care.viewer.setting.record.fragment

import android.view.View
import com.torrelia.care.viewer.R
import com.torrelia.framwork.utiles.DialogUtil

/** The format button: asks for confirmation, then formats the card. */
class OnFormatClick(private val fragment: VideoSettingCardFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogUtil.getInstance()
            .createDialog(fragment.appActivity(), OnCardNotSupportedConfirm(fragment))
            .setTitle(R.string.alert_title)
            .setContent(R.string.format_y)
    }
}
