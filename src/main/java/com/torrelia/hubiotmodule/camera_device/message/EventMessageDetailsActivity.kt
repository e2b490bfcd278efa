/*
 * Shows the details of one camera event: the event and device id come from the launching intent,
 * the event's images are either downloaded through the view model or, in ap mode, a thumbnail is
 * loaded straight into the single image view, and the title comes from the event id. Most UI
 * updates come from observers on the view model's faceInfo, birdModels and bitmaps. New bitmaps
 * either play as a 500 ms slideshow through handler1 or, for bird recognition events, fill a
 * banner. Each banner page change asks the view model for that page's bird models, and picking one
 * sets faceInfo, which rebuilds the details list. onCreate must bind the layout and get the view
 * model before initData and initView run, and onDestroy unregisters the observers and drops
 * pending messages.
 */
package com.torrelia.hubiotmodule.camera_device.message

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import api.endpoints.WebUrls
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AiIdentifyBean
import com.evlevio.smarthome.viewer.bean.config.AiNameBean
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.ItemClickListener
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.framwork.manager.CloudEventManager
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.timeLine.TimerLineActivity
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.message.adapter.BirdDetailsAdapter
import com.torrelia.hubiotmodule.camera_device.message.adapter.BirdRecognitionImageAdapter
import com.torrelia.hubiotmodule.camera_device.message.adapter.EventMessageFaceAdapter
import com.torrelia.hubiotmodule.camera_device.message.bean.BirdRecognitionModel
import com.torrelia.hubiotmodule.databinding.ActivityEventMessageDetailsBinding
import com.torrelia.hubiotmodule.view.banner.TKBanner
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Calendar
import java.util.Locale
import dirddetails.DirdDetailsData

class EventMessageDetailsActivity : BasicActivity() {

    /**
     * Set once in onCreate; every other use reads it null-safely.
     */
    private var dataBinding: ActivityEventMessageDetailsBinding? = null

    /**
     * Obtained through ViewModelProvider, so it belongs to this activity's scope; its observable
     * fields drive the bird lists, the details rows and the slideshow.
     */
    private var viewModel: EventmessageDetailsViewModel? = null

    /**
     * initData replaces a missing intent extra with an empty EventBean, so this is non-null from
     * then on.
     */
    private var mEvent: EventBean? = null

    /**
     * Taken from the intent only in ap mode; otherwise initData overwrites it with the event's own
     * deviceId.
     */
    private var mDeviceId: String? = null

    /**
     * Chooses between the directly loaded thumbnail with the record timeline (true) and the
     * downloaded images with the cloud timeline (false).
     */
    private var apMode = false

    private val dirdImageAdapter by lazy { BirdRecognitionImageAdapter() }

    /**
     * Assigned in initView; CloudEventCallback also reaches it, but that callback is only created
     * from a click on a row of this adapter.
     */
    lateinit var birdDetailsAdapter: BirdDetailsAdapter

    /**
     * The three callbacks are kept so onDestroy can detach them, because a ViewModel can outlive
     * the activity that registered them.
     */
    private var faceInfoCallback: Observable.OnPropertyChangedCallback? = null

    private var birdModelsCallback: ObservableList.OnListChangedCallback<ObservableList<BirdRecognitionModel>>? = null

    private var bitmapsCallback: ObservableList.OnListChangedCallback<ObservableList<Bitmap>>? = null


    /**
     * Index of the next bitmap in the slideshow.
     */
    var imageIndex = 0

