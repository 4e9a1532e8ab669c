package kz.galritro.veridoc.sdk.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * The frame drawn over the camera preview that shows where to hold the document. Its boundaries
 * are set as fractions of the parent's size; the renderer draws it.
 */
class CameraCaptureOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var overlayRenderer: CameraCaptureRoundRectOverlayRenderer? = null

    /** Colour of the frame's outline: white while searching, green once a document is seen. */
    var strokeColor: Int = Color.WHITE

    /** The frame in this view's pixels. */
    val boundaryRect: Rect = Rect()

    var isShowingResult: Boolean = false
        private set

    fun getIsShowingResult(): Boolean = isShowingResult

    fun setOverlayRenderer(renderer: CameraCaptureRoundRectOverlayRenderer) {
        overlayRenderer = renderer
        invalidate()
    }

    /**
     * Places the frame in a parent of the given size; each margin is a fraction of the parent's
     * width (left, right) or height (top, bottom).
     */
    fun setUpOverlayBoundaries(
        parentWidth: Int,
        parentHeight: Int,
        leftMargin: Float,
        topMargin: Float,
        rightMargin: Float,
        bottomMargin: Float,
    ) {
        boundaryRect.set(
            (parentWidth * leftMargin).toInt(),
            (parentHeight * topMargin).toInt(),
            (parentWidth * (1 - rightMargin)).toInt(),
            (parentHeight * (1 - bottomMargin)).toInt(),
        )
    }

    /**
     * The frame scaled from this view's size to an image of the given size, as the region of a
     * camera frame to read. Empty while the view or the frame has no size yet.
     */
    fun getMeasuredOverlayBoundaries(imageWidth: Int, imageHeight: Int): Rect {
        if (width == 0 || height == 0 || boundaryRect.isEmpty) {
            return Rect()
        }
        val scaleX = imageWidth.toFloat() / width
        val scaleY = imageHeight.toFloat() / height
        return Rect(
            (boundaryRect.left * scaleX).toInt(),
            (boundaryRect.top * scaleY).toInt(),
            (boundaryRect.right * scaleX).toInt(),
            (boundaryRect.bottom * scaleY).toInt(),
        )
    }

    fun startResultEffect() {
        isShowingResult = true
    }

    fun stopResultEffect() {
        isShowingResult = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        overlayRenderer?.draw(canvas, this)
    }
}
