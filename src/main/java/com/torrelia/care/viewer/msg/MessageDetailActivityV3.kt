/*
 * Detail screen of one message, with the shown event's type, time and description above the video
 * (MessageDetailVideoView), the day's events of the device below it under a date header, banner
 * ads, a cloud-storage tip for devices without cloud, and the marketing pop-up. The event comes in
 * the extra "intent_event_bean". The view model is shared through the "messageV2" store;
 * EventFlowCollector applies its events. Tapping an event row selects and plays it; the video
 * view's delete button asks for confirmation and deletes it (DeleteDialogListener), and a
 * deletion is reported to the caller through the result code.
 */
package com.torrelia.care.viewer.msg

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.ad.AdManager
import com.torrelia.care.viewer.cloud.CloudBuyActivity
import com.torrelia.care.viewer.databinding.ActivityMessageDetailV3Binding
import com.torrelia.care.viewer.dialogmarketing.createMarketing
import com.torrelia.care.viewer.main.base.BaseFlowActivity
import com.torrelia.care.viewer.main.base.getActViewModelStore
import com.torrelia.care.viewer.msg.adapter.MsgDetailEventAdapter
import com.torrelia.care.viewer.msg.view.MessageVideoListener
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.utiles.DialogUtil
import jump.PageJumper
import kotlinx.coroutines.launch

class MessageDetailActivityV3 : BaseFlowActivity<MessageViewModelV2>() {

    private lateinit var mBinding: ActivityMessageDetailV3Binding

    val mEventAdapter = MsgDetailEventAdapter()

    var mLayoutManager: LinearLayoutManager? = null

    /** The event the screen was opened with. */
    var mEvent: EventBean? = null

    /** Row now selected and played, -1 for none. */
    var currSelectedPosition = -1

    /** Marketing pop-ups offered on this screen; createMarketing shows one only while it is 1 or less. */
    var count = 0

    /** The marketing pop-up being offered. */
    var dialogBean = MarketingInfoBean()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, since createViewModelAuto returns false.
        mViewModel = ViewModelProvider(getActViewModelStore("messageV2", this)).get(MessageViewModelV2::class.java)
        super.onCreate(savedInstanceState)
        mBinding = ActivityMessageDetailV3Binding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        val event: EventBean = intent.getParcelableExtra("intent_event_bean") ?: EventBean()
        mEvent = event
        mLayoutManager = LinearLayoutManager(this)
        mBinding.eventRecycler.layoutManager = mLayoutManager
        mBinding.eventRecycler.adapter = mEventAdapter
        mEventAdapter.setOnItemClickListener { _, _, position -> onAdapterItemClick(position) }
        mBinding.videoRoot.setVideoListener(object : MessageVideoListener {
            override fun onDeleteEvent(eventBean: EventBean, position: Int) {
                showDeleteDialog(eventBean, position)
            }
        })
        // Devices without cloud storage get the tip that leads to buying it.
        mBinding.messageVipTipLayout.visibility =
            if (CloudChargePackageManager.getInstance().isOpenCloud(event.deviceId)) View.GONE else View.VISIBLE
        mBinding.vipGoOpenImage.setOnClickListener {
            startActivity(Intent(this, CloudBuyActivity::class.java).putExtra("deviceId", event.deviceId))
        }
        lifecycleScope.launch {
            collectEventCoroutine(mViewModel, this@MessageDetailActivityV3)
        }
        mViewModel.dispatchAction(FeedTimeAction.Load(event, true))
    }

    /** Selects an event row and plays its event; a date row or the selected row does nothing. */
    fun onAdapterItemClick(position: Int) {
        if (position == currSelectedPosition || position !in mEventAdapter.data.indices) return
        val item = mEventAdapter.data[position]
        if (item.itemType != MsgEventItemBean.TYPE_EVENT) return
        playEventVideo(item.eventBean, position)
    }

    /** Marks the row as the selected one, shows its event above the video and plays it. */
    fun playEventVideo(eventBean: EventBean, position: Int) {
        val old = currSelectedPosition
        if (old in mEventAdapter.data.indices) {
            mEventAdapter.data[old].isSelected = false
            mEventAdapter.notifyItemChanged(old)
        }
        currSelectedPosition = position
        if (position in mEventAdapter.data.indices) {
            mEventAdapter.data[position].isSelected = true
            mEventAdapter.notifyItemChanged(position)
        }
        mBinding.eventTypeName.text = eventBean.eventName
        mBinding.eventTimeText.text = eventBean.createTime
        mBinding.otherTipText.text = eventBean.eventDesc
        if (eventBean.eventIcon != 0) {
            mBinding.eventTypeIcon.setImageResource(eventBean.eventIcon)
        }
        mBinding.videoRoot.playEvent(eventBean, position)
    }

    /** Shows the date, as today, yesterday or the date itself, and its event count in the header. */
    fun setMsgRootUI(date: String, count: Int) {
        val day = date.split(" ")[0]
        mBinding.msgDateLayout.visibility = View.VISIBLE
        mBinding.msgDateText.text = when (day) {
            todayDate -> getString(R.string.day_title)
            util.DateTimeUtil.yesterday() -> getString(R.string.yesterday)
            else -> day
        }
        mBinding.eventCountText.text = StringBuilder(count.toString())
            .append(HmBaseApplication.getInstance().resources.getString(R.string.some_items)).toString()
    }

    /** Shows the banner ads; without any the banner stays hidden. */
    fun showAdBanner(images: ArrayList<ImageTitleBean>) {
        if (images.isEmpty()) {
            mBinding.adBanner.visibility = View.GONE
            return
        }
        mBinding.adBanner.visibility = View.VISIBLE
        mBinding.adBanner.setAdapter(AdBannerImageAdapter(images))
        mBinding.adBanner.setOnBannerListener(BannerClickListener(mBinding.adBanner))
    }

    /**
     * Offers the marketing pop-up; its button opens the cloud purchase for the device (type 1) or
     * the pop-up's link (type 2).
     */
    fun isShowMarketing(bean: MarketingInfoBean) {
        val title = bean.imageTitleBean
        val key = AdManager.getAdKey("cloud_back") + title.strategy_type + title.adId + title.page_name
        val deviceId = mEvent?.deviceId ?: ""
        createMarketing(count, deviceId, key, bean) { clicked ->
            when (clicked.imageTitleBean.after_click_action.type) {
                1 -> startActivity(Intent(this, CloudBuyActivity::class.java).putExtra("deviceId", deviceId))
                2 -> PageJumper.jump(this, clicked.imageTitleBean.after_click_action.body?.link.toString())
            }
        }
    }

    private fun showDeleteDialog(event: EventBean, position: Int) {
        val dialogUtil = DialogUtil.getInstance()
        dialogUtil.showDialog(this, DeleteDialogListener(dialogUtil, this, position, event))
        dialogUtil.setTitle(R.string.alert_title)
        dialogUtil.setContent(getString(R.string.can_delete_these_messages, 1))
        dialogUtil.setCancelText(getString(R.string.cancel_btn))
        dialogUtil.setConfirmText(getString(R.string.ok_btn))
        dialogUtil.setCancelTextColor(R.color.color_999999)
        dialogUtil.setConfirmTextColor(R.color.theme_color)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoRoot.destroy()
    }

    override fun createViewModelAuto(): Boolean = false

    override fun isViewModelShared(): Boolean = true
}
