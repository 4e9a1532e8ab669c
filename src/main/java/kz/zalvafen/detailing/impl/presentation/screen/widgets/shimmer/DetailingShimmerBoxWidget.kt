/*
 * Draws a placeholder box of caller-given width and height with rounded corners and the shared
 * shimmer effect, for use in loading skeletons. If no radius is passed, it uses a theme value.
 */
package kz.zalvafen.detailing.impl.presentation.screen.widgets.shimmer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect

@Composable
fun DetailingShimmerBoxWidget(
    width: Dp,
    height: Dp,
    modifier: Modifier = Modifier,
    radius: Dp = LocalAppThemeV3.borderRadius.brandBorderRadius300
) {
    // The caller's modifier comes first, then size, then clip. Clipping before shimmerEffect cuts
    // whatever the effect draws to the rounded corners.
    Box(
        modifier = modifier
            .width(width)
            .height(height)
            .clip(RoundedCornerShape(radius))
            .shimmerEffect()
    )
}