    /**
     * Bound to the main looper, so its view updates run on the UI thread. Each EVENT_IMAGE_REFRESH
     * message shows one bitmap and, when there are several, posts the next message, which forms a
     * loop.
     */
    var handler1: Handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                EVENT_IMAGE_REFRESH -> try {
                    // Closes the progress dialog as soon as there is an image to show.
                    dismissDialog()
                    val bitmaps = viewModel?.bitmaps
                    if (bitmaps.isNullOrEmpty()) return
                    //已经到头,重头开始放
                    if (imageIndex >= bitmaps.size) {
                        imageIndex = 0
                    }
                    val bitmap = bitmaps[imageIndex]
                    val width = bitmap.width
                    val height = bitmap.height
                    val toIntExact: Int = dataBinding?.singleImgIv?.width ?: 0
                    Log.e("====", "$width $height $toIntExact")
                    // Keeps the aspect ratio at the view's current width: a 1920x1080 bitmap in a
                    // 960 px wide view gets 1080*960/1920 = 540 px. Integer division truncates,
                    // and a view that is not laid out yet (width 0) gets height 0.
                    val singleWidth = height * toIntExact / width
                    val layoutParams: ViewGroup.LayoutParams? = dataBinding?.singleImgIv?.layoutParams
                    layoutParams?.height = singleWidth
                    dataBinding?.singleImgIv?.layoutParams = layoutParams
                    dataBinding?.singleImgIv?.setImageBitmap(bitmap)
                    // A single image is shown once. With more, the loop repeats until onDestroy
                    // removes the messages.
                    if (bitmaps.size > 1) {
                        sendEmptyMessageDelayed(EVENT_IMAGE_REFRESH, 500)
                    }
                    // Incremented after the next message is queued; the wrap check at the top of
                    // that next message brings it back to 0.
                    imageIndex++
                } catch (e: Exception) {
                    ZJLog.e("EventmessageDetailsActivity", "get event list filed e:" + e.message)
                }
                else -> {}
            }
        }
    }


    /**
     * Maps the event id to a title resource, and falls back to the motion label for null or
     * unlisted ids. The bird recognition branch also changes view visibility, so this must run
     * after dataBinding exists.
     */
    private fun getEventTypeTitle(event: EventBean?): Int {
        if (null == event) {
            return R.string.alarm_motion_detect_label
        }
        return when (event.eventId) {
            EventTypeID.MOTION -> {
                R.string.alarm_motion_detect_label
            }/*智能事件人形*/
            EventTypeID.HUMAN_DETECT -> {
                R.string.push_body_detected_alert_title
            }/*门铃*/
            3400 -> {
                R.string.rings_alarm
            }/*门铃呼叫*/
            EventTypeID.SIGNLANGUAGE_OK, EventTypeID.TOUCHCALL -> {
                R.string.voice_calls
            }
            EventTypeID.FACE -> {
                R.string.alarm_face_detect_label
            }
            EventTypeID.MOTION_EVENT_FENCE_IN -> {
                R.string.alarm_motion_fence_in_detect_label
            }
            EventTypeID.INNER_DOORBELL -> {
                R.string.rings_alarm
            }
            EventTypeID.SQUIRREL_DETECTION -> {
                R.string.squirrel_detection
            }
            EventTypeID.BIRD_RECOGNITION -> {
                dataBinding?.bannerView?.visibility = View.VISIBLE
                dataBinding?.singleImgIv?.visibility = View.GONE
                dataBinding?.birdImage?.visibility = View.VISIBLE
                dataBinding?.birdDetails?.visibility = View.VISIBLE
                R.string.bird_recognition
            }
            201 -> {
                R.string.setting_smoke_sensor_label
            }
            101, 102 -> {
                R.string.setting_gate_sensor_label
            }
            301 -> {
                R.string.setting_gas_sensor_label
            }
            701 -> {
                R.string.setting_body_sensor_label
            }
            else -> R.string.alarm_motion_detect_label
        }
    }

    /**
     * Needs initData to have run first, because it reads mEvent and mDeviceId and registers the
     * observers that the view model's lists will notify.
     */
    private fun initView() {
        //是否人脸事件
        val isFace = mEvent.let {
            it?.eventId == EventTypeID.FACE
        }
        if (isFace) {
            val faceInfoList = mEvent?.faceInfoList
            if (!faceInfoList.isNullOrEmpty() && !TextUtils.isEmpty(mDeviceId)){
                //人像图片显示
                val faceImgList = dataBinding?.faceImgList
                faceImgList?.visibility = View.VISIBLE
                val faceAdapter = EventMessageFaceAdapter(this, mDeviceId!!);
                faceImgList?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                faceImgList?.adapter = faceAdapter;
                // post defers setting the data until the RecyclerView has been attached and laid
                // out.
                faceImgList?.post {
                    faceAdapter.setData(faceInfoList)
                }
            }
        }
        dataBinding?.birdImage?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        dataBinding?.birdImage?.adapter = dirdImageAdapter
        // Tapping a bird thumbnail sets faceInfo. The property callback below then rebuilds the
        // details list for that bird.
        dirdImageAdapter.setItemClickListener(object : ItemClickListener<BirdRecognitionModel> {
            override fun onItemClick(bean: BirdRecognitionModel) {
                viewModel?.faceInfo?.set(bean.faceInfo)
            }
        })
        dataBinding?.birdDetails?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        birdDetailsAdapter = BirdDetailsAdapter()
        birdDetailsAdapter.setClickCallback(object : OnClickCallback<DirdDetailsData> {
            override fun onClick(details: DirdDetailsData) {
                // The warning row, not yet corrected, opens the correction dialog; the warning row
                // corrected does nothing; a bird row opens the bird detail page.
                if (details.isWarning) {
                    if (!details.isCorrected) {
                        errorCorrection(details)
                    }
                }else{
                    // The page is looked up by class name at run time and opened with the bird's
                    // detail URL and an empty deviceId.
                    val aClass = Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
                    val intent = Intent(this@EventMessageDetailsActivity, aClass)
                    intent.putExtra("web_url", WebUrls.getBirdDetailUrl(details.birdId))
                    intent.putExtra("deviceId", "")
                    startActivity(intent)
                }
            }
        })
        dataBinding?.birdDetails?.adapter = birdDetailsAdapter

        // Builds one row per identify result, with the similarity as a truncated integer percent
        // (confidence 0.876 gives "87") and the names that pass the language check. It then
        // appends one extra row flagged as the last item, which is corrected when correctFlag is
        // 1. A null faceInfo clears the list.
        viewModel?.faceInfo?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val faceInfo = viewModel?.faceInfo?.get()
                val identifyList: List<AiIdentifyBean>? = viewModel?.faceInfo?.get()?.identifyList
                val list: MutableList<DirdDetailsData> = ArrayList<DirdDetailsData>()
                if (faceInfo != null) {
                    if (identifyList != null) {
                        for (aiIdentifyBean in identifyList) {
                            val data = DirdDetailsData()
                            val confidence: Double = aiIdentifyBean.confidence
                            data.setSimilarity((confidence * 100).toInt().toString() + "")
                            val nameList: List<AiNameBean>? = aiIdentifyBean.nameList
                            if (nameList != null) {
                                for (aiNameBean in nameList) {
                                    val current = ZJUtil.getCurLanguage()

                                    //中文区分简体繁体
                                    val isZh: Boolean =
                                            Locale.getDefault().toLanguageTag() == "zh-Hant-CN"
                                            ZJLog.d("sjdklfjskld", "locale = " + Locale.getDefault())
                                    aiNameBean?.let {
                                        // A name is added when its languageid equals the current
                                        // language and the locale is not zh-Hant-CN. When current
                                        // is above 1 or the locale is zh-Hant-CN, every name is
                                        // added.
                                        if (current == it.languageid && !isZh) {
                                            data.addName(it.aiName)
                                        } else if (current > 1 || isZh) {
                                            data.addName(it.aiName)
                                        }
                                    }
                                }
                            }
                            list.add(data)
                        }

                    }
                    val lastData = DirdDetailsData()
                    lastData.setLastItem(true)
                    lastData.setCorrected(faceInfo.correctFlag == 1)
                    list.add(lastData)
                    birdDetailsAdapter.setData(list)
                } else {
                    birdDetailsAdapter.setData(list)
                }
            }

        }.also { faceInfoCallback = it })
        // Page changes are forwarded to the indicator. The banner starts out filled with the
        // event's faceInfoList, when there is one.
        if (dataBinding?.banner != null) {
            dataBinding?.banner?.setOnPageChangeListener(dataBinding!!.indicator)
            if (mEvent?.faceInfoList != null) {
                dataBinding?.banner?.setData(R.layout.event_message_item, mEvent!!.faceInfoList)

            }
        }

        viewModel?.apply {
            // A null element inserted into birdModels marks "no identification result". It is
            // removed, the no-result layout is shown and the thumbnail list is emptied. Otherwise
            // the whole list goes to the adapter.
            birdModels?.addOnListChangedCallback(object : OnListChangedCallbackImpl<BirdRecognitionModel>() {
                override fun onItemRangeInserted(sender: ObservableList<BirdRecognitionModel>, positionStart: Int, itemCount: Int) {
                    if (sender.contains(null)) {
                        sender.remove(null)
                        refrenshNoIdentificationResultUI(0)
                        dirdImageAdapter.setData(ArrayList<BirdRecognitionModel>())
                    } else {
                        refrenshNoIdentificationResultUI(1)
                        dirdImageAdapter.setData(sender)
                    }
                }
            }.also { birdModelsCallback = it })
            bitmaps?.addOnListChangedCallback(object : OnListChangedCallbackImpl<Bitmap>() {
                override fun onItemRangeInserted(sender: ObservableList<Bitmap>, positionStart: Int, itemCount: Int) {
                    // For bird events, each insertion rebuilds the banner from a copy of every
                    // bitmap so far, resizes the indicator to match and adds a page listener.
                    if (mEvent?.eventId == EventTypeID.BIRD_RECOGNITION) {

                        dataBinding?.banner?.setData(R.layout.event_message_item,sender.toList())
                        dataBinding?.indicator?.setUp(sender.size)
                        dataBinding?.banner?.setAdapter(object : TKBanner.Adapter<Bitmap> {
                            override fun bindItem(banner: TKBanner, view: View, bitmap: Bitmap, position: Int) {
                                val eventImgIv: RoundedImageView = view.findViewById<RoundedImageView>(R.id.event_img_iv)
                                eventImgIv.setImageBitmap(bitmap)
                            }

                        })
                        setViewpagerChanged()
                    } else {
                        // For other events the slideshow is started only if no refresh message is
                        // pending. Without this check, each insertion would start another loop and
                        // the images would advance faster.
                        if (sender.size > 0 && !handler1.hasMessages(EVENT_IMAGE_REFRESH)) {
                            handler1.sendEmptyMessage(EVENT_IMAGE_REFRESH)
                        }
                    }
                }
            }.also { bitmapsCallback = it })
        }
        // Fills the device id into the localized label's format placeholder.
        dataBinding?.deviceIdTv?.setText(java.lang.String.format(getString(R.string.setting_device_id_label), mDeviceId))
        dataBinding?.eventCreateTimeTv?.let {
            it.setText(getString(R.string.message_details_alarm_time_label) + " " + mEvent?.createTime)
        }
        // Both buttons are handled by the onClick override below.
        dataBinding?.sharedBtn?.setOnClickListener(this)
        dataBinding?.viewVideoBtn?.setOnClickListener(this)
        dataBinding?.deviceNameTv?.setText(DeviceManager.getInstance().getDeviceName2(mDeviceId))
    }

    /**
     * Only bird recognition events are affected. A size of 0 hides the thumbnails and details and
     * shows the no-result layout; any other value does the reverse.
     */
    private fun refrenshNoIdentificationResultUI(birdDetailsListSize: Int) {
        if (mEvent?.eventId == EventTypeID.BIRD_RECOGNITION) {
            if (birdDetailsListSize == 0) {
                dataBinding?.birdImage?.visibility = View.GONE
                dataBinding?.birdDetails?.visibility = View.GONE
                dataBinding?.noIdentificationResultLayout?.visibility = View.VISIBLE
            } else {
                dataBinding?.birdImage?.visibility = View.VISIBLE
                dataBinding?.birdDetails?.visibility = View.VISIBLE
                dataBinding?.noIdentificationResultLayout?.visibility = View.GONE
            }
        }
    }

    private fun setViewpagerChanged() {
        dataBinding?.banner?.getViewPager()?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                "onPageScrollStateChanged state$state"
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                "onPageScrolled position$position"
            }

            // Asks the view model for the bird models of the selected image. It then sets
            // visibility from the current size of birdModels.
            override fun onPageSelected(position: Int) {
                viewModel?.extractBirdImages(position, mEvent)
                "onPageSelected position$position"
                refrenshNoIdentificationResultUI(viewModel?.birdModels?.size ?: 0)
            }
        })
    }

    /**
     * Opens a dialog with a cancel option and a "none of this is true" option. Confirming marks
     * faceInfo.correctFlag and the row as corrected before the request is sent.
     * CloudEventCallback.onError puts correctFlag back to 0 and notifies, so the rows are rebuilt
     * as uncorrected.
     */
    fun errorCorrection(details: DirdDetailsData) {
        val loadingDialog = LoadingDialog.getInstance()
        val inflate = layoutInflater.inflate(R.layout.error_correction_layout, null)
        loadingDialog.show(this, inflate, resources.getDimension(R.dimen.dp_15))
        val noneOfThisIsTrue = inflate.findViewById<View>(R.id.none_of_this_is_true)
        val cancelBtn = inflate.findViewById<View>(R.id.cancel_btn)
        cancelBtn.setOnClickListener {
            loadingDialog.dismiss()
        }
        noneOfThisIsTrue.setOnClickListener {
            loadingDialog.dismiss()
            progressDialogs()
            val faceInfo = viewModel?.faceInfo?.get()
            faceInfo?.correctFlag = 1
            details.setCorrected(true)
           // Sends the event to the SDK's message instance for this device. The result arrives on
           // CloudEventCallback, which closes the progress dialog opened above.
           ZJViewerSdk.getInstance().newMessageInstance(mDeviceId).setCloudEventInfo(mEvent, CloudEventCallback(this))

        }
    }

    fun initData() {
        // The empty EventBean fallback keeps mEvent non-null, which the later !! uses rely on.
        mEvent = intent.getParcelableExtra("intent_event_bean") ?: EventBean()
        apMode = intent.getBooleanExtra("ap_mode", false)
        mDeviceId = intent.getStringExtra("deviceId")
        if (!apMode) {
            mDeviceId = mEvent?.deviceId
        }
        if (apMode) {
            // The image name is derived from the device and the event's createTime, then loaded
            // straight into singleImgIv with a default icon.
            val imgUrl = CloudEventManager.getInstance(this).getImageName(mDeviceId, mEvent?.createTime)
            //获取事件缩略图
            GlideImageManager.getInstance().requestRecordEventImage(this, mDeviceId, imgUrl, dataBinding?.singleImgIv, R.mipmap.message_default_icon)
        } else {
            // Outside ap mode, the images arrive through the view model's bitmaps, which the
            // observers in initView handle.
            viewModel?.downloadImages(mDeviceId,mEvent)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.view_video_btn -> {
                val intent = Intent(this, TimerLineActivity::class.java)
                intent.putExtra("deviceId", mDeviceId)
                intent.putExtra("device_name", DeviceManager.getInstance().getDeviceName2(mDeviceId))
                // Not null, because initData always assigns mEvent.
                intent.putExtra("given_time", mEvent!!.createTime)
                intent.putExtra("isfisheyecamera", DeviceManager.getInstance().isPanoramicLens(mDeviceId))
                if (apMode) {
                    intent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_RECORD)
                    intent.putExtra("ap_mode", apMode)
                } else {
                    // Cloud timeline mode also needs the device's groupId; the ap-mode branch
                    // passes the ap_mode flag instead.
                    intent.putExtra("groupId", DeviceManager.getInstance().getGroupId(mDeviceId))
                    intent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_CLOUD)
                }
                startActivity(intent)
            }
            R.id.shared_btn -> {
                // Comparing with != false treats a null list the same as an empty one.
                if (viewModel?.bitmaps?.isEmpty() != false) {
                    KdToast.showFaildToast(R.string.preset_function_intelligent_no_photo)
                    return
                }
                try {
                    val share = Intent()
                    share.setAction(Intent.ACTION_SEND)
                    val uris = ArrayList<Uri?>()
                    // Each bitmap is written to the media store, titled with the current time, to
                    // get a content Uri to share. If insertImage returns null, Uri.parse throws,
                    // and the catch shows the no-photo toast.
                    viewModel?.bitmaps?.forEach {
                        val uri =
                            Uri.parse(MediaStore.Images.Media.insertImage(contentResolver, it, "IMG" + Calendar.getInstance().time, null))
                        uris.add(uri)
                    }
                    // Replaces the ACTION_SEND set above, because several Uris are attached.
                    share.setAction(Intent.ACTION_SEND_MULTIPLE)
                    share.setType("image/*")
                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    startActivity(Intent.createChooser(share, getString(R.string.app_name_pro)))
                } catch (e: Exception) {
                    KdToast.showFaildToast(R.string.preset_function_intelligent_no_photo)
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and then handed to the base class's setContentView.
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_event_message_details, null, false)
        viewModel = ViewModelProvider(this).get(EventmessageDetailsViewModel::class.java)
        dataBinding?.model = viewModel
        // initData runs before the title is set, because getEventTypeTitle reads mEvent.
        setContentView(false, dataBinding!!.root)
        initData()
        setTitleContent(getEventTypeTitle(mEvent))
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing every message stops the slideshow loop from touching views after destruction.
        handler1.removeCallbacksAndMessages(null)
        faceInfoCallback?.let { viewModel?.faceInfo?.removeOnPropertyChangedCallback(it) }
        birdModelsCallback?.let { viewModel?.birdModels?.removeOnListChangedCallback(it) }
        bitmapsCallback?.let { viewModel?.bitmaps?.removeOnListChangedCallback(it) }
    }

    /**
     * Holds the activity until the SDK calls back. onSuccess only redraws rows whose corrected
     * state was already set. onError resets correctFlag, and notifyChange makes the faceInfo
     * callback rebuild the rows.
     */
    private class CloudEventCallback(detailsActivity: EventMessageDetailsActivity) : IResultCallback {
        val activity: EventMessageDetailsActivity = detailsActivity
        override fun onSuccess() {
            activity.apply {
                birdDetailsAdapter.notifyDataSetChanged()
                KdToast.showSuccessToast(R.string.success)
                dismissDialog()
            }
        }

        override fun onError(what: Int) {
            activity.apply {
                KdToast.showFaildToast(getString(R.string.scene_abnormal_state))
                viewModel?.faceInfo?.get()?.correctFlag = 0
                viewModel?.faceInfo?.notifyChange()
                dismissDialog()
            }
        }
    }

    companion object {
        /**
         * The message code that handler1 uses for each slideshow step.
         */
        const val EVENT_IMAGE_REFRESH = 1000
    }
}
