/*
 * Shows an NVR's camera sub-devices as pages of 4, 8 or 16 live tiles in a ViewPager2, with one
 * toolbar whose controls act on whichever tile was last touched. getFragmentsList sorts the
 * sub-devices by channelID and splits them into chunks of channelCount. It builds one
 * MultiscreenVideoFragment page per chunk, reusing old fragments by page index, and initViewPager
 * hands the result to the adapter. Gesture callbacks from the fragments set currenLiveVideo, which
 * the sound, capture, record, intercom, quality and light actions all use. Rotation swaps the
 * portrait buttons for a landscape overlay that hides itself through handler tasks. Captures and
 * recordings leave sharePath and promptType behind for the view and share actions.
 */
package com.torrelia.hubiotmodule.nvrDevice.video

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.torrelia.hubiotmodule.nvrDevice.model.VideoChannelModel
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.torrelia.carepro.resourcesmodule.ThreadPoolManager
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.DialogCancelCallback
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.StatusBarHelper
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.callback.IResultCallback
import com.torrelia.hubiotmodule.callback.LiveVideoFristFrameCallback
import com.torrelia.hubiotmodule.callback.OnGestureCallback
import com.torrelia.hubiotmodule.databinding.ActivityMultiscreenPreviewLayoutBinding
import com.torrelia.hubiotmodule.nvrDevice.adapter.MultiscreenPreviewAdapter
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import com.torrelia.hubiotmodule.nvrDevice.fragment.MultiscreenVideoFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registers itself as the click listener for every button, handled in onClick, and as the touch
 * listener for the two intercom buttons, which need separate press and release events.
 */
class MultiscreenPreviewActivity : BaseNvrDeviceActivity(), View.OnTouchListener {

    /**
     * Whether device audio is on for currenLiveVideo. The speaker buttons flip it, and it is
     * forced back to false whenever the selection moves or a single tap lands.
     */
    private var isPlayDeviceSound = false
    /**
     * True between startRecordVideo and stopRecordVideo on currenLiveVideo, so
     * disableCurrentlyDeviceFun knows to stop the recording before another tile takes over.
     */
    private var isRecordingVideo = false
    /**
     * Tracks whether the landscape top and bottom bars are shown. Double taps and taps toggle it,
     * and landFunNavigationTask clears it five seconds after the bars appear.
     */
    private var isShowLandNavigation = false

    /**
     * Created on the first initViewPager call only. Every later rebuild keeps this instance and
     * replaces its pages through setPageFragments.
     */
    var adapter: MultiscreenPreviewAdapter? = null

    private var dataBinding: ActivityMultiscreenPreviewLayoutBinding? = null
    /**
     * Current pages in page order: element i holds the i-th chunk of sub-devices. getOldFragment
     * reuses elements by that same index when the pages are rebuilt.
     */
    private var fragmentList: MutableList<MultiscreenVideoFragment>? = null
    /**
     * Tiles per page and so the chunk size in getFragmentsList. It starts at 4, which matches the
     * "4" label written in onCreate.
     */
    private var channelCount: Int = 4
    /**
     * Lets onStart re-show the fragments only after a real onStop, not on the first start.
     */
    private var isStop = false
    /**
     * Tile that the toolbar controls act on. It stays null until the first gesture, so every
     * control call before that is skipped by the safe call.
     */
    private var currenLiveVideo: LiveVideoView? = null
    /**
     * Page to show after a rebuild. It is kept current by pageChangeCallback, and getFragmentsList
     * overwrites it with the page of the selected sub-device.
     */
    private var currenPageIndex = 0
    /**
     * Coroutine that feeds pages to a newly created adapter. Both a rebuild and onDestroy cancel
     * it.
     */
    private var pageAddJob: Job? = null
    /**
     * Records swipes so that a later rebuild reopens on the page the user was viewing.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currenPageIndex = position
        }
    }
    /**
     * Channel-count picker shown from the landscape bar. It is dismissed whenever the landscape
     * bars hide.
     */
    var popupWindow: PopupWindow? = null
    /**
     * The six animations stay null until the end of onCreate loads them.
     */
    var slide_up_in: Animation? = null
    var slide_up_out: Animation? = null
    var slide_bottom_in: Animation? = null
    var slide_bottom_out: Animation? = null
    var alpha_in: Animation? = null
    var alpha_out: Animation? = null
    /**
     * All sub-devices of the NVR, loaded from the SDK on the first getFragmentsList call while the
     * list is empty and sorted by channelID on every call. Their isSelect flags mark the tile
     * whose page a rebuild should open on.
     */
    val subDeviceInfos = mutableListOf<NvrSubDevInfoBean>()
    /**
     * Path of the last capture or recording, consumed by shareByVideo.
     */
    private var sharePath: String? = ""
    /**
     * Set to 1 by recording and 2 by capture, and passed as the "type" extra when viewing files.
     * At its initial 0, the view action only hides the prompt.
     */
    private var promptType = 0

    /**
     * Posted five seconds after a save prompt appears, and reposted if another prompt replaces it.
     */
    var hideRunnable: Runnable = Runnable {
        showCapturePrompt(false)
    }

    /**
     * Posted five seconds after the landscape bars show, or after an intercom press ends in
     * landscape.
     */
    var landFunNavigationTask: Runnable = Runnable {
        setLandFunNavigationLayout(false)
    }

