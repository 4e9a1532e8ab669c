package kz.talrevia.promotion.impl.presentation.utils.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Loads the image at url into this view, keeping it in Glide's memory and disk caches. SVG
 * images are drawn on a software layer (see SvgSoftwareLayerSetter).
 */
fun ImageView.loadImageWithCache(url: String) {
    Glide.with(context)
        .`as`(Drawable::class.java)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .listener(SvgSoftwareLayerSetter())
        .into(this)
}
