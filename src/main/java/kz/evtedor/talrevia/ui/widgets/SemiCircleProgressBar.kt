/*
 * Draws a semicircular progress gauge: a full upper half-ring in a background paint, overlaid by
 * an arc whose sweep is proportional to progress divided by max. Construction reads styled
 * attributes into the properties, then builds the two stroke paints from the final values.
 * onMeasure makes the view square and fills the arc bounds that onDraw reads. Each property setter
 * invalidates so the next frame redraws, and setProgressWithAnimation animates the progress setter
 * over time.
 */
package kz.evtedor.talrevia.ui.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import kotlin.math.roundToInt
import kz.evtedor.talrevia.R

class SemiCircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Bounds of the square that both arcs are drawn in; set in onMeasure and read in onDraw.
     */
    private lateinit var rectF: RectF
    /**
     * Nullable because the property setters already run inside init before the paints are created;
     * their ?. calls skip paint updates until then.
     */
    private var backgroundPaint: Paint? = null
    private var foregroundPaint: Paint? = null

    var progress = 0f
        set(progress) {
            field = progress
            invalidate()
        }

    var min = 0
        set(min) {
            field = min
            invalidate()
        }

    var max = 100
        set(max) {
            field = max
            invalidate()
        }
    /**
     * In Canvas angles, -180 degrees is the 9 o'clock position, and a positive sweep runs
     * clockwise through 12 o'clock, so the arcs cover the upper half.
     */
    private val startAngle = -180
    var color = Color.DKGRAY
        set(color) {
            field = color
            // Changing the main color also reapplies the current background color to the
            // background paint.
            backgroundPaint?.setColor(progressBackgroundColor)
            foregroundPaint?.setColor(field)
            invalidate()
            requestLayout()
        }
    private var progressBackgroundColor = -0x161617
    private var backgroundAlpha = 250
    var strokeWidth = 4f
        set(strokeWidth) {
            field = strokeWidth
            backgroundPaint?.strokeWidth = strokeWidth
            foregroundPaint?.strokeWidth = strokeWidth
            invalidate()
            requestLayout()
        }

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        rectF = RectF()
        // Each read passes the field's current value as the default, so an attribute left out of
        // the XML keeps the initial value.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0)
        try {
            strokeWidth = typedArray.getDimension(4, strokeWidth)
            progress = typedArray.getFloat(0, progress)
            color = typedArray.getInt(6, color)
            min = typedArray.getInt(2, min)
            max = typedArray.getInt(1, max)
            backgroundAlpha =
                typedArray.getInt(3, backgroundAlpha)
            progressBackgroundColor =
                typedArray.getInt(
                    5,
                    progressBackgroundColor
                )
        } finally {
            // In finally, the typed array is returned even if a read throws.
            typedArray.recycle()
        }
        // The paints are built only after every attribute is applied, so they take the final
        // stroke width, colors and alpha.
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint!!.color = progressBackgroundColor
        backgroundPaint!!.alpha = backgroundAlpha
        backgroundPaint!!.style = Paint.Style.STROKE
        backgroundPaint!!.strokeWidth = strokeWidth
        backgroundPaint!!.strokeJoin = Paint.Join.MITER
        backgroundPaint!!.strokeCap = Paint.Cap.BUTT

        // initialize the drawn progress paint
        foregroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        foregroundPaint!!.color = color
        foregroundPaint!!.style = Paint.Style.STROKE
        foregroundPaint!!.strokeJoin = Paint.Join.MITER
        foregroundPaint!!.strokeCap = Paint.Cap.BUTT
        foregroundPaint!!.strokeWidth = strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Guards the case where the paints have not been created.
        if (backgroundPaint == null || foregroundPaint == null) return
        canvas.drawArc(
            rectF,
            startAngle.toFloat(),
            180f,
            false,
            backgroundPaint!!
        )
        // The sweep scales progress against max; for example, progress 25 with max 100 gives 180 *
        // 25 / 100 = 45 degrees.
        val sweepAngle: Float = 180 * progress / max
        canvas.drawArc(
            rectF,
            startAngle.toFloat(),
            sweepAngle,
            false, foregroundPaint!!
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The side is the smaller of the two default sizes, so the gauge fits both dimensions.
        val height = Math.min(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
        setMeasuredDimension(height, height)
        // The bounds are inset by half the stroke so the stroke stays inside the view; with a side
        // of 200 and a stroke of 4 they are (2, 2, 198, 198).
        rectF.set(
            strokeWidth / 2 + 0,
            strokeWidth / 2,
            height - strokeWidth / 2,
            height - strokeWidth / 2
        )
    }

    /**
     * Multiplies each RGB channel by factor and caps it at 255, keeping alpha; for example, red
     * 200 with factor 1.5 gives 300, capped to 255.
     */
    fun lightenColor(color: Int, factor: Float): Int {
        val r: Int = (Color.red(color) * factor).toInt()
        val g: Int = (Color.green(color) * factor).toInt()
        val b: Int = (Color.blue(color) * factor).toInt()
        val nr = Math.min(255, r)
        val ng = Math.min(255, g)
        val nb = Math.min(255, b)
        return Color.argb(Color.alpha(color), nr, ng, nb)
    }

    /**
     * Scales only the alpha channel, rounding to the nearest integer; for example, alpha 250 with
     * factor 0.5 gives 125.
     */
    fun adjustAlpha(color: Int, factor: Float): Int {
        val alpha = (Color.alpha(color) * factor).roundToInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    fun setProgressWithAnimation(progress: Float) {
        // ObjectAnimator drives the progress property through its setter, starting from the
        // current progress, so every frame invalidates the view; the animation runs 1500 ms and
        // slows toward the target.
        val animator = ObjectAnimator.ofFloat(this, "progress", progress)
        animator.duration = 1500
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }
}