    /**
     * One instance shared by every page; getOldFragment and getNewFragment attach it to each
     * fragment.
     */
    var gestureCallback: OnGestureCallback<LiveVideoView> =
        object : OnGestureCallback<LiveVideoView> {
            // Paging swipes stay off while MultiplexedView.isZoom() is true, so dragging a zoomed
            // tile does not turn the page. Every fragment is then told about the touched tile
            // through onSingleTapUp.
            override fun onGestureDown(liveVideo: LiveVideoView) {
                dataBinding?.viewPager?.setUserInputEnabled(!MultiplexedView.isZoom())
                setSelectCurrenLiveVideo(liveVideo)
                fragmentList?.forEach {
                    it.onSingleTapUp(liveVideo)
                }
            }

            // Device sound is stopped before switching. Every other sub-device loses isSelect and
            // the tapped one gains it, so a later rebuild opens on its page.
            override fun onGestureSingleTap(liveVideo: LiveVideoView) {
                if (isPlayDeviceSound) {
                    isPlayDeviceSound = false
                    setDeviceSoundPlayStatus(isPlayDeviceSound)
                }
                setSelectCurrenLiveVideo(liveVideo)
                subDeviceInfos.forEach {
                    if (it.subDevID != liveVideo.nvrSudevBean?.subDevID) {
                        it.isSelect = false
                    } else {
                        it.isSelect = true
                    }
                    // This sits inside the sub-device loop, so each fragment's onSingleTapUp runs
                    // once for every sub-device in the list.
                    fragmentList?.forEach {
                        it.onSingleTapUp(liveVideo)
                    }
                }
            }

            // Only retargets the controls; it skips the sound and recording shutdown that
            // setSelectCurrenLiveVideo performs.
            override fun onGestureMove(liveVideo: LiveVideoView) {
                currenLiveVideo = liveVideo
            }

