package kz.zalvafen.pincode.impl.presentation.screen.pincode.widget

import androidx.annotation.DrawableRes
import kz.zalvafen.pincode.impl.R

/**
 * The icons of the PIN pad keys, by outline style and size.
 */
internal object TelecomIcons {

    object Outline {
        @DrawableRes
        val PinCode24: Int = R.drawable.ic_system_delete

        @DrawableRes
        val Bio24: Int = R.drawable.ic_touch_id
    }
}
