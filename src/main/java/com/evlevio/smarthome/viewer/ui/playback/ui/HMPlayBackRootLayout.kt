/*
 * Builds a vertical playback screen in code: video on top, a bar with the day and a download
 * action, then the day's timeline. Call initConfig before startTimeLine. startTimeLine resolves
 * the mode, sets the day and the play time, and calls requestData. requestData shows the loading
 * dialog, refreshes the bar from the cached cloudData or cardData of the current mode, and
 * collects the helper's flow with RequestDataCollector on the main-thread scope. Calendar picks
 * and timeline taps write back into the same currDay and videoPlayTime state.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.evlevio.smarthome.viewer.ui.playback.data.OnCalendarDateChangedListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnDownloadListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnLoadingDialogCallBack
import com.evlevio.smarthome.viewer.ui.playback.data.PlayBackData
import com.evlevio.smarthome.viewer.ui.playback.data.PlayBackDataHelper
import com.evlevio.smarthome.viewer.ui.playback.data.handleSecondToHMS
import com.evlevio.smarthome.viewer.ui.playback.ui.dialog.CalendarDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Playback screen of one device: the picture (PBVideoView), the day with its calendar and a
 * download action, and the day's timeline (PBTimeLineView). startTimeLine loads the day from the
 * cloud (mode 0) or the card (mode 1) and plays from the requested time; a tap on the timeline
 * plays from there, and a day picked in the calendar is loaded the same way.
 */
class HMPlayBackRootLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * With a SupervisorJob, one failed load does not cancel the scope, so later loads can still
     * launch. releaseView cancels it as a whole.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val helper = PlayBackDataHelper()
    private val dayText = TextView(context)
    private val downloadText = TextView(context)
    private var deviceId = ""
    private var isNvrSubDevice = false
    private var supportCloud = true

    var hasCloudCharge = false
    var currPlayBackMode = 0
    var cloudData: PlayBackData? = null
    var cardData: PlayBackData? = null
    var currDay = ""
    var videoPlayTime = ""
    val playBackVideo = PBVideoView(context)
    var currBottomView: PBTimeLineView? = PBTimeLineView(context)
    val calendarDialog = CalendarDialog(context)
    var loadingCallback: OnLoadingDialogCallBack? = null
    private var downloadListener: OnDownloadListener? = null

    init {
        orientation = VERTICAL
        val density = resources.displayMetrics.density
        // Heights are given in dp and converted with the display density. For example, 220 dp at
        // density 3 gives 660 px.
        addView(playBackVideo, LayoutParams(LayoutParams.MATCH_PARENT, (220 * density).toInt()))
        val bar = LinearLayout(context)
        dayText.gravity = Gravity.CENTER_VERTICAL
        bar.addView(dayText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        downloadText.text = "Download"
        bar.addView(downloadText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val padding = (12 * density).toInt()
        bar.setPadding(padding, padding, padding, padding)
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(currBottomView, LayoutParams(LayoutParams.MATCH_PARENT, (64 * density).toInt()))

        dayText.setOnClickListener { calendarDialog.show() }
        downloadText.setOnClickListener { downloadCurrentRegion() }
        calendarDialog.setDateChangedListener(object : OnCalendarDateChangedListener {
            override fun onCurrDateChanged(currDate: String) {
                // The picked date is split on "-" and zero-padded, so a one-digit month or day
                // still matches the yyyy-MM-dd prefix the helper filters by. A part that is not a
                // number throws, and fewer than three parts fails on indexing.
                val parts = currDate.split("-").map { it.toInt() }
                currDay = String.format(Locale.US, "%04d-%02d-%02d", parts[0], parts[1], parts[2])
                // videoPlayTime is cleared so the new day does not start from the previous day's
                // time.
                videoPlayTime = ""
                requestData()
            }
        })
        // A timeline tap gives seconds of the day. For example, 30600 becomes currDay + "
        // 08:30:00", and the stream restarts from there.
        currBottomView?.onTimeSelected = { second ->
            videoPlayTime = currDay + " " + handleSecondToHMS(second).timeText
            playBackVideo.startStream(videoPlayTime, second)
        }
        // Playback progress moves the timeline cursor, so the timeline follows the video without
        // this layout storing the position.
        playBackVideo.onPlaySecondChanged = { currBottomView?.playSecond = it }
    }

    fun setDownloadListener(listener: OnDownloadListener?) {
        downloadListener = listener
    }

    /**
     * @param supportCloud whether cloud playback applies to the device; without it the card is
     * played
     */
    fun initConfig(deviceId: String, isNvrSubDevice: Boolean, supportCloud: Boolean) {
        this.deviceId = deviceId
        this.isNvrSubDevice = isNvrSubDevice
        this.supportCloud = supportCloud
    }

    /**
     * Loads the day of [startTime] ("yyyy-MM-dd HH:mm:ss") in [playBackMode] and plays from it.
     */
    fun startTimeLine(startTime: String, hasCloudCharge: Boolean, playBackMode: Int) {
        this.hasCloudCharge = hasCloudCharge
        // Without cloud support the mode is forced to 1 (card), whatever the caller asked for.
        currPlayBackMode = if (supportCloud) playBackMode else 1
        // The day is the text before the first space of startTime, and must already be in
        // yyyy-MM-dd form.
        currDay = startTime.split(" ")[0]
        videoPlayTime = startTime
        // initDevice gets the resolved mode, so a card-only device is set up for card playback
        // even when cloud was requested.
        playBackVideo.initDevice(deviceId, currPlayBackMode)
        requestData()
    }

    private fun requestData() {
        loadingCallback?.showLoadingDialog()
        // This runs before the load starts, so the bar shows the new day at once. The Download
        // visibility still comes from whatever data is cached for this mode.
        checkDataToUI()
        scope.launch {
            helper.requestEventRecordData(deviceId, currDay, hasCloudCharge, currPlayBackMode)
                .collect(RequestDataCollector(scope, this@HMPlayBackRootLayout))
        }
    }

    /**
     * Shows the day, and the download action only while the day has recordings.
     */
    fun checkDataToUI() {
        dayText.text = currDay
        val data = if (currPlayBackMode == 0) cloudData else cardData
        // isNullOrEmpty covers two cases: no data for the mode yet, and a day without recorded
        // regions. Either one hides Download.
        downloadText.visibility = if (data?.timeLineData.isNullOrEmpty()) GONE else VISIBLE
    }

    private fun downloadCurrentRegion() {
        // The whole region under the current play second is downloaded; when there is no region
        // there, or no timeline view, nothing happens. For example, region 3600..7199 gives
        // currDay 01:00:00 to currDay 01:59:59, and isCloudVideo is true only in mode 0.
        val region = currBottomView?.regionAt(playBackVideo.playSecond) ?: return
        downloadListener?.onDownloadByRangeTime(
            currDay + " " + handleSecondToHMS(region.startSecond).timeText,
            currDay + " " + handleSecondToHMS(region.endSecond).timeText,
            currPlayBackMode == 0
        )
    }

    fun releaseView() {
        // Cancelling stops a running load, so its collector does not update the view after
        // release.
        scope.cancel()
        playBackVideo.release()
    }
}
