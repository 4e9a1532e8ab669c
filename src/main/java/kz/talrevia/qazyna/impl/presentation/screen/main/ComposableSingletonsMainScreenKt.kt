/*
 * Holds the main screen's composable lambdas as fields of one object, so callers reuse the same
 * instances instead of building new lambdas. Most fields draw shimmering skeleton placeholders
 * sized and spaced from LocalAppThemeV3: a row of two cards, a two-column grid of six tiles, and a
 * full-width card. The grid field hands sixTileShimmers to its FlowRow as content. A preview
 * renders MainScreen with default state.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * The opt-in is needed because FlowRow, used by the tile grid, is marked ExperimentalLayoutApi.
 */
@Suppress("PropertyName")
@OptIn(ExperimentalLayoutApi::class)
internal object ComposableSingletonsMainScreenKt {

    /**
     * The test tag gives UI tests a stable id for finding the loading widget.
     */
    internal val loadingState: @Composable () -> Unit = {
        QazynaLoadingStateWidget(modifier = Modifier.testTagAsId("MainScreenLoadingStateWidget"))
    }

    /**
     * Only the row gets the start padding, so both cards shift together and the theme gap sits
     * between them.
     */
    internal val twoCardShimmerRow: @Composable ColumnScope.() -> Unit = {
        val modifier = Modifier.padding(start = LocalAppThemeV3.spacing.brandSpace400)

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The card width is fixed rather than weighted, so the pair needs 500 dp plus the gap
            // and start padding. The 151 dp height matches wideCardShimmer.
            Box(
                modifier = Modifier
                    .width(width = 250.dp)
                    .height(height = 151.dp)
                    .clip(shape = RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(),
            )
            // The clip comes before shimmerEffect in each card, so the shimmer is drawn inside the
            // rounded corners.
            Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace300))
            Box(
                modifier = Modifier
                    .width(width = 250.dp)
                    .height(height = 151.dp)
                    .clip(shape = RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(),
            )
        }
    }

    /**
     * FlowRow weights are shared within each line. With at most two items per line, each tile gets
     * half of the width left after the horizontal spacing.
     */
    internal val sixTileShimmers: @Composable FlowRowScope.() -> Unit = {
        repeat(times = 6) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .height(height = 96.dp)
                    .clip(shape = RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(),
            )
        }
    }

    /**
     * For six tiles at two per row, the grid has three rows and two vertical gaps of
     * brandSpace400. The leading spacer separates the grid from whatever comes above it in the
     * column.
     */
    internal val tileGridShimmer: @Composable ColumnScope.() -> Unit = {
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))

        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(space = LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.spacedBy(space = LocalAppThemeV3.spacing.brandSpace400),
            maxItemsInEachRow = 2,
            content = sixTileShimmers,
        )
    }

    /**
     * It fills the column width, unlike the fixed 250 dp cards.
     */
    internal val wideCardShimmer: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 151.dp)
                .clip(shape = RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadius100))
                .shimmerEffect(),
        )
    }

    // Main screen with a default state and a no-op action handler
    internal val mainScreenPreview: @Composable () -> Unit = {
        MainScreen(
            state = MainUiState(),
            onAction = remember { {} },
        )
    }
}
