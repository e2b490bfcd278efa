/*
 * Lets the user draw a detection polygon over a live camera snapshot, then adds, changes or
 * deletes that fence on the device through the SDK policy instance. onCreate sizes the drawing
 * area from the first stream's aspect ratio, builds the views, wires listeners, loads the first
 * stored fence and then asks the camera for a snapshot. Stored fence points are fractions of
 * mWidth and mHeigh, so initData scales them up to pixels and getFencePointList scales them back
 * down. mRegionId (-1 when no fence is stored) together with mIsUpdate, mIsDelSuccess and
 * mIsSavepoint decides what the save button and back do. Results go back with code 1010, where
 * detection_action is 1 after an add, 3 after an update and 2 after a delete or a back press once
 * something was saved.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean
import com.evlevio.smarthome.viewer.bean.config.FencePointBean
import com.evlevio.smarthome.viewer.callback.ILiveImageCallback
import com.evlevio.smarthome.viewer.callback.IModifyfenceResult
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.FenceDetectAbilityEnum
import com.evlevio.smarthome.viewer.constant.PictureTypeEnum
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.eventBus.BindEventBus
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.ScreenUtils
import com.torrelia.framwork.utiles.StringUtils
import com.torrelia.framwork.view.AreaPoint
import com.torrelia.framwork.view.HmAreaView
import com.torrelia.hubiotmodule.R

import holder.TypedValue2

import org.greenrobot.eventbus.EventBus

@BindEventBus
class DetectionAreaActivity : BasicActivity() {
    private var mContext: Context? = null

    /**
     * 布局
     */
    private var vAreaFrameLayout: FrameLayout? = null
    private var vContentScrollView: ScrollView? = null

    /**
     * 图片加载中的View以及加载失败的View
     */
    private var vAreaTipClayout: ConstraintLayout? = null
    private var vAreaTipLLayout: LinearLayout? = null

    /**
     * 刷新按钮
     */
    private var vAreaRefreshTxt: TextView? = null

    /**
     * 加载loading背景
     */
    private var vAreLoadingImg: ImageView? = null

    /**
     * 自定义areaView
     */
    private var vAreaView: HmAreaView? = null

    /**
     * 清除按钮
     */
    private var vClearImg: ImageView? = null

    /**
     * 设备Id
     */
    private var mDeviceId: String? = null

    /**
     * Id of the stored fence being edited, or -1 when none exists; rightClick uses it to choose
     * between adding and updating, and a successful delete resets it to -1.
     */
    private var mRegionId: Int = -1

    /**
     * areaView自适应宽高
     */
    private var mAreaViewWidth: Int = 16
    /**
     * The 16 and 9 defaults are replaced in initParams with the screen width and a height that
     * keeps the stream's aspect ratio.
     */
    private var mAreaViewHeight: Int = 9

    /**
     * 控件自己内容实际的宽高像素
     */
    private var mWidth = 0
    /**
     * Both are set in initView to the same pixel size as the drawing area, so one pair serves both
     * directions of the coordinate conversion.
     */
    private var mHeigh = 0

    /**
     * Only one tips dialog exists at a time; showTipsDialog returns early while this one is still
     * showing.
     */
    private var mDialogUtil: LoadingDialog? = null

    /**
     * 是否更新过画点的坐标
     */
    private var mIsUpdate = false

    /**
     * 是否删除过画点的坐标
     */
    private var mIsDelSuccess: Boolean = false

    /**
     * 是否保存过画点的坐标
     */
    private var mIsSavepoint: Boolean = false

    /**
     * 是否能清空
     */
    private var mIsCanClear: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The init order matters: initView reads mAreaViewHeight from initParams, initListener
        // attaches to views found in initView, and initData scales points by mWidth and mHeigh,
        // which initView sets.
        setContentView(false, R.layout.activity_detection_area_layout)
        setTitleContent(R.string.alarm_detection_area_label)
        setRightText(R.string.save_btn)
        initParams()
        initView()
        initListener()
        initData()
    }

    fun initParams() {
        mContext = this
        mDeviceId = intent.getStringExtra("deviceId")
        // For example, a 1080-pixel-wide screen and a 1920x1080 stream give a height of 1080 *
        // 1080 / 1920 = 607.5, which toInt truncates to 607.
        mAreaViewWidth = DensityUtils.getScreenWidth(this)
        val streamBeans =
            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).camInfo.streamerList

        var width = 0f
        var height = 0f
        if (streamBeans != null && streamBeans.size > 0) {
            width = streamBeans[0].videoParam.videoWidth.toFloat()
            height = streamBeans[0].videoParam.videoHeight.toFloat()
        }
        // With no streamer or a zero dimension this falls back to 16:9, which also avoids dividing
        // by zero below.
        if (width == 0f || height == 0f) {
            width = 16f
            height = 9f
        }
        mAreaViewHeight = (mAreaViewWidth * height / width).toInt()
    }

    fun initListener() {
        // Fires when the drawing changes; at least one point highlights and enables the clear
        // button, and isUpdate is kept so save and back know whether there are edits.
        vAreaView?.setOnListener { points, isUpdate ->
            mIsUpdate = isUpdate
            if ((points?.size ?: 0) > 0) {
                vClearImg?.setBackgroundResource(R.mipmap.detection_clear_highlight)
                vClearImg?.isEnabled = true
                mIsCanClear = true
            } else {
                // The button is not disabled here; clearing an empty drawing is blocked by the
                // mIsCanClear check in the click handler.
                vClearImg?.setBackgroundResource(R.mipmap.detection_clear)
                mIsCanClear = false
            }
        }

        vClearImg?.setOnClickListener {
            // Clearing deletes the stored fence on the device, or only wipes the canvas when no
            // fence was stored yet.
            if (mIsCanClear) {
                deleteFenceCoordinate()
            }
        }

        vAreaRefreshTxt?.setOnClickListener {
            // Refresh retries the snapshot after a failure, restarting the spinner.
            getImageFromIPC(mDeviceId)
        }
    }

    fun initData() {
        val fences =
            ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).getFenceInfo(mDeviceId)
        // Only the first fence in the list is edited; any later entries are ignored.
        if (null != fences && fences.fenceList.size > 0 && null != fences.fenceList[0]) {
            val areaPoints: MutableList<AreaPoint> = ArrayList<AreaPoint>()
            mRegionId = fences?.fenceList?.get(0)?.regionId!!
            fences?.fenceList?.get(0)?.let { np ->
                np.pointList?.forEach {
                    // Stored coordinates are fractions, so pointX 0.5 on a 1080-pixel width
                    // becomes pixel x 540.
                    areaPoints.add(
                        AreaPoint(
                            (it.pointX * mWidth).toFloat(),
                            (it.pointY * mHeigh).toFloat()
                        )
                    )
                }
            }
            // The clear permission follows whether a region id exists, while the button highlight
            // below follows whether any points exist.
            if (mRegionId == -1) {
                mIsCanClear = false
            } else {
                mIsCanClear = true
            }

            if (areaPoints.size > 0) {
                vClearImg?.setBackgroundResource(R.mipmap.detection_clear_highlight)
                vClearImg?.isEnabled = true
            } else {
                vClearImg?.setBackgroundResource(R.mipmap.detection_clear)
            }
            vAreaView?.setData(areaPoints)
        }
        // The snapshot is requested whether or not a fence was found.
        getImageFromIPC(mDeviceId)
    }

    /**
     * 布局
     */
    fun initView() {
        // mWidth matches mAreaViewWidth because both come from the screen width.
        mWidth = DensityUtils.getScreenWidth(this)
        mHeigh = mAreaViewHeight
        vAreaFrameLayout = findViewById(R.id.detection_area_frmaelayout)
        vAreaTipClayout = findViewById(
            R.id.detection_area_tips_clayout
        )
        vAreaTipLLayout = findViewById(
            R.id.detection_area_tips_llayout
        )
        vAreaRefreshTxt = findViewById(R.id.detection_refresh_txt)
        vAreLoadingImg = findViewById(R.id.detection_area_loading_img)
        vClearImg = findViewById(R.id.detection_area_clear_img)
        vContentScrollView = findViewById(R.id.content_scroll_view)
        // The drawing view is created in code at the computed size and added to the frame below.
        vAreaView = HmAreaView(this, mAreaViewWidth, mAreaViewHeight)
        val areaFrameLayoutParams = vAreaFrameLayout?.layoutParams
        val areaImgTipsLayoutParams = vAreaTipClayout?.layoutParams
        // The frame and the tips overlay get the same size, so the loading and failure tips cover
        // the image exactly.
        if (areaFrameLayoutParams != null) {
            areaFrameLayoutParams.width = mAreaViewWidth
        }
        if (areaFrameLayoutParams != null) {
            areaFrameLayoutParams.height = mAreaViewHeight
        }
        vAreaFrameLayout?.layoutParams = areaFrameLayoutParams

        if (areaImgTipsLayoutParams != null) {
            areaImgTipsLayoutParams.width = mAreaViewWidth
        }
        if (areaImgTipsLayoutParams != null) {
            areaImgTipsLayoutParams.height = mAreaViewHeight
        }
        vAreaTipClayout?.layoutParams = areaImgTipsLayoutParams
        vAreaFrameLayout?.addView(vAreaView)

        var contentParams = vContentScrollView?.layoutParams

        // The scroll view takes the screen height left below the image, minus 52dp; on a
        // 2340-pixel screen with a 607-pixel image that is 1733 pixels less 52dp.
        contentParams?.height =
            ScreenUtils.getScreenHeight() - mAreaViewHeight - DensityUtils.dp2px(this, 52F)

        vContentScrollView?.layoutParams = contentParams
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun loading() {
        // Shows the spinner and hides the failure tips; the rotation repeats every 2 seconds until
        // stopLoading clears it.
        vAreLoadingImg?.visibility = View.VISIBLE
        vAreaTipLLayout?.visibility = View.GONE
        val anim: Animation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.interpolator = LinearInterpolator()
        anim.duration = 2000
        anim.repeatCount = Animation.INFINITE
        anim.startOffset = 10L
        vAreLoadingImg?.startAnimation(anim)
    }

    /**
     * Every path through the callback ends in stopLoading, so the spinner never stays after a
     * success or error.
     */
    private fun getImageFromIPC(deviceId: String?) {
        loading()
        val iLiveImageCallback: ILiveImageCallback = object : ILiveImageCallback {
            override fun onSuccess(bytes: ByteArray) {
                // An empty payload or bytes that BitmapFactory cannot decode count as failures and
                // show the refresh tips.
                if (bytes.isEmpty()) {
                    stopLoading(false)
                    return
                }
                try {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = false
                    options.inSampleSize = 1
                    var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    if (bitmap == null) {
                        stopLoading(false)
                        return
                    }

                    // Images from panoramic-lens devices go through StringUtils.flipBitmap before
                    // display.
                    if (DeviceManager.getInstance().isPanoramicLens(mDeviceId)) {
                        bitmap = bitmap?.let { it1 -> StringUtils.flipBitmap(it1) }
                    }

                    if (bitmap != null) {
                        vAreaView?.setImageBitmap(bitmap)
                        stopLoading(true)
                    } else {
                        stopLoading(false)
                    }
                } catch (e: Exception) {
                    stopLoading(false)
                    e.printStackTrace()
                }
            }

            override fun onError(errorCode: Int) {
                stopLoading(false)
            }

        }
        // A missing id, an offline device or a device that cannot take JPEG snapshots fails
        // straight away with -1, without any request to the camera.
        if ((TextUtils.isEmpty(deviceId) || !DeviceManager.getInstance().isDeviceOnline(deviceId)
                    || !ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo
                .isSupportSnapJpg
                    )
        ) {
            iLiveImageCallback.onError(-1)
            return
        }
        // Both branches pass the same callback, so the delayed request shows or fails the same way
        // as an immediate one.
        if (DeviceManager.getInstance()
                .getDeviceStatus(deviceId) == DeviceStatusEnum.CANUSE.intValue()
        ) {
            ZJViewerSdk.getInstance().newImageInstance(deviceId)
                .getLiveStreamImage(PictureTypeEnum.NORMAL, iLiveImageCallback)
        } else {
            // 设备暂不可用时，延迟5秒后再取图
            handler.postDelayed({
                ZJViewerSdk.getInstance().newImageInstance(deviceId)
                    .getLiveStreamImage(PictureTypeEnum.NORMAL, iLiveImageCallback)
            }, 5000)
        }
    }

    private fun stopLoading(success: Boolean) {
        // On success the whole tips overlay is hidden to reveal the image; on failure the spinner
        // gives way to the failure layout with the refresh button. The animation is cleared in
        // both cases.
        if (success) {
            vAreaTipClayout?.visibility = View.GONE
        } else {
            vAreLoadingImg?.visibility = View.GONE
            vAreaTipLLayout?.visibility = View.VISIBLE
        }
        vAreLoadingImg?.clearAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun rightClick(v: View?) {
        // This check runs first: after a successful delete with an empty canvas, saving only
        // reports action 2. mRegionId is already -1 by then, so -1 is what gets sent.
        if (mIsDelSuccess && (vAreaView?.getmPoints()?.size ?: 0) == 0) {
            showSuccessToast(R.string.warnning_save_successfully)
            mIsDelSuccess = false
            val intent = Intent()
            intent.putExtra("detection_action", 2)
            intent.putExtra("intent_area_regionid", mRegionId)
            setResult(1010, intent)
            finish()
            return
        }
        if (mIsUpdate) {
            // A fence needs at least 3 points and must not cross itself; otherwise the
            // invalid-area tip is shown without a cancel button.
            if (vAreaView?.getmPoints()?.size ?: 0 < 3) {
                showTipsDialog(2, false)
                return
            }
            if (vAreaView?.getIsCrossArea() == true) {
                showTipsDialog(2, false)
                return
            }
            // With no stored fence a new one is added; otherwise the existing region is changed in
            // place.
            if (mRegionId == -1) {
                addFenceCoordinate()
            } else {
                updateFenceCoordinate()
            }
        } else {
            // Without edits, saving just closes the screen and sets no result.
            finish()
        }
    }

    override fun backImgClick() {
        back()
    }

    override fun goBack() {
        back()
    }

    private fun back() {
        // Unsaved edits bring up the discard tip with a cancel button; once a save or delete has
        // succeeded, leaving reports action 2 with the current region id.
        if (mIsUpdate) {
            if (!mIsSavepoint) {
                showTipsDialog(1, true)
                return
            }
            val intent = Intent()
            intent.putExtra("detection_action", 2)
            intent.putExtra("intent_area_regionid", mRegionId)
            setResult(1010, intent)
            finish()
        } else {
            finish()
        }
    }

    /**
     * tipType 1 is the unsaved-changes prompt, where confirm closes the screen; 2 is the
     * invalid-area prompt, where confirm only dismisses. Title, texts and colours are set on the
     * dialog after show is called.
     */
    private fun showTipsDialog(tipType: Int, showCancel: Boolean) {
        if (null != mDialogUtil && mDialogUtil!!.isShowing) {
            return
        }
        mDialogUtil = LoadingDialog.newInstance()
        mDialogUtil?.apply {
            show(
                this@DetectionAreaActivity,
                object : DialogUtilCallBack {
                    override fun onConfirm() {
                        mDialogUtil?.dismiss()
                        // Only the unsaved-changes prompt leaves the screen on confirm, dropping
                        // the edits.
                        if (tipType == 1) {
                            finish()
                        }
                    }

                    override fun onCancel() {
                        mDialogUtil?.dismiss()
                    }
                }
            )
        }
        mDialogUtil?.apply {
            setTitle(
                BaseApplication.getInstance()
                    .getString(R.string.alert_title)
            )
        }
        mDialogUtil?.apply {
            setShowCancel(showCancel)
        }
        if (tipType == 2) {
            mDialogUtil?.apply {
                setMessage(
                    BaseApplication.getInstance()
                        .getString(R.string.detection_area_tips_content)
                )
            }
        } else {
            mDialogUtil?.apply {
                setMessage(
                    BaseApplication.getInstance()
                        .getString(R.string.detection_area_unsave_tips_content)
                )
            }
        }
        mDialogUtil?.apply {
            setCancelText(
                BaseApplication.getInstance().getString(R.string.cancel_btn)
            )
        }
        mDialogUtil?.apply {
            setConfirmText(
                BaseApplication.getInstance().getString(R.string.ok_btn)
            )
        }
        mDialogUtil?.apply {
            setCancelColor(R.color.color_007AFF)
        }
        mDialogUtil?.apply {
            setConfirmColor(R.color.color_007AFF)
        }
    }

    private fun addFenceCoordinate() {
        // The fence is added with the INTO_POLICE ability. On success the id from the device goes
        // back with action 1 and the screen closes, while an error keeps the screen open so the
        // user can retry.
        progressDialogs()
        ZJViewerSdk.getInstance()
            .newPolicyInstance(mDeviceId)
            .addFenceCoordinate(
                mDeviceId, getFencePointList(),
                FenceDetectAbilityEnum.INTO_POLICE,
                object : IModifyfenceResult {
                    override fun onError(error_no: Int) {
                        dismissDialog()
                        showFaildToast(R.string.operate_dac_failed_tips)
                    }

                    override fun onSuccess(region_id: Int) {
                        dismissDialog()
                        showSuccessToast(R.string.warnning_save_successfully)
                        mIsSavepoint = true
                        val intent = Intent()
                        intent.putExtra("detection_action", 1)
                        intent.putExtra("intent_area_regionid", region_id)
                        setResult(1010, intent)
                        finish()
                    }
                }
            )
    }

    private fun updateFenceCoordinate() {
        // The stored region keeps its id and gets the new points and the INTO_POLICE ability;
        // success returns action 3 with that id.
        progressDialogs()
        ZJViewerSdk.getInstance()
            .newPolicyInstance(mDeviceId)
            .changeFenceCoordinate(
                mDeviceId, mRegionId, FenceDetectAbilityEnum.INTO_POLICE, getFencePointList(),
                object : IResultCallback {
                    override fun onSuccess() {
                        dismissDialog()
                        showSuccessToast(R.string.warnning_save_successfully)
                        mIsSavepoint = true
                        val intent = Intent()
                        intent.putExtra("detection_action", 3)
                        intent.putExtra("intent_area_regionid", mRegionId)
                        setResult(1010, intent)
                        finish()
                    }

                    override fun onError(error_no: Int) {
                        dismissDialog()
                        showFaildToast(R.string.operate_dac_failed_tips)
                    }
                })

    }

    private fun deleteFenceCoordinate() {
        // Nothing is stored on the device yet, so clearing the drawing locally is enough.
        if (mRegionId == -1) {
            vAreaView?.clearCanvas()
            return
        }
        // Deletion is by region id alone, so the bean carries only regionId.
        val fences = ArrayList<FenceInfoBean>()
        val fenceInfoBean = FenceInfoBean()
        fenceInfoBean.regionId = mRegionId
        fences.add(fenceInfoBean)

        ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId)
            .delFenceCoordinate(mDeviceId, fences, object : IResultCallback {
                override fun onError(errorCode: Int) {
                    dismissDialog()
                    showFaildToast(R.string.operate_dac_failed_tips)
                }

                override fun onSuccess() {
                    dismissDialog()
                    showSuccessToast(R.string.warnning_delete_success)
                    // Resetting to -1 makes the next save add a new fence, and the two flags let
                    // save and back report the deletion.
                    mRegionId = -1
                    mIsSavepoint = true
                    mIsDelSuccess = true
                    vAreaView?.clearCanvas()
                    // The event goes out after the canvas is cleared and the deletion flags are
                    // set.
                    EventBus.getDefault().post(TypedValue2<Any>(1073))
                }
            })
    }

    /**
     * Converts the drawn pixel points back to fractions of the area size, the inverse of initData;
     * for example x 540 on a 1080 width becomes 0.5. Returns an empty list when the view has no
     * points.
     */
    fun getFencePointList(): MutableList<FencePointBean> {
        val areaPoints = vAreaView?.getmPoints()
        val pointArrays = ArrayList<FencePointBean>()
        if (null != areaPoints) {
            areaPoints.forEach {
                val x: Float = it.x / mWidth
                val y: Float = it.y / mHeigh
                pointArrays.add(FencePointBean(x.toDouble(), y.toDouble()))
            }
        }
        return pointArrays
    }
}
