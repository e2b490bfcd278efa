/*
 * Draws a slide-out zoom dial at the right edge: a round knob that shows the current multiplier
 * and, once opened, a half-ring of 60 tick dots with min and max labels that rotate as the user
 * drags vertically. Touch handling drives the state. Holding the knob for 800 ms posts an
 * AnimationToggler that plays openAnimator, and 3 s after release it plays closeAnimator. The
 * animators change only offset and paint alphas, and onDraw reads offset to shift arcLeft, centerX
 * and the knob rects on every frame. A drag maps the dial angle in [-124, 0] linearly to a value
 * from 1 to maxValue and reports it through SelectListener.onDistanceChanged; a short tap on the
 * closed knob reports onClick.
 */
package com.torrelia.framwork.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.torrelia.framwork.R
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.min

/**
 * 缩放倍数 view
 */
class ArcScaleView : View {
    /**
     * Added to both arc x bounds and to the x of the rotation pivot used by drawTicks.
     */
    private var margin = 0f//上下点 离左边外部距离
    private var minLabel: String = "1x"// 最小值
    private var maxLabel: String = "10x"//最大值
    /**
     * Top of the value range: a full 124° drag maps to this value, and setMaxValue keeps maxLabel
     * in step with it.
     */
    private var maxValue: Int = 10
    private var arcSize = 0f//圆弧大小
    private var arcBounds: RectF? = null//圆弧包边矩形范围
    private var radius = 0f//半径
    private var height = 0f
    private var arcLeft = 0f //圆弧左上点x轴
    private var arcRight = 0f //圆弧右边x轴
    private var arcColor = 0x50000000 //圆弧背景色
    private var textSize = 0 // 文字大小
    private var halfHeight = 0f
    private var defaultLabel = "1x"
    /**
     * Horizontal distance from arcLeft to the knob, before half of minLabel's width is added.
     */
    private var tickOffset = 0 //下点 left 偏移
    private var spacing = 0 //text left 部分
    private var textColor = 0xffffff
    /**
     * Shown value, from 1 up to maxValue. Drags set it from rotationDegrees, rounded to two
     * decimals, and setCurrenDistance sets it directly. rotationDegrees holds the dial angle;
     * drags keep it in [-124, 0], where 0 means 1.
     */
    var currentDistance = 1f// 当前值
        private set

    // 旋转的角度
    private var rotationDegrees = 0f
    private var smallSize = 0
    private var circleRadius = 0f
    /**
     * Slide distance for the closed state. offset starts here (closed), runs down to 0 when open,
     * and is added to arcLeft and arcRight, so the dial moves right as it closes.
     */
    private var maxOffset = 0
    private var offset = 0
    var downTime: Long = 0L;
    /**
     * Drag anchor: rotationDegrees plus the scaled y at ACTION_DOWN, so a move's angle is the
     * start angle minus the scaled finger travel.
     */
    var lastYPosition = 0f
    /**
     * Set when the toggler starts an animator, not when the animation ends; touch handling reads
     * it to choose between drag and tap.
     */
    private var isOpenView = false
    private var isPressed = false
    private var mode = 0
    private lateinit var arcPaint: Paint
    private lateinit var circlePaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var valuePaint: Paint
    private lateinit var bitmapPaint: Paint
    private lateinit var tickPaint: Paint
    private lateinit var arcPath: Path
    private lateinit var topBitmap: Bitmap
    private lateinit var bottomBitmap: Bitmap
    private var centerX = 0f
    private var centerY = 0f
    private  var selectListener: SelectListener? = null
    /**
     * Both rects are created in onSizeChanged and moved in onDraw; they must exist before the
     * first draw.
     */
    private lateinit var srcRect: RectF
    private lateinit var dstRect: RectF
    private lateinit var xorMode: PorterDuffXfermode
    /**
     * One Runnable is reused for every delayed open or close, so
     * handler.removeCallbacks(animationToggler) cancels whichever one is pending.
     */
    private lateinit var animationToggler: AnimationToggler
    private lateinit var closeAnimator: ValueAnimator
    private lateinit var openAnimator: ValueAnimator

