/*
 * Small helpers shared by the SDK: failing on HTTP errors, making a directory in app-specific
 * external storage, laying out children to an aspect ratio, and matching substrings.
 */
package kz.galritro.verilive.sdk.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import java.io.File

import kotlin.math.max
import kotlin.math.min

import kz.galritro.verilive.sdk.domain.ServerResponseException
import kz.galritro.verilive.sdk.ui.entities.ScaleType

/**
 * Returns the same response on a successful code. Otherwise it throws ServerResponseException with
 * text such as "404 : Not Found".
 */
internal fun okhttp3.Response.getOrException() =
    this.apply {
        if (!isSuccessful)
            throw ServerResponseException("$code : $message", null)
    }

internal fun Context.createExternalDir(dirName: String): String {
    // getExternalFilesDir can return null when external storage is unavailable, and the !! then
    // throws. The trailing slash lets callers append file names directly.
    val path = getExternalFilesDir(null)!!.absolutePath + "/$dirName/"
    // mkdir creates only the last level and its result is ignored; the path is returned either
    // way.
    File(path).mkdir()
    return path
}

internal fun ViewGroup.applyAspect(aspectRatio: Float, scaleType: ScaleType) {
    when (scaleType) {
        ScaleType.CenterInside -> centerInside(aspectRatio)
        ScaleType.CenterCrop -> centerCrop(aspectRatio)
    }
}

internal fun ViewGroup.centerInside(aspectRatio: Float) {
    // aspectRatio is height over width, since scaledHeight = scaledWidth * aspectRatio. For a
    // 1000x1000 view and a ratio of 4/3, min(750, 1000)/1000 = 0.75, which gives a 750x1000 box at
    // (125, 0, 875, 1000), fully inside the view.
    val scale: Float = min(height / aspectRatio, width.toFloat()) / width
    val scaledWidth: Int = (width * scale).toInt()
    val marginWidth = width - scaledWidth
    val scaledHeight: Int = (scaledWidth * aspectRatio).toInt()
    val marginHeight = height - scaledHeight
    val rect = Rect(marginWidth / 2, marginHeight / 2, width + marginWidth / -2, height + marginHeight / -2)
    // Every child gets the same box, so the children overlap rather than stack.
    for (i in 0 until childCount) {
        val child: View = getChildAt(i)
        child.layout(rect.left, rect.top, rect.right, rect.bottom)
    }
}

internal fun ViewGroup.centerCrop(aspectRatio: Float) {
    // max makes the box cover the view. With the same 1000x1000 view and 4/3 ratio, the box is
    // 1000x1333, and marginHeight of -333 yields (0, -166, 1000, 1166), which spills past the top
    // and bottom.
    val scale: Float = max(height / aspectRatio, width.toFloat()) / width
    val scaledWidth: Int = (width * scale).toInt()
    val marginWidth = width - scaledWidth
    val scaledHeight: Int = (scaledWidth * aspectRatio).toInt()
    val marginHeight = height - scaledHeight
    val rect = Rect(marginWidth / 2, marginHeight / 2, width + marginWidth / -2, height + marginHeight / -2)
    for (i in 0 until childCount) {
        val child: View = getChildAt(i)
        child.layout(rect.left, rect.top, rect.right, rect.bottom)
    }
}

/**
 * Case-sensitive substring test; with no params it returns false.
 */
internal fun String.containsAny(vararg params: String) =
    params.any { this.contains(it) }