            // Only acts in landscape, where it toggles the bars and shows the tapped tile's
            // quality: streamIndex 1 gives the VGA label, and any other value gives HD.
            override fun onGestureDoubleTap(liveVideo: LiveVideoView) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setLandFunNavigationLayout(!isShowLandNavigation)
                    dataBinding?.landVideoControl?.landCurrentQualityTv?.setText(
                        if (liveVideo.streamIndex == 1) R.string.streamer_qulity_label_vga else R.string.streamer_qulity_label_hd
                    )
                }
            }
        }

    /**
     * Enables or disables both the portrait and the landscape controls together. onCreate calls it
     * with false, and each tile's first-frame result calls it again afterwards.
     */
    fun setEnable(enable: Boolean) {
        dataBinding?.let {
            it.speakerButton.isEnabled = enable
            it.screenshotsButton.isEnabled = enable
            it.intercomButton.isEnabled = enable
            it.recordingButton.isEnabled = enable
            it.lightOnButton.isEnabled = enable
            it.landVideoControl.landCurrentQualityLayout.isEnabled = enable
            it.landVideoControl.landscapeCapImg.isEnabled = enable
            it.landVideoControl.landscapeRecordVideo.isEnabled = enable
            it.landVideoControl.landscapeSoundImage.isEnabled = enable
            it.landVideoControl.landscapeMicImage.isEnabled = enable
        }
    }

    /**
     * Whichever tile reports a first frame sets the quality label and the enabled state of all the
     * controls, whether or not that tile is the selected one.
     */
    private var firstVideoFrameCallback: LiveVideoFristFrameCallback =
        object : LiveVideoFristFrameCallback {
            override fun onFirstFrame(isSuccess: Boolean, streamIndex: Int) {
                dataBinding?.landVideoControl?.landCurrentQualityTv?.setText(
                    if (streamIndex == 1) R.string.streamer_qulity_label_vga else R.string.streamer_qulity_label_hd
                )
                setEnable(isSuccess)
            }

        }

    /**
     * value -2 hides the talk volume bar and 0 leaves the bar as it is. Any other value shows the
     * bar and becomes its progress, so 35 shows it at 35.
     */
    private var talkVolumeCallback: ZJMediaRenderView.TalkVolumeCallback = ZJMediaRenderView.TalkVolumeCallback { value ->
        val progress = dataBinding?.soundProgress
        when (value.toInt()) {
            -2 -> {
                progress?.visibility = View.GONE
            }

            0 -> {}
            else -> {
                progress?.visibility = View.VISIBLE
                progress?.progress = value
            }
        }
    }

    /**
     * The binding must exist before initViewPager and initView, since both write to it. Controls
     * start disabled until a first frame arrives. The gesture guide appears unless the stored
     * "nvr_multiscreen_navigation" flag is already true.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(
            this,
            false,
            com.torrelia.framwork.R.color.color_000000
        )
        dataBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.activity_multiscreen_preview_layout, null, false)
        setContentView(true, dataBinding!!.root)
        initViewPager()
        initView()
        initEvent()
        setEnable(false)
        gestureNavigationDialog(
            EasySP.getInstance(this).getBoolean("nvr_multiscreen_navigation", false))
        // The literal 4 matches the initial channelCount. After that, setFluxionMode rewrites this
        // label.
        dataBinding?.landVideoControl?.landCurrentFluxionTv?.text = "4" + getString(R.string.btn_text_channel)
        slide_up_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_in)
        slide_up_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_out)
        slide_bottom_in = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in)
        slide_bottom_out = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out)
        alpha_in = AnimationUtils.loadAnimation(this, R.anim.alpha_in)
        alpha_out = AnimationUtils.loadAnimation(this, R.anim.alpha_out)
    }

    private fun initView() {
        DeviceManager.getInstance().getDeviceName2(deviceId)
        dataBinding?.deviceNameText?.text = getString(R.string.title_btn_text_multiple_preview)
        dataBinding?.landVideoControl?.landCameraName?.text = getString(R.string.title_btn_text_multiple_preview)
    }

    /**
     * Presses on the intercom buttons go to onTouch so talking lasts only while the finger is
     * down. All other controls route to onClick.
     */
    private fun initEvent() {
        dataBinding?.let {
            it.backImageView.setOnClickListener(this)
            it.speakerButton.setOnClickListener(this)
            it.screenshotsButton.setOnClickListener(this)
            it.intercomButton.setOnTouchListener(this)
            it.landVideoControl.landscapeMicImage.setOnTouchListener(this)
            it.recordingButton.setOnClickListener(this)
            it.lightOnButton.setOnClickListener(this)
            it.landscapeScreenButton.setOnClickListener(this)
            it.gestureNavigationView.setOnClickListener(this)
            it.titleLayout.setOnClickListener(this)
            it.landVideoControl.fluxionLayout.setOnClickListener(this)
            it.landVideoControl.landCurrentQualityLayout.setOnClickListener(this)
            it.landVideoControl.landCameraName.setOnClickListener(this)
            it.landVideoControl.backIconIv.setOnClickListener(this)
            it.landVideoControl.landscapeCapImg.setOnClickListener(this)
            it.landVideoControl.landscapeRecordVideo.setOnClickListener(this)
            it.landVideoControl.landscapeSoundImage.setOnClickListener(this)
            it.landVideoControl.videoSavePromptBinding.closePrompt.setOnClickListener(this)
            it.landVideoControl.videoSavePromptBinding.shareFile.setOnClickListener(this)
            it.landVideoControl.videoSavePromptBinding.viewFile.setOnClickListener(this)
            it.recordOrCapturePrompt.closeLayout.setOnClickListener(this)
            it.recordOrCapturePrompt.shareLayout.setOnClickListener(this)
            it.recordOrCapturePrompt.lookLayout.setOnClickListener(this)
            it.landVideoControl.videoSavePromptBinding.shareFile.setOnClickListener(this)
            it.landVideoControl.videoSavePromptBinding.viewFile.setOnClickListener(this)
            it.landVideoControl.videoSavePromptBinding.closePrompt.setOnClickListener(this)
        }
        // Lists the three split sizes, with the entry equal to channelCount marked as selected.
        dataBinding?.let {
            it.channelIndicator.setTextArrayList(
                arrayListOf(
                    VideoChannelModel(
                        MultiplexedView.getFourSplitScreen(),
                        channelCount == MultiplexedView.getFourSplitScreen()
                    ),
                    VideoChannelModel(
                        MultiplexedView.getEightSplitScreen(),
                        channelCount == MultiplexedView.getEightSplitScreen()
                    ),
                    VideoChannelModel(
                        MultiplexedView.getSixteenSplitScreen(),
                        channelCount == MultiplexedView.getSixteenSplitScreen()
                    )
                )
            )
        }
        dataBinding?.let {
            // Picking an entry stores the new split size and rebuilds every page with it.
            it.channelIndicator.setOnclicklistener(object : IResultCallback<VideoChannelModel> {
                override fun onResult(value: VideoChannelModel) {
                    channelCount = value.channelId
                    setFluxionMode(channelCount)
                }
            })
        }
    }

    /**
     * Page 0 is only a default here: getFragmentsList moves currenPageIndex to the page holding
     * the selected sub-device. Swiping is turned back on because onGestureDown may have left it
     * off.
     */
    private fun setFluxionMode(channelCount: Int) {
        currenPageIndex = 0
        val mode = "$channelCount${getString(R.string.btn_text_channel)}"
        dataBinding?.landVideoControl?.landCurrentFluxionTv?.text = mode
        initViewPager()
        dataBinding?.viewPager?.setUserInputEnabled(true)
    }

    /**
     * Builds the new list before swapping it in, because getFragmentsList reuses old fragments by
     * index and destroys surplus ones. It then clears the old list, which by then holds only
     * reused fragments. The first call creates the adapter and adds pages gradually; later calls
     * replace the adapter's pages all at once.
     */
    private fun initViewPager() {
        val tempFragmentList = getFragmentsList()
        fragmentList?.clear()
        fragmentList = tempFragmentList
        val currentAdapter = adapter
        if (currentAdapter == null) {
            val newAdapter = MultiscreenPreviewAdapter(
                supportFragmentManager,
                lifecycle
            )
            adapter = newAdapter
            dataBinding?.viewPager?.adapter = newAdapter
            // Keeps up to four pages on each side of the current one alive instead of recreating
            // them on swipes.
            dataBinding?.viewPager?.offscreenPageLimit = 4
            // Hand the pages to the new adapter one by one, half a second apart
            pageAddJob = GlobalScope.launch(Dispatchers.IO) {
                // The array is a snapshot; a rebuild during the half-second gaps cancels this
                // loop instead of changing which pages it adds.
                fragmentList?.toTypedArray()?.forEach { fragment ->
                    launch(Dispatchers.Main) {
                        this@MultiscreenPreviewActivity.adapter?.addPageFragment(fragment)
                    }
                    delay(500)
                }
            }
        } else {
            // Without this cancel, a loop still running from the first setup could keep adding old
            // pages to an adapter that already holds the new list.
            pageAddJob?.cancel()
            currentAdapter.setPageFragments(tempFragmentList)
        }
        // Runs after the adapter holds the new pages. The unregister before the register keeps the
        // callback attached only once across repeated rebuilds.
        dataBinding?.viewPager?.setCurrentItem(currenPageIndex)
        dataBinding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        dataBinding?.viewPager?.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Chunks the sorted sub-devices into pages of channelCount. For example, 6 sub-devices at 4
     * per page close page 0 with items 0 to 3 at index 4, and the final add makes page 1 with
     * items 4 and 5. An empty list still yields one page with no devices.
     */
    private fun getFragmentsList(): MutableList<MultiscreenVideoFragment> {
        // The list is never null, so this only checks emptiness. An empty SDK result makes the
        // next rebuild ask the SDK again.
        if (subDeviceInfos.isNullOrEmpty()) {
            val subDevices = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).getSubDeviceInfos()
            if (!subDevices.isNullOrEmpty()) {
                // The first item in SDK order is marked selected, before sorting. It may not have
                // the lowest channelID.
                val findSubDev = subDevices[0]
                findSubDev.isSelect = true
                dataBinding?.subDeviceNameText?.text = if (TextUtils.isEmpty(findSubDev.subDevName)) {
                    "${BaseApplication.getInstance().getString(R.string.title_device_name_smart)}${findSubDev.channelID}"
                } else {
                    findSubDev.subDevName
                }
            }
            subDeviceInfos.addAll(subDevices)
        }
        subDeviceInfos.sortWith(MultiscreenChannelIdComparator())
        var index = 0
        val tempFragmentList = mutableListOf<MultiscreenVideoFragment>()
        val deviceInfos = mutableListOf<NvrSubDevInfoBean>()
        subDeviceInfos.forEach {
            // A page is closed each time index reaches a nonzero multiple of channelCount, before
            // the current item is added.
            if (index != 0 && (index % channelCount == 0)) {
                tempFragmentList.add(getFragment(deviceInfos, tempFragmentList))
                deviceInfos.clear()
            }
            if (it.isSelect) {
                // The selected item's page number equals the number of pages already closed. For
                // example, item 5 at 4 per page lands on page 1.
                currenPageIndex = tempFragmentList.size
            }
            deviceInfos.add(it)
            index++
        }
        // The last, possibly partial, chunk is always added, so at least one page exists.
        tempFragmentList.add(getFragment(deviceInfos, tempFragmentList))
        // Old fragments beyond the new page count were not reused. For example, 16 sub-devices
        // going from 4 to 8 per page reuse pages 0 and 1, and this destroys old pages 2 and 3.
        val iterator = fragmentList?.iterator()
        while (iterator != null && iterator.hasNext()) {
            val fragment = iterator.next()
            if (!tempFragmentList.contains(fragment)) {
                fragment.destory()
                fragment.removeView()
                iterator.remove()
            }
        }
        return tempFragmentList
    }

    /**
     * Reuses the old fragment with the same page index. A new one is made when there are no old
     * fragments, or when the old list is too short, which throws and lands in the catch. For
     * example, 10 sub-devices going from 16 to 4 per page reuse page 0 and create pages 1 and 2.
     */
    private fun getFragment(deviceInfos: MutableList<NvrSubDevInfoBean>, tempFragmentList: MutableList<MultiscreenVideoFragment>): MultiscreenVideoFragment {
        try {
            if (fragmentList.isNullOrEmpty()) {
                return getNewFragment(deviceInfos, tempFragmentList)
            }
            return getOldFragment(tempFragmentList, deviceInfos)
        } catch (e: Exception) {
            return getNewFragment(deviceInfos, tempFragmentList)
        }
    }

    /**
     * pageId, channel count, device list and callbacks are all reapplied, because the same
     * fragment may now show a different chunk. The group and device ids set at creation are kept.
     */
    private fun getOldFragment(
        tempFragmentList: MutableList<MultiscreenVideoFragment>,
        deviceInfos: MutableList<NvrSubDevInfoBean>
    ): MultiscreenVideoFragment {
        // Needs fragmentList to be non-null and to have an element at this index; otherwise it
        // throws and getFragment falls back to a new fragment.
        return fragmentList!![tempFragmentList.size].apply {
            this.pageId = tempFragmentList.size
            if (this.getMultichannelNumber() != channelCount) {
                this.setMultichannelNumber(channelCount)
            }
            this.setDeviceList(deviceInfos)
            this.setOnGestureCallback(this@MultiscreenPreviewActivity.gestureCallback)
            this.setFirstVideoFrameCallback(this@MultiscreenPreviewActivity.firstVideoFrameCallback)
            this.setTalkVolumeCallback(this@MultiscreenPreviewActivity.talkVolumeCallback)
        }
    }

    /**
     * Only new fragments receive groupId and deviceId, because reused ones already carry them from
     * when they were created.
     */
    private fun getNewFragment(
        deviceInfos: MutableList<NvrSubDevInfoBean>,
        tempFragmentList: MutableList<MultiscreenVideoFragment>
    ): MultiscreenVideoFragment {
        return MultiscreenVideoFragment().apply {
            setDeviceId(this@MultiscreenPreviewActivity.groupId, this@MultiscreenPreviewActivity.deviceId)
            this.setDeviceList(deviceInfos)
            this.pageId = tempFragmentList.size
            this.setMultichannelNumber(channelCount)
            this.setOnGestureCallback(this@MultiscreenPreviewActivity.gestureCallback)
            this.setFirstVideoFrameCallback(this@MultiscreenPreviewActivity.firstVideoFrameCallback)
            this.setTalkVolumeCallback(this@MultiscreenPreviewActivity.talkVolumeCallback)
        }
    }

    /**
     * Showing cancels any pending hide, slides both bars in and schedules a hide in five seconds.
     * Hiding slides the bars out and closes the channel-count popup, but does not remove a pending
     * hide task.
     */
    private fun setLandFunNavigationLayout(isShow: Boolean) {
        if (isShow) {
            isShowLandNavigation = true
            handler.removeCallbacks(landFunNavigationTask)
            dataBinding?.landVideoControl?.topFunLayout?.startAnimation(slide_up_in)
            dataBinding?.landVideoControl?.topFunLayout?.visibility = View.VISIBLE
            dataBinding?.landVideoControl?.bottomFunLayout?.startAnimation(slide_bottom_in)
            dataBinding?.landVideoControl?.bottomFunLayout?.visibility = View.VISIBLE
            handler.postDelayed(landFunNavigationTask, 5000L)
        } else {
            isShowLandNavigation = false
            dataBinding?.landVideoControl?.topFunLayout?.startAnimation(slide_up_out)
            dataBinding?.landVideoControl?.topFunLayout?.visibility = View.GONE
            dataBinding?.landVideoControl?.bottomFunLayout?.startAnimation(slide_bottom_out)
            dataBinding?.landVideoControl?.bottomFunLayout?.visibility = View.GONE
            popupWindow?.dismiss()
        }
    }

    /**
     * Both captures and recordings show the same saved-video text. The text appears in whichever
     * layout matches the current orientation and hides after five seconds, a timer that restarts
     * on each show. Hiding only animates prompts that are currently visible.
     */
    private fun showCapturePrompt(visible: Boolean) {
        if (visible) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                dataBinding?.recordOrCapturePrompt?.labelText?.text =
                    resources.getString(R.string.client_save_video_suc_tips)
                dataBinding?.recordOrCapturePrompt?.root?.startAnimation(alpha_in)
                dataBinding?.recordOrCapturePrompt?.root?.visibility = View.VISIBLE
            } else {
                dataBinding?.landVideoControl?.videoSavePromptBinding?.landRecordCapturePrompt?.text =
                    resources.getString(R.string.client_save_video_suc_tips)
                dataBinding?.landVideoControl?.videoSavePromptBinding?.root?.startAnimation(alpha_in)
                dataBinding?.landVideoControl?.videoSavePromptBinding?.root?.visibility = View.VISIBLE
            }
            handler.removeCallbacks(hideRunnable)
            handler.postDelayed(hideRunnable, 5000L)
        } else {
            if (dataBinding?.recordOrCapturePrompt?.root != null && dataBinding?.recordOrCapturePrompt?.root?.visibility == View.VISIBLE) {
                dataBinding?.recordOrCapturePrompt?.root?.startAnimation(alpha_out)
                dataBinding?.recordOrCapturePrompt?.root?.visibility = View.GONE
            }
            if (dataBinding?.landVideoControl?.videoSavePromptBinding?.root?.visibility == View.VISIBLE) {
                dataBinding?.landVideoControl?.videoSavePromptBinding?.root?.startAnimation(alpha_out)
                dataBinding?.landVideoControl?.videoSavePromptBinding?.root?.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        // The base class sees the click first, then the id decides the action. Portrait and
        // landscape buttons with the same role share a branch.
        super.onClick(v)
        val id = v.id
        if (id == R.id.back_iv) {
            finish()
        } else if (id == R.id.speaker_btn || id == R.id.landscape_sound_image) {
            isPlayDeviceSound = !isPlayDeviceSound
            setDeviceSoundPlayStatus(isPlayDeviceSound)
        } else if (id == R.id.screenshots_btn || id == R.id.landscape_cap_img) {
            // The capture finishes asynchronously. The path is read from currenLiveVideo in the
            // callback, and UI work is moved to the main thread.
            currenLiveVideo?.captureImage(object : IResultCallback<Bitmap> {
                override fun onResult(value: Bitmap) {
                    runOnUiThread {
                        promptType = 2
                        sharePath = currenLiveVideo?.sharePath
                        showCapturePrompt(true)
                    }
                }
            })
        } else if (id == R.id.recording_btn || id == R.id.landscape_record_video) {
            // promptType becomes 1 on both start and stop. Starting shows the prompt once the path
            // comes back; stopping restores the record icons.
            promptType = 1
            isRecordingVideo = !isRecordingVideo
            if (isRecordingVideo) {
                dataBinding?.recordingButton?.setImageResource(R.drawable.immersion_recording_on_selector)
                currenLiveVideo?.startRecordVideo(object : IResultCallback<String> {
                    override fun onResult(value: String) {
                        runOnUiThread {
                            sharePath = value
                            showCapturePrompt(true)
                        }
                    }
                })
            } else {
                dataBinding?.landVideoControl?.landscapeRecordVideo?.setBackgroundResource(R.drawable.land_record_off_selector)
                dataBinding?.recordingButton?.setImageResource(R.drawable.immersion_recording_selector)
                currenLiveVideo?.stopRecordVideo()
            }
        } else if (id == R.id.lighton_btn) {
            // The light timer view is keyed by deviceId and the tile's channelID joined with an
            // underscore, so channel 3 gives "<deviceId>_3". Nothing happens until a tile has been
            // selected.
            if (currenLiveVideo != null) {
                val nvrSudevBean = currenLiveVideo?.nvrSudevBean
                if (nvrSudevBean != null) {
                    dataBinding?.lightTimeView?.loadDataInitView(
                        this,
                        "$deviceId" + "_" + nvrSudevBean.channelID
                    )
                    dataBinding?.lightTimeView?.visibility = View.VISIBLE
                }
            }
        } else if (id == R.id.landscape_screen_btn) {
            // Only the orientation is requested here; the landscape layout change is applied in
            // onConfigurationChanged.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else if (id == R.id.gesture_navigation) {
            gestureNavigationDialog(false)
        } else if (id == R.id.fluxion_layout) {
            // The radio buttons show the current split size. Checking a different one sets
            // channelCount and rebuilds the pages right away.
            val contentView = LayoutInflater.from(this).inflate(R.layout.fluxion_select_layout, null)
            contentView.findViewById<RadioButton>(R.id.radio_button1).apply {
                text = "${MultiplexedView.getFourSplitScreen()}${getString(R.string.btn_text_channel)}"
                isChecked = channelCount == MultiplexedView.getFourSplitScreen()
            }
            contentView.findViewById<RadioButton>(R.id.radio_button2).apply {
                text = "${MultiplexedView.getEightSplitScreen()}${getString(R.string.btn_text_channel)}"
                isChecked = channelCount == MultiplexedView.getEightSplitScreen()
            }
            contentView.findViewById<RadioButton>(R.id.radio_button3).apply {
                text = "${MultiplexedView.getSixteenSplitScreen()}${getString(R.string.btn_text_channel)}"
                isChecked = channelCount == MultiplexedView.getSixteenSplitScreen()
            }
            contentView.findViewById<RadioGroup>(R.id.radio_group)
                .setOnCheckedChangeListener { radioGroup, id ->
                    when (id) {
                        R.id.radio_button1 -> {
                            channelCount = MultiplexedView.getFourSplitScreen()
                            setFluxionMode(channelCount)
                        }
                        R.id.radio_button2 -> {
                            channelCount = MultiplexedView.getEightSplitScreen()
                            setFluxionMode(channelCount)
                        }
                        R.id.radio_button3 -> {
                            channelCount = MultiplexedView.getSixteenSplitScreen()
                            setFluxionMode(channelCount)
                        }
                    }
                }
            // The popup is 120dp wide, pinned top-right at 15dp and 50dp offsets, and closes on an
            // outside touch.
            popupWindow = PopupWindow(contentView,DensityUtils.dip2px(this,120F),ViewGroup.LayoutParams.WRAP_CONTENT)
            popupWindow?.isFocusable = true
            popupWindow?.isOutsideTouchable = true
            popupWindow?.showAtLocation(dataBinding?.landVideoControl?.topFunLayout, Gravity.TOP or Gravity.RIGHT, DensityUtils.dip2px(this,15F),DensityUtils.dip2px(this,50F))
        } else if (id == R.id.land_current_quality_layout) {
            // streamIndex 0 switches to 1 and every other value, including a null tile, switches
            // to 0. The label then reads VGA for 1 and HD otherwise.
            val quality = if (currenLiveVideo?.streamIndex == 0) 1 else 0
            currenLiveVideo?.setQuality(quality)
            dataBinding?.landVideoControl?.landCurrentQualityTv?.setText(
                if (quality == 1) R.string.streamer_qulity_label_vga else R.string.streamer_qulity_label_hd
            )
        } else if (id == R.id.land_camera_name || id == R.id.back_icon_iv || id == R.id.back_iv) {
            // Back in landscape returns to portrait instead of leaving the screen.
            backClick()
        } else if (id == R.id.view_file || id == R.id.record_capture_prompt_look) {
            // The file list activity is resolved by class name at run time, so Class.forName
            // throws if that class is not in the app.
            val key = Class.forName("com.torrelia.care.viewer.user.VideoListActivity")
            if (promptType == 1) {
                startActivity(
                    Intent(this, key)
                        .putExtra("type", 1)
                )
            } else if (promptType == 2) {
                startActivity(
                    Intent(this, key)
                        .putExtra("type", 2)
                )
            }
            showCapturePrompt(false)
        } else if (id == R.id.share_file || id == R.id.record_capture_prompt_share) {
            onRecordCaptureShare()
        } else if (id == R.id.close_prompt || id == R.id.record_capture_prompt_close) {
            showCapturePrompt(false)
        }
    }

    /**
     * A press starts intercom on the selected tile, shows the volume bar and cancels the landscape
     * auto-hide so the bars stay up while talking. Release or cancel stops talking and reschedules
     * the hide in landscape. Returning true consumes the whole gesture for these two buttons.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val id = view?.id
        if (id == R.id.landscape_mic_image || id == R.id.intercom_btn) {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                currenLiveVideo?.startIntercom()
                dataBinding?.intercomButton?.setImageResource(R.mipmap.intercom_speed_select)
                dataBinding?.soundProgress?.visibility = View.VISIBLE
                handler.removeCallbacks(landFunNavigationTask)
            } else if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                dataBinding?.intercomButton?.setImageResource(R.drawable.intercom_selector)
                currenLiveVideo?.stopIntercom()
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    handler.postDelayed(
                        landFunNavigationTask,
                        5000L
                    )
                }
                dataBinding?.soundProgress?.visibility = View.GONE
            }
            return true
        }
        return false
    }

    /**
     * The icons change even when no tile is selected, but playback only starts or stops when one
     * is.
     */
    private fun setDeviceSoundPlayStatus(isPlay: Boolean) {
        if (isPlay) {
            currenLiveVideo?.playDeviceSound()
            dataBinding?.landVideoControl?.landscapeSoundImage?.setImageResource(R.drawable.land_sound_on_selector)
            dataBinding?.speakerButton?.setImageResource(R.drawable.immersion_speaker_open_selector)
        } else {
            currenLiveVideo?.stopPlayDeviceSound()
            dataBinding?.landVideoControl?.landscapeSoundImage?.setImageResource(R.drawable.land_sound_off_selector)
            dataBinding?.speakerButton?.setImageResource(R.drawable.immersion_speaker_colose_selector)
        }
    }

    /**
     * The guide appears only when passed false. Closing it with its button or cancelling it stores
     * true, so later onCreate calls skip it, while the guide button passes false to always show
     * it.
     */
    fun gestureNavigationDialog(isShowNavigation: Boolean) {
        if (!isShowNavigation) {
            val loadingDialog = LoadingDialog.getInstance()
            val gestureNavigationLayout =
                LayoutInflater.from(this).inflate(R.layout.gesture_navigation_layout, null, false)
            gestureNavigationLayout.findViewById<View>(R.id.close).setOnClickListener {
                EasySP.getInstance(this).putBoolean("nvr_multiscreen_navigation", true)
                loadingDialog.dismiss()
            }
            loadingDialog.showWithCancelCallback(this, gestureNavigationLayout, false, object : DialogCancelCallback {
                override fun onCancel() {
                    EasySP.getInstance(this@MultiscreenPreviewActivity).putBoolean("nvr_multiscreen_navigation", true)
                }
            })
            loadingDialog.setCancelable(true)
        }
    }

    private fun setSelectCurrenLiveVideo(currenLiveVideo: LiveVideoView) {
        // The shutdown has to run before currenLiveVideo is reassigned, because
        // disableCurrentlyDeviceFun stops sound and recording on the tile being left.
        if (this.currenLiveVideo != currenLiveVideo) {
            disableCurrentlyDeviceFun()
        }
        dataBinding?.subDeviceNameText?.text = currenLiveVideo.nvrSudevBean?.subDevName?:""
        // In landscape, a tap on a tile also toggles the bars and shows that tile's quality.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandFunNavigationLayout(!isShowLandNavigation)
            dataBinding?.landVideoControl?.landCurrentQualityTv?.setText(
                if (currenLiveVideo.streamIndex == 1) R.string.streamer_qulity_label_vga else R.string.streamer_qulity_label_hd
            )
        }
        this.currenLiveVideo = currenLiveVideo
        // This overrides the name set above: an empty sub-device name falls back to the
        // smart-device label followed by the channelID.
        dataBinding?.subDeviceNameText?.text = if (TextUtils.isEmpty(currenLiveVideo.nvrSudevBean?.subDevName)) {
            "${BaseApplication.getInstance().getString(R.string.title_device_name_smart)}${currenLiveVideo.nvrSudevBean?.channelID}"
        } else {
            currenLiveVideo.nvrSudevBean?.subDevName
        }

    }

    /**
     * Only turns off what the flags mark as on, and intercom is left untouched.
     */
    private fun disableCurrentlyDeviceFun() {
        if (isPlayDeviceSound) {
            isPlayDeviceSound = false
            setDeviceSoundPlayStatus(isPlayDeviceSound)
        }
        if (isRecordingVideo) {
            isRecordingVideo = false
            currenLiveVideo?.stopRecordVideo()
            dataBinding?.recordingButton?.setImageResource(R.drawable.immersion_recording_selector)
            dataBinding?.landVideoControl?.landscapeRecordVideo?.setBackgroundResource(R.drawable.land_record_off_selector)
        }
    }

    /**
     * Orders sub-devices by ascending channelID, so pages fill in channel order.
     */
    private class MultiscreenChannelIdComparator : Comparator<NvrSubDevInfoBean> {
        override fun compare(a: NvrSubDevInfoBean, b: NvrSubDevInfoBean): Int {
            return a.channelID - b.channelID
        }
    }

    /**
     * Pages are hidden while the activity is stopped and shown again in onStart.
     */
    override fun onStop() {
        super.onStop()
        isStop = true
        fragmentList?.forEach {
            it.setFragmentVisible(false)
        }
    }

    override fun onStart() {
        super.onStart()
        if (isStop) {
            fragmentList?.forEach {
                it.setFragmentVisible(true)
            }
        }
        isStop = false
    }

    private fun backClick() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            finish()
        }
    }

    /**
     * Destroys every page fragment, empties both the list and the adapter, and cancels a staggered
     * add that may still be running.
     */
    override fun onDestroy() {
        super.onDestroy()
        fragmentList?.forEach {
            it.onDestroy()
        }
        fragmentList?.clear()
        adapter?.clearPageFragments()
        pageAddJob?.cancel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Open prompts are hidden first, since each orientation has its own prompt view.
        showCapturePrompt(false)
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            dataBinding?.channelIndicator?.requestLayout()
            dataBinding?.channelIndicator?.invalidate()
            val attributes = window.attributes
            // AND with the inverted flag clears only FLAG_FULLSCREEN and leaves every other window
            // flag as it was.
            attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = attributes
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.show(
                    WindowInsets.Type.statusBars() or
                            WindowInsets.Type.navigationBars()
                )
            }
            dataBinding?.landVideoControl?.landScapeContainer?.visibility = View.GONE
            dataBinding?.titleLayout?.visibility = View.VISIBLE
            dataBinding?.subDeviceNameText?.visibility = View.VISIBLE
            dataBinding?.channelIndicator?.visibility = View.VISIBLE
            dataBinding?.landscapeScreenButton?.visibility = View.VISIBLE
            dataBinding?.speakerButton?.visibility = View.VISIBLE
            dataBinding?.screenshotsButton?.visibility = View.VISIBLE
            dataBinding?.intercomButton?.visibility = View.VISIBLE
            dataBinding?.recordingButton?.visibility = View.VISIBLE
            dataBinding?.lightOnButton?.visibility = View.VISIBLE
            // The indicator is reset to channelCount because the split size may have been changed
            // from the landscape popup.
            dataBinding?.channelIndicator?.setCurrentMode(this.channelCount)
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dataBinding?.landVideoControl?.landCurrentQualityTv?.setText(
                if (currenLiveVideo != null && currenLiveVideo?.streamIndex == 1) R.string.streamer_qulity_label_vga else R.string.streamer_qulity_label_hd
            )
            val attributes = window.attributes
            attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = attributes
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            // API 30 and later hide the bars through the insets controller and let a swipe reveal
            // them briefly; older versions fall back to FLAG_FULLSCREEN.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                var controller = window.insetsController
                controller?.hide(
                    WindowInsets.Type.statusBars() or
                            WindowInsets.Type.navigationBars()
                )
                controller?.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            dataBinding?.landVideoControl?.landScapeContainer?.visibility = View.VISIBLE
            // Entering landscape shows the bars at once, which starts their five-second auto-hide.
            setLandFunNavigationLayout(true)
            dataBinding?.titleLayout?.visibility = View.GONE
            dataBinding?.subDeviceNameText?.visibility = View.GONE
            dataBinding?.channelIndicator?.visibility = View.GONE
            dataBinding?.landscapeScreenButton?.visibility = View.GONE
            dataBinding?.speakerButton?.visibility = View.GONE
            dataBinding?.screenshotsButton?.visibility = View.GONE
            dataBinding?.intercomButton?.visibility = View.GONE
            dataBinding?.recordingButton?.visibility = View.GONE
            dataBinding?.lightOnButton?.visibility = View.GONE
        }
    }

    /**
     * The back key behaves like the on-screen back buttons and is always consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClick()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    fun onRecordCaptureShare() {
        // Only API 23 to 28 ask for storage read permission before sharing; other versions share
        // directly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val text = getString(R.string.no_device_storage_limit_savingvideos)
            requestPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                text
            ) { shareByVideo() }
        } else {
            shareByVideo()
        }
    }

    private fun shareByVideo() {
        // Files ending "_jpeg.mp4" are converted first, so "clip_jpeg.mp4" is written as
        // "clip_format.mp4". The conversion runs on a pool thread, and the original path is shared
        // if it returns false.
        if (sharePath != null && sharePath!!.endsWith("_jpeg.mp4")) {
            progressDialogs()
            val destPath = sharePath!!.replace("_jpeg.mp4", "_format.mp4")
            // MJPEG recordings are converted to H.264 before sharing
            ThreadPoolManager.getInstance().executor.execute(Runnable {
                val ret =
                    ZJViewerSdk.getInstance().streamInstance.formatMp4MJpegToH264(sharePath, destPath)
                ZJLog.i(
                    "MultiscreenPreviewActivity",
                    "formatMp4MJpegToH264 srcPath = $sharePath, destPath = $destPath, ret = $ret"
                )
                runOnUiThread { dismissDialog() }
                DensityUtils.shareFile(this, if (ret) destPath else sharePath)
            })
        } else {
            DensityUtils.shareFile(this, sharePath)
        }
    }
}
