/*
 * Service that keeps a high-importance notification posted while it runs; tapping it opens
 * CareMainActivity. onStartCommand asks for a sticky restart. onDestroy cancels the notification
 * and starts the service again, so destroying it relaunches it. The channel, the notification and
 * startForeground are only set up on Android O and later.
 */
package com.torrelia.care.viewer.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.CareMainActivity

class FrontDeskService : Service() {
    /**
     * The process ID serves as both the notification ID and the PendingIntent request code, so
     * notify and cancel target the same notification within one process.
     */
    private var NOTIFICATION_ID = android.os.Process.myPid()

    override fun onBind(intent: Intent): IBinder? {
        return null
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed; the incoming
        // intent is ignored.
        return START_STICKY
    }

    override fun onDestroy() {
    super.onDestroy()
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
        val intent = Intent(applicationContext, FrontDeskService::class.java)
        // From Android O the restart goes through startForegroundService, which onCreate answers
        // by calling startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(intent) else startService(
                intent
        )
    }

    override fun onCreate() {
        super.onCreate()
        val NOTIFICATION_CHANNEL_NAME = getString(R.string.app_name_pro)
        val notificationManager = (getSystemService(NOTIFICATION_SERVICE)
                as NotificationManager)
        val notificationIntent = Intent(this, CareMainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val pendingIntent: PendingIntent
        // Android 12 and later require a PendingIntent to declare mutability, so FLAG_IMMUTABLE is
        // used there; earlier versions use FLAG_UPDATE_CURRENT.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, NOTIFICATION_ID, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        }else{
            PendingIntent.getActivity(this, NOTIFICATION_ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // Below Android O no notification is posted and startForeground is never called, so the
        // service runs as an ordinary started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelOne = NotificationChannel(
                "CHANNEL_ONE_ID",
                NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            )
            channelOne.enableLights(true)
            channelOne.lightColor = Color.RED
            channelOne.setShowBadge(true)
            channelOne.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Creating a channel whose ID already exists reuses it, so a repeated onCreate does
            // not add channels.
            notificationManager.createNotificationChannel(channelOne)
            val builder = Notification.Builder(this, "CHANNEL_ONE_ID")
                .setTicker(getString(R.string.app_name_pro))
                .setSmallIcon(R.mipmap.care_logo)
                .setContentTitle(getString(R.string.app_name_pro))
                .setContentIntent(pendingIntent)
                .setContentText(String.format(getString(R.string.care_cam_run), getString(R.string.app_name_pro)))

            val notification = builder.build()
            notification.flags = notification.flags or 0x20
            notificationManager.notify(NOTIFICATION_ID, notification)
            startForeground(NOTIFICATION_ID, notification)
        }
    }
}
