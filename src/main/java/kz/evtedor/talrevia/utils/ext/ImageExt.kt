/*
 * Adds Glide loading and tint helpers for ImageView. SVG addresses get a dedicated Drawable
 * request with crossfade, the SvgSoftwareLayerSetter listener and fitCenter, while other inputs go
 * to Glide unchanged.
 */
package kz.evtedor.talrevia.utils.ext

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.belrevo.core_application.presentation.ui.glide.SvgSoftwareLayerSetter
import com.belrevo.core_application.utils.os.getExtension

fun ImageView.setTint(color: String?) {
    // A null or empty color leaves the drawable untouched. Otherwise Color.parseColor must accept
    // the string, for example "#FF0000", or it throws IllegalArgumentException.
    if (!color.isNullOrEmpty()) {
        DrawableCompat.setTint(
            drawable,
            Color.parseColor(color)
        )
    }
}

fun ImageView.loadImageWithFitCenter(url: Any) {
    val glide: RequestBuilder<Drawable> =
        if (url.toString().getExtension() == ".svg") {
            val requestBuilder = Glide
                .with(context)
                .`as`(Drawable::class.java)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(SvgSoftwareLayerSetter())
                .fitCenter()

            requestBuilder.load(Uri.parse(url.toString()))
        } else {
            Glide
                .with(context)
                .load(url)
        }

    glide.into(this)
}
