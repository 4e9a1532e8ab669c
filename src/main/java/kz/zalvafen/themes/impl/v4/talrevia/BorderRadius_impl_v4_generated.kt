/*
 * Defines the Talrevia corner radii as one shared BorderRadiusV4 value, which the app theme
 * provides to its content.
 */
package kz.zalvafen.themes.impl.v4.talrevia

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v4.BorderRadiusV4

val borderRadiusV4 = object : BorderRadiusV4 {

    // This is a Shape rather than a Dp: CircleShape rounds each corner by half the shorter side,
    // so any box becomes a pill.
    override val radiusCapsule: Shape = CircleShape
    override val radiusLarge: Dp = 22.dp
    override val radiusMedium: Dp = 16.dp
    override val radiusSmall: Dp = 12.dp
    override val radiusXLarge: Dp = 28.dp

}
