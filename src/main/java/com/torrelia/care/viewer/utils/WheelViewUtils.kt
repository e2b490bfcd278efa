package com.torrelia.care.viewer.utils

import androidx.core.content.ContextCompat
import com.hm.contrarywind.view.WheelView
import com.torrelia.care.viewer.R

/**
 * The look shared by the app's picker wheels: not cyclic, seven rows, dark text in the middle row
 * and grey text around it.
 */
object WheelViewUtils {

    fun applyStyle(wheelView: WheelView) {
        val context = wheelView.context
        wheelView.setCyclic(false)
        wheelView.setLineSpacingMultiplier(1.2f)
        wheelView.setItemsVisibleCount(7)
        wheelView.setDividerColor(ContextCompat.getColor(context, R.color.color_f7f7f7))
        wheelView.setTextColorCenter(ContextCompat.getColor(context, R.color.color_333333))
        wheelView.setTextColorOut(ContextCompat.getColor(context, R.color.color_999999))
    }
}
