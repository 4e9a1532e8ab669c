/*
 * Scales a bitmap to a given height with filtering, keeping its width-to-height ratio.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.ext

import android.graphics.Bitmap

fun Bitmap.getScaledBitmapByHeight(targetHeight: Int) =
    Bitmap.createScaledBitmap(
        this,
        ((width / height.toFloat()) * targetHeight).toInt(),
        targetHeight,
        true,
    )
