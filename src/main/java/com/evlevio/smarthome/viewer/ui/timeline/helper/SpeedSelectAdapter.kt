/*
 * Builds each row as a plain TextView in code. Binding sets the label and the bright or dimmed
 * color from the bean's isSelect. The adapter never changes isSelect itself and never refreshes
 * rows, so the click listener has to update the beans and notify the adapter for the highlight to
 * move. After the listener returns, curBean follows the clicked bean if that bean is now selected.
 */
package com.evlevio.smarthome.viewer.ui.timeline.helper

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.timeline.bean.SpeedSelectBean
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickLisener

/**
 * One row per playback speed: 1 shows the common label, 100 the smart label, any other speed
 * "<speed>X". The selected row is drawn in full white, the others dimmed. A tap goes to the click
 * listener with the row's position; [curBean] is the row last marked selected.
 */
class SpeedSelectAdapter(
    private val context: Context,
    val speedList: MutableList<SpeedSelectBean>
) : RecyclerView.Adapter<SpeedSelectAdapter.SpeedHolder>() {

    /**
     * Taken from the first bean already selected when the adapter is built, and null if none is.
     * After that it changes only on clicks.
     */
    var curBean: SpeedSelectBean? = speedList.firstOrNull { it.isSelect }

    private var onClickLisener: OnItemClickLisener<SpeedSelectBean>? = null

    fun setOnClickLisener(lisener: OnItemClickLisener<SpeedSelectBean>?) {
        onClickLisener = lisener
    }

    class SpeedHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedHolder {
        val textView = TextView(context)
        /**
         * 12 dp converted to pixels; at density 3 this gives 36 px of padding on every side.
         */
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.gravity = Gravity.CENTER
        textView.setPadding(padding, padding, padding, padding)
        return SpeedHolder(textView)
    }

    override fun onBindViewHolder(holder: SpeedHolder, position: Int) {
        val bean = speedList[position]
        holder.textView.text = when (bean.speed) {
            1 -> context.getString(R.string.speed_playback_common_label)
            100 -> context.getString(R.string.speed_playback_smart_label)
            else -> "${bean.speed}X"
        }
        // Alpha 0x99 (153 of 255) makes unselected rows about 60% opaque white.
        holder.textView.setTextColor(if (bean.isSelect) Color.WHITE else Color.argb(0x99, 0xFF, 0xFF, 0xFF))
        holder.textView.setOnClickListener {
            // The position is read at click time instead of using the bound position, so rows that
            // have moved report their current index. NO_POSITION, which means the row is not
            // currently in the adapter, is ignored.
            val index = holder.adapterPosition
            if (index != RecyclerView.NO_POSITION) {
                val clicked = speedList[index]
                val listener = onClickLisener
                listener?.onItemClick(clicked, index)
                // This is checked after the listener runs, so it sees whatever selection the
                // listener applied. If the bean is not selected, curBean keeps its old value.
                if (clicked.isSelect) {
                    curBean = clicked
                }
            }
        }
    }

    override fun getItemCount(): Int = speedList.size
}
