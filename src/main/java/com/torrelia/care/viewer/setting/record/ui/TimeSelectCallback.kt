package com.torrelia.care.viewer.setting.record.ui

import com.torrelia.care.viewer.dialog.TimeSelectDialog

/** Passes the hour and minute picked for the start (type 7) or end (type 8) to the view as seconds of the day. */
class TimeSelectCallback(private val type: Int, private val view: ChooseStartEndTimeView) :
    TimeSelectDialog.OnClickConfirmListener {

    override fun onConfirm(hour: Int, minute: Int) {
        view.onTimeSelected(type, hour * 3600 + minute * 60)
    }
}
