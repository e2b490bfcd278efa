/*
 * Shows a full-screen reminder for a doorbell, sign-language or touch-call alarm event and lets
 * the user hang up, send a quick reply or answer into live video. onCreate reads the device ID and
 * EventBean from the intent, plays an alert sound, and then either wakes the device and streams
 * into the render view or loads the event's cloud snapshot. Streaming runs from awakeDevice
 * through startVideoPlay to startPlay, which arms a 15-second timeout that onFirstVideoFrameShow
 * cancels. For sign-language OK and touch-call events, answering or hanging up is first reported
 * to the device, and AnswerVideoCallback then opens live video or closes the screen. Timers on the
 * activity handler stop the sound after 30 seconds and close the screen after 60, and onDestroy
 * clears them and releases the stream.
 */
package com.torrelia.hubiotmodule.alarmStrongReminder

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.VRMode
import com.evlevio.smarthome.viewer.glide.IGlideImageLoadCallback
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.PublicLayoutBean
import com.torrelia.framwork.manager.CloudImageCache
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.push.BasicNotificationManager
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.BitmapUtils
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.TipHelper
import com.torrelia.framwork.view.BottomDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.AlarmStrongActivityBinding
import com.torrelia.hubiotmodule.pictureDoorbell.DoorbellVideoActivity
import com.torrelia.hubiotmodule.visual_doorbell.viewModle.DoorbellMessageViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

@Keep
class AlarmStrongReminderActivity : BasicActivity(), ZJMediaRenderView.FirstVideoFrameShowCallback {
    /**
     * Set from dataBinding.renderView in onStart. Until then it is null, so releaseVideo and the
     * picture-doorbell resize in onFirstVideoFrameShow skip their calls on it.
     */
    private var zjMediaRenderView: ZJMediaRenderView? = null
    private var isStartVideo = false
    /**
     * Makes releaseVideo one-shot. Both gotoLiveVideo and onDestroy call it, and only the first
     * call stops and destroys the stream.
     */
    private var isReleaseVideo = false
    private var dataBinding: AlarmStrongActivityBinding? = null
    /**
     * Taken from the "deviceId" intent extra in initData; it is null if the extra is absent.
     */
    private var deviceID: String? = ""
    /**
     * Index of the next frame that gifImagHandler shows; it wraps to 0 once it reaches
     * imageList.size.
     */
    var imageIndex = 0
    /**
     * The event from the "intent_event_bean" extra. Its IoTType picks the sound, the placeholder
     * and the live-view activity. Its eventId decides whether answering and hanging up go through
     * setAcceptDevCallStatus.
     */
    private var eventBean: EventBean? = null
    private var doorbellManager: DoorbellManager? = null
    /**
     * Replaced in initData by the device's own awakeAbility from the SDK device info.
     */
    private var awakeAbility = AwakeAbilityEnum.REMOTE_AWAKE // 默认远程唤醒

    /**
     * 唤醒设备并开始播放
     */
    private fun awakeDevice() {
        // The display is measured again so that the height below follows the current screen width.
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        mDisplayWidth = outMetrics.widthPixels
        mDisplayHeight = outMetrics.heightPixels

        dataBinding?.renderView?.run {
            val params = layoutParams
            // The render view is made half the screen width tall, so a 1080 px wide screen gives
            // 540 px. onFirstVideoFrameShow later raises this for picture doorbells.
            params?.height = (mDisplayWidth * 0.5f).toInt()
            setLayoutParam(params)
        }
        // When canAwake is false, no wake is attempted: the loading text is shown and streaming
        // starts at once.
        if (DeviceManager.getInstance().canAwake(deviceID)) {
            val state = DeviceManager.getInstance().getDeviceStatus(deviceID)
            ZJLog.d("AlarmStrongReminder", "awakeDevice state:$state  deviceID:$deviceID")
            // A sleeping device must be woken before streaming, except a picture doorbell, which
            // goes straight to play. If waking fails, the error is logged and the retry button
            // is shown.
            if (state == DeviceStatusEnum.SLEEP.intValue() &&
                DeviceManager.getInstance().getDeviceType2(deviceID) != DeviceTypeEnum.PICTURE_DOORBELL
            ) {
                val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                deviceInstance.awakeDevice(object : IResultCallback {
                    override fun onSuccess() {
                        startVideoPlay()
                    }

                    override fun onError(errorCode: Int) {
                        ZJLog.d(
                            "AlarmStrongReminder",
                            "awakeDevice state:$state  deviceID:$deviceID  errorCode:$errorCode"
                        )
                        // The failure overlay is changed through runOnUiThread so that the views
                        // are only touched on the UI thread. The retry button it reveals calls
                        // awakeDevice again.
                        runOnUiThread {
                            dataBinding?.doorbellPlayStatus?.root?.visibility = View.VISIBLE
                            dataBinding?.doorbellPlayStatus?.videoLoadingLinkFaild?.visibility =
                                View.VISIBLE
                        }
                    }
                })
            } else {
                startVideoPlay()
            }
        } else {
            dataBinding?.doorbellPlayStatus?.videoPlayStatusTv?.setText(R.string.under_loading)
            startVideoPlay()
        }
    }


