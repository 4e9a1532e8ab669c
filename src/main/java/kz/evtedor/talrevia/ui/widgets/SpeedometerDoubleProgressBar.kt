/*
 * Draws a gauge with two progress values on one 270 degree track: a background arc, then the outer
 * arc, then the inner arc over it in the same rectangle. init reads the XML attributes once,
 * clamps both progress values and builds the paints. After that, setters change one value and
 * invalidate so onDraw repaints. onMeasure makes the view square and derives the arc rectangles
 * from strokeWidth, so a stroke change needs a new layout. In dashed style, onDraw pins the outer
 * value to maxOuter or minOuter and adds a faint halo arc and three tick marks.
 */
package kz.evtedor.talrevia.ui.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import kz.evtedor.talrevia.R

/**
 * Speedometer-style gauge that draws an outer and an inner progress arc clockwise over a
 * 270 degree sweep.
 */
class SpeedometerDoubleProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Clamping to minInner..maxInner happens only in init, so this setter stores any value;
     * setProgressInnerWithAnimation drives it by name.
     */
    var progressInner: Float = 0.toFloat()
        set(progress) {
            field = progress
            invalidate()
        }

    // Backing value, written directly while drawing so that onDraw does not invalidate itself
    private var progressOuterValue = 0f

    /**
     * Sets the outer progress to a specific value
     *
     * @param progress to set the gauge to
     */
    var progressOuter: Float
        get() = progressOuterValue
        set(progress) {
            progressOuterValue = progress
            invalidate()
        }
    private var minInner = 0
    /**
     * Used for clamping in init and as the dashed, unfilled value in onDraw; the sweep itself
     * divides by maxOuter.
     */
    var minOuter = 0
        set(min) {
            field = min
            invalidate()
        }
    private var maxInner = 100
    var maxOuter = 100
        set(max) {
            field = max
            invalidate()
        }
    private var strokeWidth = 4.0f
    private var colorOuter: Int = Color.DKGRAY
    private var colorInner: Int = Color.DKGRAY
    /**
     * Canvas angles run clockwise from 3 o'clock, so -225 starts at the lower left and a 270
     * degree sweep ends at the lower right, leaving the bottom quarter open.
     */
    private val startAngle = -225f// start angle of the arc, in degrees
    private val backgroundColor = -0x171717
    private var rectF = RectF()
    private var rectL = RectF()
    private var backgroundPaint: Paint? = null
    private var foregroundPaintOuter: Paint? = null
    private var foregroundPaintInner: Paint? = null
    private var tickStroke: Paint? = null
    private var dashedStyle: Boolean = false
    private var filledOuter: Boolean = false
    private var filledInner: Boolean = false

    init {
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        foregroundPaintOuter = Paint(Paint.ANTI_ALIAS_FLAG)
        foregroundPaintInner = Paint(Paint.ANTI_ALIAS_FLAG)
        tickStroke = Paint()
        init(context, attrs)
    }

    /**
     * requestLayout is needed as well as invalidate because onMeasure derives the arc rectangles
     * from strokeWidth.
     */
    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
        backgroundPaint?.strokeWidth = strokeWidth
        foregroundPaintOuter?.strokeWidth = strokeWidth
        foregroundPaintInner?.strokeWidth = strokeWidth
        invalidate()
        requestLayout()
    }

    /**
     * Only the outer paint takes the new color; the background paint is reset to its fixed color
     * and the inner color keeps its XML value.
     */
    fun setColorOuter(colorOuter: Int) {
        this.colorOuter = colorOuter
        backgroundPaint?.color = backgroundColor
        foregroundPaintOuter?.color = colorOuter
        invalidate()
        requestLayout()
    }

    /**
     * Enables dashed style for gauge
     */
    fun setDashedStyle() {
        // Only the flags change; with filledOuter cleared, the next onDraw draws the outer arc at
        // minOuter.
        dashedStyle = true
        filledOuter = false
        invalidate()
    }


    /**
     * Runs from the constructor after the paints exist, because the branches below configure them;
     * the finally block recycles the TypedArray even if a read throws.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SpeedometerProgressBar, 0, 0)
        try {
            strokeWidth = typedArray.getDimension(R.styleable.SpeedometerProgressBar_strokeWidthOut, strokeWidth)
            progressOuter = typedArray.getFloat(R.styleable.SpeedometerProgressBar_progressOut, progressOuter)
            colorOuter = typedArray.getInt(R.styleable.SpeedometerProgressBar_colorOut, colorOuter)
            minOuter = typedArray.getInt(R.styleable.SpeedometerProgressBar_minOut, minOuter)
            maxOuter = typedArray.getInt(R.styleable.SpeedometerProgressBar_maxOut, maxOuter)
            filledOuter = typedArray.getBoolean(R.styleable.SpeedometerProgressBar_filledOut, false)
            // Clamping follows the reads of minOuter and maxOuter so the XML range applies; e.g.
            // progressOut 150 with maxOut 100 becomes 100.
            if (progressOuter > maxOuter)
                progressOuter = maxOuter.toFloat()
            if (progressOuter < minOuter)
                progressOuter = minOuter.toFloat()
            // When progressIn is absent, the inner value starts at the already clamped outer
            // value.
            progressInner = typedArray.getFloat(R.styleable.SpeedometerProgressBar_progressIn, progressOuter)
            colorInner = typedArray.getInt(R.styleable.SpeedometerProgressBar_colorIn, colorInner)
            minInner = typedArray.getInt(R.styleable.SpeedometerProgressBar_minIn, minInner)
            maxInner = typedArray.getInt(R.styleable.SpeedometerProgressBar_maxIn, maxInner)
            filledInner = typedArray.getBoolean(R.styleable.SpeedometerProgressBar_filledIn, false)
            if (progressInner > maxInner)
                progressInner = maxInner.toFloat()
            if (progressInner < minInner)
                progressInner = minInner.toFloat()
            dashedStyle = typedArray.getBoolean(R.styleable.SpeedometerProgressBar_dashedStyle, false)
        } finally {
            typedArray.recycle()
        }
        // Both branches give all three arc paints the stroke style and width; the plain branch
        // adds round joins and caps, the dashed one adds dash effects and sets up the tick paint.
        if (!dashedStyle) {
            backgroundPaint?.color = backgroundColor
            backgroundPaint?.style = Paint.Style.STROKE
            backgroundPaint?.strokeWidth = strokeWidth
            foregroundPaintOuter?.color = colorOuter
            foregroundPaintOuter?.style = Paint.Style.STROKE
            foregroundPaintOuter?.strokeWidth = strokeWidth
            foregroundPaintInner?.color = colorInner
            foregroundPaintInner?.style = Paint.Style.STROKE
            foregroundPaintInner?.strokeWidth = strokeWidth

            backgroundPaint?.strokeJoin = Paint.Join.ROUND
            backgroundPaint?.strokeCap = Paint.Cap.ROUND

            foregroundPaintOuter?.strokeJoin = Paint.Join.ROUND
            foregroundPaintOuter?.strokeCap = Paint.Cap.ROUND


            foregroundPaintInner?.strokeJoin = Paint.Join.ROUND
            foregroundPaintInner?.strokeCap = Paint.Cap.ROUND

        } else {

            backgroundPaint?.color = backgroundColor
            backgroundPaint?.style = Paint.Style.STROKE
            backgroundPaint?.strokeWidth = strokeWidth
            foregroundPaintOuter?.color = colorOuter
            foregroundPaintOuter?.style = Paint.Style.STROKE
            foregroundPaintOuter?.strokeWidth = strokeWidth
            foregroundPaintInner?.color = colorInner
            foregroundPaintInner?.style = Paint.Style.STROKE
            foregroundPaintInner?.strokeWidth = strokeWidth

            // Dashes 2 pixels on and 2 off, phase 3; the inner paint gets no dash effect.
            val canvasHolderOuter = DashPathEffect(floatArrayOf(2f, 2f), 3f)
            val canvasHolderBackground = DashPathEffect(floatArrayOf(2f, 2f), 3f)

            backgroundPaint?.pathEffect = canvasHolderBackground
            foregroundPaintOuter?.pathEffect = canvasHolderOuter


            val canvasHolderTicks = DashPathEffect(floatArrayOf(2f, 2f), 15f)
            tickStroke?.pathEffect = canvasHolderTicks
            tickStroke?.strokeWidth = 2f
            tickStroke?.strokeJoin = Paint.Join.ROUND
            tickStroke?.strokeCap = Paint.Cap.BUTT

            if (filledOuter)
                tickStroke?.color = colorOuter
            else
                tickStroke?.color = backgroundColor

        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawArc(rectF, startAngle, 270f, false, backgroundPaint!!)


        // In dashed style the outer arc shows only full or empty, whatever progress was set.
        if (dashedStyle)
            progressOuterValue = if (filledOuter) maxOuter.toFloat() else minOuter.toFloat()

        // Each sweep is a share of its max; e.g. outer 50 of 100 gives 135 degrees and inner 25 of
        // 100 gives 67.5. A zero max yields an infinite or NaN angle.
        val sweepAngle = 270 * progressOuter / maxOuter
        val sweepAngleInner = 270 * progressInner / maxInner

        canvas.drawArc(rectF, startAngle, sweepAngle, false, foregroundPaintOuter!!)
        // Drawn last on the same rectangle, the inner arc covers the outer one wherever both
        // sweeps reach.
        canvas.drawArc(rectF, startAngle, sweepAngleInner, false, foregroundPaintInner!!)


        if (dashedStyle) {
            val canvasHolderFaded = DashPathEffect(floatArrayOf(2f, 2f), 3f)
            // The halo borrows the outer paint with alpha 20 and double width on the inset rectL.
            // Alpha and width are restored afterwards so the next frame's outer arc is unchanged.
            val baseAlpha = foregroundPaintOuter!!.alpha
            foregroundPaintOuter?.alpha = 20
            foregroundPaintOuter?.strokeWidth = 2 * strokeWidth
            foregroundPaintOuter?.pathEffect = canvasHolderFaded
            canvas.drawArc(rectL, startAngle, sweepAngle, false, foregroundPaintOuter!!)
            foregroundPaintOuter?.alpha = baseAlpha
            foregroundPaintOuter?.strokeWidth = strokeWidth


            // Ticks are 13 pixels long and 13 from the edge, at left middle, top centre and right
            // middle; on a 200 pixel view the left tick runs x 13 to 26 at y 100 and the right one
            // 187 to 174.
            val halfW = width / 2
            val halfH = height / 2
            val rectSize = 13
            canvas.drawLine(rectSize.toFloat(), halfH.toFloat(), (rectSize * 2).toFloat(), halfH.toFloat(), tickStroke!!)
            canvas.drawLine((halfW).toFloat(), rectSize.toFloat(), (halfW).toFloat(), (rectSize * 2).toFloat(), tickStroke!!)
            canvas.drawLine((width - rectSize).toFloat(), halfH.toFloat(), ((width - rectSize) - rectSize).toFloat(), halfH.toFloat(), tickStroke!!)

        }


    }

    /**
     * Taking the smaller offered size keeps the view square, so the arcs are circular.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.getDefaultSize(suggestedMinimumWidth,
                widthMeasureSpec)

        val height = View.getDefaultSize(
                suggestedMinimumHeight, heightMeasureSpec)

        val min = Math.min(width, height)
        setMeasuredDimension(min, min)

        // rectF is inset by half the stroke so the stroke stays inside the view, rectL by twice
        // the stroke; size 200 with stroke 4 gives 2..198 and 8..192.
        rectF = RectF(0 + strokeWidth / 2.0f, 0 + strokeWidth / 2.0f, min - strokeWidth / 2.0f, min - strokeWidth / 2.0f)
        rectL = RectF(0 + 2 * strokeWidth, 0 + 2 * strokeWidth, min - 2 * strokeWidth, min - 2 * strokeWidth)
    }

    /**
     * setOuterProgress with animation
     */
    fun setProgressOuterWithAnimation(progress: Float) {
        // ObjectAnimator finds the progressOuter setter by name and calls it each frame, so every
        // step invalidates; it runs from the current value to the target over 1500 ms, slowing
        // near the end.
        val objectAnimator = ObjectAnimator.ofFloat(this, "progressOuter", progress)
        objectAnimator.duration = 1500L
        objectAnimator.interpolator = DecelerateInterpolator()
        objectAnimator.start()
    }

    /**
     * setInnerProgress with animation
     */
    fun setProgressInnerWithAnimation(progress: Float) {
        val objectAnimator = ObjectAnimator.ofFloat(this, "progressInner", progress)
        objectAnimator.duration = 1500L
        objectAnimator.interpolator = DecelerateInterpolator()
        objectAnimator.start()
    }
}
