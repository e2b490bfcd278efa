/*
 * Hosts multi-screen NVR playback: a ViewPager2 of MultiscreenVideoFragment pages, each showing up
 * to channelCount sub-device tiles taken in order from subDeviceInfos. Picking, deleting or
 * re-splitting sub-devices changes subDeviceInfos and then calls initViewPager, which cuts the
 * list into pages and reuses existing fragments by position before creating new ones. When not
 * every sub-device of the NVR is shown, the infoBean placeholder is kept as the last entry.
 * Gestures from any tile come back through gestureCallback and set currenLiveVideo, which every
 * toolbar action (speed, date, time, quality, sound, delete) targets. Orientation changes switch
 * between the portrait controls and a full-screen landscape overlay whose top bar hides itself
 * after five seconds.
 */
package com.torrelia.hubiotmodule.nvrDevice.video

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.torrelia.hubiotmodule.nvrDevice.model.VideoChannelModel
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.torrelia.carepro.tools.DateUtils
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
import com.torrelia.hubiotmodule.databinding.ActivityMultiplePlayBackBinding
import com.torrelia.hubiotmodule.nvrDevice.adapter.MultiscreenPreviewAdapter
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import com.torrelia.hubiotmodule.nvrDevice.fragment.MultiscreenVideoFragment

/**
 * deviceId, groupId and handler are not declared in this class and are used from the base
 * activity; onClick is also an override of the base, which is called first.
 */
class MultiplePlayBackActivity : BaseNvrDeviceActivity() {
    private var dataBinding: ActivityMultiplePlayBackBinding? = null
    /**
     * Pages currently handed to the adapter, in page order; getOldFragment reuses an entry by
     * index, so position N here becomes page N of the next layout.
     */
    private var fragmentList: MutableList<MultiscreenVideoFragment>? = null
    private var adapter: MultiscreenPreviewAdapter? = null
    /**
     * Every sub-device shown across all pages, in page order, possibly ending with the infoBean
     * placeholder; getFragmentsList cuts it into chunks of channelCount.
     */
    val subDeviceInfos: MutableList<NvrSubDevInfoBean> = mutableListOf()
    private var dialog: PlaybackDialogHelper? = null
    /**
     * Becomes true after the first pick, which is the only pick allowed to enlarge channelCount to
     * fit the selection.
     */
    private var isFirstSelectSubDevice: Boolean = false
    /**
     * Tile that the toolbar actions apply to; set by tap and move gestures, and set back to null
     * after a delete.
     */
    private var currenLiveVideo: LiveVideoView? = null
    /**
     * Tracks whether the landscape top bar is showing, so a double tap can toggle it or keep it
     * open.
     */
    private var isShowLandNavigation: Boolean = false
    var popupWindow: PopupWindow? = null
    /**
     * Tiles per page; always one of the three MultiplexedView split sizes once changed, starting
     * at 4 to match the label set in onCreate.
     */
    private var channelCount: Int = 4
    private var isPlayDeviceSound: Boolean = false
    var slide_up_in: Animation? = null
    var slide_up_out: Animation? = null
    var slide_bottom_in: Animation? = null
    /**
     * When true, switching to another tile stops recording on the previous one first.
     */
    private var isRecordingVideo: Boolean = false
    /**
     * Page to show after a rebuild; updated on page swipes, by getFragmentsList to the page
     * holding the selected bean, and reset by setFluxionMode.
     */
    private var currenPageIndex = 0
    var slide_bottom_out: Animation? = null

    /**
     * Given to every fragment, so any tile's touch, move, tap or double tap is handled here
     * against that tile's LiveVideoView.
     */
    var gestureCallback: OnGestureCallback<LiveVideoView> = object : OnGestureCallback<LiveVideoView> {
        override fun onGestureDown(currenView: LiveVideoView) {
            // Page swiping is turned off while a view is zoomed, so drag gestures pan the zoomed
            // picture instead of changing pages.
            dataBinding?.pager?.setUserInputEnabled(!MultiplexedView.isZoom())
            setSelectCurrenLiveVideo(currenView)
            setDeviceName(currenView)
            // Each fragment is told which view was touched, so every page can react to the new
            // current tile, not only the one holding it.
            fragmentList?.forEach {
                it.onSingleTapUp(currenView)
            }
        }

        override fun onGestureMove(currenView: LiveVideoView) {
            // A move only retargets the toolbar and the name label; unlike a tap it does not stop
            // sound or notify the fragments.
            currenLiveVideo = currenView
            setDeviceName(currenView)
        }

        override fun onGestureDoubleTap(currenView: LiveVideoView) {
            // 全屏(横屏)
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // If the bar is already shown and a different tile is double-tapped, the bar is
                // shown again, which restarts its five-second timer instead of hiding it; in every
                // other case the bar is toggled.
                if (isShowLandNavigation && currenLiveVideo != null && currenLiveVideo != currenView) {
                    setLandFunNavigationLayout(isShowLandNavigation)
                } else {
                    setLandFunNavigationLayout(!isShowLandNavigation)
                }
                // Stream index 1 shows the VGA label; any other index shows HD.
                dataBinding?.landControlBinding?.landCurrentQualityTv?.setText(
                    if (currenView.streamIndex == 1) R.string.streamer_qulity_label_vga else R.string.streamer_qulity_label_hd
                )
            }
        }

