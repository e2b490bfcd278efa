/*
 * Wraps Android's alert, date and time dialogs, and each dialog reports its choice through an
 * IResultCallback. Every land variant delegates unchanged to its portrait counterpart. Dates and
 * times are parsed from, and returned as, the date and time halves of "yyyy-MM-dd HH:mm:ss"
 * strings, and dateParts falls back to today when the date part cannot be read. Sub-device
 * candidates come from the NVR's list in the viewer SDK, minus any with a negative channel and any
 * already in added.
 */
package com.torrelia.hubiotmodule.nvrDevice.video

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.torrelia.hubiotmodule.callback.IResultCallback
import java.util.Locale

/**
 * The pickers of multi-screen playback: sub-devices to add, play speed, day and time of day. The
 * landscape variants show the same pickers.
 */
class PlaybackDialogHelper {
    /**
     * Order matters: the position of an entry in the speed dialog is its index in this array.
     */
    private val speeds = intArrayOf(1, 2, 4, 8)

    /**
     * Offers the NVR's sub-devices not shown yet and returns the checked ones.
     */
    fun showSubDeviceDialog(activity: Activity, added: MutableList<NvrSubDevInfoBean>, deviceId: String?, callback: IResultCallback<MutableList<NvrSubDevInfoBean>>) {
        // Without a device id no dialog opens, and the callback is never called.
        if (deviceId.isNullOrEmpty()) return
        // added.contains relies on the bean's equals; sub-devices with a negative channel id are
        // left out.
        val candidates = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).getSubDeviceInfos()
            .filter { it.channelID >= 0 && !added.contains(it) }
        // When every sub-device is already shown, no dialog opens.
        if (candidates.isEmpty()) return
        val checked = BooleanArray(candidates.size)
        AlertDialog.Builder(activity)
            .setMultiChoiceItems(candidates.map { it.subDevName.ifEmpty { it.subDevID } }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val picked = candidates.filterIndexed { index, _ -> checked[index] }.toMutableList()
                // Pressing OK with nothing checked closes the dialog without calling back.
                if (picked.isNotEmpty()) callback.onResult(picked)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun showLandSubDeviceDialog(activity: Activity, added: MutableList<NvrSubDevInfoBean>, deviceId: String?, callback: IResultCallback<MutableList<NvrSubDevInfoBean>>) =
        showSubDeviceDialog(activity, added, deviceId, callback)

    /**
     * Returns the picked play speed (1, 2, 4 or 8 times).
     */
    fun showSpeedDialog(activity: Activity, speedType: Int, callback: IResultCallback<Int>) {
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(speeds.map { "${it}X" }.toTypedArray(), speeds.indexOf(speedType)) { dialog, which ->
                callback.onResult(speeds[which])
                dialog.dismiss()
            }
            .show()
    }

    fun showLandSpeedDialog(activity: Activity, speedType: Int, callback: IResultCallback<Int>) =
        showSpeedDialog(activity, speedType, callback)

    /**
     * Returns the picked day as "yyyy-MM-dd", starting from the day of [currentTime]
     * ("yyyy-MM-dd HH:mm:ss"), or today.
     */
    fun showCalendarDialog(activity: Activity, currentTime: String?, callback: IResultCallback<String>) {
        val start = dateParts(currentTime)
        // DatePickerDialog counts months from 0, hence the -1 going in and the +1 coming out: a
        // picked month index of 2 is returned as "03".
        DatePickerDialog(activity, { _, year, month, day ->
            callback.onResult(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))
        }, start[0], start[1] - 1, start[2]).show()
    }

    fun showLandCalendarDialog(activity: Activity, currentTime: String?, callback: IResultCallback<String>) =
        showCalendarDialog(activity, currentTime, callback)

    /**
     * Returns the picked time of day as "HH:mm:ss", starting from the time of [currentTime].
     */
    fun showTimeDialog(activity: Activity, currentTime: String?, callback: IResultCallback<String>) {
        // Takes the text after the first space, splits it on ':' and keeps the numeric parts; a
        // missing hour or minute starts the picker at 0. For "… 13:45:10" the picker opens at
        // 13:45, and seconds are always returned as 00.
        val time = currentTime?.split(" ")?.getOrNull(1)?.split(":")?.mapNotNull { it.toIntOrNull() }.orEmpty()
        TimePickerDialog(activity, { _, hour, minute ->
            callback.onResult(String.format(Locale.US, "%02d:%02d:00", hour, minute))
        }, time.getOrElse(0) { 0 }, time.getOrElse(1) { 0 }, true).show()
    }

    fun showLandTimeDialog(activity: Activity, currentTime: String?, callback: IResultCallback<String>) =
        showTimeDialog(activity, currentTime, callback)

    private fun dateParts(dateTime: String?): IntArray {
        // The date is used only when exactly three numeric parts are read; anything else,
        // including null, falls back to today.
        val parts = dateTime?.split(" ")?.getOrNull(0)?.split("-")?.mapNotNull { it.toIntOrNull() }.orEmpty()
        if (parts.size == 3) return parts.toIntArray()
        val today = java.util.Calendar.getInstance()
        // Calendar.MONTH is 0-based, so 1 is added to match the parsed 1-based month, and
        // showCalendarDialog subtracts it again.
        return intArrayOf(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1, today.get(java.util.Calendar.DAY_OF_MONTH))
    }
}
