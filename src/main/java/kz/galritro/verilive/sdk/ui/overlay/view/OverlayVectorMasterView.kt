/*
 * Draws a solid overlayColor layer over the whole view, with the named outline path erased to
 * transparent, and the superclass's vector drawing on top of it. _rect holds fractions of the
 * view's width and height that say where the vector viewport sits. buildScaleMatrix maps the
 * viewport into that rectangle from scratch. applyRect instead changes the existing scaleMatrix
 * step by step. The overlay bitmap is rebuilt on each size change, on each applyRect, and on a
 * color change once a bitmap exists.
 */
package kz.galritro.verilive.sdk.ui.overlay.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet

import kotlin.math.max
import kotlin.math.min

class OverlayVectorMasterView : VeriliveVectorMasterView {

    // -- values ------------------------------------------------------------------------------- //

    // -- public

    var overlayColor: Int? = null
        set(value) {
            field = value
            // Rebuild only once a bitmap exists, which happens after a non-zero onSizeChanged;
            // before that, width or height may be 0 and Bitmap.createBitmap throws for zero sizes.
            if (overlayBitmap != null) updateOverlayBitmap()
        }

    var outlinePathName: String = "outline"

    val rect: RectF
        get() = _rect

    // -- private

    private enum class Mode { FIT_XY, KEEP_RATIO }

    private val mode = Mode.FIT_XY

    /**
     * With the CLEAR transfer mode, filling a path wipes the pixels under it to fully transparent
     * whatever the paint color, so drawing the outline punches a hole in the overlay.
     */
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
            .apply {
                style = Paint.Style.FILL
                color = Color.TRANSPARENT
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
    }

    private var overlayBitmap: Bitmap? = null

    /**
     * Normalized fractions of the view size; the default covers the whole view.
     */
    private var _rect: RectF = RectF(0f, 0f, 1f, 1f)

    // -- functions ---------------------------------------------------------------------------- //

    // -- constructor

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // -- public

    fun applyRect(rect: RectF) {
        // An equal rect would leave the matrix as it is, so the rebuild is skipped.
        if (this._rect == rect) return

        val dx = rect.centerX()
        val dy = rect.centerY()

        // The translate goes first and then scales about the new center in pixels, so the change
        // stacks onto the current matrix. For example, with a width of 400 and a move from
        // (0,0,1,1) to (0.25,0.25,0.75,0.75), the center stays put, scaleX is 0.5/1 = 0.5, and the
        // scale pivots at x = 200.
        scaleMatrix?.postTranslate(
            (dx - this._rect.centerX()) * width,
            (dy - this._rect.centerY()) * height
        )

        val scaleX = (rect.right - rect.left) / (this._rect.right - this._rect.left)
        val scaleY = (rect.bottom - rect.top) / (this._rect.bottom - this._rect.top)

        when (mode) {
            Mode.FIT_XY -> scaleMatrix?.postScale(scaleX, scaleY, dx * width, dy * height)
            Mode.KEEP_RATIO -> {
                val scale = max(scaleX, scaleY)
                scaleMatrix?.postScale(scale, scale, dx * width, dy * height)
            }
        }

        // scaleMatrix must already exist through buildScaleMatrix; if it is null this throws
        // NullPointerException.
        scaleAllPaths(scaleMatrix!!)
        this._rect = rect
        updateOverlayBitmap()
    }

    // -- protected

    override fun buildScaleMatrix() {
        scaleMatrix = Matrix()

        // Moves the viewport's center (viewportWidth/2, viewportHeight/2) onto the rect's center
        // in pixels.
        scaleMatrix!!.postTranslate(
            (width * _rect.centerX()) - (vectorModel!!.viewportWidth / 2),
            (height * _rect.centerY()) - (vectorModel!!.viewportHeight / 2)
        )

        // Pixels of the rect divided by viewport units; for example, a width of 1000, a rect width
        // of 0.5 and viewportWidth 100 give 5, so the viewport spans 500 px.
        val scaleX = width * _rect.width() / vectorModel!!.viewportWidth
        val scaleY = height * _rect.height() / vectorModel!!.viewportHeight

        when (mode) {
            Mode.FIT_XY -> scaleMatrix!!.postScale(scaleX, scaleY, _rect.centerX() * width, _rect.centerY() * height)
            Mode.KEEP_RATIO -> {
                val scale = min(scaleX, scaleY)
                scaleMatrix!!.postScale(scale, scale, _rect.centerX() * width, _rect.centerY() * height)
            }
        }
    }

    // -- private

    private fun updateOverlayBitmap() {
        // A new ARGB_8888 bitmap starts fully transparent. Each return@apply leaves only the
        // lambda, so the bitmap is still stored: it stays transparent without a color, and stays a
        // plain fill with no hole when the path is missing.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            .apply {
                val bitmapColor = overlayColor ?: return@apply
                val canvas = Canvas(this)
                canvas.drawColor(bitmapColor)

                val pathModel = getPathModelByName(outlinePathName) ?: return@apply
                val path = pathModel.path ?: return@apply

                canvas.drawPath(path, paint)
            }

        overlayBitmap = bitmap
    }

    // -- lifecycle

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // A zero dimension would make createBitmap throw.
        if (w == 0 || h == 0) return

        updateOverlayBitmap()
    }

    override fun onDraw(canvas: Canvas) {
        // The overlay is drawn before super.onDraw, so the vector paths show above the tinted
        // layer.
        if (overlayBitmap != null) {
            canvas.drawBitmap(overlayBitmap!!, 0f, 0f, null)
        }

        super.onDraw(canvas)
    }

}
