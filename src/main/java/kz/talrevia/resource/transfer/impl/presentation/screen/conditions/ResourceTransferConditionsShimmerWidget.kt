/*
 * Draws the loading placeholder for the conditions screen: a padded, full-width column of equal
 * shimmering boxes spaced by brandSpace300. The row count is the fixed constant above, so the
 * placeholder does not match how many options or questions will arrive.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.conditions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Number of placeholder rows drawn while the conditions load.
 */
private const val SHIMMER_ROWS_COUNT = 5

/**
 * Placeholder rows in the place of the conditions while they load.
 */
@Composable
internal fun ResourceTransferConditionsShimmerWidget() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("ResourceTransferConditionsShimmerWidget"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
    ) {
        // With 5 rows of 56 dp, the column is 280 dp plus four brandSpace300 gaps plus the
        // padding. These boxes are not clipped, so their corners stay square.
        repeat(SHIMMER_ROWS_COUNT) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .shimmerEffect(),
            )
        }
    }
}
