/*
 * Draws a loading placeholder for a history list: one short header bar, then a fixed number of
 * taller rows, each a rounded box filled by shimmerEffect. All spacing and corner radii come from
 * LocalAppThemeV3, so the sizes follow the active theme.
 */
package kz.talrevia.alga.impl.presentation.widget.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Sets how many 70dp placeholder rows appear under the header bar.
 */
private const val HISTORY_SHIMMER_ITEM_COUNT = 4

@Composable
fun AlgaHistoryShimmerWidget(
    modifier: Modifier = Modifier,
) {
    // spacedBy adds brandSpace200 between every pair of children, the Spacer included; the six
    // children (header, spacer, four rows) give 5 gaps, which is 6× brandSpace200 of vertical
    // space with the spacer.
    Column(
        modifier = modifier
            .testTagAsId("AlgaDetailsHistoryShimmerWidget")
            .padding(LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(space = LocalAppThemeV3.spacing.brandSpace200),
        horizontalAlignment = Alignment.Start,
    ) {
        // clip comes before shimmerEffect in the chain, so whatever shimmerEffect draws is cut to
        // the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                .shimmerEffect(),
        )
        // The gap from header to first row is spacing + spacer + spacing, which is three times
        // brandSpace200.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        repeat(times = HISTORY_SHIMMER_ITEM_COUNT) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(),
            )
        }
    }
}

/**
 * Shows the widget with its default modifier inside TalreviaAppThemeV3.
 */
@Preview(showBackground = true)
@Composable
private fun AlgaHistoryShimmerWidgetPreview() {
    TalreviaAppThemeV3 {
        AlgaHistoryShimmerWidget()
    }
}
