/*
 * Binds each CruiseEventBean to a row that shows its name and detail, with a switch for its
 * isCheck flag. Toggling the switch writes the new state straight back into the bean, so the
 * adapter's data list holds the user's choices.
 */
package com.torrelia.care.viewer.main.cruise

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.cruise.bean.CruiseEventBean
import com.torrelia.framwork.view.SwitchButton

class CruiseEventAdapter(data: MutableList<CruiseEventBean>) :
    BaseQuickAdapter<CruiseEventBean, BaseViewHolder>(R.layout.item_cruise_event, data) {

    override fun convert(holder: BaseViewHolder, item: CruiseEventBean) {
        holder.getView<AppCompatTextView>(R.id.tv_event_name).text = item.name
        holder.getView<AppCompatTextView>(R.id.tv_event_detail).text = item.detail
        holder.getView<SwitchButton>(R.id.switch_event).isChecked = item.isCheck
        holder.getView<SwitchButton>(R.id.switch_event).setmOnCheckedChangeListener {
            // `it` is the switch's new checked state, and it is kept only in this in-memory bean.
            item.isCheck = it
        }
    }
}
