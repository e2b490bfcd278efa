package com.torrelia.framwork.utiles

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import com.torrelia.framwork.R
import com.torrelia.framwork.databinding.AlarmPromptLayoutBinding
import com.torrelia.framwork.eventBus.bean.BusNotifyEvent
import com.torrelia.framwork.manager.DeviceManager

/**
 * The doorbell alarm prompt shown over the current screen, and the switches that keep it away:
 * a screen out of full scene (goFullScene(false)), a locked doorbell call screen, or a hidden
 * float window. currentDeviceId is the device whose screen is open (no reminder is shown for it).
 */
object WindowUtils {

    private const val DOORBELL_SCREEN = "com.torrelia.hubiotmodule.visual_doorbell.activity.DoorbellVideoActivity"

    @JvmField
    var currentDeviceId: String? = null

    private var promptView: View? = null
    private var promptDeviceId: String? = null
    private var hideCallback: HindCallback? = null
    private var fullScene = true
    private var screenLocked = false
    private var floatVisible = true

    /** Told when the prompt should be taken off the screen. */
    interface HindCallback {
        fun onHide()
    }

    private fun promptsAllowed() = fullScene && !screenLocked && floatVisible

    /**
     * Builds the prompt for a doorbell event: device name and text; a tap opens the doorbell
     * call screen, the close icon hides it. While prompts are kept away the callback hides it
     * at once.
     */
    @JvmStatic
    fun createPromptView(activity: Activity, notify: BusNotifyEvent, callback: HindCallback): View {
        val binding = AlarmPromptLayoutBinding.inflate(LayoutInflater.from(activity))
        val deviceId = notify.event?.deviceId ?: ""
        val name = DeviceManager.getInstance().getDeviceName2(deviceId) ?: ""
        binding.alarmPromptName.text = name
        binding.alarmTextTv.text = Html.fromHtml(String.format(activity.getString(R.string.doorbell_someone_tap_tips), name))
        binding.closeIv.setOnClickListener { callback.onHide() }
        binding.promptLayout.setOnClickListener {
            callback.onHide()
            val intent = Intent()
            intent.component = ComponentName(activity.packageName, DOORBELL_SCREEN)
            intent.putExtra("deviceId", deviceId)
            activity.startActivity(intent)
        }
        promptView = binding.root
        hideCallback = callback
        promptDeviceId = deviceId
        if (!promptsAllowed()) {
            binding.root.post { callback.onHide() }
        }
        return binding.root
    }

    /** Forgets the prompt that is up. */
    @JvmStatic
    fun dismissPrompt() {
        promptView = null
        hideCallback = null
        promptDeviceId = null
    }

    /** Hides the prompt of a device that is gone. */
    @JvmStatic
    fun clearWindowCache(deviceId: String) {
        if (deviceId == promptDeviceId) {
            hideCallback?.onHide()
            dismissPrompt()
        }
    }

    private fun hideIfBlocked() {
        if (!promptsAllowed()) {
            hideCallback?.onHide()
        }
    }

    @JvmStatic
    fun goFullScene(full: Boolean) {
        fullScene = full
        hideIfBlocked()
    }

    @JvmStatic
    fun setScreenLocked(locked: Boolean) {
        screenLocked = locked
        hideIfBlocked()
    }

    @JvmStatic
    fun setFloatWindowVisible(visible: Boolean) {
        floatVisible = visible
        hideIfBlocked()
    }

    /** Records the device whose screen is open; an empty id clears it. */
    @JvmStatic
    fun gotoSettingPage(deviceId: String?) {
        currentDeviceId = deviceId
    }

    /** Drops the prompt and restores every switch, as at logout. */
    fun release() {
        dismissPrompt()
        fullScene = true
        screenLocked = false
        floatVisible = true
    }
}
