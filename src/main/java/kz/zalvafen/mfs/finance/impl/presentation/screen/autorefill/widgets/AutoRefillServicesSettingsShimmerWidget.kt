/*
 * Draws a stateless loading placeholder: a full-size column of four rounded shimmer bars stacked
 * from the top-left, with spacers between them. Spacing and corner radius come from
 * LocalAppThemeV3 tokens, while the bar sizes and one gap are fixed dp values.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect

@Composable
internal fun AutoRefillServicesSettingsShimmerWidget() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxSize()
    ) {
        // Padding comes before width and height, so the 296 by 21 dp size is the bar itself and
        // the theme padding is added around it; only this bar also gets top padding.
        Box(
            modifier = Modifier
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace100,
                )
                .width(296.dp)
                .height(21.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect()
        )

        // The gaps here and below are separate Spacers rather than bar padding, so each bar keeps
        // its own fixed height.
        Spacer(
            modifier = Modifier
                .height(LocalAppThemeV3.spacing.brandSpace400)
        )

        // clip runs before shimmerEffect, so the shimmer stays inside the rounded corners.
        Box(
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .width(193.dp)
                .height(13.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect()
        )

        // A fixed 10 dp gap, not a theme token, keeps the two 193 dp bars close together as a
        // pair.
        Spacer(
            modifier = Modifier
                .height(10.dp)
        )

        Box(
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .width(193.dp)
                .height(13.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect()
        )

        // The brandSpace600 gap is wider than the brandSpace400 gap above it.
        Spacer(
            modifier = Modifier
                .height(LocalAppThemeV3.spacing.brandSpace600)
        )

        // This is the largest bar, at 361 by 70 dp, plus horizontal padding. On screens narrower
        // than that, the fillMaxSize column still caps its width.
        Box(
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .width(361.dp)
                .height(70.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect()
        )
    }
}
