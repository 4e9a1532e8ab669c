/*
 * Glide listener that switches the target ImageView to a software layer when an image arrives, and
 * back to no layer when loading fails; any other kind of target is left alone.
 */
package com.belrevo.core_application.presentation.ui.glide

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * Draws an SVG image in a software layer (hardware layers can't draw a Picture), and goes back to
 * no layer when loading fails.
 */
class SvgSoftwareLayerSetter : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        imageViewOf(target)?.setLayerType(View.LAYER_TYPE_NONE, null)
        // False lets Glide go on and show its error drawable as usual.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        imageViewOf(target)?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // False lets Glide set the drawable on the view itself.
        return false
    }

    /**
     * Only an ImageViewTarget exposes a view; other targets give null.
     */
    private fun imageViewOf(target: Target<Drawable>?): ImageView? =
        (target as? ImageViewTarget<*>)?.view
}