    /**
     * Posted with a delay by scheduleToggle. isClosing picks the animator, and isOpenView flips as
     * soon as that animation starts.
     */
    private inner class AnimationToggler : Runnable {
        var isClosing: Boolean = false

        override fun run() {
            if (isClosing) {
                closeAnimator.start()
                isOpenView = false
            } else {
                openAnimator.start()
                isOpenView = true
            }
        }

        fun updateClosing(closing: Boolean) {
            isClosing = closing
        }
    }

    private fun initAttributes(context: Context?, attrs: AttributeSet?) {

    }

    /**
     * Sets the dp-based sizes, the paints, the two knob bitmaps and two 500 ms animators. Tick,
     * label and arc paints start fully transparent, so only the knob and its value show at first.
     */
    constructor(context: Context?) : super(context) {
        margin = dip2px(getContext(), 29f + 0).toFloat()
        minLabel = "1x"// 最小值
        maxLabel = "10x"//最大值
        arcSize = dip2px(getContext(), 82f).toFloat()//圆弧大小
        arcColor = 0x50000000 //圆弧背景色
        textSize = dip2px(getContext(), 10f) // 文字大小
        defaultLabel = "1x"
        tickOffset = dip2px(getContext(), 29f) //下点 left 偏移
        spacing = dip2px(getContext(), 5f) //text left 部分
        textColor = 0xffffff
        currentDistance = 1f// 当前值
        smallSize = dip2px(getContext(), 13f)
        circleRadius = dip2px(getContext(), 13f + 2).toFloat()
        maxOffset = dip2px(getContext(), 30f)
        offset = dip2px(getContext(), 30f)

        animationToggler = AnimationToggler()
        arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = arcColor
            style = Paint.Style.STROKE
            strokeWidth = 18f
            alpha = 0
            // setLayerType is the View's method here, not the paint's: each call switches the
            // whole view to a software layer with that paint, and the last call takes effect.
            setLayerType(LAYER_TYPE_SOFTWARE, this)
        }
        arcPath = Path()
        circlePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 2f
            color = Color.WHITE
            setLayerType(LAYER_TYPE_SOFTWARE, this)
        }
        tickPaint = Paint().apply {
            isAntiAlias = true
            // 圆弧画笔改为填充
            arcPaint.style = Paint.Style.FILL
            color = Color.WHITE
            alpha = 0
            setLayerType(LAYER_TYPE_SOFTWARE, this)
        }
        textPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 1f
            color = Color.WHITE
            textSize = this@ArcScaleView.textSize.toFloat()
            alpha = 0
            setLayerType(LAYER_TYPE_SOFTWARE, this)
        }
        valuePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 1f
            color = Color.WHITE
            textSize = this@ArcScaleView.textSize.toFloat()
            setLayerType(LAYER_TYPE_SOFTWARE, this)
        }


        bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        bitmapPaint.isAntiAlias = true
        xorMode = PorterDuffXfermode(PorterDuff.Mode.XOR)   // 图形叠加模式 异或：2层，相交部分透明，不相交部分显示
        topBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.arc_scale_view_img1)
        bottomBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.arc_scale_view_img2)

        // Close: offset rises from 0 to maxOffset while label and tick alpha fall from 255 to 0
        // and arc alpha falls from 85 to 0. requestLayout plus invalidate redraw each frame.
        closeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                offset = (maxOffset * value).toInt()
                textPaint.alpha = (255 - 255 * value).toInt()
                tickPaint.alpha = (255 - 255 * value).toInt()
                arcPaint.alpha = 85 - (85 * value).toInt()
                requestLayout()
                invalidate()
            }
        }

        openAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // Mirror of close: offset falls from maxOffset to 0. For example, with maxOffset
                // 90 and value 0.25, it is 90 - 22 = 68.
                offset = (maxOffset * value).let { maxOffset - it.toInt() }
                textPaint.alpha = (255 * value).toInt()
                tickPaint.alpha = (255 * value).toInt()
                arcPaint.alpha = (85 * value).toInt()
                requestLayout()
                invalidate()
            }
        }

    }

    /**
     * Repeats the one-argument setup line for line before passing attrs on, so any change to a
     * default or an animator must be made in all three constructors.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        margin = dip2px(getContext(), 29f + 0).toFloat()
        minLabel = "1x"// 最小值
        maxLabel = "10x"//最大值
        arcSize = dip2px(getContext(), 82f).toFloat()//圆弧大小
        arcColor = 0x50000000 //圆弧背景色
        textSize = dip2px(getContext(), 10f) // 文字大小
        defaultLabel = "1x"
        tickOffset = dip2px(getContext(), 29f) //下点 left 偏移
        spacing = dip2px(getContext(), 5f) //text left 部分
        textColor = 0xffffff
        currentDistance = 1f// 当前值
        smallSize = dip2px(getContext(), 13f)
        circleRadius = dip2px(getContext(), 13f + 2f).toFloat()
        maxOffset = dip2px(getContext(), 30f)
        offset = dip2px(getContext(), 30f)

        animationToggler = AnimationToggler()
        arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = arcColor
            style = Paint.Style.STROKE
            strokeWidth = 18f
            alpha = 0
            setLayerType(LAYER_TYPE_SOFTWARE, this)
        }
        arcPath = Path()
        circlePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 2f
            color = Color.WHITE
            setLayerType(LAYER_TYPE_SOFTWARE, this)
        }
        tickPaint = Paint().apply {
            isAntiAlias = true
            // 圆弧画笔改为填充
            arcPaint.style = Paint.Style.FILL
            color = Color.WHITE
            alpha = 0
            setLayerType(LAYER_TYPE_SOFTWARE, this)
        }
        textPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 1f
            color = Color.WHITE
            textSize = this@ArcScaleView.textSize.toFloat()
            alpha = 0
            setLayerType(LAYER_TYPE_SOFTWARE, this)
        }
        valuePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 1f
            color = Color.WHITE
            textSize = this@ArcScaleView.textSize.toFloat()
            setLayerType(LAYER_TYPE_SOFTWARE, this)
        }


        bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        bitmapPaint.isAntiAlias = true
        xorMode = PorterDuffXfermode(PorterDuff.Mode.XOR)   // 图形叠加模式 异或：2层，相交部分透明，不相交部分显示
        topBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.arc_scale_view_img1)
        bottomBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.arc_scale_view_img2)

        closeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                offset = (maxOffset * value).toInt()
                textPaint.alpha = (255 - 255 * value).toInt()
                tickPaint.alpha = (255 - 255 * value).toInt()
                arcPaint.alpha = 85 - (85 * value).toInt()
                requestLayout()
                invalidate()
            }
        }

        openAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                offset = (maxOffset * value).let { maxOffset - it.toInt() }
                textPaint.alpha = (255 * value).toInt()
                tickPaint.alpha = (255 * value).toInt()
                arcPaint.alpha = (85 * value).toInt()
                requestLayout()
                invalidate()
            }
        }
        initAttributes(context, attrs)
    }

    /**
     * Same setup as the other constructors; defStyleAttr goes only to View.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        margin = dip2px(getContext(), 29f + 0).toFloat()
        minLabel = "1x"// 最小值
        maxLabel = "10x"//最大值
        arcSize = dip2px(getContext(), 82f).toFloat()//圆弧大小
        arcColor = 0x50000000 //圆弧背景色
        textSize = dip2px(getContext(), 10f) // 文字大小
        defaultLabel = "1x"
        tickOffset = dip2px(getContext(), 29f) //下点 left 偏移
        spacing = dip2px(getContext(), 5f) //text left 部分
        textColor = 0xffffff
        currentDistance = 1f// 当前值
        smallSize = dip2px(getContext(), 13f)
        circleRadius = dip2px(getContext(), 13f + 2f).toFloat()
        maxOffset = dip2px(getContext(), 30f)
        offset = dip2px(getContext(), 30f)

        animationToggler = AnimationToggler()
        arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = arcColor
            style = Paint.Style.STROKE
            strokeWidth = 18f
            alpha = 0
            setLayerType(LAYER_TYPE_SOFTWARE, this)
        }
        arcPath = Path()
        circlePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 2f
            color = Color.WHITE
            setLayerType(LAYER_TYPE_SOFTWARE, this)
        }
        tickPaint = Paint().apply {
            isAntiAlias = true
            // 圆弧画笔改为填充
            arcPaint.style = Paint.Style.FILL
            color = Color.WHITE
            alpha = 0
            setLayerType(LAYER_TYPE_SOFTWARE, this)
        }
        textPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 1f
            color = Color.WHITE
            textSize = this@ArcScaleView.textSize.toFloat()
            alpha = 0
            setLayerType(LAYER_TYPE_SOFTWARE, this)
        }
        valuePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 1f
            color = Color.WHITE
            textSize = this@ArcScaleView.textSize.toFloat()
            setLayerType(LAYER_TYPE_SOFTWARE, this)
        }


        bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        bitmapPaint.isAntiAlias = true
        xorMode = PorterDuffXfermode(PorterDuff.Mode.XOR)   // 图形叠加模式 异或：2层，相交部分透明，不相交部分显示
        topBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.arc_scale_view_img1)
        bottomBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.arc_scale_view_img2)

        closeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                offset = (maxOffset * value).toInt()
                textPaint.alpha = (255 - 255 * value).toInt()
                tickPaint.alpha = (255 - 255 * value).toInt()
                arcPaint.alpha = 85 - (85 * value).toInt()
                requestLayout()
                invalidate()
            }
        }

        openAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                offset = (maxOffset * value).let { maxOffset - it.toInt() }
                textPaint.alpha = (255 * value).toInt()
                tickPaint.alpha = (255 * value).toInt()
                arcPaint.alpha = (85 * value).toInt()
                requestLayout()
                invalidate()
            }
        }
        initAttributes(context, attrs)
    }

    /**
     * Draws the background as the left half of an oval that spans arcLeft to arcRight over the
     * full height. addArc starts at 90° (the bottom) and sweeps 180° clockwise through the left
     * edge to the top.
     */
    private fun drawArc(canvas: Canvas) {
        canvas.save()
        arcPath.reset()

        val arcRect = RectF(arcLeft, 0f, arcRight, height)
        arcPath.addArc(arcRect, 90f, 180f)
        canvas.drawPath(arcPath, arcPaint)

        canvas.restore()
    }

    /**
     * Paints the knob and ticks inside an offscreen layer, then draws the value text on the main
     * canvas.
     */
    private fun drawDial(canvas: Canvas) {

        // The layer confines the XOR step below to what is drawn inside it, so the arc already on
        // the canvas is not affected.
        val sc = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)  //用 sc 标记canvas中的图层
        //先画一个圆
        canvas.save()
        canvas.drawCircle(centerX, centerY, circleRadius, circlePaint)
        canvas.restore()
        canvas.save()
        // draw topBitmap
        canvas.drawBitmap(topBitmap, null, dstRect, bitmapPaint)
        canvas.restore()

        // Only bitmapPaint gets XOR, so the ticks and labels drawn next blend normally through
        // their own paints. The order matters: the top bitmap goes first and the XOR-painted
        // bottom bitmap second, so opaque pixels that overlap cancel each other.
        bitmapPaint.setXfermode(xorMode)
        drawTicks(canvas)


        // srcRect and dstRect hold the same coordinates, so the bottom bitmap lands exactly over
        // the top one.
        canvas.save()
        // draw bottomBitmap
        canvas.drawBitmap(bottomBitmap, null, srcRect, bitmapPaint)
        canvas.restore()

        // Clearing the mode before restoring keeps XOR off the next frame's top-bitmap draw.
        bitmapPaint.setXfermode(null)
        canvas.restoreToCount(sc)

        // draw value
        canvas.save()
        // Sets the value text to 12 dp on every draw, overriding the 10 dp set in the constructor.
        valuePaint.textSize = dip2px(getContext(), 12f).toFloat()
        // Rounds half-up to one decimal for display, so 3.27 becomes 3.3x. Only a rounded 1 or 10
        // drops the decimal, giving 1x and 10x.
        val roundedValue: Float = BigDecimal(currentDistance.toDouble()).setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
        var valueTextRes = roundedValue.toString() + "x"
        if (roundedValue == 1f || roundedValue == 10f) {
            valueTextRes = roundedValue.toInt().toString() + "x"
        }
        // Centred horizontally on the knob, with the baseline a quarter of the text height below
        // centerY.
        canvas.drawText(valueTextRes, centerX - valuePaint.measureText(valueTextRes) / 2, centerY + getTextHeight(valuePaint) / 4, valuePaint)
    }

    /**
     * Rotates every element about (width + margin, height / 2), a point right of the view, so dots
     * and labels trace an arc. The min label sits at rotationDegrees, the 60 dots follow in 2°
     * steps, and the max label lands 2° past the last step. With rotationDegrees -62, the dots
     * span -62 to 56 and the max label sits at 60.
     */
    private fun drawTicks(canvas: Canvas) {
        var degress = rotationDegrees //从顶点开始画
        canvas.save()
        canvas.rotate(degress, width + margin, height / 2f)
        drawTextTop(canvas, minLabel)
        canvas.restore()
        // 60 个点，每 2 度一个
        for (i in 1 until 61) {
            canvas.save()
            canvas.rotate(degress, width + margin, height / 2f)
            // Each dot starts at the knob centre, using the same x formula as centerX with y equal
            // to centerY, and is then rotated, so at 0° the first dot coincides with the knob.
            canvas.drawCircle(
                    arcLeft + tickOffset + textPaint.measureText(minLabel) / 2,
                    height / 2f - getTextHeight(textPaint).toFloat(), 2f, tickPaint)
            degress += 2f
            canvas.restore()
        }

        //draw bottomText
        canvas.save()
        canvas.rotate(degress + 2, width + margin, height / 2f)
        drawTextBottom(canvas, maxLabel)
        canvas.restore()
    }

    /**
     * Full line height from ascent to descent, truncated to an int.
     */
    private fun getTextHeight(paint: Paint): Int {
        val fm = paint.fontMetrics
        return (fm.descent - fm.ascent).toInt()
    }


    /**
     * Square hit box that matches the knob bitmap rect inset by 1 px, not a circle; the strict
     * comparisons exclude the edges.
     */
    private  fun isInsideKnob(eventX: Float, eventY: Float): Boolean {
        return (eventX > centerX - circleRadius + 1 && eventX < centerX + circleRadius - 1
                && eventY > centerY - circleRadius + 1 && eventY < centerY + circleRadius - 1)
    }

    /**
     * True when x² minus the squared vertical distance from mid-height exceeds radius². For
     * example, radius 100 and x 150 at mid-height give 22500 > 10000. Points with small x fail, so
     * ACTION_DOWN near the left edge is rejected.
     */
    private fun isInsideArc(eventX: Float, eventY: Float): Boolean {
        return (Math.pow(eventX.toDouble(), 2.toDouble()) - Math.pow((eventY - getHeight() / 2f).toDouble(), 2.toDouble()) > Math.pow(radius.toDouble(), 2.toDouble()))
    }

    /**
     * Lays the label along a rectangle path whose left edge depends on offset. The vertical offset
     * is offset minus twice the text width, so the label moves with the open/close slide.
     */
    private fun drawTextTop(canvas: Canvas, text: String) {
        val vO: Float = offset - textPaint.measureText(text) * 2
        val path = Path()
        path.addRect(arcLeft + 2 * tickOffset - offset, height / 2f, getTextHeight(textPaint).toFloat(), textPaint.measureText(minLabel), Path.Direction.CCW)
        canvas.drawTextOnPath(text, path, 0f, vO, textPaint)
    }

    /**
     * Like drawTextTop on the same rectangle, but starts half the text width along the path and
     * subtracts a third of the text height instead of a second text width.
     */
    private fun drawTextBottom(canvas: Canvas, text: String) {
        val vO: Float = offset - textPaint.measureText(text) - getTextHeight(textPaint) / 3f
        val path = Path()
        path.addRect(arcLeft + 2 * tickOffset - offset, height / 2f, getTextHeight(textPaint).toFloat(), textPaint.measureText(minLabel), Path.Direction.CCW)
        canvas.drawTextOnPath(text, path, textPaint.measureText(text) / 2, vO, textPaint)
    }

    /**
     * Recomputes only x positions, because offset changes on every animation frame; centerY,
     * radius and height stay as onSizeChanged set them. The knob rects are moved in place rather
     * than reallocated.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, with width 200, margin 87 and offset 0, arcLeft = 100 + 87 = 187, and a
        // closing animation pushes it right by up to maxOffset.
        arcLeft = width / 2f + margin + offset
        arcRight = width + radius + margin + offset
        centerX = arcLeft + tickOffset + textPaint.measureText(minLabel) / 2
        dstRect.left = (centerX - circleRadius + 1)
        dstRect.top = centerY - circleRadius + 1
        dstRect.right = centerX + circleRadius - 1
        dstRect.bottom = centerY + circleRadius - 1

        srcRect.left = centerX - circleRadius + 1
        srcRect.top = centerY - circleRadius + 1
        srcRect.right = centerX + circleRadius - 1
        srcRect.bottom = centerY + circleRadius - 1

        drawArc(canvas)
        drawDial(canvas)
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 13 dp at density 2.625 gives
     * 34.125 + 0.5, which becomes 34.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Forces a square whose side is the height spec size; the width spec is ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(heightSpecSize, heightSpecSize)
    }


    /**
     * Sets the geometry that every draw builds on; centerY, radius and height are computed only
     * here.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example, w 200, h 400 and margin 87 give min(187, 200) = 187.
        radius = min(w / 2f + margin, h.toFloat() / 2)
        height = h.toFloat()

        arcLeft = width / 2f + margin + offset
        arcRight = width + radius + margin + offset
        halfHeight = height / 2f
        centerX = arcLeft + tickOffset + textPaint.measureText(minLabel) / 2
        centerY = height / 2f - getTextHeight(textPaint).toFloat()
        // Creates both knob rects, so a draw before the first size change would hit uninitialized
        // properties.
        srcRect = RectF(centerX - circleRadius + 1, centerY - circleRadius + 1, centerX + circleRadius - 1, centerY + circleRadius - 1)  //top
        dstRect = RectF(centerX - circleRadius + 1, centerY - circleRadius + 1, centerX + circleRadius - 1, centerY + circleRadius - 1)  //top
    }

    /**
     * Claims a gesture only when ACTION_DOWN passes isInsideArc and the view is open or the press
     * is on the knob. Returning false on ACTION_DOWN drops the rest of that gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        //相对于 view 左上角的坐标
        val eventX = event.x
        // Only y travel drives rotation, scaled by 0.2, so 100 px of finger travel turns the dial
        // 20°. The hit tests below use the unscaled y.
        val eventY: Float = event.y *0.2f    //灵敏度
        // 是否在指定区域
        val isInArc = isInsideArc(eventX, event.y)
        //  是否在按钮内
        val isInsideKnob = isInsideKnob(eventX, event.y)
        if (!isInArc && event.action == MotionEvent.ACTION_DOWN) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Cancels any pending open or close first, so repeated presses never stack. If the
                // view is closed, an open is scheduled 800 ms out, and releasing earlier cancels
                // it.
                if (isOpenView || isInsideKnob) {
                    downTime = event.downTime;
                    //删除之前所有  倒计时事件
                    handler.removeCallbacks(animationToggler)
                    //获取角度
                    lastYPosition = rotationDegrees + eventY
                    //发送 倒计时事件
                    if (!isOpenView) scheduleToggle(isOpenView)

                } else {
                    return false
                }
                "degress = $rotationDegrees   eventY = $eventY    lastYPosition = $lastYPosition"
            }
            // A release counts as a click only if the view is still closed, meaning the release
            // came within 800 ms; after that, isOpenView is already true. When open, a close is
            // scheduled 3 s after release.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //发送点击回调
                if (event.action == MotionEvent.ACTION_UP && !isOpenView && isInsideKnob) selectListener?.onClick();
                //删除倒计时事件
                handler.removeCallbacks(animationToggler)
                if (isOpenView) {
                    scheduleToggle(isOpenView)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                //Rotate  绘制
                if (isOpenView) {
                    // Moving the finger down lowers the angle. A result of exactly 0 returns true
                    // early and changes nothing.
                    var degress: Float = lastYPosition - eventY
                    degress = if (degress != 0f) degress else return true
                    // Clamps the angle to the dial's 124° range.
                    when {
                        degress <= -124f -> degress = -124f
                        degress >= 0f -> degress = 0f
                    }
                    rotationDegrees = degress
                    "degress = $rotationDegrees"
                    // Equals 1 + (-degress / 124) * (maxValue - 1). With maxValue 10, -62° gives
                    // |0.5 * -9 - 1| = 5.5, 0° gives 1 and -124° gives 10. Anything not above 1 is
                    // raised to 1.
                    var value = abs(degress / -124 * (-(maxValue - 1)) - 1).toDouble();
                    if (!(value > 1.0)) value = 1.0;
                    // 根据角度设置值
                    currentDistance = BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat();
                    // The listener hears every move that changes the angle, with the value rounded
                    // to two decimals.
                    selectListener?.onDistanceChanged(currentDistance)
                    invalidate()
                }

            }
        }

        return true
    }

 /**
  * Inverse of the drag mapping: 5.5 with maxValue 10 gives -(4.5) / 9 * 124 = -62°. The value is
  * neither clamped nor rounded, a non-numeric string makes toFloat throw NumberFormatException,
  * and the listener is not called.
  */
 public fun setCurrenDistance(value: String)
    {
        rotationDegrees =  -1* (value.toFloat() -1) / (maxValue -1) * (124f);
        currentDistance = value.toFloat()
       "  value = $value  degress = $rotationDegrees   selectValue = $currentDistance"
        invalidate();
    }

    /**
     * Changes the range used by later drag and set mappings, and the max label; it requests no
     * redraw.
     */
    fun setMaxValue(maxValue: Int) {
        this.maxValue = maxValue
        maxLabel = "${maxValue}x"
    }

    /**
     * Posts animationToggler with isClosing equal to the current open flag: an open view closes
     * after 3000 ms, and a closed view opens after 800 ms. Callers remove any pending post first.
     */
    private fun scheduleToggle(isOpen: Boolean) {

        if (isOpen) {
              "closeAnimation  isOpenView = $isOpenView"
            animationToggler.updateClosing(isOpenView)
            handler.postDelayed(animationToggler, 3000)
        } else {
            "closeAnimation  isOpenView = $isOpenView"
            animationToggler.updateClosing(isOpenView)
            handler.postDelayed(animationToggler, 800)
        }
    }

    /**
     * Holds a single listener; each call replaces the previous one.
     */
    public fun setOnSelectLinsener(listener: SelectListener)
    {
        selectListener = listener
    }
     /**
      * Receives the dial's output: onDistanceChanged carries values from drags, and onClick
      * reports a short tap on the closed knob.
      */
     interface  SelectListener{
         fun onDistanceChanged(change:Float);
         fun onClick()
     }
}
