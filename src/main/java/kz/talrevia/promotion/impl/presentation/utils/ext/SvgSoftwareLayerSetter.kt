/*
 * Glide listener that sets the target ImageView's layer type to software when a drawable loads and
 * back to none when loading fails, then runs the matching callback.
 */
package kz.talrevia.promotion.impl.presentation.utils.ext

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

internal class SvgSoftwareLayerSetter(
    private val block: ((Drawable) -> Unit)? = null, private val failBlock: ((Boolean) -> Unit)? = null
) : RequestListener<Drawable> {

    /**
     * The cast needs an ImageViewTarget; loading into any other target type throws
     * ClassCastException.
     */
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        (target as ImageViewTarget<*>).view.setLayerType(View.LAYER_TYPE_NONE, null)
        failBlock?.invoke(isFirstResource)
        // Returning false lets Glide carry on with its usual handling of the error or the resource
        // on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        (target as ImageViewTarget<*>).view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        block?.invoke(resource)
        return false
    }
}
