/*
 * Context helpers for shared-element transitions, Glide image loading and opening the dialer.
 * Preloading fills Glide's disk cache with the source data, and the later screen-sized load uses
 * the same DATA strategy, so it can be served from that cache. Errors from preloading and dialing
 * are logged with Timber rather than thrown.
 */
package kz.evtedor.talrevia.utils.ext

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belrevo.core_application.presentation.ui.activities.CoreActivity

import kz.evtedor.talrevia.utils.WindowUtils

import timber.log.Timber

fun Context.getTransitionViewOptions(view: View?): ActivityOptionsCompat {
    val pair = Pair.create<View, String>(view, view?.transitionName)
    // The receiver must be a CoreActivity or the cast throws; the view's transitionName serves as
    // the shared-element name.
    return ActivityOptionsCompat.makeSceneTransitionAnimation((this as CoreActivity), pair)
}

fun preloadWithGlideImage(url: String, context: Context) {
    try {
        Glide.with(context)
            .asDrawable()
            .load(url)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
            .submit()
    } catch (e: Throwable) {
        Timber.tag("TALREVIA_TIMBER_TAG").e(e)
    }
}

fun Context.getLoadedWithGlideImage(
    url: String,
    readyBlock: (Drawable) -> Unit,
    failBlock: (Unit) -> Unit
) {
    Glide.with(this)
        .asDrawable()
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .override(WindowUtils.getScreenWidth(), WindowUtils.getScreenHeight())
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                readyBlock.invoke(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                failBlock.invoke(Unit)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}

fun Context.makeCall(contact: String) {
    try {
        // A contact that already contains "tel" is parsed as a URI, and a bare number such as
        // 87001234567 becomes tel:87001234567.
        startActivity(if (contact.contains("tel"))
            Intent("android.intent.action.DIAL", Uri.parse(contact))
        else Intent("android.intent.action.DIAL", Uri.fromParts("tel", contact, null))
        )
    } catch (e: Throwable) {
        // Failures, such as no app handling the dial intent, are logged and not rethrown.
        Timber.tag("TALREVIA_TIMBER_TAG").e(e)
    }
}
