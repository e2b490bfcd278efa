/*
 * Turns the hour and minute chosen in TimeSelectDialog into seconds since midnight and passes them
 * to the album activity for saving.
 */
package com.torrelia.care.viewer.user

import com.torrelia.care.viewer.dialog.TimeSelectDialog
import logging.AppLogger

class TimeSelectCallback(private val type: Int, private val activity: AlbumTimeSettingActivity) :
    TimeSelectDialog.OnClickConfirmListener {

    override fun onConfirm(hour: Int, minute: Int) {
        // Example: 8:30 gives 30600.
        val time = hour * 3600 + minute * 60
        AppLogger.debug("AlbumTimeSetting", "hour:$hour,minute:$minute,time:$time")
        if (type == 7) {
            activity.mStartTime = time.toString()
        } else if (type == 8) {
            activity.mEndTime = time.toString()
        }
        // Equal or reversed ranges are refused with a toast, though the activity field already
        // holds the new value.
        if (Integer.parseInt(activity.mEndTime) <= Integer.parseInt(activity.mStartTime)) {
            activity.showToast("请设置结束时间大于开始时间!")
        } else {
            activity.setBussInfo(type, time)
        }
    }
}
