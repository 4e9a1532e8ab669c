/*
 * Draws a loading skeleton that stands in for a screen's content: a full-width banner block, then
 * an inset column with two text bars and a fixed number of icon-and-text rows. Every placeholder
 * is a sized, clipped Spacer or Box ending in shimmerEffect. The outer column, the banner and the
 * inset column carry test tags so tests can find them.
 */
package kz.talrevia.tumar.impl.presentation.screen.widget.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Number of icon-and-text rows repeated below; changing it changes how many rows the skeleton
 * shows.
 */
private const val ROW_CONTENT_COUNT = 2

/**
 * The caller's modifier is applied first, then fillMaxSize and the test tag are added after it.
 */
@Composable
public fun TumarLoadingShimmerWidget(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTagAsId("TumarLoadingShimmerWidget"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Banner
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .testTagAsId("TumarLoadingShimmerWidgetBanner")
                .shimmerEffect(),
        )

        // Banner items
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("TumarLoadingShimmerWidgetBannerItems"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Column has no spacing of its own, so explicit Spacers set the gaps: this one
            // separates the banner from the first bar.
            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

            // clip comes before shimmerEffect, so whatever shimmerEffect draws is cut to the
            // rounded corners.
            Spacer(
                modifier = Modifier
                    .size(164.dp, 22.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(),
            )

            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace200))

            Spacer(
                modifier = Modifier
                    .size(343.dp, 22.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(),
            )

            // Each row has vertical padding of brandSpace400 on both sides, so two adjacent rows
            // are separated by 2 × brandSpace400.
            repeat(ROW_CONTENT_COUNT) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalAppThemeV3.spacing.brandSpace400),
                    horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Square placeholder whose side is brandSize1200.
                    Spacer(
                        modifier = Modifier
                            .size(LocalAppThemeV3.sizing.brandSize1200)
                            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                            .shimmerEffect(),
                    )
                    // Text bar beside the square, kept brandSpace400 away by the row's spacedBy
                    // arrangement.
                    Spacer(
                        modifier = Modifier
                            .width(222.dp)
                            .height(22.dp)
                            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                            .shimmerEffect(),
                    )
                }
            }
        }
    }
}