        override fun onGestureSingleTap(currenView: LiveVideoView) {
            // Sound is stopped before currenLiveVideo changes, so stopPlayDeviceSound reaches the
            // tile that was playing, not the newly tapped one.
            if (isPlayDeviceSound) {
                isPlayDeviceSound = false
                setDeviceSoundPlayStatus(isPlayDeviceSound)
            }
            setSelectCurrenLiveVideo(currenView)
            setDeviceName(currenView)
            // Clears the selected flag on every other bean; the tapped bean's own flag is left as
            // it was.
            subDeviceInfos.forEach {
                if (it.subDevID != currenView.nvrSudevBean?.subDevID) {
                    it.isSelect = false
                }
            }
            fragmentList?.forEach {
                it.onSingleTapUp(currenView)
            }
        }
    }

    /**
     * Passed to fragments when they are created; opens the sub-device picker in the layout for the
     * current orientation, and the picks arrive in selectSubDeviceCallback.
     */
    private val addedSubdeviceCallback = object : IResultCallback<NvrSubDevInfoBean> {
        override fun onResult(data: NvrSubDevInfoBean) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                dialog?.showLandSubDeviceDialog(this@MultiplePlayBackActivity, subDeviceInfos, deviceId, selectSubDeviceCallback)
            } else {
                dialog?.showSubDeviceDialog(this@MultiplePlayBackActivity, subDeviceInfos, deviceId, selectSubDeviceCallback)
            }
        }

    }
    /**
     * Writes the playback time to both the portrait time label and the landscape label, so both
     * orientations show the same time.
     */
    private val palyTimeCallback = object : IResultCallback<String> {
        override fun onResult(time: String) {
            dataBinding?.timeText?.text = time
            val landDateText: TextView? = dataBinding?.landControlBinding?.landCameraName
            landDateText?.text = time
        }

    }
    /**
     * Placeholder bean used as the last tile when not every sub-device is shown; it is found with
     * contains/remove on this one instance.
     */
    private val infoBean = NvrSubDevInfoBean(-4, 0, 0, "Add", "", "", "", "", false)
    /**
     * Handles the sub-devices picked in the dialog. dataSize counts what is shown plus what was
     * picked. On the first pick only, channelCount grows to fit: more than the eight-split size
     * selects the sixteen-split layout, more than the four-split size selects the eight-split
     * layout, otherwise channelCount stays. For example, picking more than four-split but at most
     * eight-split beans gives the eight-split layout.
     */
    private val selectSubDeviceCallback = object : IResultCallback<MutableList<NvrSubDevInfoBean>> {
        override fun onResult(dataList: MutableList<NvrSubDevInfoBean>) {
            var dataSize = subDeviceInfos.size + dataList.size
            if (!isFirstSelectSubDevice) {
                isFirstSelectSubDevice = true
                channelCount = if (dataList.size > MultiplexedView.getEightSplitScreen()) {
                    MultiplexedView.getSixteenSplitScreen()
                } else if (dataList.size > MultiplexedView.getFourSplitScreen()) {
                    MultiplexedView.getEightSplitScreen()
                } else {
                    channelCount
                }
            } else if (subDeviceInfos.contains(infoBean)) {
                // On later picks that still hold the placeholder, it is subtracted so that only
                // real sub-devices are counted.
                dataSize -= 1
            }
            // Compares the count with all sub-devices the SDK reports for this NVR. When fewer are
            // shown, the placeholder is moved to the end of the new picks so it stays the last
            // tile; when all are shown, it is dropped. Example: NVR with 8, 3 shown and 2 picked
            // gives 5, so the placeholder follows the 2 new beans.
            if (dataSize != ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).getSubDeviceInfos().size) {
                subDeviceInfos.remove(infoBean)
                dataList.add(infoBean)
            } else {
                subDeviceInfos.remove(infoBean)
            }
            // initViewPager appends dataList to subDeviceInfos through getFragmentsList and
            // rebuilds the pages.
            initViewPager(dataList)
            if (subDeviceInfos.size > 0) {
                dataBinding?.toolbarLayout?.visibility = View.GONE
            }
            // Re-applies the page index that getFragmentsList may have moved to the page holding
            // the selected bean.
            dataBinding?.pager?.currentItem = currenPageIndex//设置需要显示的页码。
            dataBinding?.channelIndicator?.setCurrentMode(channelCount)
        }
    }
    /**
     * Fragments report the first decoded frame here; index 1 shows the VGA label and the flag
     * enables or disables the capture and landscape controls.
     */
    private var firstVideoFrameCallback = object : LiveVideoFristFrameCallback {
        override fun onFirstFrame(isFullScreen: Boolean, index: Int) {
            dataBinding?.landControlBinding?.landCurrentQualityTv?.setText(
                if (index == 1) R.string.streamer_qulity_label_vga else R.string.streamer_qulity_label_hd
            )
            setEnable(isFullScreen)
        }
    }

    /**
     * The binding is inflated and set as content before initView and initEvent, since both read
     * dataBinding; setEnable(false) keeps capture controls off until a first frame is reported.
     * The slide animations are loaded here for setLandFunNavigationLayout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, false, com.torrelia.framwork.R.color.color_000000)
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_multiple_play_back, null, false)
        dialog = PlaybackDialogHelper()
        setContentView(true, dataBinding!!.root)
        initView()
        initEvent()
        setEnable(false)
        //显示多屏播放手势导航
        gestureNavigationDialog(EasySP.init(this).getBoolean("nvr_multipleplayback_navigation", false))
        // The landscape split label starts at 4 channels, matching channelCount's initial value.
        dataBinding?.landControlBinding?.landCurrentFluxionTv?.setText("4" + getString(R.string.btn_text_channel))
        slide_up_in = AnimationUtils.loadAnimation(this, R.anim.slide_up_in)
        slide_up_out = AnimationUtils.loadAnimation(this, R.anim.slide_up_out)
        slide_bottom_in = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in)
        slide_bottom_out = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // when takes the first matching branch, so back_iv finishes directly here and does not
            // reach the later branch that calls backClick.
            R.id.back_iv -> {
                finish()
            }
            // The dialog opens with the current tile's speed, or 0 when no tile is selected; the
            // chosen type is applied to whichever tile is current when the result arrives.
            R.id.land_video_ic_speed_view, R.id.video_ic_speed_view -> {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    dialog?.showLandSpeedDialog(this, currenLiveVideo?.speedType ?: 0, object : IResultCallback<Int> {
                        override fun onResult(type: Int) {
                            currenLiveVideo?.setPlaySpeed(type)
                        }

                    })
                } else {
                    dialog?.showSpeedDialog(this, currenLiveVideo?.speedType ?: 0, object : IResultCallback<Int> {
                        override fun onResult(type: Int) {
                            currenLiveVideo?.setPlaySpeed(type)
                        }

                    })
                }
            }
            // History Calendar    回放选择某个回放日期
            R.id.land_video_ic_calendar_view, R.id.video_ic_calendar_view -> {
                // The picked date has its dashes turned into slashes and midnight appended for
                // both labels, while the tile receives the date unchanged.
                val currentDate = currenLiveVideo?.currenPlayTime
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    dialog?.showLandCalendarDialog(this, currentDate, object : IResultCallback<String> {
                        override fun onResult(date: String) {
                            val currenDate = date.replace("-", "/") + " 00:00:00"
                            dataBinding?.timeText?.text = currenDate
                            dataBinding?.landControlBinding?.landCameraName?.text = currenDate
                            currenLiveVideo?.setCurrentDate(date)
                        }
                    })
                } else {
                    dialog?.showCalendarDialog(this, currentDate, object : IResultCallback<String> {
                        override fun onResult(date: String) {
                            val currenDate = date.replace("-", "/") + " 00:00:00"
                            dataBinding?.timeText?.text = currenDate
                            dataBinding?.landControlBinding?.landCameraName?.text = currenDate
                            currenLiveVideo?.setCurrentDate(date)
                        }
                    })
                }
            }

            R.id.land_video_ic_time_view, R.id.video_ic_time_view -> {
                // The chosen time is combined with the tile's current date in
                // setCurrentVideoPlayTime, which also starts playback at that moment.
                val currenDate = currenLiveVideo?.currenPlayTime
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    dialog?.showLandTimeDialog(this, currenDate, object : IResultCallback<String> {
                        override fun onResult(time: String) {
                            setCurrentVideoPlayTime(time)
                        }
                    })
                } else {
                    dialog?.showTimeDialog(this, currenDate, object : IResultCallback<String> {
                        override fun onResult(time: String) {
                            setCurrentVideoPlayTime(time)
                        }
                    })
                }
            }
            // Deletes the current tile: the view is destroyed and detached from its
            // MultiplexedView parent, then every bean with the same subDevID is removed through
            // the iterator so the list can be changed while walking it.
            R.id.land_playback_ic_delete_view, R.id.playback_ic_delete_view ->  {
                if (currenLiveVideo?.parent != null) {
                    currenLiveVideo?.destroy()
                    (currenLiveVideo?.parent as MultiplexedView).removeView(currenLiveVideo)
                }
                val currenSubDeviceInfos: MutableIterator<NvrSubDevInfoBean> = subDeviceInfos.iterator()
                // Read before currenLiveVideo is set to null below, because the selection
                // hand-over and the bean match both need it.
                val currenInfoBean = currenLiveVideo?.nvrSudevBean
                while (currenSubDeviceInfos.hasNext()) {
                    val subDeviceInfo = currenSubDeviceInfos.next()
                    if (currenInfoBean?.subDevID == subDeviceInfo.subDevID) {
                        currenSubDeviceInfos.remove()
                    }
                }
                if (subDeviceInfos.isNotEmpty()) {
                    // If the deleted tile was the selected one, selection passes to the first
                    // remaining bean; if that is only the placeholder, nothing real is left and
                    // the list is emptied.
                    if (currenLiveVideo?.nvrSudevBean?.isSelect == true) {
                        val subDev = subDeviceInfos[0]
                        if (subDev != infoBean) {
                            subDev.isSelect = true
                        } else {
                            subDeviceInfos.clear()
                        }
                        currenLiveVideo?.nvrSudevBean?.isSelect = false
                    }
                }
                currenLiveVideo = null
                // After a delete at least one sub-device is no longer shown, so the placeholder
                // must be present; a list holding only the placeholder is emptied instead.
                // Example: one device plus placeholder, delete the device, leaving only the
                // placeholder, so the list is cleared and initViewPager shows the empty toolbar.
                if (subDeviceInfos.size == 1 && subDeviceInfos.contains(infoBean)) {
                    subDeviceInfos.clear()
                } else if (subDeviceInfos.size != 0 && !subDeviceInfos.contains(infoBean)) {
                    subDeviceInfos.add(infoBean)
                }
                initViewPager(subDeviceInfos)
            }
            R.id.select_sub_device_button -> {
                dialog?.showSubDeviceDialog(this, subDeviceInfos, deviceId, selectSubDeviceCallback)
            }
            // All three sound buttons flip the same flag, so portrait and landscape stay in step.
            R.id.speaker_btn, R.id.land_speaker_btn, R.id.landscape_sound_image -> {
                isPlayDeviceSound = !isPlayDeviceSound
                setDeviceSoundPlayStatus(isPlayDeviceSound)
            }
            // Only the orientation is requested here; the layout switch happens in
            // onConfigurationChanged.
            R.id.landscape_screen_btn -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            R.id.gesture_navigation -> {
                gestureNavigationDialog(false)
            }
            // Builds a popup with one radio button per split size; picking one sets channelCount
            // and rebuilds the pages through setFluxionMode.
            R.id.fluxion_layout -> {
                val view = LayoutInflater.from(this).inflate(R.layout.fluxion_select_layout, null)
                view.findViewById<RadioButton>(R.id.radio_button1).text =
                    MultiplexedView.getFourSplitScreen().toString() + getString(R.string.btn_text_channel)
                view.findViewById<RadioButton>(R.id.radio_button2).text =
                    MultiplexedView.getEightSplitScreen().toString() + getString(R.string.btn_text_channel)
                view.findViewById<RadioButton>(R.id.radio_button3).text =
                    MultiplexedView.getSixteenSplitScreen().toString() + getString(R.string.btn_text_channel)
                val listener: RadioGroup.OnCheckedChangeListener =
                    object : RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
                        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {}

                        override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                            if (checkedId == R.id.radio_button1) {
                                channelCount = MultiplexedView.getFourSplitScreen()
                                setFluxionMode(channelCount)
                            } else if (checkedId == R.id.radio_button2) {
                                channelCount = MultiplexedView.getEightSplitScreen()
                                setFluxionMode(channelCount)
                            } else if (checkedId == R.id.radio_button3) {
                                channelCount = MultiplexedView.getSixteenSplitScreen()
                                setFluxionMode(channelCount)
                            }
                        }
                    }
                val radioGroup = view.findViewById<RadioGroup>(R.id.radio_group)
                radioGroup.setOnCheckedChangeListener(listener)
                //点击右上角的流量图标弹出PopupWindow
                popupWindow = PopupWindow(view, DensityUtils.dip2px(this@MultiplePlayBackActivity, 120f), WindowManager.LayoutParams.WRAP_CONTENT)
                popupWindow?.isFocusable = true
                popupWindow?.isOutsideTouchable = true
                popupWindow?.showAtLocation(
                    dataBinding?.landControlBinding?.topFunLayout,
                    Gravity.TOP or Gravity.RIGHT,
                    DensityUtils.dip2px(this@MultiplePlayBackActivity, 15f),
                    DensityUtils.dip2px(this@MultiplePlayBackActivity, 50f)
                )
            }
            R.id.land_current_quality_layout -> {
                // Toggles the stream: a tile on stream 0 switches to 1, anything else switches to
                // 0. With no current tile the index is 0, setQuality is skipped and the label
                // shows HD.
                val index = if (currenLiveVideo != null && currenLiveVideo?.streamIndex == 0) {
                    1
                } else {
                    0
                }
                currenLiveVideo?.setQuality(index)
                dataBinding?.landControlBinding?.landCurrentQualityTv?.setText(
                    if (index == 1) R.string.streamer_qulity_label_vga else R.string.streamer_qulity_label_hd
                )
            }
            R.id.land_camera_name, R.id.back_icon_iv, R.id.back_iv -> {
                backClick()
            }
        }
    }

    /**
     * In landscape, back returns to portrait instead of leaving; only in portrait does it close
     * the activity.
     */
    private fun backClick() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is always consumed here, so it follows the same landscape-first rule as the
        // on-screen back icons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * super updates resources.configuration, so the orientation is read after it. Portrait clears
     * the full-screen and no-limits window flags, hides the landscape overlay and restores the
     * portrait controls; channelCount is re-applied to the indicator because the landscape popup
     * may have changed it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //设置横竖屏
            dataBinding?.channelIndicator?.requestLayout()
            dataBinding?.channelIndicator?.invalidate()
            val attrs = window.attributes
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            window.attributes = attrs
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            dataBinding?.landControlBinding?.landScapeContainer?.visibility = View.GONE
            dataBinding?.landControlBinding?.root?.visibility = View.GONE
            dataBinding?.playbackLayout?.visibility = View.VISIBLE
            dataBinding?.hintText?.visibility = View.VISIBLE
            dataBinding?.channelIndicator?.visibility = View.VISIBLE
            dataBinding?.sideIcon?.visibility = View.VISIBLE
            dataBinding?.nextButton?.visibility = View.VISIBLE
            dataBinding?.lockButton?.visibility = View.VISIBLE
            dataBinding?.moreButton?.visibility = View.VISIBLE
            dataBinding?.speedButton?.visibility = View.VISIBLE
            dataBinding?.previousButton?.visibility = View.VISIBLE
            dataBinding?.channelIndicator?.setCurrentMode(channelCount)
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Sets the quality label from the current tile before the overlay appears; with no
            // current tile it shows HD.
            dataBinding?.landControlBinding?.landCurrentQualityTv?.setText(
                if (currenLiveVideo != null && currenLiveVideo?.streamIndex == 1) R.string.streamer_qulity_label_vga else R.string.streamer_qulity_label_hd
            )
            //设置全屏
            val attrs = window.attributes
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.attributes = attrs
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

            // 设置横屏全屏适配刘海屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and above, the status and navigation bars are hidden through the
                // insets controller and reappear only briefly on a swipe; older versions use
                // FLAG_FULLSCREEN instead.
                val windowInsetsController = window.insetsController
                // 隐藏状态栏
                windowInsetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // 设置系统栏的行为
                windowInsetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            dataBinding?.landControlBinding?.landScapeContainer?.visibility = View.VISIBLE
            // Shows the landscape top bar on entry, which starts its five-second auto-hide.
            setLandFunNavigationLayout(true)
            dataBinding?.landControlBinding?.root?.visibility = View.VISIBLE
            dataBinding?.playbackLayout?.visibility = View.GONE
            dataBinding?.channelIndicator?.visibility = View.GONE
            dataBinding?.hintText?.visibility = View.GONE
            dataBinding?.sideIcon?.visibility = View.GONE
            dataBinding?.speedButton?.visibility = View.GONE
            dataBinding?.previousButton?.visibility = View.GONE

            dataBinding?.nextButton?.visibility = View.GONE
            dataBinding?.lockButton?.visibility = View.GONE
            dataBinding?.moreButton?.visibility = View.GONE
            dataBinding?.landControlBinding?.landCameraName?.visibility = View.GONE
            dataBinding?.landControlBinding?.landCurrentQualityLayoutLl?.visibility = View.GONE
        }
    }

    private fun initView() {
        // Default playback time is today at midnight in slash form, shown in both the portrait and
        // landscape labels.
        DeviceManager.getInstance().getDeviceName2(deviceId)
        dataBinding?.dateText?.text = getString(R.string.title_btn_text_multiple_playback)
        val currrentData = DateUtils.getDay().replace("-", "/") + " 00:00:00"
        dataBinding?.landControlBinding?.landCameraName?.text = currrentData
        dataBinding?.timeText?.text = currrentData
        // The date button is hidden when the NVR is reported offline.
        if (DeviceManager.getInstance().getDeviceStatus(deviceId) == DeviceStatusEnum.OFFLINE.intValue()) {
            dataBinding?.dateButton?.visibility = View.GONE
        }
    }

    /**
     * 初始化ViewPage
     *
     * @param dataList
     */
    private fun initViewPager(dataList: MutableList<NvrSubDevInfoBean>) {
        // An empty list only shows the toolbar and leaves the existing pages alone, though the
        // existing fragments are still notified below. The adapter and page callback are created
        // only once; an offscreen limit of 4 keeps neighbouring pages alive, and the callback
        // records the page the user swipes to.
        if (dataList.isEmpty()) {
            dataBinding?.toolbarLayout?.visibility = View.VISIBLE
        } else {
            fragmentList = getFragmentsList(dataList)
            if (adapter == null) {
                adapter = MultiscreenPreviewAdapter(supportFragmentManager, lifecycle)
                dataBinding?.pager?.adapter = adapter
                dataBinding?.pager?.offscreenPageLimit = 4
                //注册回调
                dataBinding?.pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        currenPageIndex = position
                        val fragment = fragmentList?.get(position)
                    }
                })
            }
            // The whole page list is replaced on every rebuild, then the saved page index is shown
            // again.
            adapter?.setPageFragments(fragmentList!!)
            dataBinding?.pager?.currentItem = currenPageIndex
        }
        fragmentList?.forEach {
            it.notification()
        }
    }

    /**
     * Merges dataList into subDeviceInfos and cuts it into pages. When nothing is shown yet, the
     * first new bean becomes selected and the offline state of the buttons is applied. The list
     * equality check stops duplicates when subDeviceInfos itself is passed in, as setFluxionMode
     * and the delete branch do.
     */
    private fun getFragmentsList(dataList: MutableList<NvrSubDevInfoBean>): MutableList<MultiscreenVideoFragment> {
        dataList.sortedWith(compareBy { it.channelID })
        if (subDeviceInfos.isEmpty()) {
            if (dataList.isNotEmpty()) {
                dataList[0].isSelect = true
                setCurrentVideoOfflineEnable(
                    DeviceManager.getInstance().getDeviceStatus(deviceId) == DeviceStatusEnum.OFFLINE.intValue()
                )
            }
        }
        if (subDeviceInfos != dataList) {
            subDeviceInfos.addAll(dataList)
        }
        val tempList: MutableList<MultiscreenVideoFragment> = mutableListOf()
        val tempDeviceList: MutableList<NvrSubDevInfoBean> = mutableListOf()
        // A new page starts at every multiple of channelCount. Example: channelCount 4 and 10
        // beans gives pages of 4, 4 and 2; a selected bean at index 5 is seen after one full page,
        // so currenPageIndex becomes 1.
        subDeviceInfos.forEachIndexed { index, nvrSubDevInfoBean ->
            if (index != 0 && index % channelCount == 0) {
                val fragment = getFragment(tempDeviceList, tempList)
                tempList.add(fragment)
                tempDeviceList.clear()
            }
            if (nvrSubDevInfoBean.isSelect) {
                currenPageIndex = tempList.size
            }
            tempDeviceList.add(nvrSubDevInfoBean)
        }
        // The last chunk is always added, including a partly filled one.
        tempList.add(getFragment(tempDeviceList, tempList))
        // Walks the old pages and destroys, detaches and drops every fragment that was not reused
        // in the new layout, so no orphaned players keep running.
        val iterator = fragmentList?.iterator()
        while (iterator != null) {
            if (iterator.hasNext()) {
                val next = iterator.next()
                if (!tempList.contains(next)) {
                    next.destory()
                    next.removeView()
                    iterator.remove()
                }
            } else {
                break
            }
        }
        return tempList
    }

    /**
     * Reuses the fragment at the same position when old pages exist; when the new layout has more
     * pages than before, the lookup past the end throws and a new fragment is made instead.
     */
    private fun getFragment(tempDeviceList: MutableList<NvrSubDevInfoBean>, tempFragmentList: MutableList<MultiscreenVideoFragment>): MultiscreenVideoFragment {
        return try {
            if (fragmentList.isNullOrEmpty()) {
                getNewFragment(tempDeviceList, tempFragmentList)
            } else {
                getOldFragment(tempFragmentList, tempDeviceList)
            }
        } catch (e: Exception) {
            getNewFragment(tempDeviceList, tempFragmentList)
        }
    }

    /**
     * Wires the fragment to this activity's device, playback mode and all four callbacks; pageId
     * is the number of pages built so far, which is its position.
     */
    private fun getNewFragment(tempDeviceList: MutableList<NvrSubDevInfoBean>, tempFragmentList: MutableList<MultiscreenVideoFragment>): MultiscreenVideoFragment {
        val fragment = MultiscreenVideoFragment()
        fragment.setDeviceId(groupId, deviceId)
        fragment.setPlayMode(MultiscreenVideoFragment.multiplePlayBack)
        fragment.setOnGestureCallback(gestureCallback)
        fragment.setDeviceList(tempDeviceList)
        fragment.pageId = tempFragmentList.size
        //多频道
        fragment.setMultichannelNumber(channelCount)
        fragment.setAddedSubdeviceCallback(addedSubdeviceCallback)
        fragment.setFirstVideoFrameCallback(firstVideoFrameCallback)
        fragment.setPlayTimeCallback(palyTimeCallback)
        return fragment
    }

    /**
     * Reuses the old fragment at the same position: page id, device list and gesture and
     * first-frame callbacks are reset, channelCount is pushed only when it differs, and the
     * added-subdevice and play-time callbacks stay as set at creation.
     */
    private fun getOldFragment(tempFragmentList: MutableList<MultiscreenVideoFragment>, tempDeviceList: MutableList<NvrSubDevInfoBean>): MultiscreenVideoFragment {
        val fragment = fragmentList?.get(tempFragmentList.size)
        fragment?.pageId = tempFragmentList.size
        if (fragment?.getMultichannelNumber() != channelCount) {
            fragment?.setMultichannelNumber(channelCount)
        }
        fragment?.setDeviceList(tempDeviceList)
        fragment?.setOnGestureCallback(gestureCallback)
        fragment?.setFirstVideoFrameCallback(firstVideoFrameCallback)
        return fragment!!
    }

    /**
     * Every listed button and landscape control routes clicks to onClick. The channel indicator
     * gets one model per split size, with the one equal to the current channelCount marked, and a
     * click on it sets channelCount and rebuilds the pages.
     */
    private fun initEvent() {
        dataBinding?.statusIcon?.setOnClickListener(this)
        dataBinding?.previousButton?.setOnClickListener(this)
        dataBinding?.sideIcon?.setOnClickListener(this)
        dataBinding?.rightIcon?.setOnClickListener(this)
        dataBinding?.playbackLayout?.setOnClickListener(this)
        dataBinding?.lockButton?.setOnClickListener(this)
        dataBinding?.nextButton?.setOnClickListener(this)
        dataBinding?.moreButton?.setOnClickListener(this)
        dataBinding?.speedButton?.setOnClickListener(this)
        dataBinding?.dateButton?.setOnClickListener(this)
        dataBinding?.landControlBinding?.landCurrentQualityLayout?.setOnClickListener(this)
        dataBinding?.landControlBinding?.landCameraName?.setOnClickListener(this)
        dataBinding?.landControlBinding?.landCameraName?.setOnClickListener(this)
        dataBinding?.landControlBinding?.backIconIv?.setOnClickListener(this)
        dataBinding?.landControlBinding?.landscapeCapImg?.setOnClickListener(this)
        dataBinding?.landControlBinding?.landscapeRecordVideo?.setOnClickListener(this)
        dataBinding?.landControlBinding?.landscapeSoundImage?.setOnClickListener(this)
        dataBinding?.landControlBinding?.videoSavePromptBinding?.closePrompt?.setOnClickListener(this)
        dataBinding?.landControlBinding?.videoSavePromptBinding?.shareFile?.setOnClickListener(this)
        dataBinding?.landControlBinding?.videoSavePromptBinding?.viewFile?.setOnClickListener(this)
        dataBinding?.captureButton?.setOnClickListener(this)
        dataBinding?.soundButton?.setOnClickListener(this)
        dataBinding?.recordButton?.setOnClickListener(this)
        dataBinding?.fullscreenButton?.setOnClickListener(this)
        dataBinding?.playButton?.setOnClickListener(this)
        dataBinding?.channelIndicator?.apply {
            val listOf = arrayListOf(
                VideoChannelModel(MultiplexedView.getFourSplitScreen(), channelCount == MultiplexedView.getFourSplitScreen()),
                VideoChannelModel(MultiplexedView.getEightSplitScreen(), channelCount == MultiplexedView.getEightSplitScreen()),
                VideoChannelModel(MultiplexedView.getSixteenSplitScreen(), channelCount == MultiplexedView.getSixteenSplitScreen())
            )
            setTextArrayList(listOf)
            setOnclicklistener(object : IResultCallback<VideoChannelModel> {
                override fun onResult(buttons: VideoChannelModel) {
                    channelCount = buttons.channelId
                    setFluxionMode(channelCount)
                }
            })
        }
    }

    /**
     * 播放当前选中的时间
     *
     * @param time
     */
    private fun setCurrentVideoPlayTime(time: String) {
        // Returns early with no tile, because the date comes from the tile; the label shows the
        // slash form while startVideo receives the original string.
        if (currenLiveVideo == null) return
        val currenDate = currenLiveVideo?.currentDate
        val currenTime = "$currenDate $time"
        val date = currenTime.replace("-", "/")
        dataBinding?.timeText?.text = date
        dataBinding?.landControlBinding?.landCameraName?.text = date
        currenLiveVideo?.startVideo(currenTime)
    }

    /**
     * 设置当前选中的摄像头
     *
     * @param currenView
     */
    private fun setSelectCurrenLiveVideo(currenView: LiveVideoView) {
        val hintText: TextView? = dataBinding?.hintText
        hintText?.text = currenView.nvrSudevBean?.subDevName ?: ""
        // Recording and sound are stopped before currenLiveVideo changes, so they stop on the tile
        // that had them.
        disableCurrentlyDeviceFun()
        currenLiveVideo = currenView
        setCurrentVideoOfflineEnable(DeviceManager.getInstance().getDeviceStatus(deviceId) == DeviceStatusEnum.OFFLINE.intValue())
    }

    /**
     * 切换路数
     *
     * @param channelCount
     */
    private fun setFluxionMode(channelCount: Int) {
        // The page resets to the first one, but getFragmentsList moves it to the page holding a
        // selected bean if there is one; paging is re-enabled afterwards because a zoom may have
        // disabled it.
        currenPageIndex = 0
        val channelNum = channelCount.toString() + getString(R.string.btn_text_channel)
        dataBinding?.landControlBinding?.landCurrentFluxionTv?.text = channelNum
        initViewPager(subDeviceInfos)
        dataBinding?.pager?.isUserInputEnabled = true
    }

    /**
     * 打开手势导航
     */
    fun gestureNavigationDialog(navigationSeen: Boolean) {
        // Shown only when navigationSeen is false; the gesture-navigation button passes false to
        // show it again regardless of the stored flag.
        if (!navigationSeen) {
            val dialog = LoadingDialog.getInstance()
            val view = LayoutInflater.from(this).inflate(R.layout.gesture_navigation_layout, null, false)
            val buttonClose: View = view.findViewById(R.id.close)
            val text: AppCompatTextView = view.findViewById(R.id.modal_text_click_playback_panel)
            text.text = getString(R.string.modal_text_click_playback_panel)
            buttonClose.setOnClickListener {
                // Both the close button and cancelling store true, so the guide is not shown
                // automatically on the next launch.
                EasySP.init(this).putBoolean("nvr_multipleplayback_navigation", true)
                dialog.dismiss()
            }
            dialog.showCancelable(this, view, object : DialogCancelCallback {
                override fun onCancel() {
                    EasySP.init(this@MultiplePlayBackActivity).putBoolean("nvr_multipleplayback_navigation", true)
                }
            })
            dialog.setCancelable(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each fragment's onDestroy is called directly before the list and the adapter's pages are
        // cleared.
        fragmentList?.forEach {
            it.onDestroy()
        }
        fragmentList?.clear()
        adapter?.clearPageFragments()
    }

    private fun setLandFunNavigationLayout(IsShow: Boolean) {
        // The bottom bar is hidden in both cases, leaving only the top bar to toggle.
        dataBinding?.landControlBinding?.bottomFunLayout?.visibility = View.GONE
        if (IsShow) {
            isShowLandNavigation = true
            // Removes everything pending on the handler, including an earlier auto-hide, so each
            // show restarts the five-second countdown.
            handler.removeCallbacksAndMessages(null)
            dataBinding?.landControlBinding?.topFunLayout?.startAnimation(slide_up_in)
            dataBinding?.landControlBinding?.topFunLayout?.visibility = View.VISIBLE
            handler.postDelayed({ setLandFunNavigationLayout(false) }, 5000)
        } else {
            isShowLandNavigation = false
            dataBinding?.landControlBinding?.topFunLayout?.startAnimation(slide_up_out)
            dataBinding?.landControlBinding?.topFunLayout?.visibility = View.GONE
            // Hiding the bar also closes the split-size popup that was anchored to it.
            popupWindow?.dismiss()
        }
    }

    /**
     * 切换设备后，设置选中设备名称
     *
     * @param currenView
     */
    private fun setDeviceName(currenView: LiveVideoView) {
        var deviceName = currenView.nvrSudevBean?.subDevName
        // A null or empty sub-device name falls back to the device-name label followed by the
        // channel ID; for channel 3 the label text is followed by 3.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = getString(R.string.title_device_name_smart) + currenView.nvrSudevBean?.channelID
        }
        dataBinding?.hintText?.text = deviceName
    }

    /**
     * 设置设备是否可以播放声音
     *
     * @param sound
     */
    private fun setDeviceSoundPlayStatus(sound: Boolean) {
        // The speaker state is applied to the current tile and mirrored in the capture and
        // previous button icons.
        if (sound) {
            currenLiveVideo?.playDeviceSound()
            dataBinding?.captureButton?.setImageResource(R.drawable.immersion_speaker_open_selector)
            dataBinding?.previousButton?.setImageResource(R.drawable.immersion_speaker_open_selector)
        } else {
            currenLiveVideo?.stopPlayDeviceSound()
            dataBinding?.captureButton?.setImageResource(R.drawable.immersion_speaker_colose_selector)
            dataBinding?.previousButton?.setImageResource(R.drawable.immersion_speaker_colose_selector)
        }
    }

    /**
     * 切换设备禁用当前设备功能
     */
    private fun disableCurrentlyDeviceFun() {
        // Each function is reset only if active, and before the tile switches, so the old tile is
        // the one stopped.
        if (isPlayDeviceSound) {
            isPlayDeviceSound = false
            setDeviceSoundPlayStatus(false)
        }
        if (isRecordingVideo) {
            isRecordingVideo = false
            currenLiveVideo?.stopRecordVideo()
        }
    }

    /**
     * Despite the name, this is called with false at start and with the first frame's flag
     * afterwards. previousButton is set twice with the same value.
     */
    fun setEnable(isFullScreen: Boolean) {
        dataBinding?.previousButton?.isEnabled = isFullScreen
        dataBinding?.landControlBinding?.apply {
            landCameraName?.isEnabled = isFullScreen
            landscapeCapImg?.isEnabled = isFullScreen
            landscapeRecordVideo?.isEnabled = isFullScreen
            landscapeSoundImage?.isEnabled = isFullScreen
            landscapeMicImage?.isEnabled = isFullScreen
        }
        dataBinding?.captureButton?.isEnabled = isFullScreen
        dataBinding?.previousButton?.isEnabled = isFullScreen
    }

    /**
     * When the NVR is offline, six portrait buttons are disabled; this runs on each tile selection
     * and when the first bean is auto-selected.
     */
    private fun setCurrentVideoOfflineEnable(isDeviceOffline: Boolean) {
        dataBinding?.soundButton?.isEnabled = !isDeviceOffline
        dataBinding?.recordButton?.isEnabled = !isDeviceOffline
        dataBinding?.fullscreenButton?.isEnabled = !isDeviceOffline
        dataBinding?.lockButton?.isEnabled = !isDeviceOffline
        dataBinding?.nextButton?.isEnabled = !isDeviceOffline
        dataBinding?.moreButton?.isEnabled = !isDeviceOffline
    }
}
