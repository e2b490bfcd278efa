/*
 * Lays out up to six equally wide children in one centered row with equal gaps, and places a
 * seventh child on a second row. onMeasure lets LinearLayout measure first. For more than six
 * children it then sets the height to two rows plus a 10dp gap. onLayout runs LinearLayout's
 * layout and then moves each child itself. The gap is the width left after six item widths, split
 * into five, so a given item width keeps the same gap whatever the child count. All positions use
 * the current child's measured width, so the spacing assumes every child is equally wide.
 */
package com.torrelia.framwork.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.torrelia.framwork.utiles.DensityUtils

class AddGatewayHubIotListView:LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // super.onLayout runs first so every child already has a LinearLayout position;
        // child.height, used below as each child's bottom, comes from that pass.
        super.onLayout(changed, l, t, r, b)
        val width = r - l
        if (childCount == 0) {
            return
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Example: width 1080 and item width 150 leave 1080 - 900 = 180, so space = 36;
            // integer division drops any remainder, which can shift the row by a pixel or two.
            if (child != null) {
                //除去 6 个 item 宽度后剩余的总宽度（默认 5 个间隔）
                val itemTotalWidth = width - child.measuredWidth * 6
                // 相邻 item 间隔
                val space = itemTotalWidth / 5
                if (childCount == 1) {
                    // A single child is centered on width / 2: with the numbers above it spans 465
                    // to 615.
                    val left = width / 2
                    child.layout(left - child.measuredWidth / 2, 0, left + child.measuredWidth / 2, child.height)
                }
                if (childCount == 2) {
                    // Two children sit either side of the center with one gap between: 540 - 18 -
                    // 150 = 372, then 372 + 150 + 36 = 558, ending at 708.
                    var left: Int = width / 2 - space / 2 - child.measuredWidth
                    if (i == 0) {
                        child.layout(left, 0, left + child.measuredWidth, child.height)
                    } else {
                        left += child.measuredWidth + space
                        child.layout(left, 0, left + child.measuredWidth, child.height)
                    }
                }
                if (childCount == 3) {
                    // For three, the middle child is centered and the first starts one item and
                    // one gap to its left: 540 - 75 - 36 - 150 = 279, giving 279, 465 and 651.
                    var left: Int = width / 2 - child.measuredWidth / 2 - space - child.measuredWidth
                    // Every branch follows the same pattern: child i starts at that branch's first
                    // left plus i × (item width + space).
                    when (i) {
                        0 -> {
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                        1 -> {
                            left += child.measuredWidth + space
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                        else -> {
                            left += child.measuredWidth * 2 + space * 2
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                    }
                }
                if (childCount == 4) {
                    // Four: 540 - 300 - (18 + 36) = 186, giving 186, 372, 558 and 744, with the
                    // row ending at 894, symmetric about 540.
                    var left: Int = width / 2 - child.measuredWidth * 2 - (space / 2 + space)
                    when (i) {
                        0 -> {
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                        1 -> {
                            left += child.measuredWidth + space
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                        2 -> {
                            left += child.measuredWidth * 2 + space * 2
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                        else -> {
                            left += child.measuredWidth * 3 + space * 3
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                    }
                }
                if (childCount == 5) {
                    // Five: (540 - 375) - 72 = 93, so the row runs from 93 to 987.
                    var left: Int =
                        (width / 2 - (child.measuredWidth * 2 + child.measuredWidth / 2)) - space * 2
                    when (i) {
                        0 -> {
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                        1 -> {
                            left += child.measuredWidth + space
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                        2 -> {
                            left += child.measuredWidth * 2 + space * 2
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                        3 -> {
                            left += child.measuredWidth * 3 + space * 3
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                        else -> {
                            left += child.measuredWidth * 4 + space * 4
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                    }

                }
                if (childCount == 6) {
                    // Six: (540 - 468) - 72 = 0, so the row starts at the left edge and the last
                    // child ends at 930 + 150 = 1080; six items and five gaps fill the width.
                    var left: Int =
                        (width / 2 - (child.measuredWidth * 3 + space / 2)) - space * 2
                    when (i) {
                        0 -> {
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                        1 -> {
                            left += child.measuredWidth + space
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                        2 -> {
                            left += child.measuredWidth * 2 + space * 2
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                        3 -> {
                            left += child.measuredWidth * 3 + space * 3
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                        4 -> {
                            left += child.measuredWidth * 4 + space * 4
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                        else -> {
                            left += child.measuredWidth * 5 + space * 5
                            child.layout(left, 0, left + child.measuredWidth, child.height)
                        }
                    }

                }
                if (childCount > 6) {
                    // Gap between the two rows, the same 10dp that onMeasure adds to the height.
                    val topSpace = DensityUtils.dp2px(context, 10f)
                    // Setting layoutParams requests another layout pass, in which this comparison
                    // no longer matches. The new ConstraintLayout.LayoutParams copies only width
                    // and height, so margins or constraints on the old params are dropped, and the
                    // parent must accept ConstraintLayout params.
                    if (childCount > 6 && layoutParams.height != child.measuredWidth * 2 + topSpace) {
                        // The height uses the item width, so it gives two square rows plus the
                        // gap. These params are assigned only when the height differs from that
                        // value.
                        val layoutParam: ConstraintLayout.LayoutParams =
                            ConstraintLayout.LayoutParams(
                                layoutParams.width,
                                child.measuredWidth * 2 + topSpace
                            )
                        layoutParams = layoutParam
                    }
                    // Only exactly seven children are positioned here; with eight or more, no
                    // branch runs and the children keep their LinearLayout positions.
                    if (childCount == 7) {
                        // With seven, the first six use the six-item start and fill the top row
                        // edge to edge.
                        var left: Int =
                            (width / 2 - (child.measuredWidth * 3 + space / 2)) - space * 2
                        // The seventh child (index 6) goes to the left edge of the second row. Its
                        // top is one measured height plus topSpace down, and its bottom is twice
                        // its current height plus topSpace.
                        when (i) {
                            0 -> {
                                child.layout(left, 0, left + child.measuredWidth, child.height)
                            }
                            1 -> {
                                left += child.measuredWidth + space
                                child.layout(left, 0, left + child.measuredWidth, child.height)
                            }
                            2 -> {
                                left += child.measuredWidth * 2 + space * 2
                                child.layout(left, 0, left + child.measuredWidth, child.height)
                            }
                            3 -> {
                                left += child.measuredWidth * 3 + space * 3
                                child.layout(left, 0, left + child.measuredWidth, child.height)
                            }
                            4 -> {
                                left += child.measuredWidth * 4 + space * 4
                                child.layout(left, 0, left + child.measuredWidth, child.height)
                            }
                            5 -> {
                                left += child.measuredWidth * 5 + space * 5
                                child.layout(left, 0, left + child.measuredWidth, child.height)
                            }
                            else -> child.layout(
                                0,
                                child.measuredHeight + topSpace,
                                child.measuredWidth,
                                child.height * 2 + topSpace
                            )
                        }

                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure measures the children first, so child 0's measuredHeight is valid below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only more than six children switch to the two-row height; otherwise LinearLayout's
        // measurement stands.
        if (childCount > 6) {
            val view = getChildAt(0)
            val topSpace = DensityUtils.dp2px(context, 10f)
            // Two rows plus the gap: if topSpace is 30px, a 150px-high child gives 150 * 2 + 30 =
            // 330.
            setMeasuredDimension(widthMeasureSpec, (view.measuredHeight) * 2 + topSpace)
        }
    }
}