    /**
     * Plays the bitmaps in imageList as a frame animation. Each message 1000 shows one frame and
     * queues the next one 500 ms later, so three frames show in the order 0, 1, 2, 0 and so on.
     * With an empty list no new message is queued and the loop stops. onDestroy removes any
     * pending 1000 messages.
     */
    var gifImagHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1000) {
                dismissDialog()
                if (imageList.isNotEmpty()) {
                    if (imageIndex >= imageList.size) {
                        imageIndex = 0
                    }
                    val bitmap = imageList[imageIndex]
                    // The frame is scaled to the snapshot view's current width, or to 0 if the
                    // view is missing. A null result skips that frame, but the next message is
                    // still queued.
                    val imageBitmap = BitmapUtils.getInstance().scaleBitmap(
                        this@AlarmStrongReminderActivity,
                        bitmap,
                        dataBinding?.snapshotImage?.width ?: 0
                    )
                    if(imageBitmap != null){
                        dataBinding?.snapshotImage?.setImageBitmap(imageBitmap)
                    }
                    sendEmptyMessageDelayed(1000, 500)
                    imageIndex++
                }

            }
        }
    }

    /**
     * Builds one PublicLayoutBean per entry of R.array.fast_reply. The first entry gets the flags
     * (true, false), the last gets (false, true), and the middle entries also carry their index.
     * With four entries, indexes 1 and 2 use the five-argument form. A one-entry array matches
     * only the first branch.
     */
    private fun getArraysData(): MutableList<PublicLayoutBean> {
        val beans = mutableListOf<PublicLayoutBean>()
        val stringArray = resources.getStringArray(R.array.fast_reply)
        stringArray.forEachIndexed { index, s ->
            if (index == 0) {
                beans.add(PublicLayoutBean(true, false, s, false))
            } else if (index == stringArray.size - 1) {
                beans.add(PublicLayoutBean(false, true, s, false))
            } else {
                beans.add(PublicLayoutBean(false, true, s, false, index))
            }
        }
        return beans
    }

    /**
     * Retry budget for getEventImage. Each failed load lowers it by one before the next attempt,
     * so at most five retries follow the first load. onDestroy sets it to 0.
     */
    private var requestCount = 5

    /**
     * Loads the event's cloud picture into snapshotImage, looked up by device ID, picture file ID
     * and creation time, with a placeholder chosen by IoT type. It expects deviceID, eventBean and
     * the binding to be set, because it dereferences them with !!.
     */
    private fun getEventImage() {
        if (eventBean != null) {
            var defaultResId = R.mipmap.pic_doorbell_camera
            val margin = DensityUtils.dp2px(this, 20f)
            val isSignLanguage = AIIoTTypeEnum.SIGNLANGUAGE.intValue() == eventBean?.IoTType
            val isTouchCall = AIIoTTypeEnum.TOUCHCALL.intValue() == eventBean?.IoTType
            // Sign-language and touch-call events keep the camera placeholder with no side margins
            // until a picture loads. All other events get 20 dp start and end margins at once.
            if (isSignLanguage || isTouchCall) {
                defaultResId = R.mipmap.pic_camera
            } else {
                val params =
                    dataBinding?.snapshotImage?.layoutParams as RelativeLayout.LayoutParams
                params.marginStart = margin
                params.marginEnd = margin
                dataBinding?.snapshotImage?.layoutParams = params
            }
            CloudImageCache.getInstance().loadCloudImageWithCallback(this,
                deviceID!!, eventBean!!.picFileID, eventBean!!.createTime,
                dataBinding?.snapshotImage!!, defaultResId, object : IGlideImageLoadCallback {
                override fun onSuccess(resource: Drawable) {
                    // The loaded drawable is turned into a bitmap and scaled to the view width.
                    // The view then takes the 20 dp margins for every event type, and its height
                    // is set to the scaled bitmap's height.
                    val drawableToBitmap =
                        BitmapUtils.getInstance().drawableToBitmap(resource)
                    if (drawableToBitmap != null) {
                        val imageBitmap = BitmapUtils.getInstance()
                            .scaleBitmap(
                            this@AlarmStrongReminderActivity,
                            drawableToBitmap,
                            dataBinding?.snapshotImage?.width ?: 0
                        )
                        if (imageBitmap != null) {
                            dataBinding?.snapshotImage?.setImageBitmap(imageBitmap)
                            val params =
                                dataBinding?.snapshotImage?.layoutParams as RelativeLayout.LayoutParams
                            params.marginStart = margin
                            params.marginEnd = margin
                            params.height = imageBitmap.height
                            dataBinding?.snapshotImage?.layoutParams = params
                            "33333333 imageBitmapHeight : ${imageBitmap.height}"
                        }
                    }
                }

                override fun onFailed() {
                    if (requestCount > 0) {
                        // The retry is posted on the activity handler, so the
                        // removeCallbacksAndMessages call in onDestroy cancels a pending retry.
                        // Starting from 5, the fifth retry leaves the count at 0, and any failure
                        // after that queues nothing.
                        handler.postDelayed({
                            requestCount--
                            getEventImage()
                        }, 1000)
                    }
                }
            })

        }
    }

    /**
     * The 15-second connect timeout from startPlay. It is disposed by the first video frame, by a
     * new startPlay and by onDestroy.
     */
    private var connectFailDisp: Disposable? = null
    private var bottomDialog: BottomDialog? = null
    /**
     * Frames for gifImagHandler; the list starts out empty.
     */
    private var imageList: List<Bitmap> = mutableListOf()
    private var awakeCount = 3

    /**
     * Picks the live-view screen. Sign-language and touch-call events open LiveVideoActivity,
     * which is loaded by class name. Picture doorbells open pictureDoorbell.DoorbellVideoActivity,
     * and every other device opens the visual_doorbell DoorbellVideoActivity. This screen's stream
     * is released before the new activity starts, and then this screen finishes.
     */
    private fun gotoLiveVideo() {
        val intent = Intent()
        if (AIIoTTypeEnum.SIGNLANGUAGE.intValue() == eventBean?.IoTType ||
            AIIoTTypeEnum.TOUCHCALL.intValue() == eventBean?.IoTType
        ) {
            intent.setClass(this, Class.forName("com.torrelia.care.viewer.main.LiveVideoActivity"))
        } else if (DeviceManager.getInstance()
                .getDeviceType2(deviceID) == DeviceTypeEnum.PICTURE_DOORBELL
        ) {
            intent.setClass(this, DoorbellVideoActivity::class.java)
        } else {

            intent.setClass(
                this,
                com.torrelia.hubiotmodule.visual_doorbell.activity.DoorbellVideoActivity::class.java
            )
        }
        // The groupId comes from the SDK device info and is passed on with deviceId as an intent
        // extra.
        val groupId = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo.groupId
        intent.putExtra("deviceId", deviceID)
        intent.putExtra("groupId", groupId)
        releaseVideo()
        startActivity(intent)
        finish()
    }

    /**
     * Result handler shared by all three quick replies. It shows quick_reply_send on success and
     * send_failed on error.
     */
    var callback: IResultCallback = object : IResultCallback {
        override fun onSuccess() {
            showSuccessToast(R.string.quick_reply_send)
        }

        override fun onError(p0: Int) {
            showSuccessToast(R.string.send_failed)
        }

    }

    /**
     * 初始化数据
     */
    private fun initData() {
        deviceID = intent?.getStringExtra("deviceId")
        eventBean = intent?.getParcelableExtra("intent_event_bean")
        // Replaces null cloudEid, localEid and createTime with empty strings, so later readers
        // such as replayText in initView get a non-null value.
        eventBean?.apply {
            cloudEid = if (cloudEid.isNullOrEmpty()) "" else cloudEid
            localEid = if (localEid.isNullOrEmpty()) "" else localEid
            createTime = if (createTime.isNullOrEmpty()) "" else createTime
        }
        // Looked up by the "doorbell_service" name. In this class it is used only for quickReply.
        doorbellManager =
            ZJViewerSdk.getInstance()
                .getSystemService("doorbell_service") as DoorbellManager
        awakeAbility = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo.awakeAbility
        // Placeholder and sound are chosen by IoT type. An inner doorbell gets the doorbell image
        // and sound, while sign language and touch call get the camera image and the voice_calls
        // sound. Any other type plays no sound and keeps pic_camera.
        var eventImage = R.mipmap.pic_camera
        when {
            AIIoTTypeEnum.INNER_DOORBELL.intValue() == eventBean?.IoTType
            -> {
                eventImage = R.mipmap.pic_doorbell_camera
                TipHelper.getInstance().playAlertOption(R.raw.doorbell, true)
            }
            AIIoTTypeEnum.SIGNLANGUAGE.intValue() == eventBean?.IoTType//手语设备
            -> {
                eventImage = R.mipmap.pic_camera
                TipHelper.getInstance().playAlertOption(R.raw.voice_calls, true)
            }
            AIIoTTypeEnum.TOUCHCALL.intValue() == eventBean?.IoTType
            -> {
                eventImage = R.mipmap.pic_camera
                TipHelper.getInstance().playAlertOption(R.raw.voice_calls, true)
            }
        }
        dataBinding?.snapshotImage?.let {
            // Posted so that it runs after layout, when snapshotImage has a real width to scale
            // to. Before layout the width reads as 0.
            it.post {
                val imageViewW = dataBinding?.snapshotImage?.width ?: 0
                val imageViewH = dataBinding?.snapshotImage?.height ?: 0
                val bitmap = BitmapFactory.decodeResource(resources, eventImage)

                val imageBitmap = BitmapUtils.getInstance().scaleBitmap(
                    this@AlarmStrongReminderActivity,
                    bitmap,
                    imageViewW
                )
                dataBinding?.snapshotImage?.setImageBitmap(imageBitmap)
                // The alert sound stops 30 seconds after layout, well before the 60-second
                // auto-close set in onCreate. onDestroy also stops it.
                handler.postDelayed({
                    TipHelper.getInstance().stopPlayback()
                }, 30000)
            }
        }
    }

    private fun initEvent() {
        dataBinding?.loadingView?.setOnClickListener(this)
        dataBinding?.shadeView?.setOnClickListener(this)
        dataBinding?.maskView?.setOnClickListener(this)
    }


    /**
     * 初始化view
     */
    private fun initView() {
        // Falls back to default_new_device_name when the SDK reports an empty device name.
        val deviceName = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo.deviceName
        setTitleContent(
            if (TextUtils.isEmpty(deviceName)) getString(R.string.default_new_device_name) else deviceName
        )
        val deviceType = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo.deviceType
        // Only single and split doorbells show videoGroup; every other type leaves its visibility
        // as the layout set it.
        if (DeviceTypeEnum.DOORBELL_SINGLE.intValue() == deviceType.intValue() ||
                DeviceTypeEnum.DOORBELL_SPLIT.intValue() == deviceType.intValue()) {
            dataBinding?.videoGroup?.visibility = View.VISIBLE
        }
        dataBinding?.snapshotImage?.setRadius(DensityUtils.dp2px(this, 2f))

        //视频播放失败重试按钮
        dataBinding?.doorbellPlayStatus?.videoLoadingLinkFaild?.setOnClickListener(View.OnClickListener {
            dataBinding?.doorbellPlayStatus?.videoLoadingLinkFaild?.visibility =
                View.GONE
            awakeDevice()
        })
        val createTime = eventBean?.createTime
        dataBinding?.replayText?.text = createTime
        // Touch-call and sign-language-OK events, and picture doorbells, stream live video. Every
        // other event hides the render and status views and shows the still snapshot with its
        // creation time.
        if (EventTypeID.TOUCHCALL == eventBean?.eventId ||
            EventTypeID.SIGNLANGUAGE_OK == eventBean?.eventId ||
            DeviceTypeEnum.PICTURE_DOORBELL == deviceType
        ) {
            awakeDevice()
        } else {
            dataBinding?.renderView?.visibility = View.GONE
            dataBinding?.doorbellPlayStatus?.root?.visibility = View.GONE
            dataBinding?.snapshotImage?.visibility = View.VISIBLE
            dataBinding?.replayText?.visibility = View.VISIBLE
            getEventImage()
        }
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // For sign-language OK and touch-call events, the hang-up is sent to the device as
            // status 0, and AnswerVideoCallback then finishes the screen. Any other event finishes
            // at once.
            R.id.hang_up_bell -> { //挂断
                if (eventBean != null) {
                    if (EventTypeID.SIGNLANGUAGE_OK == eventBean?.eventId) {
                        setAcceptDevCallStatus(0)
                        return
                    } else if (EventTypeID.TOUCHCALL == eventBean?.eventId) {
                        setAcceptDevCallStatus(0)
                        return
                    }
                }
                finish()
            }
            R.id.bell_alarm_reply_layout -> {
                // A new view model is made for each tap. Each of the three items sends its own
                // quickreply key to the device through doorbellManager, and every click the
                // listener receives, matched or not, closes the dialog.
                var viewModel = DoorbellMessageViewModel()
                viewModel.showDialog(this, R.layout.fast_reply_bottom_dialog,
                    { view ->
                        when (view?.id) {
                            R.id.item1_tv -> {
                                doorbellManager?.quickReply(
                                    deviceID,
                                    "quickreply_refuse",
                                    callback
                                )
                            }
                            R.id.item2_tv -> {
                                doorbellManager?.quickReply(
                                    deviceID,
                                    "quickreply_wait2",
                                    callback
                                )
                            }
                            R.id.item3_tv -> {
                                doorbellManager?.quickReply(
                                    deviceID,
                                    "quickreply_express",
                                    callback
                                )
                            }
                            else -> {
                            }
                        }
                        viewModel.dismissDialog()
                    })
                viewModel.setDialogTexts()
            }
            R.id.answer_doorbell_video_layout -> { //进入实时预览
                if (eventBean != null) {
                    // Marks the event as answered and saves it to the cloud before leaving. Both
                    // outcomes go on to answering, so a failed save does not stop the user from
                    // reaching live view.
                    eventBean?.isAnswered(true)
                    val messageInstance =
                        ZJViewerSdk.getInstance()
                            .newMessageInstance(eventBean!!.deviceId)
                    messageInstance.setCloudEventInfo(eventBean!!,
                        object : IResultCallback {
                            override fun onSuccess() {
                                // Call-type events report acceptance with status 1, and
                                // AnswerVideoCallback then opens live video or finishes the
                                // screen.
                                if (eventBean != null) {
                                    if (EventTypeID.SIGNLANGUAGE_OK == eventBean?.eventId) {
                                        setAcceptDevCallStatus(1)
                                        return
                                    } else if (EventTypeID.TOUCHCALL == eventBean?.eventId) {
                                        setAcceptDevCallStatus(1)
                                        return
                                    }
                                }
                                gotoLiveVideo()
                                // Stores answerDoorbellEvent as true in EasySP. Here it is written
                                // after gotoLiveVideo; onError writes it before.
                                EasySP.getInstance(this@AlarmStrongReminderActivity)
                                    .putBoolean(
                                        "answerDoorbellEvent", true
                                    )
                                finish()
                            }

                            override fun onError(errorCode: Int) {
                                ZJLog.d(
                                    "AlarmStrongReminderActivity",
                                    "answer doorbell video failed $errorCode"
                                )
                                if (eventBean != null) {
                                    if (EventTypeID.SIGNLANGUAGE_OK == eventBean?.eventId) {
                                        setAcceptDevCallStatus(1)
                                        return
                                    } else if (EventTypeID.TOUCHCALL == eventBean?.eventId) {
                                        setAcceptDevCallStatus(1)
                                        return
                                    }
                                }
                                EasySP.getInstance(this@AlarmStrongReminderActivity)
                                    .putBoolean(
                                        "answerDoorbellEvent", true
                                    )
                                gotoLiveVideo()
                            }
                        })
                }
            }
            else -> {
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Cleared while this screen exists and set back to true in onDestroy.
        BasicNotificationManager.fullScreenAlert = false
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        mDisplayWidth = outMetrics.widthPixels
        mDisplayHeight = outMetrics.heightPixels
        dataBinding = DataBindingUtil.inflate<AlarmStrongActivityBinding>(
            layoutInflater,
            R.layout.alarm_strong_activity,
            null,
            false
        )
        val root = dataBinding!!.root
        setContentView(false, root)
        setBackBtnVisible(false)
        // initData must run before initView, because initView reads deviceID and eventBean and may
        // start streaming.
        initData()
        initView()
        initEvent()
        // Auto-closes the screen after 60 seconds if the user does nothing. The runnable is
        // removed in onDestroy.
        handler.postDelayed({
            finish()
        }, 60000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Set to 0 so that a snapshot load failing after this point does not schedule another
        // retry.
        requestCount = 0
        // Cancels the auto-close, sound-stop and image-retry runnables posted on handler.
        handler.removeCallbacksAndMessages(null)
        TipHelper.getInstance().stopPlayback()
        connectFailDisp?.dispose()
        // Does nothing if gotoLiveVideo has already released the stream.
        releaseVideo()
        BasicNotificationManager.fullScreenAlert = true
        gifImagHandler.removeMessages(1000)
    }


    private fun releaseVideo() {
        if (isReleaseVideo) {
            return
        }
        isReleaseVideo = true
        // The view is left untouched if onStart never ran, because zjMediaRenderView is still null
        // then.
        zjMediaRenderView?.stopStream()
        zjMediaRenderView?.destroy()
    }

    /**
     * Acts only for sign-language OK and touch-call events. The answer path sends 1 and the
     * hang-up path sends 0, and AnswerVideoCallback then moves the screen on.
     */
    private fun setAcceptDevCallStatus(type: Int) {
        if (eventBean == null) {
            return
        }
        if (EventTypeID.SIGNLANGUAGE_OK != eventBean?.eventId && EventTypeID.TOUCHCALL != eventBean?.eventId) {
            return
        }
        ZJViewerSdk.getInstance().newDeviceInstance(eventBean!!.deviceId).setAcceptDevCallStatus(
            type,
            AnswerVideoCallback(
                type,
                this
            )
        )
    }

    /**
     * Success and error are handled the same way: an answerType of 1 opens live video and any
     * other value finishes the activity, so the screen moves on whatever the device replies. The
     * callback holds a strong reference to the activity for as long as the SDK keeps it.
     */
    class AnswerVideoCallback(
        private val answerType: Int,
        private val activity: AlarmStrongReminderActivity
    ) :
        IResultCallback {
        override fun onSuccess() {
            ZJLog.d("AlarmStrongReminderActivity", "answer video onSuccess")
            if (answerType == 1) {
                activity.gotoLiveVideo()
            } else {
                activity.finish()
            }
        }

        override fun onError(errorCode: Int) {
            ZJLog.d(
                "AlarmStrongReminderActivity",
                "answer video failed $errorCode"
            )
            if (answerType == 1) {
                activity.gotoLiveVideo()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * 开始播放
     */
    private fun startPlay(deviceId: String) {
        // When the camera is off, no stream starts and no timeout is armed, so the overlay stays
        // as it was.
        if (isDeviceOpen(deviceId)) {
            dataBinding?.renderView?.startRealTimeStream(0, null);
            // The subscription is kept in connectFailDisp so that onFirstVideoFrameShow and
            // onDestroy can dispose it, as a retry does. Its block shows the retry overlay and stops the stream.
            connectFailDisp?.dispose()
            // The timer fires on the Android main thread, where its view changes are allowed.
            val observable = Observable.timer(15, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            this.connectFailDisp = observable.subscribe {
                dataBinding?.doorbellPlayStatus?.root?.visibility = View.VISIBLE
                dataBinding?.doorbellPlayStatus?.videoLoadingLinkFaild?.visibility =
                    View.VISIBLE
                dataBinding?.renderView?.stopStream()
            }
        }
    }

    /**
     * 判断设备摄像头是否开启
     */
    fun isDeviceOpen(deviceId: String): Boolean {
        // A new device instance is created for each check, and the flag is read from its camInfo.
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.isCameraOpenFlag
    }

    /**
     * For a picture doorbell, the view is resized to 0.67 of the screen width, so 1080 px gives
     * 723 px. The snapshot is then swapped for video, the 15-second timeout is disposed, and
     * activateVoice is called.
     */
    override fun onFirstVideoFrameShow() {
        //第一帧视频显示回调
        val deviceType2 = DeviceManager.getInstance().getDeviceType2(deviceID)
        if (DeviceTypeEnum.PICTURE_DOORBELL == deviceType2) {//图片门铃视频显示需要将wdith>height
            var layoutParams = zjMediaRenderView?.layoutParams as RelativeLayout.LayoutParams
            layoutParams.height = (mDisplayWidth * 0.67).toInt()
            zjMediaRenderView?.layoutParams = layoutParams
        }
        dataBinding?.renderView?.setVisibility(View.VISIBLE);
        dataBinding?.doorbellPlayStatus?.root?.setVisibility(View.VISIBLE);
        dataBinding?.snapshotImage?.setVisibility(View.GONE);
        dataBinding?.replayText?.setVisibility(View.VISIBLE);
        connectFailDisp?.dispose()
        dataBinding?.renderView?.activateVoice()
    }

    override fun onStart() {
        super.onStart()
        // Keeps the binding's render view for releaseVideo and onFirstVideoFrameShow.
        zjMediaRenderView = dataBinding?.renderView
        val tempDevInfo: DeviceBean =
            ZJViewerSdk.getInstance().newDeviceInstance(eventBean!!.deviceId).deviceInfo
        if (tempDevInfo.isHasBattery) {
            dataBinding?.bottomLayout?.visibility = View.VISIBLE
            // 20 is passed as the battery view's low-battery threshold; the text check below uses
            // the same bound.
            dataBinding?.batteryView?.setLowBattery(20)
            dataBinding?.batteryView?.setPower(tempDevInfo.powerLevel)
            dataBinding?.liveText?.text = tempDevInfo.powerLevel.toString() + "%"
            // At 20% or less the percentage turns red and subtitleText appears. For example, 15
            // shows "15%" in red, while 21 keeps the default color.
            if (tempDevInfo.powerLevel <= 20) {
                dataBinding?.liveText?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_ff1b1b
                    )
                )
                dataBinding?.subtitleText?.visibility = View.VISIBLE
            }
        } else {
            dataBinding?.bottomLayout?.visibility = View.GONE
        }
    }

    private fun startVideoPlay() {
        // initStream runs at most once per activity instance. Later calls, including the one from
        // the retry button through awakeDevice, only start the stream again.
        if (!isStartVideo) {
            isStartVideo = true
            deviceID?.let {
                dataBinding?.renderView?.initStream(
                    it, VRMode.None, null,
                    this, null
                )
                // 开始实时播放: only once initStream has given the view its device (a sleeping
                // device gets here after waking, after onStart).
                startPlay(it)
            }
        } else {
            deviceID?.let {
                startPlay(it)
            }
        }
    }
}
