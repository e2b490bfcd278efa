/*
 * A fragment that hosts one MultiplexedView showing several NVR channel videos on a page. Setters
 * store the ids, channel count, play mode, callbacks and device list in fields, and initView
 * pushes all of them into the view whenever a view is created. Most setters also forward at once
 * if a view already exists. Inflated layouts sit in a companion-level map keyed by pageId, which
 * every instance shares, so a page reuses its View. onDestroy clears the whole map. Starting and
 * stopping video runs one second late on a main-thread handler.
 */
package com.torrelia.hubiotmodule.nvrDevice.fragment

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.callback.IResultCallback
import com.torrelia.hubiotmodule.callback.LiveVideoFristFrameCallback
import com.torrelia.hubiotmodule.callback.OnGestureCallback
import com.torrelia.hubiotmodule.nvrDevice.adapter.SubDeviceListAdapter
import com.torrelia.hubiotmodule.nvrDevice.video.LiveVideoView
import com.torrelia.hubiotmodule.nvrDevice.video.MultiplexedView
import com.torrelia.hubiotmodule.view.CareScrollView

class MultiscreenVideoFragment : Fragment() {
    companion object {
        private const val MULTISCREEN_PREVIEW_MODE = 1
        /**
         * This value is shared by every instance and can be changed through multiplePlayBack.
         */
        private var MULTIPLE_PLAY_BACK: Int = 2
        // Inflated layouts cached by page id
        private val multiscreenLayout: MutableMap<Int, View> = mutableMapOf()

        var multiplePlayBack: Int
            get() = MULTIPLE_PLAY_BACK
            set(multiplePlayBack) {
                MULTIPLE_PLAY_BACK = multiplePlayBack
            }

        val multiscreenPreviewMode: Int
            get() = MULTISCREEN_PREVIEW_MODE

        /**
         * The live map is returned, so callers' removals or additions change the shared cache.
         */
        fun getMultiscreenLayout(): MutableMap<Int, View> {
            return multiscreenLayout
        }
    }

    private var care_scroll_view: CareScrollView? = null
    private var handler = Handler(Looper.getMainLooper())
    /**
     * This is the cache key, so set it before onCreateView runs. Fragments that never set it all
     * share slot 0.
     */
    @JvmField var pageId = 0
    private var multiscreen_view: MultiplexedView? = null
    private var gestureCallback: OnGestureCallback<LiveVideoView>? = null
    private var talkVolumeCallback: ZJMediaRenderView.TalkVolumeCallback? = null
    private var addedSubdeviceCallback: IResultCallback<NvrSubDevInfoBean>? = null
    private var subDeviceListAdapter: SubDeviceListAdapter? = null
    private var deviceId: String? = ""
    private var groupId: String? = ""
    /**
     * The default is the preview mode, 1.
     */
    private var currenMultiplePlayMode = MULTISCREEN_PREVIEW_MODE
    private var multichannelNumber: Int = 4
    private var deviceList: MutableList<NvrSubDevInfoBean> = arrayListOf()

    private var firstVideoFrameCallback: LiveVideoFristFrameCallback? = null
    private var palyTimeCallback: IResultCallback<String>? = null

    private fun initView(view: View) {
        care_scroll_view = view.findViewById(R.id.care_scroll_view)
        multiscreen_view = view.findViewById(R.id.multiscreen_view)
        multiscreen_view?.setDeviceId(groupId, deviceId)
        multiscreen_view?.setMultichannelNumber(multichannelNumber)
        multiscreen_view?.setOnGestureCallback(gestureCallback)
        multiscreen_view?.setTalkVolumeCallback(talkVolumeCallback)
        multiscreen_view?.setPlayMode(currenMultiplePlayMode)
        multiscreen_view?.setAddedSubdeviceCallback(addedSubdeviceCallback)
        multiscreen_view?.setFirstVideoFrameCallback(firstVideoFrameCallback)
        multiscreen_view?.setPlayTimeCallback(palyTimeCallback)
        // The list and height are applied after the view has been laid out, because before that
        // its height would read as 0.
        multiscreen_view?.post {
            "setDeviceDataList  pageId:${pageId}"

            multiscreen_view?.setDeviceDataList(deviceList)
            // The height falls back to 0 if the view is gone by the time the post runs.
            multiscreen_view?.setParentHeidht(multiscreen_view?.height ?: 0)
        }
        val params = multiscreen_view?.layoutParams
        // Assigning the params again makes the view request a new layout.
        multiscreen_view?.layoutParams = params
    }

