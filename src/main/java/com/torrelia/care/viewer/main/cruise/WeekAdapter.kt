/*
 * Shows a list of week days with checkboxes and toggles a day when its row is tapped, keeping at
 * least one day checked. The companion holds a cruise mode integer that every instance shares and
 * that starts at 0.
 */
package com.torrelia.care.viewer.main.cruise

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.cruise.bean.WeekBean

class WeekAdapter(data: MutableList<WeekBean>) :
    BaseQuickAdapter<WeekBean, BaseViewHolder>(R.layout.item_cruise_week, data) {
    companion object {
        fun getCruiseMode(): Int {
            return cruiseMode
        }

        fun setCruiseMode(cruiseMode: Int) {
            Companion.cruiseMode = cruiseMode
        }

        private var cruiseMode: Int = 0
    }
    override fun convert(holder: BaseViewHolder, item: WeekBean) {
        val checkBox = holder.getView<AppCompatCheckBox>(R.id.checkbox)
        holder.getView<AppCompatTextView>(R.id.tv_week_name).text = item.weekName
        checkBox.isChecked = item.isCheck
        holder.getView<LinearLayoutCompat>(R.id.lin_con).setOnClickListener {
            // The count is taken before toggling. With 3 checked, the tap flips this row. With 1
            // checked, the row is forced checked: the only checked day stays checked, and an
            // unchecked one becomes checked. With 0 checked, nothing changes.
            val checkedCount = countChecked()
            if (checkedCount >=2) {
                checkBox.isChecked = !checkBox.isChecked
                // Writing back to the item makes the next countChecked see this tap.
                item.isCheck = checkBox.isChecked
            } else if (checkedCount == 1) {
                checkBox.isChecked = true
                item.isCheck = checkBox.isChecked

            }
        }
    }

    /**
     * 计算已选的个数
     */
    private fun countChecked(): Int {
        // Scans the whole list on every tap.
        var checkNum = 0
        data.forEach {
            if(it.isCheck){
                checkNum++
            }
        }
        return checkNum
    }

}
