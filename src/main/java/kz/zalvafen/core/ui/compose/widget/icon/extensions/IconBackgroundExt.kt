/*
 * Works out an icon's rendered size and clip shape from its background variant, reading size
 * tokens from the version-3 theme during composition. Both getters branch on the sealed variant
 * first, and the size getter then branches on the variant's nested size option.
 */
package kz.zalvafen.core.ui.compose.widget.icon.extensions

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize

val IconBackground.size: Dp
    @Composable get() {
    return when (this) {
        is IconBackground.NoBackground -> when (this.size) {
            NoBackgroundIconSize.XXSmall -> LocalAppThemeV3.sizing.brandSize400
            NoBackgroundIconSize.XSmall -> LocalAppThemeV3.sizing.brandSize500
            NoBackgroundIconSize.Small -> LocalAppThemeV3.sizing.brandSize600
            NoBackgroundIconSize.XXLarge -> LocalAppThemeV3.sizing.brandSize1800
            // XMedium is the only case given as a fixed 40.dp instead of a theme token, so it does
            // not follow changes to theme sizing.
            NoBackgroundIconSize.XMedium -> 40.dp
        }

        is IconBackground.Round -> when (this.size) {
            // Round and Square map each size option to the same tokens, so the background type
            // changes the shape but not the size.
            ColoredIconSize.Small -> LocalAppThemeV3.sizing.brandSize400
            ColoredIconSize.Medium -> LocalAppThemeV3.sizing.brandSize500
            ColoredIconSize.Large -> LocalAppThemeV3.sizing.brandSize600
            ColoredIconSize.XLarge -> LocalAppThemeV3.sizing.brandSize800
        }

        is IconBackground.Square -> when (this.size) {
            ColoredIconSize.Small -> LocalAppThemeV3.sizing.brandSize400
            ColoredIconSize.Medium -> LocalAppThemeV3.sizing.brandSize500
            ColoredIconSize.Large -> LocalAppThemeV3.sizing.brandSize600
            ColoredIconSize.XLarge -> LocalAppThemeV3.sizing.brandSize800
        }
    }
}

/**
 * Null means the icon has no background shape, and the nullable type makes callers handle that
 * case. Square takes its corner radius from its own size option.
 */
val IconBackground.shape: Shape?
    @Composable get() {
    return when (this) {
        is IconBackground.Square -> RoundedCornerShape(size.borderRadius)
        is IconBackground.Round -> CircleShape
        is IconBackground.NoBackground -> null
    }
}
