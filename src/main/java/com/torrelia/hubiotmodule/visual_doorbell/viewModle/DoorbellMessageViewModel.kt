/*
 * Backs a doorbell message screen. It shows a bottom-anchored option dialog from a given layout
 * and routes taps on the dialog's rows to a caller's listener. It also builds a 30-day date strip
 * and starts cloud event queries through the viewer SDK. showDialog must run first, because
 * bindViews, setDialogTexts and setVoiceSelected look their views up in the contentView it
 * inflates; before that they find nothing and do nothing. Each showDialog call replaces the
 * dialog, content view and listener, and only the event list query is kept so that cancelQuery can
 * stop it.
 */
package com.torrelia.hubiotmodule.visual_doorbell.viewModle

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback
import com.evlevio.smarthome.viewer.callback.IEventListCallback
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.DateListItemBean
import com.torrelia.framwork.manager.ChargeManager
import com.torrelia.framwork.utiles.ClickFilter
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.TimeUtils
import com.torrelia.hubiotmodule.R
import java.util.Date

class DoorbellMessageViewModel : View.OnClickListener {
    var defaultStream = 0
    var mode: Int = 1
    private var select1Icon: ImageView? = null
    private var select2Icon: ImageView? = null
    private var select3Icon: ImageView? = null
    private var select4Icon: ImageView? = null
    private var select5Icon: ImageView? = null
    private var dialog: Dialog? = null
    private var contentView: View? = null
    /**
     * True from the first drag or settle until the next idle state, so an idle state resumes Glide
     * only after this listener has paused it.
     */
    private var scrolling: Boolean = false
    /**
     * Set by showDialog. It receives an icon view from the select rows and the tapped TextView
     * from the item rows.
     */
    private var clickListener: View.OnClickListener? = null
    var currentDate: String? = null

    private var queryTask: ITask? = null

    /**
     * Each dispatcher passes the matching icon rather than the tapped row, so the listener can
     * tell rows apart by the icon's id.
     */
    private fun dispatchSelect1Click(view: View) {
        clickListener?.onClick(select1Icon)
    }

    private fun dispatchSelect2Click(view: View) {
        clickListener?.onClick(select2Icon)
    }

    private fun dispatchSelect3Click(view: View) {
        clickListener?.onClick(select3Icon)
    }

    private fun dispatchSelect4Click(view: View) {
        clickListener?.onClick(select4Icon)
    }

    private fun dispatchSelect5Click(view: View) {
        clickListener?.onClick(select5Icon)
    }

    /**
     * Must follow showDialog. It shows only the icon for mode and makes each of the five rows
     * report its own icon to clickListener.
     */
    fun bindViews(mode: Int) {
        val select1View = contentView?.findViewById<View>(R.id.item1_view)
        val select2View = contentView?.findViewById<View>(R.id.item2_view)
        val select3View = contentView?.findViewById<View>(R.id.item3_view)
        val select4View = contentView?.findViewById<View>(R.id.item4_view)
        val select5View = contentView?.findViewById<View>(R.id.item5_view)
        select1Icon = contentView?.findViewById(R.id.select1_icon)
        select2Icon = contentView?.findViewById(R.id.select2_icon)
        select3Icon = contentView?.findViewById(R.id.select3_icon)
        select4Icon = contentView?.findViewById(R.id.select4_icon)
        select5Icon = contentView?.findViewById(R.id.select5_icon)
        updateIconVisibility(mode)
        select1View?.setOnClickListener(this::dispatchSelect1Click)
        select2View?.setOnClickListener(this::dispatchSelect2Click)
        select3View?.setOnClickListener(this::dispatchSelect3Click)
        select4View?.setOnClickListener(this::dispatchSelect4Click)
        select5View?.setOnClickListener(this::dispatchSelect5Click)
    }


