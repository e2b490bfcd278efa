/*
 * Polls the phone's audio outputs and switches playback to wired headphones, a Bluetooth A2DP
 * headset or the speaker. It remembers the last route it chose, so a switch and its log happen
 * only when the result changes. getCurrentAudioChannel does one scan and switch.
 * onStartHeadphonesStatus starts a single timer that repeats that scan every two seconds.
 * currentStatus is shared between the timer thread and any direct caller.
 */
package com.evlevio.smarthome.viewer.receiver

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.framwork.utiles.AudioUtils

import java.util.Timer
import java.util.TimerTask

@Keep
object EarphoneStatus {

    /**
     * Starts at 0, which matches none of the three constants, so the first scan always applies a
     * route and logs it.
     */
    private var currentStatus: Int = 0
    private var timer: Timer? = null

    /**
     * 有线耳机
     */
    @JvmField
    val WIRED_EARPHONE: Int = 1;

    /**
     * 蓝牙耳机
     */
    @JvmField
    val BLUETOOTH_EARPHONE: Int = 2;

    /**
     * 没有链接上耳机
     */
    @JvmField
    val NOT_LINK_EARPHONE: Int = 3;

    /**
     * 获取当前音频通道
     * @return NOT_LINK_EARPHONE:没有链接上耳机，WIRED_EARPHONE：链接有线耳机，BLUETOOTH_EARPHONE：链接蓝牙耳机
     */
    @Synchronized
    fun getCurrentAudioChannel(): Int {
        // With no SDK context, this returns NOT_LINK_EARPHONE without changing currentStatus or
        // the audio route.
        val context = ZJViewerSdk.getInstance().getmContext() ?: return NOT_LINK_EARPHONE;
        val audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager;
        val devices: Array<AudioDeviceInfo> = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        var isheadinto = false;
        var found = 0
        // There is no break, so when several headphone outputs are present, the last matching
        // device in the array decides currentStatus for this scan.
        for (device in devices) {
            val type = device.type
            device.productName.toString()
            // Other output types, such as the built-in speaker, are ignored here and do not count
            // as headphones.
            when (type) {
                AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> found = WIRED_EARPHONE
                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> found = BLUETOOTH_EARPHONE
            }
        }
        when (found) {
            WIRED_EARPHONE -> {
                // Routing happens only on a change, so the two-second poll does not re-route
                // audio on every tick.
                if (currentStatus != WIRED_EARPHONE) {
                    currentStatus = WIRED_EARPHONE
                    AudioUtils.setEarpieceMode(context)
                    ZJLog.d("EarphoneStatusReceiver", "TYPE_WIRED_HEADSET")
                }
                isheadinto = true;
            }
            BLUETOOTH_EARPHONE -> {
                if (currentStatus != BLUETOOTH_EARPHONE) {
                    currentStatus = BLUETOOTH_EARPHONE
                    AudioUtils.enableBluetoothScoSpeakerOff(context)
                    ZJLog.d("EarphoneStatusReceiver", "TYPE_BLUETOOTH_A2DP")
                }
                isheadinto = true;
            }
        }

        // The speaker is chosen only when the scan found neither a wired headset nor an A2DP
        // device.
        if (!isheadinto) {
            if (currentStatus != NOT_LINK_EARPHONE) {
                currentStatus = NOT_LINK_EARPHONE
                AudioUtils.enableSpeaker(context)
                ZJLog.d(
                    "EarphoneStatusReceiver",
                    (("changeToSpeaker" + "  " + "isheadinto:" + isheadinto))
                )
            }
        }

        // Returns the remembered status, which is the last route applied, not a value computed
        // fresh for every call.
        return currentStatus;
    }


    /**
     * 开始监听耳机插拔事件
     */
    fun onStartHeadphonesStatus(context: Context) {
        // This guard means repeated calls start only one timer. The context argument is not used,
        // because the scan takes the SDK context.
        if (timer == null) {
            timer = Timer()
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    ZJLog.d("EarphoneStatusReceiver", "lskdfjskldjfkj")
                    getCurrentAudioChannel();
                }
            }

            // A delay of 0 runs the first scan at once, then every 2000 ms at a fixed rate on the
            // Timer's own thread.
            timer?.scheduleAtFixedRate(task, 0, 2 * 1000L)
        }
    }


}
