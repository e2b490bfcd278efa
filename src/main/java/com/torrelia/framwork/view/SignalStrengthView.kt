/*
 * Draws a signal indicator: a network-type label at the top left and up to five white bars rising
 * from the bottom edge, each taller than the last. setSignalStrength stores the label and level,
 * then requests a redraw, and draw reads both fields to decide how many bars to paint.
 */
package com.torrelia.framwork.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.torrelia.framwork.R
import com.torrelia.framwork.utiles.DensityUtils

open class SignalStrengthView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    /**
     * One white fill paint is shared by the label and every bar; initPaint assigns it during
     * construction, before any draw.
     */
    private lateinit var mPaint: Paint

    /**
     * Any value below 2 still shows three bars; 2 adds the fourth, and 3 or more adds the fifth.
     */
    var strength = 0

    private var barWidth = 0f
    private var barGap = 0f
    private var barHeight = 0f
    var netType: String = ""

    init {
        barWidth = DensityUtils.dpToPx(context, 1.6f).toFloat()
        barGap = DensityUtils.dpToPx(context, 2f).toFloat()
        barHeight = DensityUtils.dpToPx(context, 12f).toFloat()
        initPaint()
    }


    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val left = 0f

        // The label's baseline sits 5dp below the top edge.
        canvas!!.drawText(netType, left, DensityUtils.dpToPx(context, 5f).toFloat(), mPaint)

        // Bars get taller from left to right; the last two depend on the strength
        var top = height - DensityUtils.dpToPx(context, 4f).toFloat()
        var barLeft = left
        // Each bar starts one gap after the previous bar's right edge, so bar n (counting from 0)
        // begins at n × 3.6dp, and the fifth bar spans 14.4dp to 16dp.
        var barRight = barLeft + barWidth
        canvas.drawRect(barLeft, top, barRight, height.toFloat(), mPaint)
        // Bar tops step up by 2dp: 4, 6, 8, 10 and 12dp above the bottom edge.
        top = height - DensityUtils.dpToPx(context, 6f).toFloat()
        barLeft = barRight + barGap
        barRight = barLeft + barWidth
        canvas.drawRect(barLeft, top, barRight, height.toFloat(), mPaint)
        top = height - DensityUtils.dpToPx(context, 8f).toFloat()
        barLeft = barRight + barGap
        barRight = barLeft + barWidth
        canvas.drawRect(barLeft, top, barRight, height.toFloat(), mPaint)
        top = height - DensityUtils.dpToPx(context, 10f).toFloat()
        barLeft = barRight + barGap
        barRight = barLeft + barWidth
        if (strength >= 2) canvas.drawRect(
            barLeft,
            top,
            barRight,
            height.toFloat(),
            mPaint
        )
        top = height - DensityUtils.dpToPx(context, 12f).toFloat()
        barLeft = barRight + barGap
        barRight = barLeft + barWidth
        if (strength >= 3) canvas.drawRect(
            barLeft,
            top,
            barRight,
            height.toFloat(),
            mPaint
        )

    }

    fun initPaint() {
        mPaint = Paint()
        mPaint.color = ContextCompat.getColor(context, R.color.white)
        mPaint.style = Paint.Style.FILL
    }

    open fun setSignalStrength(netType: String, sig: Int) {
        this.netType = netType
        strength = sig
        // invalidate schedules a redraw, so draw picks up the new netType and strength.
        invalidate()
    }


}
