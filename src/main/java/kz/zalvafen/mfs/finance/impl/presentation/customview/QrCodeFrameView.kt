/*
 * Covers its whole area with a fill paint, then clears a rectangle inside the frame image so that
 * what lies under the view shows through as the scan window. Both steps run in onDraw, so they sit
 * under the inflated children: the frame image and the hidden info text are drawn on top. The view
 * needs a hardware layer for the clearing paint to cut a real hole, and it needs drawing enabled,
 * because a FrameLayout normally skips onDraw. Setting bgPaint to null skips the fill but still
 * clears the scan rectangle.
 */
package kz.zalvafen.mfs.finance.impl.presentation.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.databinding.MfsQrCodeBinding

/**
 * A custom view representing a styled QR code scanning frame.
 *
 * This view fills its area with the frame color and clears a transparent
 * scan area inside the frame image.
 */
@SuppressLint("CustomViewStyleable")
internal class QrCodeFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Despite its name, this is the opaque fill, in the frame color, that covers the whole view.
     */
    private val transparentPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.qr_code_frame_color)
    }

    /**
     * CLEAR mode wipes the pixels it covers to fully transparent whatever the paint color, so this
     * paint cuts out the scan window.
     */
    private val transparentColor = Paint().apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        color = Color.RED
    }

    /**
     * This is the fill used by drawBackgroundTransparent. Changing it does not call invalidate, so
     * the new paint shows at the next redraw.
     */
    var bgPaint: Paint? = transparentPaint

    private val binding: MfsQrCodeBinding

    init {
        binding = MfsQrCodeBinding.inflate(LayoutInflater.from(context), this, true)
        // The layer gives the view its own pixels for CLEAR to wipe, so the cleared rectangle
        // shows what lies below instead of a filled area.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // FrameLayout is a ViewGroup and skips onDraw by default. Without this line neither the
        // fill nor the hole would be drawn.
        setWillNotDraw(false)
        binding.detailInfoTv.visibility = INVISIBLE
    }

    /**
     * The fill must come before the clear. In the other order the fill would paint over the hole.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackgroundTransparent(canvas)
        removeColorFromScan(canvas)
    }

    private fun drawBackgroundTransparent(canvas: Canvas?) {
        canvas?.let {
            val borderRect = Rect(0, 0, width, height)
            bgPaint?.let { paint ->
                canvas.drawRect(borderRect, paint)
            }
        }
    }

    // Clears the area inside the frame image, inset from its edges.
    private fun removeColorFromScan(canvas: Canvas?) = with(binding) {
        // The rectangle uses the frame image's layout bounds, inset by fixed pixel amounts. For
        // example, left 100 and right 400 give a cleared span from 130 to 369.
        val left = frameImageView.left + 30
        val right = frameImageView.right - 31
        val top = frameImageView.top + 28
        val bottom = frameImageView.bottom - 29
        canvas?.drawRect(Rect(left, top, right, bottom), transparentColor)
    }
}
