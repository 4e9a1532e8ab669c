/*
 * Draws a single-value gauge: a fixed 270 degree background track, then a progress arc scaled over
 * min..max. init reads the XML attributes once, clamps progress and builds the paints. After that,
 * setters change one value and invalidate so onDraw repaints. onMeasure makes the view square and
 * derives the arc rectangles from strokeWidth, so a stroke change needs a new layout. Dashed style
 * is set from XML or by setDashedStyle; in that style onDraw pins the drawn value to max or min
 * and adds a faint halo arc and three tick marks.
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
 * Speedometer-style gauge that draws its progress as an arc clockwise over a 270 degree sweep.
 */
class SpeedometerProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {
    // Backing value, written directly while drawing so that onDraw does not invalidate itself
    private var progressValue = 0f

    /**
     * Sets the gauge's progress to a specific value
     *
     * @param progress to set the gauge to
     */
    var progress: Float
        get() = progressValue
        set(progress) {
            // Stores any value; only init clamps progress to min..max. setProgressWithAnimation
            // drives this setter by name.
            progressValue = progress
            invalidate()
        }
    var min = 0
        set(min) {
            field = min
            invalidate()
        }
    /**
     * min and max form the divisor of the sweep in onDraw, so keeping them equal breaks the angle.
     */
    var max = 100
        set(max) {
            field = max
            invalidate()
        }
    private var strokeWidth = 4.0f

    private var color: Int = Color.DKGRAY
    /**
     * Canvas angles run clockwise from 3 o'clock, so the arc starts at the lower left and ends at
     * the lower right after 270 degrees.
     */
    private val startAngle = -225f// start angle of the arc, in degrees
    private val backgroundColor = -0x171717
    private var rectF = RectF()
    private var rectL = RectF()
    private var backgroundPaint: Paint? = null
    private var foregroundPaint: Paint? = null
    private var tickStroke: Paint? = null
    private var dashedStyle: Boolean = false
    private var filled: Boolean = false

    init {
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        foregroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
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
        foregroundPaint?.strokeWidth = strokeWidth
        invalidate()
        requestLayout()
    }

    /**
     * The background paint is reset to its fixed color; only the foreground takes the new color.
     */
    fun setColor(color: Int) {
        this.color = color
        backgroundPaint?.color = backgroundColor
        foregroundPaint?.color = color
        invalidate()
        requestLayout()
    }

    /**
     * Enables dashed style for gauge
     */
    fun setDashedStyle() {
        // Installs the same dash effects and tick paint as init's dashed branch, so the style also
        // works when enabled after construction. Because filled is cleared, the ticks use the
        // background color and onDraw shows the arc at min.
        dashedStyle = true
        filled = false
        backgroundPaint?.pathEffect = DashPathEffect(floatArrayOf(2f, 2f), 3f)
        foregroundPaint?.pathEffect = DashPathEffect(floatArrayOf(2f, 2f), 3f)
        tickStroke?.pathEffect = DashPathEffect(floatArrayOf(2f, 2f), 15f)
        tickStroke?.strokeWidth = 2f
        tickStroke?.strokeJoin = Paint.Join.ROUND
        tickStroke?.strokeCap = Paint.Cap.BUTT
        tickStroke?.color = backgroundColor
        invalidate()
    }


