/*
 * Bottom dialog that lets the user pick a count from a wheel and returns the chosen value through
 * OnClickConfirmListener. The wheel's entries come from the supplied list or, when that list is
 * empty, are generated as 1..maxLength. Confirming reads the entry under the wheel, sends value
 * multiplied by unit, and closes the dialog.
 */
package com.torrelia.care.viewer.dialog

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.hm.contrarywind.view.WheelView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.dialog.bean.HmWheelDataInfo
import com.torrelia.care.viewer.utils.WheelViewUtils
import display.DisplayUtils
import wheel.ListWheelAdapter

/**
 * 选择数字弹框
 *
 */
open class CountSelectDialog(
    context: Context,
    private var title: String,
    private val mListener: OnClickConfirmListener,
    private val mSelectIndex: Int = 0,
    private val maxLength: Int = 60,
    private var tag: Int = R.string.notification_sms_minute_tips,
    private var list: MutableList<HmWheelDataInfo> = mutableListOf()
) : NormalBottomDialog(context) {

    companion object {
        //时间类型 秒
        val TIME_SECOND_TYPE = 1
    }

    private val countList = mutableListOf<HmWheelDataInfo>()
    private lateinit var countWheelView: WheelView
    var SHOW_TYPE = 0

    /**
     * Uses the supplied list with the default maxLength and tag. These defaults matter only if the
     * list is empty.
     */
    constructor(content: Context, title: String, selectIndex: Int, list: MutableList<HmWheelDataInfo>, listener: OnClickConfirmListener)
            : this(content, title, listener, selectIndex, 60, R.string.notification_sms_minute_tips, list)

    init {
        // With an empty list, maxLength 60 yields 60 entries numbered 1 through 60.
        if (list.size == 0) {
            initData()
        } else {
            countList.addAll(list)
        }
    }

    private fun initData() {
        for (i in 1..maxLength) {
            val item = HmWheelDataInfo(i, tag)
            countList.add(item)
        }
    }

    override fun onCreate() {
        super.onCreate()
        dialogTitle.text = title
        findViewById<View>(R.id.confirmBtn).setOnClickListener {
            // currentItem indexes countList directly, so the wheel and the list must hold the same
            // entries.
            val item = countList[countWheelView.currentItem]
            // For example, an entry with value 5 and unit 60 sends 300.
            val value = item.value * item.unit
            mListener.onConfirm(value)
            dismiss()
        }

        countWheelView = findViewById(R.id.countWheelView)
        countWheelView.setIsShowBg(true)
        countWheelView.setBgRadius(DisplayUtils.dp2px(context, 10F).toFloat())
        countWheelView.setSelectItemBgColor(ContextCompat.getColor(context, R.color.theme_color_5))
        WheelViewUtils.applyStyle(countWheelView)
        countWheelView.adapter = ListWheelAdapter(countList)
        // mSelectIndex should fall within countList's range. The default of 0 selects the first
        // entry.
        countWheelView.currentItem = mSelectIndex
    }

    override fun getImplLayoutId() = R.layout.hm_count_select_dialog


    interface OnClickConfirmListener {
        fun onConfirm(value: Int)
    }

    /**
     * Sets tag to cruise_interval_minutes for TIME_SECOND_TYPE and to R.string.empty otherwise.
     */
    fun setShowType(type: Int) {
        tag = if (type == TIME_SECOND_TYPE)
            R.string.cruise_interval_minutes
        else
            R.string.empty
        if (list.size == 0) {
            countList.clear()
            initData()
        }
    }
}