    fun updateIconVisibility(mode: Int) {
        // A mode outside 1..5 leaves every icon as it was. For mode 3, index 2 becomes VISIBLE and
        // the other four become INVISIBLE.
        if (mode in 1..5) {
            val icons = listOf(
                select1Icon,
                select2Icon,
                select3Icon,
                select4Icon,
                select5Icon
            )

            // only the icon matching the selected mode is shown
            icons.forEachIndexed { index, view ->
                if (index == mode - 1) {
                    view?.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the hidden icons' space, so the rows keep
                    // their layout when the selection moves.
                    view?.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Pauses Glide image loading while the list is dragged or settling, and resumes it once the
     * list is idle again.
     */
    fun addScrollListener(context: Context, view: RecyclerView?) {
        view?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (scrolling) {
                            // The context must be an Activity here, or the cast throws. A
                            // finishing activity gets no resume.
                            if (!(context as Activity).isFinishing) {
                                Glide.with(context).resumeRequests()
                            }
                        }
                        scrolling = false
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        scrolling = true
                        Glide.with(context).pauseRequests()
                    }
                }
            }
        })
    }

    /**
     * Maps the two-digit months "01".."12" to month_array entries 0..11; for example, "03" gives
     * entry 2. Any other string, including "3" without its leading zero, is returned unchanged.
     */
    fun getMonthName(itemMonth: String): String {
        val resStrings = BaseApplication.getInstance().resources.getStringArray(R.array.month_array)
        return when (itemMonth) {
            "01" -> resStrings[0]
            "02" -> resStrings[1]
            "03" -> resStrings[2]
            "04" -> resStrings[3]
            "05" -> resStrings[4]
            "06" -> resStrings[5]
            "07" -> resStrings[6]
            "08" -> resStrings[7]
            "09" -> resStrings[8]
            "10" -> resStrings[9]
            "11" -> resStrings[10]
            "12" -> resStrings[11]
            else -> itemMonth
        }
    }


    fun showDialog(context: Context, layoutId: Int, onListener: View.OnClickListener) {
        // A fast repeated tap returns before anything is replaced, so the open dialog and its
        // listener stay in place.
        if (ClickFilter.isFastClick()) return
        clickListener = onListener
        contentView = View.inflate(context, layoutId, null)
        dialog = Dialog(context, com.torrelia.framwork.R.style.ShareDialog)
        // contentView was just assigned from inflate, so this copy only gives the code a non-null
        // local.
        val view = contentView ?: return
        dialog?.setContentView(view)
        dialog?.show()
        val dialogWindow = dialog?.window
        val lp = dialogWindow?.attributes
        // Fills the screen width, wraps the content height and pins the dialog to the bottom edge.
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        if (dialogWindow != null) {
            dialogWindow.attributes = lp
        }
    }

    /**
     * The item ids are string resources passed to setText. Item1..3 and cancel taps go to this
     * class's onClick, which forwards only the item taps and then dismisses the dialog.
     */
    fun setDialogTexts(
        titleId: Int = 0, item1DrawableId: Int = 0, item2DrawableId: Int = 0, item3DrawableId: Int = 0, cancleID: Int = 0
    ) {
        val titleView = contentView?.findViewById<TextView>(R.id.title_tv)
        val item1View = contentView?.findViewById<TextView>(R.id.item1_tv)
        val item2View = contentView?.findViewById<TextView>(R.id.item2_tv)
        val item3View = contentView?.findViewById<TextView>(R.id.item3_tv)
        val cancleView = contentView?.findViewById<TextView>(R.id.cancel_tv)
        // Zero means not given. Every non-zero id, among title, item1, item2, item3 and cancel,
        // is applied.
        if (titleId != 0) {
            titleView?.setText(titleId)
        }
        if (item1DrawableId != 0){
            item1View?.setText(item1DrawableId)
        }
        if (item2DrawableId != 0){
            item2View?.setText(item2DrawableId)
        }
        if (item3DrawableId != 0){
            item3View?.setText(item3DrawableId)
        }
        if (cancleID != 0){
            cancleView?.setText(cancleID)
        }
        item1View?.setOnClickListener(this)
        item2View?.setOnClickListener(this)
        item3View?.setOnClickListener(this)
        cancleView?.setOnClickListener(this)
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * Voice picker, as bindViews: the five voice rows report their icon to the dialog's listener,
     * and the icon of [type] (1 normal, 2 elder, 3 child, 4 male, 5 female) alone is shown.
     */
    fun setVoiceSelected(type: Int) = bindViews(type)

    /**
     * The start date is today minus the device's charge storage days, formatted as yyyy-MM-dd; for
     * example, queryDay 7 gives the date seven days before today. Results arrive on
     * calendarCallback. The task is not stored, so cancelQuery does not affect this query.
     */
    fun queryEventCalendar(deviceId: String, calendarCallback: IEventCalendarCallback){
        val queryDay = ChargeManager.getInstance().getChargeStorageDay(deviceId)
        ZJLog.i(
            "refreshEventCalendar1",
            "calculateQueryCount deviceId:$deviceId,queryDay:$queryDay"
        )
        val detStartDay =
            DateUtils.formatDate("yyyy-MM-dd", DateUtils.addDays(Date(), -queryDay))
        ZJViewerSdk.getInstance().newMessageInstance(deviceId)
            .getCloudEventCalender(detStartDay, calendarCallback).taskId
    }

    fun queryEventList(deviceId: String, day: String, eventListCallback: IEventListCallback){
        "23333333  deviceId = $deviceId "
        // Replaces any earlier task reference without cancelling that task, so only the latest
        // list query can be cancelled.
        queryTask = ZJViewerSdk.getInstance().newMessageInstance(deviceId)
            .getCloudEventList(day, eventListCallback)
    }

    /**
     * getOffsetDate must return year-month-day separated by dashes, or indexing the split parts
     * throws. The loop runs from 29 days ago down to today and marks today (i = 0) as checked. The
     * reverse then puts today at index 0 and the oldest day at index 29.
     */
    fun buildDateList(): ArrayList<DateListItemBean> {
        currentDate = DateUtils.formatDate("yyyy-MM-dd", Date())
        val dateList = ArrayList<DateListItemBean>()
        for (i in 29 downTo 0) {
            val date = TimeUtils.getOffsetDate(-i)
            val dateArray: List<String> = date.split("-")
            val data = DateListItemBean(dateArray[1], dateArray[2], date)
            if (i == 0) {
                data.isChecked = true
            }
            dateList.add(data)
        }
        dateList.reverse()
        return dateList
    }

    /**
     * Only the three item rows are forwarded. The cancel row and any other view just close the
     * dialog.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.item1_tv || v?.id == R.id.item2_tv || v?.id == R.id.item3_tv ) {
            clickListener?.onClick(v)
        }
        dialog?.dismiss()
    }

    /**
     * Reads the camera-open flag from the SDK's camera info for this device.
     */
    fun isCameraOpen(deviceId: String): Boolean {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.isCameraOpenFlag
    }

    /**
     * A saved per-device value under deviceId + "one_video_stream" wins; -1 means nothing is
     * saved. Otherwise defaultStream is returned, whatever the device's stream count.
     */
    fun getVideoStream(deviceId: String): Int {
        val videoStream = EasySP.getInstance(BaseApplication.getInstance()).getInt(deviceId + "one_video_stream", -1)
        if (videoStream != -1) {
            return videoStream
        }
        if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.streamCount == 1) {
            return defaultStream
        }
        return defaultStream
    }

    /**
     * Does nothing when no event list query has started.
     */
    fun cancelQuery() {
        queryTask?.cancelRequest()
    }

}
