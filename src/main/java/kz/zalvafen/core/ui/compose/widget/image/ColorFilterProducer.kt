/*
 * A fun interface, so a lambda can supply a ColorFilter on each call.
 */
package kz.zalvafen.core.ui.compose.widget.image

import androidx.compose.ui.graphics.ColorFilter

fun interface ColorFilterProducer {
    fun invoke(): ColorFilter
}