    /**
     * Runs from the constructor after the paints exist; the finally block recycles the TypedArray
     * even if a read throws.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SpeedometerProgressBar, 0, 0)
        try {
            strokeWidth = typedArray.getDimension(R.styleable.SpeedometerProgressBar_strokeWidth, strokeWidth)
            progress = typedArray.getFloat(R.styleable.SpeedometerProgressBar_progress, progress)
            color = typedArray.getInt(R.styleable.SpeedometerProgressBar_color, color)
            min = typedArray.getInt(R.styleable.SpeedometerProgressBar_min, min)
            max = typedArray.getInt(R.styleable.SpeedometerProgressBar_max, max)
            dashedStyle = typedArray.getBoolean(R.styleable.SpeedometerProgressBar_dashed, false)
            filled = typedArray.getBoolean(R.styleable.SpeedometerProgressBar_filled, false)
            // Clamping follows the reads of min and max so the XML range applies; e.g. progress -5
            // with min 0 becomes 0.
            if (progress > max)
                progress = max.toFloat()
            if (progress < min)
                progress = min.toFloat()

        } finally {
            typedArray.recycle()
        }
        // Both branches set stroke style, colors and width; the plain branch adds round caps, the
        // dashed one adds dashes 2 on and 2 off and sets up the tick paint.
        if (!dashedStyle) {
            backgroundPaint?.color = backgroundColor
            backgroundPaint?.style = Paint.Style.STROKE
            backgroundPaint?.strokeWidth = strokeWidth
            foregroundPaint?.color = color
            foregroundPaint?.style = Paint.Style.STROKE
            foregroundPaint?.strokeWidth = strokeWidth

            backgroundPaint?.strokeJoin = Paint.Join.ROUND
            backgroundPaint?.strokeCap = Paint.Cap.ROUND
            foregroundPaint?.strokeJoin = Paint.Join.ROUND
            foregroundPaint?.strokeCap = Paint.Cap.ROUND
        } else {

            backgroundPaint?.color = backgroundColor
            backgroundPaint?.style = Paint.Style.STROKE
            backgroundPaint?.strokeWidth = strokeWidth
            foregroundPaint?.color = color
            foregroundPaint?.style = Paint.Style.STROKE
            foregroundPaint?.strokeWidth = strokeWidth

            val canvasHolderForeground = DashPathEffect(floatArrayOf(2f, 2f), 3f)
            val canvasHolderBackground = DashPathEffect(floatArrayOf(2f, 2f), 3f)

            backgroundPaint?.pathEffect = canvasHolderBackground
            foregroundPaint?.pathEffect = canvasHolderForeground


            val canvasHolderTicks = DashPathEffect(floatArrayOf(2f, 2f), 15f)
            tickStroke?.pathEffect = canvasHolderTicks
            tickStroke?.strokeWidth = 2f
            tickStroke?.strokeJoin = Paint.Join.ROUND
            tickStroke?.strokeCap = Paint.Cap.BUTT

            if (filled)
                tickStroke?.color = color
            else
                tickStroke?.color = backgroundColor

        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The full track is drawn first so the progress arc paints over it.
        canvas.drawArc(rectF, startAngle, 270f, false, backgroundPaint!!)


        // In dashed style the arc shows only full or empty, whatever progress was set.
        if (dashedStyle)
            progressValue = if (filled) max.toFloat() else min.toFloat()

        // The sweep scales over the min..max range. For example, progress 25 with min 0 and max 100
        // gives 67.5 degrees, and 100 gives the full 270. Equal min and max make the float division
        // yield an infinite or NaN angle.
        val sweepAngle = 270 * (progress - min) / (max - min)

        canvas.drawArc(rectF, startAngle, sweepAngle, false, foregroundPaint!!)


        if (dashedStyle) {
            val canvasHolderFaded = DashPathEffect(floatArrayOf(2f, 2f), 3f)
            // The halo borrows the foreground paint with alpha 20 and double width on the inset
            // rectL. Alpha and width are restored afterwards so the next frame's arc is unchanged.
            val baseAlpha = foregroundPaint!!.alpha
            foregroundPaint?.alpha = 20
            foregroundPaint?.strokeWidth = 2 * strokeWidth
            foregroundPaint?.pathEffect = canvasHolderFaded
            canvas.drawArc(rectL, startAngle, sweepAngle, false, foregroundPaint!!)
            foregroundPaint?.alpha = baseAlpha
            foregroundPaint?.strokeWidth = strokeWidth


            // Ticks are 13 pixels long and 13 from the edge, at left middle, top centre and right
            // middle; on a 200 pixel view the top tick runs y 13 to 26 at x 100.
            val halfW = width / 2
            val halfH = height / 2
            val rectSize = 13
            canvas.drawLine(rectSize.toFloat(), halfH.toFloat(), (rectSize * 2).toFloat(), halfH.toFloat(), tickStroke!!)
            canvas.drawLine((halfW).toFloat(), rectSize.toFloat(), (halfW).toFloat(), (rectSize * 2).toFloat(), tickStroke!!)
            canvas.drawLine((width - rectSize).toFloat(), halfH.toFloat(), ((width - rectSize) - rectSize).toFloat(), halfH.toFloat(), tickStroke!!)

        }


    }

    /**
     * Taking the smaller offered size keeps the view square, so the arc is circular.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.getDefaultSize(suggestedMinimumWidth,
                widthMeasureSpec)

        val height = View.getDefaultSize(
                suggestedMinimumHeight, heightMeasureSpec)

        val min = Math.min(width, height)
        setMeasuredDimension(min, min)

        // rectF is inset by half the stroke so the stroke stays inside the view, rectL by twice
        // it; size 100 with stroke 10 gives 5..95 and 20..80.
        rectF = RectF(0 + strokeWidth / 2.0f, 0 + strokeWidth / 2.0f, min - strokeWidth / 2.0f, min - strokeWidth / 2.0f)
        rectL = RectF(0 + 2 * strokeWidth, 0 + 2 * strokeWidth, min - 2 * strokeWidth, min - 2 * strokeWidth)
    }

    /**
     * setProgress with animation
     */
    fun setProgressWithAnimation(progress: Float?) {
        // A null argument throws a NullPointerException here. The animator then calls the progress
        // setter each frame, from the current value to the target over 1500 ms, slowing near the
        // end.
        val objectAnimator = ObjectAnimator.ofFloat(this, "progress", progress!!)
        objectAnimator.duration = 1500L
        objectAnimator.interpolator = DecelerateInterpolator()
        objectAnimator.start()
    }
}
