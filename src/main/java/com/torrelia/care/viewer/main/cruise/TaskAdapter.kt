/*
 * Binds one row per cruise task, chosen by taskType. A garrison task shows the linger icon and
 * name with taskDelay followed by its unit. A capture task shows the photo icon and name with
 * taskCount times per taskInterval seconds.
 */
package com.torrelia.care.viewer.main.cruise

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.cruise.bean.CruiseTaskBean

class TaskAdapter(data: MutableList<CruiseTaskBean>) :
    BaseQuickAdapter<CruiseTaskBean, BaseViewHolder>(R.layout.item_task, data) {

    override fun convert(holder: BaseViewHolder, item: CruiseTaskBean) {
        val imgType = holder.getView<AppCompatImageView>(R.id.img_task_type)
        val tvName = holder.getView<AppCompatTextView>(R.id.tv_task_name)
        val tvTaskDetail = holder.getView<AppCompatTextView>(R.id.tv_task_detail)
        val taskType = item.taskType
        if (taskType == AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue()) {
            imgType.setImageResource(R.mipmap.cruise_delay)
            tvName.text = context.getString(R.string.preset_function_intelligent_linger_time)
            tvTaskDetail.text =
                (item.taskDelay.toString() + context.getString(R.string.task_photo_interval_unit))
        } else if (taskType == AIIoTTypeEnum.PTZ_CRUISE_CAPTURE.intValue()) {
            imgType.setImageResource(R.mipmap.cruise_photo)
            tvName.text = context.getString(R.string.preset_function_intelligent_task_photos)
            // Any other taskType leaves all three views as the layout or an earlier bind left
            // them.
            tvTaskDetail.text =
                (item.taskCount.toString() + context.getString(R.string.preset_function_intelligent_times_unit)
                        + "/" + item.taskInterval.toString() + "s")
        }

    }
}
