/*
 * Arranges LiveVideoView tiles for an NVR's sub-devices in a grid it lays out by hand: 2x2, 4x2 or
 * 4x4 in landscape, two columns in portrait, or one zoomed tile alone. setDeviceDataList hands the
 * bean list to refrenshList. refrenshList reuses tiles from the companion map keyed by subDevID or
 * builds new ones, passes them the stored callbacks, ids and play mode, and attaches them.
 * setChildLayoutParams sizes the tiles and onLayout places them by child index. A double tap in
 * GestureListener swaps between the grid and one zoomed tile, tracked by currenZoomVideoView and
 * the companion isZoom flag; the map and the flag are shared by every instance. Callback, id and
 * play-mode setters reach tiles only through a later setDeviceDataList.
 */
package com.torrelia.hubiotmodule.nvrDevice.video

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.hubiotmodule.callback.IResultCallback
import com.torrelia.hubiotmodule.callback.LiveVideoFristFrameCallback
import com.torrelia.hubiotmodule.callback.OnGestureCallback
import com.torrelia.hubiotmodule.nvrDevice.fragment.MultiscreenVideoFragment
import com.torrelia.hubiotmodule.view.CareScrollView

/**
 * The parent is cast to CareScrollView in requestLayout, onLayout and the gesture handlers, and
 * children are cast to LiveVideoView, so this view expects exactly that parent and those children.
 */
