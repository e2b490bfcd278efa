/*
 * Draws a vertical zoom slider near the right edge: a "+" above, a "-" below, a column of maxValue
 * dots with the values 1 and maxValue labelled on the left, and a bitmap thumb that shows the
 * current value. onSizeChanged turns the view size and padding into the Y range of the track.
 * onDraw paints from those fields and also computes lineMaxPosition, the lower drag limit that
 * onTouchEvent relies on. Dragging the thumb maps its Y to a value, with maxValue at
 * dottedLineStartY at the top and 1 at the bottom. Lifting the finger either reports the change
 * once or steps a second value toward it in 0.05 increments through the listener, while
 * plusCurrentLen, minusCurrentLen and setCurrentLen move the thumb directly and report the new
 * value.
 */
package com.torrelia.framwork.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.framwork.R
import com.torrelia.framwork.utiles.DensityUtils
import java.math.BigDecimal

@Keep
class SlidingView : View {
    private var lineColor = 0xFFBABABA.toInt()
    private var lineTextColor = 0xFFBABABA.toInt()
    private var lineTextSize = DensityUtils.dpToPx(context, 8f).toFloat()
    /**
     * Half the drawn dot radius, since dots are drawn with twice this value; lineSpotRadul + 10 is
     * also the step used in onDraw to find lineMaxPosition.
     */
    private var lineSpotRadul = 4f
    private var listener: SelectListener? = null
    /**
     * Current slider value, 1 at the bottom of the track and maxValue at the top; dragging sets it
     * with two decimals, the plus and minus methods set whole numbers.
     */
    private var selectText = 0f
    /**
     * Must stay above 1, because every value-to-Y formula in this class divides by maxValue - 1.
     */
    private var maxValue = 10F
    private var linePaint: Paint = Paint()
    private lateinit var textPaint: Paint
    private lateinit var rect: RectF
    private var lineTop = 0f
    private var lineLeft = 0f
    /**
     * lineCy and lineTop are only read in the constructors, where both are still 0.
     */
    private var lineCy = 0
    private lateinit var plusText: String
    private lateinit var minusText: String
    /**
     * Fixed 15dp right gap set in the constructors; unlike paddingTop and paddingBottom it is not
     * taken from the view's padding.
     */
    private var paddingRight = 0f
    private var slidingBlockTextColor = 0xFF535353.toInt()
    /**
     * Y of the thumb center; stays 0 until onSizeChanged computes it from selectText.
     */
    private var slidingBlockPosition = 0f
    /**
     * Half the side of the square thumb, also used as the half-size of the touch hit box.
     */
    private var slidingBlockSize = DensityUtils.dpToPx(context, 47f).toFloat()
    private var leftTextColor = 0xFF6E6E6E.toInt()
    private var centerDotColor = 0xFF6E6E6E.toInt()
    private var leftTextSize = 0f
    private var leftTextMarginRight = DensityUtils.dpToPx(context, 18f).toFloat()//左边文字距右边距离
    private var leftTextXPosition = 0f//左边文字绘制的X坐标
    private var dottedLineMargin = 0f //点点点的外边距
    private var dottedLineStartY = 0f//点点点线绘制起点y坐标
    private var dottedLineEndY = 0f//点点点线绘制终点y坐标
    private var dottedLineLength = 0f//点点点线长度
    /**
     * Y of the value-1 dot at the bottom of the track, set in onSizeChanged.
     */
    private var dottedMaxLength = 0f
    /**
     * Lower drag limit, recomputed on each onDraw, so it is 0 until the first draw.
     */
    private var lineMaxPosition = 0f
    private var dottedLong = 0f
    /**
     * Set by onDestory and checked by the pending animation runnable on each tick.
     */
    private var isDestory = false
    /**
     * Value captured on touch down; the stepping animation walks it toward selectText.
     */
    private var startScrollValue = 0f
    /**
     * True while the stepping animation runs; it makes touch down and the plus and minus methods
     * return early.
     */
    private var isMove = false //是否在循环中
    private var rightPlusCenterX = 0f //+点中心X坐标
    private var rightMinusCenterX = 0f //-点中心X坐标
    /**
     * Baseline Y of the "+" text, not its center.
     */
    private var rightPlusStartY = 0f //+点中心Y坐标
    /**
     * Baseline Y of the "-" text.
     */
    private var rightMinusCenterY = 0f //-点中心Y坐标
    private var rightPlusStartPosition = 0f
    /**
     * When true, releasing the thumb reports the new value once instead of stepping, and the zoom
     * factor is 1.0 instead of 0.64.
     */
    private var isDeviceZoom = false

