/*
 * Draws a cruise model's action list as a row of icons inside a `ScrollView`. Every constructor
 * adds one horizontal `LinearLayout` as the only child. `setCruisingTask` clears that row and
 * refills it with data-bound icons joined by `next_task` arrow views. Lists longer than four
 * collapse to the first three actions, an ellipsis and the last action. Every inflated item,
 * arrows included, gets the same `viewModel` and `model`.
 */
package com.torrelia.care.viewer.preset

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.CruisingTaskLayoutBinding
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel
import com.torrelia.framwork.utiles.DensityUtils

open class CruisingTaskScrollingView : ScrollView {
    /**
     * The `ScrollView`'s single child. It is nullable but set by `initView` in every constructor.
     */
    private var linearlayout: LinearLayout? = null

    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Inflates a fresh binding with no parent and uses `imgRes` as the radio button background. It
     * serves both action icons and arrow separators.
     */
    private fun getImageView(
        viewModel: CruisingTaskViewModel?,
        imgRes: Int,
        model: IntelligentCruiseModel,
    ): View {
        val binding = DataBindingUtil.inflate<CruisingTaskLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.cruising_task_layout,
            null,
            false
        )
        binding.viewModel = viewModel
        binding.model = model
        binding.radioButton.setBackgroundResource(imgRes)
        return binding.root
    }

    private fun setCruiseTask(
        bean: OutputBean,
        viewModel: CruisingTaskViewModel?,
        model: IntelligentCruiseModel,
    ) {
        // Only the garrison and capture cruise types produce an icon. Other types add nothing,
        // while the caller still adds a separator after them.
        if (bean.ioTType == AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue()) {
            val imageView = getImageView(viewModel, R.drawable.cruising_task_selector, model)
            linearlayout?.addView(imageView)
        } else if (bean.ioTType == AIIoTTypeEnum.PTZ_CRUISE_CAPTURE.intValue()) {
            val imageView =
                getImageView(viewModel, R.drawable.cruising_take_photo_task_selector, model)
            linearlayout?.addView(imageView)
        }
    }

    // 初始化
    fun initView(context: Context?) {
        linearlayout = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        linearlayout?.orientation = LinearLayout.HORIZONTAL
        addView(linearlayout)
    }

    fun setCruisingTask(viewModel: CruisingTaskViewModel?, model: IntelligentCruiseModel) { // 删除所有子View
        // Clearing first makes repeated calls replace the row instead of appending to it.
        if ((linearlayout?.childCount ?: 0) > 0) {
            linearlayout?.removeAllViews()
        }
        val list = model.cruiseActionList
        for (i in list.indices) {
            val bean = list[i]
            // Traced for six actions a to f: indices 0 to 2 add a, b and c; index 3 adds the
            // ellipsis; index 4 adds f and breaks. The row reads a → b → c → ··· → f. With four or
            // fewer actions, all are shown.
            if (list.size > 4) {
                if (i == 3) {
                    val textView = TextView(context)
                    textView.text = "\u00b7\u00b7\u00b7"
                    // The size is given in pixels from 10dp, so it follows screen density but not
                    // the user's font scale.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp2px(context, 10f).toFloat())
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_888888))
                    linearlayout?.addView(textView)
                } else if (i < 3) {
                    setCruiseTask(bean, viewModel, model)
                } else {
                    setCruiseTask(list[list.size - 1], viewModel, model)
                    break
                }
            } else {
                setCruiseTask(bean, viewModel, model)
            }
            // Adds an arrow after every item except index size−1. In the long-list path, the break
            // skips the arrow after the final icon.
            if (i != list.size - 1) {
                val imageView = getImageView(viewModel, R.drawable.next_task, model)
                linearlayout?.addView(imageView)
            }
        }
    }
}
