/*
 * Lets the user pick up to 20 messages of one device and one day, then mark them read, delete
 * them, or delete every message of the device, while a floating date header follows the scroll
 * position. The view model is set in onCreate, before the base class runs, and asked to load the
 * day. Its Loaded events fill the adapter and reset the selection. Read and delete take the
 * selected items, group them by date and send each group to the cloud on background jobs that are
 * kept for cancellation. Any change sets a flag, and finish turns that flag into a result code for
 * the caller.
 */
package com.torrelia.care.viewer.msg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.DialogActionCallback
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.constant.LanguageEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ActivityChooseMessageBinding
import com.torrelia.care.viewer.main.base.BaseFlowActivity
import com.torrelia.care.viewer.main.base.getActViewModelStore
import com.torrelia.care.viewer.msg.adapter.MsgEventAdapter
import com.torrelia.framwork.utiles.DialogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import toast.ToastUtil

class ChooseMessageActivity : BaseFlowActivity<MessageViewModelV2>() {

    private lateinit var mBinding: ActivityChooseMessageBinding

    private var mEventAdapter: MsgEventAdapter? = null

    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * Number of rows now selected. The item click handler keeps it between 0 and 20, and it goes
     * back to 0 on every Loaded event and after a successful mark-read.
     */
    private var selectEventCount = 0

    /**
     * Both come from the intent extras "deviceId" and "day_time", and each falls back to an empty
     * string. day becomes the createTime of the first load and the key for Refresh after a delete.
     */
    private var deviceId: String = ""

    private var day: String = ""

    /**
     * Background jobs started by this screen, cancelled and dropped in onDestroy.
     */
    private val jobs = mutableListOf<Job>()

    /**
     * Set by mark-read, delete and delete-all, before their outcome is known, so finish reports a
     * change even when the cloud call fails.
     */
    private var hasChanged = false

    /**
     * Last first-visible position the scroll listener handled. Starting at -1 means the first real
     * scroll is never skipped.
     */
    private var currPos = -1

