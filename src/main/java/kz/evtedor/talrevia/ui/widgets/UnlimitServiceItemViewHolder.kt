/*
 * Binds one service icon into the unlimitServiceIv image view and picks the image source from the
 * item's runtime type.
 */
package kz.evtedor.talrevia.ui.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.belrevo.core_application.utils.extensions.loadImage
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.base.BaseViewHolder

class UnlimitServiceItemViewHolder(layoutId: Int, parent: ViewGroup) : BaseViewHolder<Any>(layoutId, parent) {

    override fun onBind(item: Any) {
        with(itemView) {
            super.onBind(item)

            // An Int is used as a drawable resource id. Any other item is converted to a string
            // and passed to loadImage, which is the path URL lists take.
            when (item) {
                is Int -> (findViewById<ImageView>(R.id.unlimitServiceIv)).setImageResource(item)
                else -> (findViewById<View>(R.id.unlimitServiceIv) as ImageView).loadImage(item.toString())
            }

        }
    }

}
