/*
 * Draws a loading placeholder as a top-aligned column of shimmering rounded bars. The bars are a
 * 32dp title bar, then two 13dp text lines of decreasing width (296dp, then 193dp), then
 * SHIMMER_ITEMS_COUNT full-width 70dp blocks. All bars build their modifier in the same order:
 * padding, size, clip, then shimmerEffect.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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

/**
 * Sets how many full-width 70dp blocks are drawn at the bottom; with 2, the column holds five
 * shimmer bars in all.
 */
private const val SHIMMER_ITEMS_COUNT = 2

@Composable
internal fun AutoRefillStartPageShimmerWidget() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding comes before the size, so the 361dp by 32dp area sits inside the padding. The
        // clip comes before shimmerEffect, so the shimmer is drawn only inside the rounded shape.
        Box(
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400, vertical = LocalAppThemeV3.spacing.brandSpace200)
                .width(361.dp)
                .height(32.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect()
        )

        // The gap above the next bar is this 20dp plus that bar's brandSpace100 top padding.
        Spacer(
            modifier = Modifier.height(20.dp),
        )

        Box(
            modifier = Modifier
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace100,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                )
                .width(296.dp)
                .height(13.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect()
        )

        Spacer(
            modifier = Modifier.height(10.dp),
        )

        // This bar has only horizontal padding, so the 10dp spacer above is the whole gap from the
        // previous line.
        Box(
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .width(193.dp)
                .height(13.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect()
        )

        // Each block gets its own brandSpace300 top padding, which spaces the blocks apart.
        // fillMaxWidth makes a block's width follow the available width minus the start and end
        // padding.
        repeat(SHIMMER_ITEMS_COUNT) {
            Box(
                modifier = Modifier
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace300,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                    )
                    .fillMaxWidth()
                    .height(70.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                    .shimmerEffect()
            )
        }
    }
}
