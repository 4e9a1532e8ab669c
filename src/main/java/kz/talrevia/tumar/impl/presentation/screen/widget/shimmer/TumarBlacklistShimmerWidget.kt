/*
 * Draws a loading placeholder for the blacklist screen. A full-size box holds a padded column of
 * ten shimmering 52dp rounded bars, each followed by a gap. A flexible spacer then pushes one more
 * shimmering bar, sized by the theme's sizing token, to the bottom edge.
 */
package kz.talrevia.tumar.impl.presentation.screen.widget.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
 * Each row takes 52dp plus one brandSpace200 gap.
 */
private const val SHIMMER_ITEM_COUNT = 10

@Composable
fun TumarBlacklistShimmerWidget(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .testTagAsId("TumarBlacklistLoadingContent")
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            repeat(SHIMMER_ITEM_COUNT) {
                // The clip comes before shimmerEffect, so whatever that modifier draws stays
                // inside the rounded shape.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp)
                        .clip(RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace200))
                        .shimmerEffect()
                )
                // This gap also follows the last row, so it sits above the flexible spacer.
                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
            }

            // The weight takes the column's leftover height, keeping the final bar pinned to the
            // bottom whatever the screen height.
            Spacer(modifier = Modifier.weight(1f))

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LocalAppThemeV3.sizing.brandSize1200)
                    .clip(RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace100))
                    .shimmerEffect()
            )
        }
    }
}