class MultiplexedView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    // Whole-screen size from the system display metrics, not this view's size; widthPixels sets
    // the zoomed portrait tile height.
    private var heightPixels = 0
    private var widthPixels = 0
    private var deviceId: String? = ""
    private var groupId: String? = ""
    private var currenMultiplePlayMode: Int = MultiscreenVideoFragment.multiscreenPreviewMode
    private var dataList: List<NvrSubDevInfoBean>? = null
    // Gap between tiles, 2 dp in pixels; every grid formula subtracts it once per gap.
    private var videoInterval = 0
    private var viewHeight = 0
    private var viewWidth = 0
    private var parentHeight = 0
    private var palyTimeCallback: IResultCallback<String>? = null
    private var talkVolumeCallback: ZJMediaRenderView.TalkVolumeCallback? = null
    // Picks the grid. In landscape, onLayout places children only for 4, 8 or 16, while
    // setChildLayoutParams treats any value other than 4 and 8 as the 4x4 grid.
    private var multichannelNumber: Int = FOUR_SPLIT_SCREEN
    // Params cached per mode. Each is built from width and height the first time a tile needs it,
    // then the same object is given to every later tile in that mode; nothing here clears them.
    private var port4ScreenLayoutParams: LayoutParams? = null
    private var land4ScreenLayoutParams: LayoutParams? = null
    private var land8ScreenLayoutParams: LayoutParams? = null
    private var land16ScreenLayoutParams: LayoutParams? = null
    private var isRefrenshList = false
    // 115 dp in pixels; the portrait four-way grid starts this far above the vertical middle.
    private var videoHeight: Int = 0
    // Given to every tile by refrenshList; it handles double tap itself and forwards every gesture
    // to gestureCallback1.
    var gestureCallback: OnGestureCallback<LiveVideoView> = GestureListener()
    private var gestureCallback1: OnGestureCallback<LiveVideoView>? = null
    // Non-null while one tile is zoomed; that tile is then the only child, and layout, measuring
    // and setChildLayoutParams take their zoom branches.
    private var currenZoomVideoView: LiveVideoView? = null
    // While true, requestLayout keeps parentScrollY instead of re-reading the parent's scroll; it
    // is set on every double tap and cleared only when zoom ends.
    var isDoubleTap = false
    var isIookBack = false
    // Parent scroll offset captured in requestLayout, onGestureDown and on zoom; portrait onLayout
    // hands it to the parent's setScrollBy.
    var parentScrollY = 0
    private var firstVideoFrameCallback: LiveVideoFristFrameCallback? = null
    private var addedSubdeviceCallback: IResultCallback<NvrSubDevInfoBean>? = null

    init {
        val dm = Resources.getSystem().displayMetrics
        heightPixels = dm.heightPixels
        widthPixels = dm.widthPixels
        videoInterval = DensityUtils.dp2px(context, 2.0f)
        videoHeight = DensityUtils.dp2px(context, 115.0f)
    }

    fun setOnGestureCallback(gestureCallback: OnGestureCallback<LiveVideoView>?) {
        gestureCallback1 = gestureCallback
    }

    fun setParentHeidht(parentHeidht: Int) {
        parentHeight = parentHeidht
    }

    fun setFirstVideoFrameCallback(firstVideoFrameCallback: LiveVideoFristFrameCallback?) {
        this.firstVideoFrameCallback = firstVideoFrameCallback
    }

    fun setAddedSubdeviceCallback(addedSubdeviceCallback: IResultCallback<NvrSubDevInfoBean>?) {
        this.addedSubdeviceCallback = addedSubdeviceCallback
    }

    // Makes the children match list without tearing down tiles that stay. Tiles whose bean is
    // still in dataList keep their place; the rest are detached. Each bean in list then gets a
    // tile, reused from liveVideoViews or created, which is reconfigured and attached. The only
    // caller sets dataList to list first, so the check below sees the new list.
    private fun refrenshList(list: MutableList<NvrSubDevInfoBean>) {
        // Detach views that are no longer in the list, and the "Add" placeholder tile
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i) as LiveVideoView?
            child?.let {
                val liveVideoBean = it.nvrSudevBean
                // A tile is kept when its bean is in dataList by the bean's equals. The "Add"
                // placeholder (name "Add", channelID -4) is detached even when present, and the
                // second loop then appends it again like a new tile.
                if (dataList?.contains(liveVideoBean) == true) {
                    if (liveVideoBean?.subDevName == "Add" && liveVideoBean.channelID == -4) {
                    } else {
                        return@let
                    }
                }
                // Detaches from the current parent, which is normally this view.
                if (it.parent != null) {
                    (it.parent as RelativeLayout).removeView(it)
                }
            }
        }
        list.forEach {
            var liveVideoView: LiveVideoView? = null
            // Tiles live in the shared companion map, so one may survive from an earlier list with
            // the same subDevID or be attached to another layout.
            if (liveVideoViews.containsKey(it.subDevID)) {
                liveVideoView = liveVideoViews.get(it.subDevID)
            } else {
                liveVideoView = LiveVideoView(context, deviceId, it, currenMultiplePlayMode)
            }
            // Every tile, reused or new, gets the current selection, play mode, ids and callbacks,
            // so values set after this call reach tiles only at the next refresh.
            liveVideoView?.isVideoSelecte(it.isSelect)
            liveVideoView?.setQualityBtnVisible(false)
            liveVideoView?.setPlayTimeCallback(palyTimeCallback)
            liveVideoView?.setPlayMode(currenMultiplePlayMode)
            liveVideoView?.setDeviceId(groupId, deviceId)
            liveVideoView?.setFirstVideoFrameCallback(firstVideoFrameCallback)
            // The bean is also kept as the view tag.
            liveVideoView?.tag = it
            liveVideoView?.setOnGestureCallback(gestureCallback)
            liveVideoView?.setTalkVolumeCallback(talkVolumeCallback)
            liveVideoView?.setAddedSubdeviceCallback(addedSubdeviceCallback)
            setChildLayoutParams(liveVideoView)
            // New tiles are appended, and a reused tile that is not a child here is moved here and
            // appended. A tile still attached here keeps its index, and onLayout places children
            // by index.
            if (!liveVideoViews.containsKey(it.subDevID)) {
                this.addView(liveVideoView)
            } else if (liveVideoView?.parent != this) {
                val parent = liveVideoView?.parent
                parent?.let {
                    (parent as RelativeLayout).removeView(liveVideoView)
                }
                this.addView(liveVideoView)
            }
            if (liveVideoView != null) {
                // Registers the tile so later refreshes, zoom exits and destroy calls find it by
                // subDevID.
                liveVideoViews[it.subDevID] = liveVideoView
            }
        }
        invalidate()
    }

    // Sizes the zoomed tile. In landscape it takes this view's full width and height. In portrait
    // it takes the full width and 0.58 of the screen width as height, e.g. 1080 px gives 626. The
    // quality button shows only in portrait, and nothing happens when no tile is zoomed.
    internal fun setZoomVideoParams() {
        var layoutParams: LayoutParams? = null
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            currenZoomVideoView?.setQualityBtnVisible(false)
            layoutParams = LayoutParams(
                width,
                height
            )
        } else {
            currenZoomVideoView?.setQualityBtnVisible(true)
            layoutParams = LayoutParams(
                width,
                (widthPixels * 0.58).toInt()
            )
        }
        currenZoomVideoView?.setMedioLayoutHeight(-1)
        currenZoomVideoView?.layoutParams = layoutParams
    }

    // Destroys and detaches the tiles of the current dataList but leaves them in liveVideoViews.
    // videoDestroy, by contrast, also removes the map entries and first stops recording, sound and
    // playback.
    fun destroy() {
        dataList?.let {
            it?.forEach {
                if (liveVideoViews.containsKey(it.subDevID)) {
                    val liveVideoView = liveVideoViews[it.subDevID]
                    liveVideoView?.destroy()
                    removeView(liveVideoView)
                }
            }
        }
    }

    // RelativeLayout places the children first, then each child is placed again here by its index,
    // so the grid follows child order rather than layout rules. cenX and cenY hold this view's
    // width and height.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val cenX = r - l
        val cenY = b - t
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (currenZoomVideoView != null) {
                // While zoomed only the zoomed tile is attached, and it fills the view.
                for (m in 0 until childCount) {
                    val child = getChildAt(m)
                    child?.layout(0, 0, cenX, cenY)
                }
            } else {
                kotlin.run {
                    if (multichannelNumber == FOUR_SPLIT_SCREEN) {
                        // 2x2 grid: each cell is half of the width and height, less one gap. For
                        // 1000x600 with a 4 px gap, cells are 498x298: child 0 at (0,0,498,298), 1
                        // at (502,0,1000,298), 2 at (0,302,498,600), 3 at (502,302,1000,600).
                        val widthMeasure = (cenX - videoInterval) / 2
                        val heightMeasure = (cenY - videoInterval) / 2

                        var currentLeft = 0
                        var currentTop = 0
                        var currentRight = widthMeasure
                        var currentBottom = heightMeasure

                        for (m in 0 until childCount) {
                            val child = getChildAt(m)
                            child?.layout(
                                currentLeft,
                                currentTop,
                                currentRight,
                                currentBottom
                            )
                            // An even index moves to the right column, which ends at the right
                            // edge. An odd index wraps to the left column of the next row, which
                            // ends at the bottom edge.
                            if (m % 2 == 0) {
                                currentLeft += (widthMeasure + videoInterval)
                                currentRight = cenX
                            } else {
                                currentLeft = 0
                                currentTop = currentBottom + videoInterval
                                currentRight = widthMeasure
                                currentBottom = cenY
                            }
                        }
                    } else if (multichannelNumber == EIGHT_SPLIT_SCREEN) {
                        // 4 columns by 2 rows, with three gaps across and one down. For width 1000
                        // and a 4 px gap, columns are 247 px wide and start at 0, 251, 502 and
                        // 753.
                        val currentWidth = (cenX - videoInterval * 3) / 4
                        val currentHight = (cenY - videoInterval) / 2
                        var l0 = 0
                        var t0 = 0
                        var r0 = currentWidth
                        var b0 = currentHight
                        for (m in 0 until childCount) {
                            val child = getChildAt(m)
                            child?.layout(l0, t0, r0, b0)
                            // After every fourth child the position wraps to the first column of
                            // the next row.
                            if ((m + 1) % 4 == 0) {
                                l0 = 0
                                t0 += currentHight + videoInterval
                                r0 = currentWidth
                                b0 += currentHight + videoInterval
                            } else {
                                l0 = l0 + currentWidth + videoInterval
                                r0 = l0 + currentWidth
                            }
                        }
                    } else if (multichannelNumber == SIXTEEN_SPLIT_SCREEN) {
                        // Same walk as the eight-way grid, but with four rows, so the height also
                        // loses three gaps before it is split.
                        val currentWidth = (cenX - videoInterval * 3) / 4
                        val currentHight = (cenY - videoInterval * 3) / 4
                        var l0 = 0
                        var t0 = 0
                        var r0 = currentWidth
                        var b0 = currentHight
                        for (m in 0 until childCount) {
                            val child = getChildAt(m)
                            child?.layout(l0, t0, r0, b0)
                            if ((m + 1) % 4 == 0) {
                                l0 = 0
                                t0 += currentHight + videoInterval
                                r0 = currentWidth
                                b0 += currentHight + videoInterval
                            } else {
                                l0 = l0 + currentWidth + videoInterval
                                r0 = l0 + currentWidth
                            }
                        }
                    }
                }
            }
        } else {
            // In portrait, after the children are placed, parentScrollY is passed to the parent's
            // setScrollBy.
            if (currenZoomVideoView != null) {
                // The zoomed tile in portrait spans the full width, is 0.58 of the screen width
                // tall, and is centred vertically in this view.
                val height = (widthPixels * 0.58).toInt()
                val top = getHeight() / 2 - height / 2
                for (m in 0 until childCount) {
                    val child = getChildAt(m)
                    child?.layout(0, top, cenX, top + height)
                    (child as LiveVideoView).setQualityBtnVisible(true)
                }
            } else {
                // Portrait grid: two columns, each tile 0.56 of its column width tall. For width
                // 1080 and a 6 px gap, columns are 537 px wide and tiles 300 px tall.
                val widMeasure = (cenX - videoInterval) / 2
                val heightMeasure = (widMeasure * 0.56).toInt()
                var currentLeft = 0
                var currentTop = 0
                var currentRight = widMeasure
                var currentBottom = heightMeasure
                if (multichannelNumber == FOUR_SPLIT_SCREEN) {
                    // The four-way grid starts videoHeight above the middle; e.g. height 1500, gap
                    // 6 and videoHeight 345 give top 402, and the rows run downward from there.
                    currentTop = (cenY - videoInterval) / 2 - videoHeight
                    currentRight = (cenX - videoInterval) / 2
                    currentBottom = currentTop + heightMeasure
                    for (index in 0 until childCount) {
                        val child = getChildAt(index)
                        child.layout(currentLeft, currentTop, currentRight, currentBottom)
                        // An even index goes to the right column. An odd index wraps to the next
                        // row, heightMeasure plus one gap lower.
                        if (index % 2 == 0) {
                            currentLeft = currentRight + videoInterval
                            currentRight = cenX
                        } else {
                            currentTop += videoInterval + heightMeasure

                            currentLeft = 0
                            currentRight = (cenX - videoInterval) / 2
                            currentBottom = currentTop + heightMeasure
                        }
                    }
                } else {
                    // Other counts start at the top and add a row for every two children;
                    // onMeasure sizes the view to fit those rows.
                    currentLeft = 0
                    currentTop = 0
                    currentRight = (cenX - videoInterval) / 2
                    currentBottom = heightMeasure
                    for (index in 0 until childCount) {
                        val child = getChildAt(index)
                        child.layout(currentLeft, currentTop, currentRight, currentBottom)
                        if (index % 2 == 0) {
                            currentLeft = cenX / 2 + videoInterval / 2
                            currentRight = cenX
                        } else {
                            currentTop += videoInterval + heightMeasure
                            currentLeft = 0
                            currentRight = (cenX - videoInterval) / 2
                            currentBottom = currentTop + heightMeasure
                        }
                    }
                }
            }
            (parent as CareScrollView).setScrollBy(parentScrollY)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (multichannelNumber == FOUR_SPLIT_SCREEN) {
                setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
            } else if (currenZoomVideoView != null) {
                setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
            } else {
                // Portrait with eight or sixteen tiles and no zoom: height is ceil(childCount / 2)
                // rows of first-child height plus a gap, less one gap. E.g. 7 tiles of 300 px with
                // a 6 px gap give 4 * 306 - 6 = 1218. This applies only when every bean has an
                // attached tile.
                dataList?.let {
                    if (childCount == it.size) {
                        val ceil = kotlin.math.ceil(childCount / 2.0f).toDouble()
                        val model = getChildAt(0)
                        // Uses the first child's height from its last layout, so before any layout
                        // it counts as 0.
                        val mHiegh = (model?.height ?: 0) + videoInterval
                        setMeasuredDimension(
                            widthMeasureSpec,
                            (ceil * mHiegh - videoInterval).toInt()
                        )
                    }
                }
            }
        } else {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        }
    }

    // Clears selection on every tile except t; t's own selection is left as it is.
    fun onSingleTapUp(t: LiveVideoView) {
        for (m in 0 until childCount) {
            val child = getChildAt(m)
            val videoView = child as LiveVideoView
            if (videoView != t) {
                videoView.isVideoSelecte(false)
            }
        }
    }

    // Detaches removeVideo and selects newVideo; the removed tile stays in liveVideoViews.
    fun removeVideo(newVideo: LiveVideoView, removeVideo: LiveVideoView) {
        removeView(removeVideo)
        newVideo.isVideoSelecte(true)
        invalidate()
    }

    // Saves the parent's scroll before each relayout so onLayout can hand it back. During a double
    // tap the value saved when zoom began is kept.
    override fun requestLayout() {
        if (parent != null && !isDoubleTap) {
            parentScrollY = (parent as CareScrollView).scrollY
        }
        super.requestLayout()
    }

    // Gives a tile the grid params for the current orientation and count. While a tile is zoomed,
    // only the zoomed tile is resized and liveVideoView is ignored. Cached params mean all tiles
    // in a mode share one object; onLayout sets the actual bounds.
    fun setChildLayoutParams(liveVideoView: LiveVideoView?) {
        var layoutParams: LayoutParams? = null
        if (currenZoomVideoView != null) {
            setZoomVideoParams()
        } else {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (multichannelNumber == FOUR_SPLIT_SCREEN) {
                    liveVideoView?.setMedioLayoutHeight(-1)
                    liveVideoView?.layoutParams ?: LayoutParams(
                        (width - videoInterval) / 2,
                        (height - videoInterval) / 2
                    )
                    layoutParams = land4ScreenLayoutParams ?: LayoutParams(
                        (width - videoInterval) / 2,
                        (height - videoInterval) / 2
                    )
                    land4ScreenLayoutParams = layoutParams
                } else if (multichannelNumber == EIGHT_SPLIT_SCREEN) {
                    // 4x2: the width is a quarter of the whole less three gaps, and the tile's
                    // media height is set to 0.56 of that width.
                    val widthMeasure = (width - videoInterval * 3) / 4
                    liveVideoView?.setMedioLayoutHeight((widthMeasure * 0.56).toInt())
                    layoutParams = land8ScreenLayoutParams ?: LayoutParams(
                        widthMeasure,
                        (height - videoInterval) / 2
                    )
                    land8ScreenLayoutParams = layoutParams
                } else {
                    liveVideoView?.setMedioLayoutHeight(-1)
                    // Any other count uses the 4x4 size.
                    layoutParams = land16ScreenLayoutParams ?: LayoutParams(
                        (width - videoInterval * 3) / 4,
                        (height - videoInterval * 3) / 4
                    )
                    land16ScreenLayoutParams = layoutParams
                }
            } else {
                // Portrait shares one cached params object across all counts: two columns, with
                // height 0.56 of the column width.
                liveVideoView?.setMedioLayoutHeight(-1)
                val widthMeasure = (width - videoInterval) / 2
                layoutParams = port4ScreenLayoutParams ?: LayoutParams(
                    widthMeasure,
                    (widthMeasure * 0.56).toInt()
                )
                port4ScreenLayoutParams = layoutParams
            }
            liveVideoView?.layoutParams = layoutParams
        }
    }

    // The list is always stored. While zoomed the children are left alone, and leaving zoom
    // re-attaches the tiles for this stored list.
    fun setDeviceDataList(dataList: MutableList<NvrSubDevInfoBean>) {
        this.dataList = dataList
        if (!isZoom()) {
            refrenshList(dataList)
        }
    }

    // Stored only; tiles receive the ids at the next refrenshList.
    fun setDeviceId(groupId: String?, deviceId: String?) {
        this.groupId = groupId
        this.deviceId = deviceId
    }

    // Resets zoom state, including the flag shared by all instances, but neither changes children
    // nor requests a layout. The new grid reaches tiles through a later setDeviceDataList or
    // setChildLayoutParams and the next layout pass.
    fun setMultichannelNumber(number: Int) {
        multichannelNumber = number
        isZoom = false
        currenZoomVideoView = null
    }

    // The callback is stored for tiles created or refreshed later, and goes at once to the
    // existing tiles.
    fun setTalkVolumeCallback(talkVolumeCallback: ZJMediaRenderView.TalkVolumeCallback?) {
        this.talkVolumeCallback = talkVolumeCallback
        if (childCount == 0) {
            this.talkVolumeCallback = talkVolumeCallback
        } else {
            for (index in 0 until childCount) {
                (getChildAt(index) as LiveVideoView).setTalkVolumeCallback(talkVolumeCallback)
            }
        }
    }

    // Stored only; tiles receive it at the next refrenshList.
    fun setPlayTimeCallback(palyTimeCallback: IResultCallback<String>?) {
        this.palyTimeCallback = palyTimeCallback
    }

    // Acts only on attached children, so while zoomed only the zoomed tile starts.
    fun startVideo() {
        for (index in 0 until childCount) {
            (getChildAt(index) as LiveVideoView).startVideo()
        }
    }

    // Stored only; refrenshList passes it to each tile, and new tiles are created with it.
    fun setPlayMode(currenMultiplePlayMode: Int) {
        this.currenMultiplePlayMode = currenMultiplePlayMode
    }

    fun stopVideo() {
        for (index in 0 until childCount) {
            (getChildAt(index) as LiveVideoView).stopVideo()
        }
    }

    // For each bean of dataList, takes its tile out of the map, stops recording, sound and
    // playback, then destroys and detaches it. It works on a copy of dataList, which is left
    // unchanged.
    fun videoDestroy() {
        dataList?.toMutableList()?.iterator()?.apply {
            while (hasNext()) {
                val liveVideoView = liveVideoViews.remove(next().subDevID)?.apply {
                    stopRecordVideo()
                    stopPlayDeviceSound()
                    stopVideo()
                    destroy()
                    if (parent != null) {
                        (parent as RelativeLayout).removeView(this)
                    }
                }
                remove()
            }
        }
    }

    // Posted so it runs after the current message. Each attached tile is then resized for the new
    // orientation through setChildLayoutParams, reusing any params already cached for that mode.
    override fun onConfigurationChanged(newConfig: Configuration?) {
        post {
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                setChildLayoutParams(child as LiveVideoView)
            }
        }
    }

    // Overload taking a nullable tile so map lookups can be passed as they are; it delegates to
    // ViewGroup.removeView.
    fun removeView(videoView: LiveVideoView?) {
        super.removeView(videoView)
    }

    // Tiles report gestures here; all four are forwarded to gestureCallback1, and double tap also
    // toggles zoom.
    inner class GestureListener : OnGestureCallback<LiveVideoView> {
        override fun onGestureDoubleTap(t: LiveVideoView) {
            isDoubleTap = true
            // A double tap on the zoomed tile ends zoom. All children are dropped, and the tiles
            // for dataList found in liveVideoViews are re-attached in list order with grid params.
            // Beans with no tile in the map get none until the next setDeviceDataList.
            if(currenZoomVideoView != null && currenZoomVideoView == t) {
                currenZoomVideoView = null
                removeAllViews()
                dataList?.forEach {
                    if (liveVideoViews.containsKey(it.subDevID)) {
                        val liveVideo = liveVideoViews[it.subDevID]
                        val parent = liveVideo?.parent
                        parent?.let { (parent as ViewGroup).removeView(liveVideo) }
                        setChildLayoutParams(liveVideo)
                        addView(liveVideo)
                    }
                }
                t.setQualityBtnVisible(false)
                isZoom = false
            } else {
                // Any other double tap zooms t. The scroll is saved and every child is removed,
                // then t is detached from any parent and added back alone with zoom params.
                isZoom = true
                parentScrollY = (parent as CareScrollView).scrollY
                currenZoomVideoView = t
                t.setQualityBtnVisible(true)
                removeAllViews()
                t.parent?.let { (it as ViewGroup).removeView(t) }
                setZoomVideoParams()
                addView(t)
            }
            invalidate()
            gestureCallback1?.onGestureDoubleTap(t)
            // isDoubleTap stays true for the whole zoom so that requestLayout keeps the scroll
            // saved when zoom began.
            if(currenZoomVideoView == null){
                isDoubleTap = false
            }
        }

        override fun onGestureSingleTap(t: LiveVideoView) {
            gestureCallback1?.onGestureSingleTap(t)
        }

        override fun onGestureMove(t: LiveVideoView) {
            gestureCallback1?.onGestureMove(t)
        }

        override fun onGestureDown(t: LiveVideoView) {
            // Saves the scroll at touch-down so the next portrait layout hands back the position
            // held at that moment.
            parentScrollY = (parent as CareScrollView).scrollY
            gestureCallback1?.onGestureDown(t)
        }
    }

    // isZoom and liveVideoViews belong to the class, not an instance, so all MultiplexedView
    // objects share them and they outlive any one view.
    companion object {
        private var isZoom = false
        private const val FOUR_SPLIT_SCREEN = 4
        private const val EIGHT_SPLIT_SCREEN = 8
        private const val SIXTEEN_SPLIT_SCREEN = 16
        private val liveVideoViews = mutableMapOf<String, LiveVideoView>()

        fun isZoom(): Boolean {
            return isZoom
        }

        /**
         * Sets only the shared flag; currenZoomVideoView and the children are not changed.
         */
        fun setZoom(zoom: Boolean) {
            isZoom = zoom
        }

        fun getFourSplitScreen(): Int {
            return FOUR_SPLIT_SCREEN
        }

        fun getEightSplitScreen(): Int {
            return EIGHT_SPLIT_SCREEN
        }

        fun getSixteenSplitScreen(): Int {
            return SIXTEEN_SPLIT_SCREEN
        }

        /**
         * Returns the shared map itself, so a caller's changes affect tile reuse in every
         * instance.
         */
        fun getLiveVideoViews(): MutableMap<String, LiveVideoView> {
            return liveVideoViews
        }
    }
}
