/*
 * Bottom dialog for choosing a time on two wheels, hours 0–23 and minutes 0–59. The value lists
 * are filled at construction. onCreate binds the wheels and sets the start positions from
 * hourIndex and minuteIndex. On confirm, the wheel positions are turned back into values and
 * passed to mListener, and then the dialog closes.
 */
package com.torrelia.care.viewer.dialog

import android.content.Context
import android.view.View
import com.hm.contrarywind.view.WheelView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.utils.WheelViewUtils
import wheel.ListWheelAdapter

class TimeSelectDialog(
    context: Context,
    private var title: String,
    val mListener: OnClickConfirmListener,
    private val hourIndex: Int = 0,
    private val minuteIndex: Int = 0
) : NormalBottomDialog(context) {
    val HOUR_TYPE = 1
    val MINUTE_TYPE = 2

    private lateinit var hourWheelView: WheelView
    private lateinit var minuteWheelView: WheelView
    /**
     * Filled so that index i holds value i, so a wheel position maps directly to an hour or
     * minute.
     */
    private val hourList: MutableList<Int> = ArrayList()
    private val minuteList: MutableList<Int> = ArrayList()

    init {
        for (i in 0..23) {
            hourList.add(i)
        }
        for (i in 0..59) {
            minuteList.add(i)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.hm_time_select_dialog
    }

    override fun onCreate() {
        super.onCreate()
        dialogTitle.text = title
        // The wheels are read only when clicked, and by then onCreate has assigned them below.
        findViewById<View>(R.id.confirmBtn).setOnClickListener {
            val hourValue = (hourWheelView.currentItem)
            val minuteValue = (minuteWheelView.currentItem)
            // Wheels at positions 7 and 30 give onConfirm(7, 30).
            mListener.onConfirm(hourList[hourValue], minuteList[minuteValue])
            this@TimeSelectDialog.dismiss()
        }
        findViewById<View>(R.id.dialogCloseIv).setOnClickListener { this@TimeSelectDialog.dismiss() }

        hourWheelView = findViewById(R.id.hourWheelView)
        minuteWheelView = findViewById(R.id.minuteWheelView)
        WheelViewUtils.applyStyle(hourWheelView)
        hourWheelView.setAdapter(ListWheelAdapter(hourList))
        // Picking a new hour moves minutes back to 0, so going from 8:45 to hour 9 gives 9:00.
        hourWheelView.setOnItemSelectedListener {
            minuteWheelView.currentItem = 0
        }
        hourWheelView.currentItem = hourIndex

        WheelViewUtils.applyStyle(minuteWheelView)
        minuteWheelView.setAdapter(ListWheelAdapter(minuteList))
        // Set after the hour position, so if setting hourIndex fires the reset above, minuteIndex
        // still stands.
        minuteWheelView.currentItem = minuteIndex
    }

    interface OnClickConfirmListener {
        fun onConfirm(hour: Int, minute: Int)
    }
}
