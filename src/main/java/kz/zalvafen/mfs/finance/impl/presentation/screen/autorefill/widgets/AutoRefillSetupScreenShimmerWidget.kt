/*
 * Draws a fixed loading placeholder made of rounded shimmering blocks stacked in one full-size
 * column, with fixed dp or theme-token gaps between them. A weighted spacer pushes the last block
 * to the bottom edge. Sizes mix hard-coded dp values with spacing and corner-radius tokens read
 * from LocalAppThemeV3, so the layout follows the theme's values. It takes no parameters and holds
 * no state.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect

/**
 * Number of chip placeholders in the row. At 157dp each with a 4dp gap, two chips need 157 + 4 +
 * 157 = 318dp of width, and the Row does not scroll.
 */
private const val TYPE_CHIPS_COUNT = 2

@Composable
fun AutoRefillSetupScreenShimmerWidget() {
    // Horizontal and top padding use brandSpace400, while the bottom uses brandSpace200.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace200,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each block clips to its rounded shape before shimmerEffect, so whatever the shimmer
        // draws stays inside the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect(),
        )
        Spacer(modifier = Modifier.height(34.dp))
        Box(
            modifier = Modifier
                .width(193.dp)
                .height(13.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect(),
        )
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
        // The plain Modifier leaves the row only as wide as its chips rather than filling the
        // column.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The chips use brandBorderRadiusButton instead of brandBorderRadius300, so they take
            // the button corner shape.
            repeat(TYPE_CHIPS_COUNT) {
                Box(
                    modifier = Modifier
                        .width(157.dp)
                        .height(36.dp)
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusButton))
                        .shimmerEffect(),
                )
            }
        }
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(234.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect(),
        )
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect(),
        )
        Spacer(modifier = Modifier.height(34.dp))
        Box(
            modifier = Modifier
                .width(193.dp)
                .height(13.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect(),
        )
        Spacer(modifier = Modifier.height(12.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(63.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect(),
        )
        // The weighted spacer takes whatever height the blocks above leave free in the fillMaxSize
        // column, which pins the final block to the bottom. When there is no free height, it gets
        // zero.
        Spacer(modifier = Modifier.weight(1f))
        // This last block is 56dp tall and uses the button corner radius.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusButton))
                .shimmerEffect(),
        )
    }
}
