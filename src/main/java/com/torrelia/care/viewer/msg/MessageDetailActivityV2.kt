/*
 * Detail screen of one message: the event's video (MessageDetailVideoView) above the list of that
 * day's events of the device, with a floating date header and banner ads. The event comes in the
 * extra "intent_event_bean". The view model is shared through the "messageV2" store and answers a
 * detail Load with the day's rows and the row of the event (EventStateCollector applies them).
 * Tapping an event row selects it and plays it; the video view's delete button asks for
 * confirmation and deletes the event (DeleteEventDialogListener), and a deletion is reported to
 * the caller through the result code.
 */
package com.torrelia.care.viewer.msg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ActivityMessageDetailV2Binding
import com.torrelia.care.viewer.main.base.BaseFlowActivity
import com.torrelia.care.viewer.main.base.getActViewModelStore
import com.torrelia.care.viewer.msg.adapter.MsgDetailEventAdapter
import com.torrelia.care.viewer.msg.view.MessageVideoListener
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.utiles.DialogUtil
import kotlinx.coroutines.launch

class MessageDetailActivityV2 : BaseFlowActivity<MessageViewModelV2>() {

    private lateinit var mBinding: ActivityMessageDetailV2Binding

    val mEventAdapter = MsgDetailEventAdapter()

    var mLayoutManager: LinearLayoutManager? = null

    /** Row now selected and played, -1 for none. */
    var currSelectedPosition = -1

    private val rvScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy == 0) return
            mLayoutManager?.let { checkHeaderOfPosition(it.findFirstVisibleItemPosition()) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, since createViewModelAuto returns false.
        mViewModel = ViewModelProvider(getActViewModelStore("messageV2", this)).get(MessageViewModelV2::class.java)
        super.onCreate(savedInstanceState)
        mBinding = ActivityMessageDetailV2Binding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        val event: EventBean = intent.getParcelableExtra("intent_event_bean") ?: EventBean()
        mLayoutManager = LinearLayoutManager(this)
        mBinding.eventRecycler.layoutManager = mLayoutManager
        mBinding.eventRecycler.adapter = mEventAdapter
        mBinding.eventRecycler.addOnScrollListener(rvScrollListener)
        mEventAdapter.setOnItemClickListener { _, _, position -> onAdapterItemClick(position) }
        mBinding.videoRoot.setVideoListener(object : MessageVideoListener {
            override fun onDeleteEvent(eventBean: EventBean, position: Int) {
                showDeleteDialog(eventBean, position)
            }
        })
        lifecycleScope.launch {
            InitObserveCollectLambda(mViewModel, this@MessageDetailActivityV2).invoke()
        }
        mViewModel.dispatchAction(FeedTimeAction.Load(event, true))
    }

    /** Selects an event row and plays its event; a date row or the selected row does nothing. */
    fun onAdapterItemClick(position: Int) {
        if (position == currSelectedPosition || position !in mEventAdapter.data.indices) return
        val item = mEventAdapter.data[position]
        if (item.itemType != MsgEventItemBean.TYPE_EVENT) return
        updateSelectedUI(position)
        playEventVideo(item.eventBean, position)
    }

    /** Marks the row as the selected one and redraws the old and the new row. */
    fun updateSelectedUI(position: Int) {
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
    }

    fun playEventVideo(eventBean: EventBean, position: Int) {
        mBinding.videoRoot.playEvent(eventBean, position)
    }

    /** Shows the date of the group the row belongs to, with its event count, in the header. */
    fun checkHeaderOfPosition(position: Int) {
        var date = ""
        var indexBean = IndexAndEventCount()
        mViewModel.getAllDatePosition().entries.forEach {
            if (position >= it.value.startIndex) {
                date = it.key
                indexBean = it.value
            }
        }
        if (date.isEmpty()) {
            mBinding.msgDateLayout.visibility = View.GONE
            return
        }
        mBinding.msgDateLayout.visibility = View.VISIBLE
        mBinding.msgDateText.text = when (date) {
            todayDate -> getString(R.string.day_title)
            util.DateTimeUtil.yesterday() -> getString(R.string.yesterday)
            else -> date
        }
        mBinding.eventCountText.text = StringBuilder(indexBean.eventCount.toString())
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

    private fun showDeleteDialog(event: EventBean, position: Int) {
        val dialogUtil = DialogUtil.getInstance()
        dialogUtil.showDialog(this, DeleteEventDialogListener(dialogUtil, this, position, event))
        dialogUtil.setTitle(R.string.alert_title)
        dialogUtil.setContent(getString(R.string.can_delete_these_messages, 1))
        dialogUtil.setCancelText(getString(R.string.cancel_btn))
        dialogUtil.setConfirmText(getString(R.string.ok_btn))
        dialogUtil.setCancelTextColor(R.color.color_999999)
        dialogUtil.setConfirmTextColor(R.color.theme_color)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.eventRecycler.removeOnScrollListener(rvScrollListener)
        mBinding.videoRoot.destroy()
    }

    override fun createViewModelAuto(): Boolean = false

    override fun isViewModelShared(): Boolean = true
}
