/*
 * Decides whether a loaded image looks bright or dark and passes that verdict to a callback. It
 * takes the bitmap out of the Coil result, gets its dominant color from Palette, computes a
 * weighted luminance from that color and compares it to the midpoint. If the drawable is not a
 * BitmapDrawable, the callback is never invoked.
 */
package kz.zalvafen.fmc.tv.impl.presentation.utils.ext

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.palette.graphics.Palette
import coil.request.ImageResult

/**
 * The cut-off between dark and light, on the 0..1 luminance scale.
 */
private const val LUMINANCE_MIDPOINT_FROM_DARK_TO_LIGHT = 0.5
/**
 * The three weights add up to 1.0, so the luminance stays within 0..1.
 */
private const val RED_COEFFICIENT = 0.299
private const val GREEN_COEFFICIENT = 0.587
private const val BLUE_COEFFICIENT = 0.114

fun ImageResult.actionByLuminanceDominantColor(action: (isBright: Boolean) -> Unit) {
    (drawable as? BitmapDrawable)
        ?.bitmap
        ?.let { bitmap ->
            // Palette cannot read hardware bitmaps, so copy them into a software config first
            val actualBitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (bitmap.config == Bitmap.Config.HARDWARE) {
                    bitmap.copy(Bitmap.Config.ARGB_8888, false)
                } else {
                    bitmap
                }
            } else {
                bitmap
            }
            Palette.from(actualBitmap)
                .generate()
        }
        ?.run {
            // If Palette finds no dominant swatch, the fallback is black, which gives luminance 0
            // and so counts as dark.
            getDominantColor(Color.Black.toArgb())
        }
        ?.let { dominantColor ->
            val luminance = (dominantColor).let { argb ->
                val red = ((argb shr 16) and 0xFF) / 255.0
                val green = ((argb shr 8) and 0xFF) / 255.0
                val blue = (argb and 0xFF) / 255.0
                (red * RED_COEFFICIENT) + (green * GREEN_COEFFICIENT) + (blue * BLUE_COEFFICIENT)
            }
            // For example, white 0xFFFFFF gives 1.0 and counts as bright, while grey 0x808080
            // gives 128/255 ≈ 0.502 and counts as bright only just.
            luminance > LUMINANCE_MIDPOINT_FROM_DARK_TO_LIGHT
        }
        ?.let(action)
}
