/*
 * Stacks a black text mask over the render view, which covers the frame until a frame is reported.
 * initDevice has to run first, because it binds the render view to the device and records the mode
 * that startStream uses to choose between the cloud and card streams. startStream raises the
 * "loading" mask and starts the stream; its timestamp callback hides the mask and updates
 * playSecond for the listener. showNoVideoUI stops the stream and shows the no-video text instead,
 * and release stops and destroys the render view.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.constant.VRMode

/**
 * The playback picture: a ZJMediaRenderView playing cloud (mode 0) or card (mode 1) recordings,
 * under a mask that says why nothing is shown yet. The mask hides once the first frame is drawn.
 */
class PBVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val renderView = ZJMediaRenderView(context)
    private val maskView = TextView(context)
    private var deviceId = ""
    /**
     * A value of 0 selects the cloud stream in startStream, and any other value selects the card
     * stream.
     */
    private var currPlayBackMode = 0
    /**
     * Gates checkMaskUI. It is cleared whenever the mask is raised, so the mask stays up until a
     * callback sets it again.
     */
    private var frameShown = false

    /** Second of the day last reported by the stream. */
    var playSecond = 0
        private set
    var onPlaySecondChanged: ((Int) -> Unit)? = null

    val isMaskVisible: Boolean
        get() = maskView.visibility == View.VISIBLE

    init {
        setBackgroundColor(Color.BLACK)
        addView(renderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        maskView.gravity = Gravity.CENTER
        maskView.setTextColor(Color.WHITE)
        maskView.setBackgroundColor(Color.BLACK)
        // The mask is added after the render view, so it is drawn on top of it.
        addView(maskView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun initDevice(deviceId: String, currPlayBackMode: Int) {
        this.deviceId = deviceId
        this.currPlayBackMode = currPlayBackMode
        // The callback passed here marks a frame as shown and hides the mask, just as the
        // timestamp callback in startStream does.
        renderView.initStream(deviceId, VRMode.None, null, {
            frameShown = true
            checkMaskUI()
        }, null)
    }

    /**
     * Plays the recordings from [time] ("yyyy-MM-dd HH:mm:ss"), which is [second] of the day.
     */
    fun startStream(time: String, second: Int) {
        // Cleared before the stream starts, so the new loading mask cannot be hidden until this
        // stream reports.
        frameShown = false
        playSecond = second
        maskView.setText(R.string.loading_label)
        maskView.visibility = View.VISIBLE
        val callback = ZJMediaRenderView.TimeStampChangedCallback { timeStamp ->
            frameShown = true
            checkMaskUI()
            // The timestamp is folded into a second of the day, so 90061 gives 3661 (01:01:01).
            // playSecond is set before the listener runs, so the listener can read the new value.
            playSecond = (timeStamp % (24 * 3600)).toInt()
            onPlaySecondChanged?.invoke(playSecond)
        }
        if (currPlayBackMode == 0) {
            renderView.startCloudStream(time, callback)
        } else {
            renderView.startRecordStream(time, callback)
        }
    }

    /**
     * Clearing frameShown keeps checkMaskUI from hiding the no-video text.
     */
    fun showNoVideoUI() {
        renderView.stopStream()
        frameShown = false
        maskView.setText(R.string.text_status_no_video)
        maskView.visibility = View.VISIBLE
    }

    /**
     * Only ever hides the mask. Showing it again is left to startStream and showNoVideoUI.
     */
    fun checkMaskUI() {
        if (frameShown) {
            maskView.visibility = View.GONE
        }
    }

    fun release() {
        renderView.stopStream()
        renderView.destroy()
    }
}
