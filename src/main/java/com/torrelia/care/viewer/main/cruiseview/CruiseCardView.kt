/*
 * Shows a card that inflates a header layout into itself and, once `cruiseInit` runs, adds a
 * `SwipeRecyclerView` and a full-width add button after that header. `cruiseInit` returns the list
 * so the caller can fill it. The add button is built in `init` but styled and attached only by
 * `cruiseInit`, so that method must run once before the button appears. `setAddClickListener`
 * sends one listener to both the header's `img_add` image and the add button.
 */
package com.torrelia.care.viewer.main.cruiseview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.torrelia.care.viewer.R
import com.torrelia.framwork.utiles.DensityUtils
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class CruiseCardView(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs) {
    /**
     * Created in `init` so it is never null, but it stays detached and unstyled until
     * `cruiseInit`.
     */
    private val addButton: TextView


    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The two-argument `inflate` attaches the header's views to this card, so the later
        // `findViewById` lookups for `img_add`, `line`, `tv_content` and `tv_title` find them
        // here.
        inflater.inflate(R.layout.item_cruise_top, this)
        addButton = TextView(context)

    }

    /**
     * Each read builds fresh params: full width, 50dp tall, 15dp side margins, no top margin and a
     * 30dp bottom margin.
     */
    private val height24Params: LinearLayoutCompat.LayoutParams
        get() {
            val param = LinearLayoutCompat.LayoutParams(
                LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(context, 50f)
            )
            param.marginStart = DensityUtils.dip2px(context, 15f)
            param.marginEnd = DensityUtils.dip2px(context, 15f)
            param.setMargins(
                DensityUtils.dip2px(
                    context,
                    15f
                ),
                0,
                DensityUtils.dip2px(
                    context,
                    15f
                ),
                DensityUtils.dip2px(
                    context,
                    30f
                )
            )
            return param
        }

    /**
     * Call this once. A second call would add another list and re-add `addButton`, which Android
     * rejects because the button already has a parent.
     */
    fun cruiseInit(): SwipeRecyclerView {
        addButton.setText(context.getText(R.string.device_add_btn))
        addButton.gravity = Gravity.CENTER
        addButton.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        addButton.setBackgroundResource(R.drawable.empty_add_bg)
        val recyclerViewContent = SwipeRecyclerView(context)
        recyclerViewContent.overScrollMode = View.OVER_SCROLL_NEVER
        // The list goes in first so the add button always follows it.
        addView(recyclerViewContent, wrapParams)
        addView(addButton, height24Params)
        return recyclerViewContent
    }

    fun setAddClickListener(clickListener: View.OnClickListener) {
        // Relies on the inflated header containing `img_add`. Both targets share the same listener
        // instance.
        findViewById<AppCompatImageView>(R.id.img_add).setOnClickListener(clickListener)
        addButton.setOnClickListener(clickListener)
    }

    /**
     * Reveals the header's divider and content text. Nothing in this class hides them again.
     */
    fun setTaskTextVisible() {
        findViewById<View>(R.id.line).visibility = VISIBLE
        findViewById<AppCompatTextView>(R.id.tv_content).visibility = VISIBLE
    }

    fun setTitleText(title: String) {
        findViewById<AppCompatTextView>(R.id.tv_title).text = title
    }

    /**
     * 功能描述 包裹方式
     */
    private val wrapParams: LayoutParams
        get() = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

    /**
     * `GONE` rather than `INVISIBLE`, so the hidden button takes no space in the card.
     */
    fun setEmptyGone() {
        addButton.visibility = GONE
    }

    fun setEmptyVisible() {
        addButton.visibility = VISIBLE
    }
}
