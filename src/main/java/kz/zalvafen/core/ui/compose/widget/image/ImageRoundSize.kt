/*
 * Fixed dp diameters for round images, from 32dp for Small to 64dp for XLarge.
 */
package kz.zalvafen.core.ui.compose.widget.image

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ImageRoundSize(val value: Dp) {
    Small(32.dp),
    Medium(40.dp),
    Large(48.dp),
    XLarge(64.dp)
}
