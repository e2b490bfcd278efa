package com.evlevio.smarthome.viewer.ui.playback.data

import com.evlevio.smarthome.viewer.bean.config.EventBean

/**
 * The calendar's selected day changed; [currDate] is "yyyy-MM-dd".
 */
interface OnCalendarDateChangedListener {
    fun onCurrDateChanged(currDate: String)
}

/**
 * The calendar was paged to another month ([month] 1..12).
 */
interface OnCalendarMonthChangedListener {
    fun onCurMonthChanged(year: Int, month: Int)
}

/**
 * The playback view asks its host to show or hide the loading dialog.
 */
interface OnLoadingDialogCallBack {
    fun showLoadingDialog()

    fun dismissLoadingDialog()
}

/**
 * The playback view asks its host to download video: the clips of the chosen events, or a time
 * range ("yyyy-MM-dd HH:mm:ss"), from the cloud or the device card.
 */
interface OnDownloadListener {
    fun onDownloadByEventList(eventList: MutableList<EventBean>, isCloudVideo: Boolean)

    fun onDownloadByRangeTime(startTime: String, endTime: String, isCloudVideo: Boolean)
}