    /**
     * Index range and event count of the date group whose header is shown, so that scrolling
     * inside one group does not search again.
     */
    private var currIndexBean = IndexAndEventCount()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate because createViewModelAuto returns false, so the base
        // class does not create one itself.
        mViewModel = ViewModelProvider(getActViewModelStore("messageV2", this)).get(MessageViewModelV2::class.java)
        super.onCreate(savedInstanceState)
        mBinding = ActivityChooseMessageBinding.inflate(LayoutInflater.from(this@ChooseMessageActivity))
        setContentView(mBinding.root)
        deviceId = intent.getStringExtra("deviceId") ?: ""
        day = intent.getStringExtra("day_time") ?: ""
        initView()
        initObserve()
        mViewModel.dispatchAction(FeedTimeAction.Load(EventBean().apply { createTime = day; deviceId = this@ChooseMessageActivity.deviceId }, false))
    }

    private val rvScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            mLayoutManager?.let {
                val firstVisiblePosition = it.findFirstVisibleItemPosition()
                // Goes on only for vertical movement that changed the first visible row, so
                // horizontal scrolls and repeated callbacks for the same row return early.
                if (!(dy != 0 && currPos != firstVisiblePosition)) return
                currPos = firstVisiblePosition
                // The header is searched again only when the top row leaves the current group.
                // With startIndex 0 and endIndex 5, row 3 changes nothing and row 6 starts a
                // search. A row equal to startIndex also starts a search.
                if (firstVisiblePosition <= currIndexBean.startIndex || firstVisiblePosition > currIndexBean.endIndex) {
                    checkHeaderOfPosition(firstVisiblePosition)
                }
            }
        }
    }

    /**
     * Walks every date entry and keeps the last one whose startIndex is at or below the position.
     * The result is right only if the map iterates in rising startIndex order. Example: A starts
     * at 0 and B at 7; position 9 matches both, and B wins because it comes later.
     */
    private fun checkHeaderOfPosition(position: Int) {
        val allDatePosition = mViewModel.getAllDatePosition()
        var fity = ""
        var ic = IndexAndEventCount()
        allDatePosition.entries.forEach{
            if (position >= it.value.startIndex){
                fity = it.key
                ic = it.value
            }
        }
        // No group starts at or before this row, so the header is hidden and currIndexBean keeps
        // its old range.
        if (fity.isEmpty()){
            mBinding.msgDateRoot.visibility = View.GONE
            return
        }
        mBinding.msgDateRoot.visibility = View.VISIBLE
        // Puts the header back at its resting offset before it shows the new group.
        mBinding.msgDateRoot.translationY = 0.0f
        setMsgRootUI(fity,ic.eventCount)
        currIndexBean = ic
    }

    /**
     * Today and yesterday get their own string resources. A three-part key split on "-" shows only
     * its second and third parts: with month and day words in Chinese, or as "second/third" in any
     * other language. Any other non-empty key is shown unchanged.
     */
    private fun setMsgRootUI(date:String, count:Int){
        val dataString = if (date == todayDate){
            HmBaseApplication.getInstance().getString(R.string.day_title)
        }else if (date == util.DateTimeUtil.yesterday()){
            HmBaseApplication.getInstance().getString(R.string.yesterday)
        }else if(date.isNotEmpty()){
            val split = date.split("-")
            if (split.size == 3 ){
                if (ZJUtil.getCurLanguage() == LanguageEnum.zh_CN.intValue()){
                    StringBuilder(split[1]).append(HmBaseApplication.getInstance().getString(R.string.calender_m))
                        .append(split[2]).append(HmBaseApplication.getInstance().getString(R.string.calender_sun)).toString()
                }else{
                    StringBuilder(split[1]).append("/").append(split[2]).toString()
                }
            }else{
                date
            }
        }else{
            date
        }
        mBinding.apply {
            msgDateTv.text = dataString
            // The count is followed directly by the some_items text, with no space between them.
            eventCountTv.text = StringBuilder(count.toString())
                .append(HmBaseApplication.getInstance().resources.getString(R.string.some_items)).toString()
        }
    }

    private fun initObserve(){
        // Only Loaded events matter here, and every other event type is ignored.
        lifecycleScope.launchWhenCreated {
            mViewModel.events.collect{ event ->
                when(event){
                    is FeedTimeEvent.Loaded -> {
                        selectEventCount = 0
                        val list = event.eventMsgs
                        // An empty list only shows the empty-state group, and the adapter keeps
                        // whatever data it had before.
                        if (list.isEmpty()){
                            mBinding.noMessageGroup.visibility = View.VISIBLE
                        }else{
                            mBinding.noMessageGroup.visibility = View.GONE
                            mEventAdapter?.setNewInstance(list.toMutableList())
                            // Shows the header for the top row of the new list.
                            checkHeaderOfPosition(0)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initView() {
        mBinding.backBtn.setOnClickListener {
            finish()
        }
        mBinding.selectAllBtn.setOnClickListener {
            // This button opens the delete-all confirmation, and it does nothing while the empty
            // state is visible.
            if (mBinding.noMessageGroup.visibility == View.VISIBLE){ return@setOnClickListener }
            showDeleteAllDialog()
        }
        mBinding.oneClickReadBtn.setOnClickListener {
            hasChanged = true
            chooseMsgReadHandle()
        }
        mBinding.deleteBtn.setOnClickListener {
            showChooseMsgDeleteDialog()
        }
        mEventAdapter = MsgEventAdapter(true)
        mLayoutManager = LinearLayoutManager(this)
        mBinding.eventMsgRv.layoutManager = mLayoutManager
        mBinding.eventMsgRv.adapter = mEventAdapter
        // Tapping a row flips its selection flag and keeps selectEventCount in step with it.
        mEventAdapter?.setOnItemClickListener { _, _, position ->
            val item = mEventAdapter?.data?.get(position)
            item?.let {
                if (!it.isSelected) {
                    // Selecting a 21st row shows the limit dialog and leaves the row unchanged.
                    // Deselecting is always allowed.
                    if (selectEventCount >= 20) {
                        showLimitErrorDialog()
                        return@setOnItemClickListener
                    }
                    selectEventCount++
                } else {
                    selectEventCount--
                }
                it.isSelected = !it.isSelected
                mEventAdapter?.notifyItemChanged(position)
            }
        }
        mBinding.eventMsgRv.addOnScrollListener(rvScrollListener)
    }

    private fun showChooseMsgDeleteDialog(){
        // The selection is read on the IO dispatcher and the dialog is built on Main. If nothing
        // is selected, no dialog appears.
        val job = mViewModel.viewModelScope.launch(Dispatchers.IO) {
            val getSelectedEventMap = getSelectedEventMap()
            val selectedCount = getSelectedEventMap.second
            if (selectedCount <= 0) return@launch
            launch(Dispatchers.Main){
                val dialogUtil = DialogUtil.getInstance()
                dialogUtil.showDialog(
                    this@ChooseMessageActivity,
                    object : DialogActionCallback {
                        override fun onConfirm() {
                            // The dialog closes only once the delete job reports back on Main.
                            chooseMsgDelete(getSelectedEventMap.first) {
                                dialogUtil.dismiss()
                            }
                        }

                        override fun onCancel() {
                            dialogUtil.dismiss()
                        }
                    })
                dialogUtil.setTitle(R.string.alert_title)
                val contentString =
                    HmBaseApplication.getInstance().resources.getString(
                        R.string.can_delete_these_messages,selectedCount)
                dialogUtil.setContent(contentString)
                dialogUtil.setCancelText(getString(R.string.cancel_btn))
                dialogUtil.setConfirmText(getString(R.string.ok_btn))
                dialogUtil.setCancelTextColor(R.color.color_999999)
                dialogUtil.setConfirmTextColor(R.color.theme_color)
            }
        }
        jobs.add(job)
    }
    private fun showDeleteAllDialog() {
        // The same DialogUtil instance receives showDialog, the setters and dismiss, so the
        // setters shape the dialog that was just shown.
        val dialogUtil = DialogUtil.getInstance()
        dialogUtil.showDialog(this, object : DialogActionCallback {
            override fun onConfirm() {
                deleteAllMsg { dialogUtil.dismiss() }
            }
            override fun onCancel() {
                dialogUtil.dismiss()
            }
        })
        dialogUtil.setTitle(R.string.alert_title)
        val contentString = HmBaseApplication.getInstance().resources.getString(R.string.can_delete_all_messages)
        dialogUtil.setContent(contentString)
        dialogUtil.setCancelText(getString(R.string.cancel_btn))
        dialogUtil.setConfirmText(getString(R.string.ok_btn))
        dialogUtil.setCancelTextColor(R.color.color_999999)
        dialogUtil.setConfirmTextColor(R.color.theme_color)
    }

    /**
     * A notice with only an OK button, because the cancel button is hidden.
     */
    private fun showLimitErrorDialog() {
        val dialogUtil = DialogUtil.getInstance()
        dialogUtil.showDialog(this, object : DialogActionCallback {
            override fun onConfirm() {
                dialogUtil.dismiss()
            }
            override fun onCancel() {
                dialogUtil.dismiss()
            }
        })
        dialogUtil.setTitle(R.string.alert_title)
        val contentString = HmBaseApplication.getInstance().resources.getString(R.string.max_choose_20_messages)
        dialogUtil.setContent(contentString)
        dialogUtil.setCancelBtnVisible(false)
        dialogUtil.setConfirmText(getString(R.string.ok_btn))
        dialogUtil.setConfirmTextColor(R.color.theme_color)
    }

    /***
     * 删除
     * */
    private fun chooseMsgDelete(selectedMap:Map<String,MutableList<EventBean>>,onComplete:()->Unit){
        // Each date group goes to deleteCloudEvents with mode 0, its date key and its events. A
        // failure or exception in one group does not stop the others, but any single one makes the
        // whole result false.
        hasChanged = true
        progressDialogs()
        val job = mViewModel.viewModelScope.launch(Dispatchers.IO) {
            var success = true
            selectedMap.forEach {
                try {
                    success = deleteCloudEvents(deviceId, 0, it.key,it.value) && success
                }catch (e:Exception){
                    e.printStackTrace()
                    success = false
                }
            }
            launch(Dispatchers.Main){
                if (success){
                    // On success the day is reloaded through Refresh, and the progress dialog is
                    // dismissed here only on failure.
                    mViewModel.dispatchAction(FeedTimeAction.Refresh(day))
                }else{
                    ToastUtil.show(R.string.operate_dac_failed_tips)
                    dismissDialog()
                }
                onComplete.invoke()
            }
        }
        jobs.add(job)
    }

    /***
     * 一键已读
     * */
    private fun chooseMsgReadHandle(){
        // With nothing selected, the job returns before any progress dialog is shown. Otherwise
        // each date group goes to setCloudEventsHandledFlag, and only a return value of 0 marks
        // that group's beans with handledFlag 1 in memory.
        val job = mViewModel.viewModelScope.launch(Dispatchers.IO) {
            val getSelectedEventMap = getSelectedEventMap()
            val selectedCount = getSelectedEventMap.second
            if (selectedCount <= 0) return@launch
            launch(Dispatchers.Main){
                progressDialogs()
            }
            var success = true
            getSelectedEventMap.first.forEach {
                val value = it.value
                val iterator = value.iterator()
                val setCloudEventsFlag =
                    ZJViewerSdk.getInstance().newMessageInstance(deviceId).setCloudEventsHandledFlag(deviceId,0,it.key, value)
                if (setCloudEventsFlag == 0) {
                    while (iterator.hasNext()) {
                        iterator.next().handledFlag = 1
                    }
                }else{
                    success = false
                }
            }
            launch(Dispatchers.Main){
                if (success) {
                    // After success every row is deselected and the whole list is redrawn, because
                    // rows in several groups may have changed.
                    selectEventCount = 0
                    mEventAdapter?.data?.forEach {
                        if (it is MsgEventItemBean){
                            it.isSelected = false
                        }
                    }
                    mEventAdapter?.notifyDataSetChanged()
                } else {
                    ToastUtil.show(R.string.operate_dac_failed_tips)
                }
                // The progress dialog is dismissed on both outcomes.
                dismissDialog()
            }
        }
        jobs.add(job)
    }

    /**
     * 全部删除
     * */
    private fun deleteAllMsg(onComplete:()->Unit) {
        // Mode 1 with an empty date and an empty list asks for every event of the device to be
        // deleted.
        hasChanged = true
        progressDialogs()
        val job = mViewModel.viewModelScope.launch(Dispatchers.IO) {
            var success = true
            try {
                success = deleteCloudEvents(deviceId, 1, "", mutableListOf())
            }catch (e:Exception){
                e.printStackTrace()
                success = false
            }
            launch(Dispatchers.Main){
                if (success){
                    // Success only shows the empty-state group and leaves the adapter data as it
                    // is.
                    mBinding.noMessageGroup.visibility = View.VISIBLE
                }else{
                    ToastUtil.show(R.string.operate_dac_failed_tips)
                }
                dismissDialog()
                onComplete.invoke()
            }
        }
        jobs.add(job)
    }

    /**
     * Groups the selected beans by the part of createTime before its first space, and returns the
     * groups with the total count. Example: three selected rows whose createTime begins with D1,
     * D1 and D2 give {D1: 2 beans, D2: 1 bean} and a count of 3. A createTime without a space is
     * used whole as the key.
     */
    private fun getSelectedEventMap(): Pair<Map<String, MutableList<EventBean>>, Int> {
        val map = mutableMapOf<String, MutableList<EventBean>>()
        var count = 0
        mEventAdapter?.data?.forEach {
            if (it is MsgEventItemBean && it.isSelected) {
                count++
                val date = it.eventBean.createTime.split(" ")[0]
                if (map.containsKey(date)) {
                    map[date]?.add(it.eventBean)
                } else {
                    val list = mutableListOf<EventBean>()
                    list.add(it.eventBean)
                    map[date] = list
                }
            }
        }
        return Pair(map, count)
    }

    override fun finish() {
        if (hasChanged){
            // The result code has to be set before super.finish so that the caller receives it.
            setResult(MESSAGE_CHANGE_RESULT)
        }
        super.finish()
    }

    /**
     * Removes the scroll listener, cancels every job that is still active and empties the list.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.eventMsgRv.removeOnScrollListener(rvScrollListener)
        kotlin.run {
            val iterator = jobs.listIterator()
            while (iterator.hasNext()) {
                val job = iterator.next()
                if (job.isActive) {
                    job.cancel()
                }
                iterator.remove()
            }
        }
    }

    /**
     * Returns false so the base class does not create the view model, since onCreate assigns it.
     */
    override fun createViewModelAuto(): Boolean {
        return false
    }

    /**
     * Returns true to mark the view model as shared, matching the named store used in onCreate.
     */
    override fun isViewModelShared(): Boolean {
        return true
    }
}
