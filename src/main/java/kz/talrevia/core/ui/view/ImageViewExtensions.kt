/*
 * Loads an image into an ImageView with Coil, from either a drawable resource or a string URI. It
 * uses an ImageLoader whose decoders handle SVG and animated images. A resource wins when both are
 * given. With neither, the view is set to GONE and a debug line is logged. Each request is
 * enqueued, so the function returns before any image appears.
 */
package kz.talrevia.core.ui.view

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.target.Target
import kz.talrevia.core.ui.R
import timber.log.Timber

internal fun ImageView.loadImageByCoil(
    @DrawableRes drawableRes: Int? = null,
    uri: String? = null
) {
    val context = this.context
    // A new ImageLoader with its own component registry is built on every call rather than reused
    // between calls.
    val imageLoader = ImageLoader
        .Builder(context)
        .components(
            ComponentRegistry
                .Builder().apply {
                    add(SvgDecoder.Factory())
                    // ImageDecoderDecoder needs the platform ImageDecoder from API 28 (P); older
                    // devices fall back to GifDecoder for animated images.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
        )
        .build()
    when {
        drawableRes != null -> {
            val request = ImageRequest
                .Builder(context)
                .data(drawableRes)
                .target(this)
                .build()

            imageLoader.enqueue(request)
        }

        uri != null -> {
            val request = ImageRequest
                .Builder(context)
                .data(uri)
                .crossfade(true)
                .placeholder(R.drawable.ic_error_circle_sign_white)
                .error(R.drawable.ic_error_circle_sign_white)
                .target(object : Target {
                    // Only onSuccess touches the view; the start and error callbacks here do
                    // nothing with the drawables they receive.
                    override fun onStart(placeholder: Drawable?) {}

                    override fun onError(error: Drawable?) {}

                    override fun onSuccess(result: Drawable) {
                        this@loadImageByCoil.setImageDrawable(result)
                    }
                })
                .build()
            imageLoader.enqueue(request)
        }

        else -> {
            this@loadImageByCoil.visibility = View.GONE
            Timber.tag("TALREVIA_TIMBER_TAG")
                .d("loadImageByCoil: Null drawableRes or uri to load image by coil")
        }
    }
}