    /**
     * onZoomChanged receives a zoom of at least 1, onLenChanged the slider value, and
     * onScrollStart the direction, only when isDeviceZoom is set.
     */
    interface SelectListener {
        fun onZoomChanged(zoom: Float)
        fun onScrollStart(status: Int, value: Float) //1 变大 2 变小
        fun onLenChanged(value: Float)// 改变焦距

    }

    constructor(context: Context?) : super(context) {
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = 1f
        linePaint.style = Paint.Style.FILL
        linePaint.textSize = lineTextSize
        setLayerType(LAYER_TYPE_SOFTWARE, linePaint)

        textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.strokeWidth = 1f
        textPaint.style = Paint.Style.FILL
        textPaint.color = leftTextColor
        // leftTextSize is still 0 here; onDraw sets the real size before any label is drawn.
        textPaint.textSize = leftTextSize
        setLayerType(LAYER_TYPE_SOFTWARE, textPaint)
        rect = RectF()
        paddingRight = DensityUtils.dpToPx(getContext(), 15f).toFloat()
        plusText = "+"
        minusText = "-"
        // lineCy and lineTop are 0 here, so the thumb sits at Y 0 until onSizeChanged places it.
        slidingBlockPosition = (lineCy + lineTop)
        selectText = 1.0f
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = 1f
        linePaint.style = Paint.Style.FILL
        linePaint.textSize = lineTextSize
        setLayerType(LAYER_TYPE_SOFTWARE, linePaint)

        textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.strokeWidth = 1f
        textPaint.style = Paint.Style.FILL
        textPaint.color = leftTextColor
        textPaint.textSize = leftTextSize
        setLayerType(LAYER_TYPE_SOFTWARE, textPaint)
        rect = RectF()
        paddingRight = DensityUtils.dpToPx(getContext(), 15f).toFloat()
        plusText = "+"
        minusText = "-"
        slidingBlockPosition = (lineCy + lineTop)
        selectText = 1.0f
        // Runs after the defaults above, so XML attributes override them.
        intiAttributes(context, attrs)

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = 1f
        linePaint.style = Paint.Style.FILL
        linePaint.textSize = lineTextSize
        setLayerType(LAYER_TYPE_SOFTWARE, linePaint)

        textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.strokeWidth = 1f
        textPaint.style = Paint.Style.FILL
        textPaint.color = leftTextColor
        textPaint.textSize = leftTextSize
        setLayerType(LAYER_TYPE_SOFTWARE, textPaint)
        rect = RectF()
        paddingRight = DensityUtils.dpToPx(getContext(), 15f).toFloat()
        plusText = "+"
        minusText = "-"
        slidingBlockPosition = (lineCy + lineTop)
        selectText = 1.0f
        intiAttributes(context, attrs)
    }


    private fun getTextWidth(text: String, paint: Paint): Int {
        val bounds = Rect()
        // getTextBounds gives the tight glyph box, so the width and height depend on the
        // characters, e.g. "-" is much shorter than "+".
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width()
    }

    private fun getTextHeight(text: String, paint: Paint): Int {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.height()
    }


