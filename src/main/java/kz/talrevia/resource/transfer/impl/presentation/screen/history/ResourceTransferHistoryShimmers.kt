/*
 * Supplies three loading placeholders for the transfer history: a filter chip, a date header and a
 * transfer row. Each is built from fixed-size boxes drawn by shimmerEffect without an isLoading
 * argument, so they shimmer whenever they are composed. None takes parameters or shares state, so
 * a caller composes them in whatever count and order its loading layout needs.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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

/**
 * Placeholder of a filter chip while the history loads.
 */
@Composable
internal fun ShimmerChip() {
    // The end padding comes before size, so the chip keeps its 80 by 32 dp size and the
    // brandSpace100 gap is added outside it. A 16 dp radius on a 32 dp height gives fully rounded
    // ends.
    Box(
        modifier = Modifier
            .padding(end = LocalAppThemeV3.spacing.brandSpace100)
            .size(width = 80.dp, height = 32.dp)
            .clip(RoundedCornerShape(16.dp))
            .shimmerEffect(),
    )
}

/**
 * Placeholder of a date header of the history.
 */
@Composable
internal fun HeaderShimmer() {
    // Padding comes before size, so the 120 by 20 dp bar is inset from the edges by the theme
    // spacing. There is no clip, so its corners are square.
    Box(
        modifier = Modifier
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace200,
            )
            .size(width = 120.dp, height = 20.dp)
            .shimmerEffect(),
    )
}

/**
 * Placeholder of one transfer of the history: an icon and two lines of text.
 */
@Composable
internal fun ShimmerFilledItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 40 dp icon block has 12 dp rounded corners, and the row centers it vertically
        // against the two text bars.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(12.dp))
                .shimmerEffect(),
        )
        // The text bars have fixed sizes, 160 by 16 dp and 100 by 14 dp, separated by
        // brandSpace100. Unlike fractional widths, these keep the same size on any screen width.
        Column(verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100)) {
            Box(modifier = Modifier.width(160.dp).height(16.dp).shimmerEffect())
            Box(modifier = Modifier.width(100.dp).height(14.dp).shimmerEffect())
        }
    }
}