    /**
     * Only three callbacks are dropped here. The first-frame and play-time callbacks stay in
     * place.
     */
    fun destory(){
        addedSubdeviceCallback=null
        talkVolumeCallback=null
        gestureCallback=null
        multiscreen_view?.destroy()
        deviceList.clear()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        "onConfigurationChanged   ${resources.configuration.orientation}"
        if (resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            val params = multiscreen_view?.layoutParams
            // Landscape sets the height to the full screen height in pixels. The earlier height is
            // kept and restored when returning to portrait.
            if (portraitHeight == null) portraitHeight = params?.height
            params?.height = Resources.getSystem().displayMetrics.heightPixels
            multiscreen_view?.layoutParams = params
        } else {
            // Nothing is restored unless a landscape switch has happened earlier.
            portraitHeight?.let { h ->
                val params = multiscreen_view?.layoutParams
                params?.height = h
                multiscreen_view?.layoutParams = params
            }
        }
    }

    private var portraitHeight: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A cached View for this pageId is reused. Otherwise a new one is inflated without a
        // parent and isn't attached.
        val view =
            if (multiscreenLayout.containsKey(pageId)) multiscreenLayout[pageId] else layoutInflater.inflate(
                R.layout.fragment_multiscreen_video_layout,
                null,
                false
            )
        view?.let {
            // initView runs on both new and reused views, so the stored settings are applied again
            // each time.
            if (!multiscreenLayout.containsKey(pageId)) multiscreenLayout[pageId] = it
            initView(it)
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops any start or stop still waiting from setFragmentVisible.
        handler.removeCallbacksAndMessages(null)
        multiscreen_view?.videoDestroy()
        // This clears cached layouts for every page, not only this fragment's page.
        multiscreenLayout.clear()
    }

    fun onSingleTapUp(liveVideoView: LiveVideoView) {
        multiscreen_view?.onSingleTapUp(liveVideoView)
    }


    fun setAddedSubdeviceCallback(callback: IResultCallback<NvrSubDevInfoBean>) {
        addedSubdeviceCallback = callback
    }

    fun setDeviceId(groupId: String?, deviceId: String?) {
        this.groupId = groupId
        this.deviceId = deviceId
    }

    fun setDeviceList(deviceList: List<NvrSubDevInfoBean>) {
        // The entries are copied into the fragment's own list, so later changes to the caller's
        // list don't reach it. Without a view, initView applies the list later.
        this.deviceList.clear()
        this.deviceList.addAll(deviceList)
        multiscreen_view?.setDeviceDataList(this.deviceList)

    }

    fun setFirstVideoFrameCallback(firstVideoFrameCallback: LiveVideoFristFrameCallback) {
        this.firstVideoFrameCallback = firstVideoFrameCallback
        multiscreen_view?.setFirstVideoFrameCallback(firstVideoFrameCallback)
    }

    fun getMultichannelNumber(): Int {
        return multichannelNumber
    }

    fun setMultichannelNumber(multichannelNumber: Int) {
        this.multichannelNumber = multichannelNumber
        multiscreen_view?.setMultichannelNumber(multichannelNumber)
    }

    fun setOnGestureCallback(callback: OnGestureCallback<LiveVideoView>) {
        gestureCallback = callback
        multiscreen_view?.setOnGestureCallback(gestureCallback)
    }

    fun setPlayMode(currenMultiplePlayMode: Int) {
        this.currenMultiplePlayMode = currenMultiplePlayMode
        multiscreen_view?.setPlayMode(currenMultiplePlayMode)
    }

    fun setPlayTimeCallback(callback: IResultCallback<String>) {
        // This is only stored and is not forwarded to an existing view, so it takes effect at the
        // next initView.
        palyTimeCallback = callback
    }

    /**
     * The callback is always stored, so a later initView applies it. With a view present, it also
     * goes straight to it.
     */
    fun setTalkVolumeCallback(callback: ZJMediaRenderView.TalkVolumeCallback) {
        talkVolumeCallback = callback
        multiscreen_view?.setTalkVolumeCallback(callback)
    }

    /**
     * This pushes the current list to the view again, for example after entries in deviceList
     * change.
     */
    fun notification() {
        multiscreen_view?.setDeviceDataList(deviceList)
    }

    fun removeView() {
        // Only this page's entry is removed, so its next onCreateView inflates a new layout.
        multiscreenLayout?.remove(pageId)
    }

    fun setFragmentVisible(isVisible: Boolean) {
       // The view is read when the task runs, one second later. Two calls within that second both
       // run, in order.
       handler.postDelayed({
           if (isVisible) {
               multiscreen_view?.startVideo()
           } else {
               multiscreen_view?.stopVideo()
           }
       },1000L)

    }

    fun setPageId(it: Int) {
        pageId = it
    }

}