    private fun intiAttributes(context: Context?, attrs: AttributeSet?) {
        // A null context throws at the !! here.
        val array = context!!.obtainStyledAttributes(attrs, R.styleable.SlidingView)
        lineColor = array.getColor(R.styleable.SlidingView_lineColor, lineColor)
        // Falls back to the lineColor just read, not to the lineTextColor default.
        lineTextColor = array.getColor(R.styleable.SlidingView_lineTextColor, lineColor)// 上下轴的颜色
        slidingBlockTextColor =
            array.getColor(R.styleable.SlidingView_slidingBlockTextColor, slidingBlockTextColor)//滑动区域文字的颜色
        lineTextSize =
            array.getDimension(R.styleable.SlidingView_lineTextSize, lineTextSize)// 上下轴文字的大小
        slidingBlockSize =
            array.getDimension(R.styleable.SlidingView_slidingBlock, slidingBlockSize)//滑动区域的大小
        lineSpotRadul =
            array.getDimension(R.styleable.SlidingView_lineSpotRadul, lineSpotRadul)// 中间点的大小
        leftTextColor =
            array.getColor(R.styleable.SlidingView_leftTextColor, leftTextColor)// 左侧文字的颜色
        // Falls back to leftTextColor, not to the centerDotColor default.
        centerDotColor =
            array.getColor(R.styleable.SlidingView_centerDotColor, leftTextColor)//中间点点的颜色
        // Falls back to lineTextSize when the attribute is absent.
        leftTextSize =
            array.getDimension(R.styleable.SlidingView_leftTextSize, lineTextSize)//滑动区域左侧文字的大小
        leftTextMarginRight =
            array.getDimension(
                R.styleable.SlidingView_leftTextMarginRight,
                leftTextMarginRight
            )//左侧文字距右边距离
        dottedLineMargin =
            array.getDimension(R.styleable.SlidingView_dottedLineMargin, dottedLineMargin) //点点点的外边距

        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        // Uses the spec sizes in every mode, so wrap_content takes all the space the parent
        // offers.
        setMeasuredDimension(widthSpecSize, heightSpecSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        linePaint.color = lineColor
        linePaint.textSize = lineTextSize
        // X of the track line; the dots, "+", "-" and thumb are all centered on it.
        lineLeft = (w - paddingRight)
        // This first pass puts "+" one full text width left of the line; the posted block
        // recenters both signs by half their width and redraws.
        rightPlusCenterX = (lineLeft - linePaint.measureText(plusText).toInt())
        // Baseline placed so the top of the "+" glyph lands at paddingTop.
        rightPlusStartY = (0 + getTextHeight(plusText, linePaint) + paddingTop).toFloat()
        rightMinusCenterX = (lineLeft - linePaint.measureText(minusText).toInt() / 2)
        rightMinusCenterY = height - paddingBottom.toFloat()
        post {
            rightPlusCenterX = (lineLeft - linePaint.measureText(plusText).toInt() / 2)
            rightMinusCenterX = lineLeft - linePaint.measureText(minusText).toInt() / 2
            invalidate()
        }
        // The track starts dottedLineMargin below the "+" baseline and ends half a margin below
        // the "-" baseline.
        dottedLineStartY = (rightPlusStartY + dottedLineMargin)
        dottedLineEndY = rightMinusCenterY + dottedLineMargin / 2
        dottedLineLength = dottedLineEndY - dottedLineStartY
        dottedLong = dottedLineLength / 5
        // The division is floating point, so this equals dottedLineLength up to rounding; a length
        // is thus used as the Y of the value-1 dot.
        dottedMaxLength =
            ((dottedLineLength / (lineSpotRadul + 10)) * (lineSpotRadul + 10)).toFloat()
        leftTextXPosition = lineLeft - leftTextMarginRight
        // Value-to-Y mapping shared with setCurrentLen: with start 40, dottedMaxLength 300,
        // maxValue 10 and selectText 5.5 it gives 300 - 4.5 / 9 * 260 = 170.
        slidingBlockPosition =
            if (selectText == 1.0f) { // 如果 选中值为1.0倍的时候  那么选区位置就在 dottedLineLength
                dottedLineLength  // 否则 计算当前选择区域所在的位置
            } else {
                dottedMaxLength - dottedLineStartY - ((selectText - 1) / (maxValue - 1)) * (dottedMaxLength - dottedLineStartY) + dottedLineStartY
            }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.save()
        linePaint.textSize = lineTextSize
        linePaint.color = lineTextColor
        //绘制+号
        canvas?.drawText(
            plusText,
            rightPlusCenterX,
            rightPlusStartY,
            linePaint
        )
        canvas?.restore()
        linePaint.color = lineColor
        //绘制 点点点
        lineMaxPosition = dottedLineStartY
        // Steps from dottedLineStartY by lineSpotRadul + 10 until it first passes the integer part
        // of dottedLineLength; e.g. start 40, radius 4, length 300 gives 40 + 19 * 14 = 306.
        // Nothing is drawn here; the result is only the drag limit.
        var i = 0
        while (i <= dottedLineLength.toInt()) {
            if (lineMaxPosition <= dottedLineLength.toInt()) {
                lineMaxPosition = lineMaxPosition + (lineSpotRadul + 10)
            }
            i++
        }
        textPaint.textSize = leftTextSize

        //绘制左边文字和中间的点
        var i1 = 0
        // Runs i1 from 0 to maxValue; for 0 it computes a Y below the bottom dot but draws neither
        // a label nor a dot.
        while (i1 <= maxValue.toInt()) {
            var currentHei =
                (dottedMaxLength - dottedLineStartY - ((i1 - 1) / (maxValue - 1)) * (dottedMaxLength - dottedLineStartY) + dottedLineStartY)
            // Only 1 and maxValue get labels, formatted through Float as "1.0x" and, for maxValue
            // 10, "10.0x".
            if (i1 == 1 || i1 == maxValue.toInt()) {
                textPaint.color = leftTextColor
                var text = "${i1.toFloat()}x"
                // Baseline half the text height below the dot, so the label is vertically centered
                // on it.
                var textH = currentHei + getTextHeight(text, textPaint) / 2
                if (i1 == 1) {
                    textH = currentHei + getTextHeight(text, textPaint) / 2
                } else if (i1 == maxValue.toInt()) {
                    textH = currentHei + getTextHeight(text, textPaint) / 2
                }
                canvas?.save()
                // Right alignment makes the label end leftTextMarginRight to the left of the track
                // line.
                textPaint.textAlign = Paint.Align.RIGHT
                canvas?.drawText(
                    text,
                    leftTextXPosition,
                    textH,
                    textPaint
                )
                canvas?.restore()
            }
            if (i1 > 0) { //点不能从0开始绘制  从1开始绘制点
                textPaint.color = centerDotColor
                canvas?.save()
                // Each whole value from 1 to maxValue gets a dot of radius lineSpotRadul * 2 in
                // centerDotColor.
                canvas?.drawCircle(
                    lineLeft,
                    currentHei,
                    lineSpotRadul * 2,
                    textPaint
                )
                canvas?.restore()
            }
            i1++

        }

        canvas?.save()
        linePaint.textSize = lineTextSize
        linePaint.color = lineTextColor
        //绘制-号
        canvas?.drawText(
            minusText,
            rightMinusCenterX,
            rightMinusCenterY,
            linePaint
        )
        canvas?.restore()

        // 滑动区域 图片矩形
        canvas?.save()
        linePaint.color = Color.WHITE
        // 滑动区域 图片bitmap
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.sliding_img)
        // The bitmap is scaled into a square reaching slidingBlockSize on each side of (lineLeft,
        // slidingBlockPosition).
        rect.top = (slidingBlockPosition - slidingBlockSize)
        rect.bottom = (slidingBlockPosition + slidingBlockSize)
        rect.left = (lineLeft - slidingBlockSize)
        rect.right = (lineLeft + slidingBlockSize)
        canvas?.drawBitmap(
            bitmap,
            null, rect, linePaint
        )
        canvas?.restore()


        //绘制中间文字
        canvas?.save()
        linePaint.color = slidingBlockTextColor
        linePaint.textSize = lineTextSize
        // One-decimal text, e.g. 5.53 shows "5.5"; exactly 1 or maxValue shows "1" or "10" without
        // decimals.
        var btnText = getOnePrecision(selectText).toString()
        if (selectText == 1.0f || selectText == maxValue) {
            btnText = selectText.toInt().toString()
        }
        var btnTextHeight = getTextHeight(btnText, linePaint) / 2
        var btnTextWidth = linePaint.measureText(btnText) / 2

        // Centered horizontally on the line, baseline half the text height below the thumb center.
        canvas?.drawText(
            btnText,
            lineLeft - btnTextWidth,
            slidingBlockPosition + btnTextHeight,
            linePaint
        )
        canvas?.restore()

    }

