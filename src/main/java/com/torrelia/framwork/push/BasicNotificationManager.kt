package com.torrelia.framwork.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Shared switches of the app's alarm notifications. fullScreenAlert is turned off by screens
 * during which alarms must not pop up (adding a device, paying, upgrading) and back on when
 * they close; weakNotice is the quiet-notice switch. The event list, when set, is the allow list
 * of event ids; null lets every event through.
 */
open class BasicNotificationManager {

    @JvmField
    protected var weakNotice: Boolean = false

    /** Voice and vibration switches of the strong reminder that last matched an event. */
    @JvmField
    protected var isVoiceSwitch: Boolean = false

    @JvmField
    protected var isVibrationSwitch: Boolean = false

    private var eventList: MutableList<Int>? = null

    protected open fun getEventList(): MutableList<Int>? = eventList

    fun setEventList(list: MutableList<Int>?) {
        eventList = list
    }

    open fun getIgnoreEventList(): List<Int>? = getEventList()

    /** Whether the user allows this app's notifications. */
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    companion object {
        @JvmField
        var fullScreenAlert: Boolean = true

        private val shared by lazy { BasicNotificationManager() }

        fun getInstance(): BasicNotificationManager = shared
    }
}
