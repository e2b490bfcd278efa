/*
 * Supplies the title and indicator views that a CommonNavigator asks for. Each title is a centred
 * TextView that switches between two colours when it is selected or deselected. The indicator is a
 * single line that finds the title views through its parent and slides between two of them as the
 * pager scrolls. Both share the colour pair of the companion.
 */
package indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Text titles for a CommonNavigator: one title per string, the selected one highlighted and
 * underlined; a tap on a title calls onTitleClick with its index.
 */
class TitleNavigatorAdapter(
    private val titles: List<String>,
    private val onTitleClick: (Int) -> Unit,
) : CommonNavigatorAdapter() {

    /**
     * One title per string; an empty list gives no titles.
     */
    override fun getCount(): Int = titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = TitleView(context)
        title.text = titles[index]
        // Only reports the index, so turning the pager to that page is up to onTitleClick.
        title.setOnClickListener { onTitleClick(index) }
        return title
    }

    override fun getIndicator(context: Context): IPagerIndicator = LineIndicator(context)

    private class TitleView(context: Context) : TextView(context), IPagerTitleView {
        init {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            // 12 dp of horizontal padding, so a density of 3 gives 36 px.
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, 0, padding, 0)
            setTextColor(NORMAL_COLOR)
        }

        override fun onSelected(index: Int, totalCount: Int) = setTextColor(SELECTED_COLOR)

        override fun onDeselected(index: Int, totalCount: Int) = setTextColor(NORMAL_COLOR)

        // onLeave and onEnter are left empty, so a colour changes all at once on selection and
        // never fades during a scroll.
        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    }

    /** A line under the selected title; it follows the pager's scroll offset between titles. */
    private class LineIndicator(context: Context) : View(context), IPagerIndicator {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = SELECTED_COLOR }
        /**
         * A 2 dp line: 6 px at density 3.
         */
        private val lineHeight = 2 * resources.displayMetrics.density
        private var position = 0
        private var offset = 0f

        /**
         * Takes the index-th child of the first LinearLayout among the parent's children. An index
         * past the end gives null, because getChildAt returns null out of range.
         */
        private fun titleAt(index: Int): View? {
            val parent = parent as? ViewGroup ?: return null
            for (i in 0 until parent.childCount) {
                val row = parent.getChildAt(i)
                if (row is LinearLayout) return row.getChildAt(index)
            }
            return null
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val current = titleAt(position) ?: return
            // For the last title next is null, so the line stays under the current title.
            val next = titleAt(position + 1)
            var left = current.left.toFloat()
            var right = current.right.toFloat()
            if (next != null) {
                // Moves each edge part of the way toward the next title, so with current.left 0,
                // next.left 100 and offset 0.5 the left edge is 50.
                left += (next.left - current.left) * offset
                right += (next.right - current.right) * offset
            }
            canvas.drawRect(left, height - lineHeight, right, height.toFloat(), paint)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this.position = position
            offset = positionOffset
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            // Moves the line only when no scroll is in progress; during a scroll onPageScrolled
            // sets the position, and jumping here would skip the slide.
            if (offset == 0f) {
                this.position = position
                invalidate()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    private companion object {
        /**
         * Parsed once and shared by the title views and the line.
         */
        val SELECTED_COLOR = Color.parseColor("#007AFF")
        val NORMAL_COLOR = Color.parseColor("#666666")
    }
}
