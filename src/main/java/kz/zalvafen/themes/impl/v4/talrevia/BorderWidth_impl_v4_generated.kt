/*
 * Holds the Talrevia border widths, one set shared by light and dark.
 */
package kz.zalvafen.themes.impl.v4.talrevia

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v4.BorderWidthV4

val borderWidthV4 = object : BorderWidthV4 {

    override val borderWidthControl: Dp = 1.5.dp
    // Dp.Hairline is zero dp but draws a line one pixel wide at any density.
    override val borderWidthHairline: Dp = Dp.Hairline

}
