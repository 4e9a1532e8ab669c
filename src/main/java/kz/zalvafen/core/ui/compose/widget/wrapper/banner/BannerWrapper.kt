/*
 * Builds a banner's styling and hands it to the caller's content rather than drawing anything
 * itself. The chosen color sets both the background painted inside the clipped shape and the
 * matching icon background variant. These are packed into a BannerWrapperDefaults receiver that
 * the content lambda lays itself out with.
 */
package kz.zalvafen.core.ui.compose.widget.wrapper.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor

@Composable
fun BannerWrapper(
    item: DataContentItem,
    color: BannerWrapperDefaults.Color,
    content: @Composable BannerWrapperDefaults.() -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusCard),
) {
    // As a value-producing when, adding a Color case stops compiling until it is mapped here.
    val iconBackground = when (color) {
        BannerWrapperDefaults.Color.Default -> IconBackgroundColor.DEFAULT
        BannerWrapperDefaults.Color.Inverse -> IconBackgroundColor.INVERSE
    }
    // Clipping first keeps everything drawn through this modifier inside the shape, not only the
    // background.
    val boxModifier = modifier
        .clip(shape)
        .background(color = color.bgColor(), shape = shape)

    // The defaults are rebuilt whenever the item, color, shape or the built modifier changes.
    val defaults = remember(
        item, color, shape, boxModifier
    ) {
        BannerWrapperDefaults(
            item = item,
            modifier = boxModifier,
            iconColor = iconBackground
        )
    }

    // No layout is emitted here, so the banner only shows if content uses the modifier carried by
    // defaults.
    content(defaults)
}