    fun getOnePrecision(value: Float): Float {
        // HALF_UP acts on the exact binary value of the float, so 1.15f, stored slightly below
        // 1.15, rounds to 1.1; NaN or infinite input throws NumberFormatException.
        return BigDecimal(value.toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    fun getTwoPrecision(value: Float): Float {
        return BigDecimal(value.toDouble()).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    fun getTwoPrecision(value: Double): Float {
        // BigDecimal(Double) throws NumberFormatException for NaN or infinite input; this overload
        // logs it and returns 0f.
        return try {
            BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
        } catch (e: Exception) {
            ZJLog.d("SlidingView", "e = ${e.message}")
            0f
        }

    }

    private fun isCilick(x: Float, y: Float): Boolean {
        var preX = 10f
        // Hit box is the thumb square widened by preX on every side, with exclusive bounds.
        if (x <= lineLeft - slidingBlockSize - preX || x >= lineLeft + slidingBlockSize + preX
            || y <= slidingBlockPosition - slidingBlockSize - preX || y >= slidingBlockPosition + slidingBlockSize + preX
        ) {
            return false
        }
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        var eventY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                var isClick = isCilick(event.x, event.y)
                // Returning false on down drops the rest of the gesture, so touches outside the
                // thumb or during the stepping animation are ignored.
                if (!isClick || isMove) {
                    return false
                }
                startScrollValue = selectText

            }
            MotionEvent.ACTION_MOVE -> {
                run {
                    // Clamps the thumb between dottedLineStartY and lineMaxPosition, the limit
                    // left by the last onDraw.
                    if (eventY <= dottedLineStartY) {
                        slidingBlockPosition = dottedLineStartY
                    } else if (eventY >= lineMaxPosition) {
                        slidingBlockPosition = lineMaxPosition
                    } else {
                        slidingBlockPosition = eventY

                    }

                    // Maps dottedLineStartY..lineMaxPosition to maxValue..1; e.g. start 40, limit
                    // 306, maxValue 10, Y 173: 9 - 133 / 266 * 9 + 1 = 5.5.
                    var toInt =
                        maxValue - 1 - ((slidingBlockPosition - dottedLineStartY) / (lineMaxPosition - dottedLineStartY)) * (maxValue - 1) + 1
                    selectText = getTwoPrecision(toInt)
                    invalidate()
                }

            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Runs on every up or cancel, even with no move in between.
                animation()
            }
        }
        // Every event after an accepted down is consumed.
        return true
    }

    private fun animation() {
        // One onScrollStart, 1 for an increase and 2 for a decrease, followed by onLenChanged;
        // equal values report nothing.
        if (isDeviceZoom) {
            if (startScrollValue > selectText) {
                listener?.onScrollStart(2, selectText)
                listener?.onLenChanged(selectText)
            } else if (startScrollValue < selectText) {
                listener?.onScrollStart(1, selectText)
                listener?.onLenChanged(selectText)
            }
        } else {
            // Set before posting, so new drags and the plus and minus methods are refused until
            // the runnable clears it.
            isMove = true
            // The first tick runs after 2 ms, and each later tick reposts itself with 1 ms.
            postDelayed(object : Runnable {
                override fun run() {
                    if (isDestory) return
                    if (startScrollValue > selectText) {
                        // Moves 0.05 per tick, so going from 1.0 to 3.0 takes about 40 ticks, each
                        // firing onZoomChanged and onLenChanged.
                        startScrollValue = getTwoPrecision(startScrollValue - 0.05)
                        // Zoom is the value times 0.64 when isDeviceZoom is false, floored at 1:
                        // 2.0 gives 1.28, while 1.5 gives 0.96, reported as 1.
                        var zoom = startScrollValue * (if (isDeviceZoom) 1.0f else 0.64f)
                        if (getOnePrecision(zoom) <= 1f) {
                            listener?.onZoomChanged(1f)
                        } else {
                            listener?.onZoomChanged(getTwoPrecision(zoom))
                        }
                        listener?.onLenChanged(startScrollValue)
                        // Stops once both round to the same single decimal, then reports the exact
                        // selectText so the last step lands on it.
                        if (getOnePrecision(selectText) >= getOnePrecision(startScrollValue)) {
                            listener?.onLenChanged(selectText)
                            isMove = false
                        } else {
                            postDelayed(this, 1)
                        }

                    } else if (startScrollValue < selectText) {
                        startScrollValue = getTwoPrecision(startScrollValue + 0.05)
                        var zoom = startScrollValue * (if (isDeviceZoom) 1.0f else 0.64f)
                        if (getTwoPrecision(zoom) <= 1f) {
                            listener?.onZoomChanged(1f)
                        } else {
                            listener?.onZoomChanged(getTwoPrecision(zoom))
                        }
                        listener?.onLenChanged(startScrollValue)
                        if (getOnePrecision(selectText) <= getOnePrecision(startScrollValue)) {
                            listener?.onLenChanged(selectText)
                            isMove = false
                        } else {
                            postDelayed(this, 1)
                        }

                    } else {
                        // Equal values: nothing is reported and the flag is cleared.
                        isMove = false
                    }

                }
            }, 2)
        }
    }

    fun setOnSelectLinsener(listener: SelectListener) {
        this.listener = listener
    }

    fun plusCurrentLen() {
        if (selectText == maxValue || isMove) return
        // Truncates and then adds one, so 3.7 becomes 4.0.
        selectText = selectText.toInt() + 1.0f
        var f = selectText
        slidingBlockPosition =
            dottedMaxLength - dottedLineStartY - ((f - 1) / (maxValue - 1)) * (dottedMaxLength - dottedLineStartY) + dottedLineStartY
        setDeviceLens()
        invalidate()

    }

    fun minusCurrentLen() {
        if (selectText == 1f || isMove) return
        // Below 2 it truncates to 1; otherwise it truncates and subtracts one, so both 3.7 and 3.0
        // become 2.0.
        selectText = if (selectText < 2.0f) {
            selectText.toInt() * 1.0f
        } else {
            selectText.toInt() - 1.0f
        }
        slidingBlockPosition =
            dottedMaxLength - dottedLineStartY - ((selectText - 1) / (maxValue - 1.0f)) * (dottedMaxLength - dottedLineStartY) + dottedLineStartY
        setDeviceLens()
        invalidate()

    }

    private fun setDeviceLens() {
        // Same zoom rule as the animation: times 0.64 unless isDeviceZoom is set, reported as 1
        // when it rounds to 1.0 or less.
        var f = selectText * (if (isDeviceZoom) 1.0f else 0.64f)
        if (getOnePrecision(f) <= 1f) {
            listener?.onZoomChanged(1f)
        } else {
            listener?.onZoomChanged(getTwoPrecision(f))
        }
        listener?.onLenChanged(selectText)
    }


    fun getCurrentLen(): Float {
        return selectText
    }

    fun setDeviceZoom(isDeviceZoom: Boolean) {
        this.isDeviceZoom = isDeviceZoom
    }

    fun setCurrentLen(selectText: Float) {
        // No range check. Before layout the track fields are 0, so the Y is 0, but onSizeChanged
        // recomputes it from selectText.
        this.selectText = selectText
        slidingBlockPosition =
            dottedMaxLength - dottedLineStartY - ((selectText - 1) / (maxValue - 1)) * (dottedMaxLength - dottedLineStartY) + dottedLineStartY
        setDeviceLens()
        invalidate()
    }

    fun setMaxValue(i: Int) {
        // Neither moves the thumb nor redraws; the new range takes effect at the next size change,
        // draw or setter call.
        this.maxValue = i.toFloat()
    }

    fun onDestory() {
        // Clearing the listener and setting the flag stop a running animation at its next tick.
        listener = null
        isDestory = true
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }
}
