/*
 * Builds a fixed loading placeholder for the detailing history block from theme spacing, radius
 * and color values read through LocalAppThemeV3. It stacks a header row of two boxes and then two
 * rounded cards with a spacer between them. Each card holds a title box followed by a set number
 * of row placeholders. It takes no input, so its shape never changes with data.
 */
package kz.zalvafen.detailing.impl.presentation.screen.widgets.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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

/**
 * Number of row placeholders in the first card. The second card uses COST_BLOCK_ITEMS, so 2 + 4 =
 * 6 rows are shown in total.
 */
private const val COST_BLOCK_COUNT = 2
private const val COST_BLOCK_ITEMS = 4

@Composable
internal fun DetailingHistoryBlockShimmerWidget() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // SpaceBetween puts the 141 dp box at the start and the 96 dp box at the end of the padded
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            ), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top
        ) {
            DetailingShimmerBoxWidget(width = 141.dp, height = 18.dp)
            DetailingShimmerBoxWidget(width = 96.dp, height = 18.dp)
        }
        // Padding comes before clip and background, so the rounded background is inset from both
        // edges by brandSpace400. In the reverse order the background would cover the full width.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .clip(shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .background(color = LocalAppThemeV3.color.backgroundBaseConstant),
        ) {
            // No bottom padding is set, so the first row placeholder sits directly under this
            // title box.
            DetailingShimmerBoxWidget(
                width = 96.dp,
                height = 22.dp,
                modifier = Modifier.padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace300,
                    end = LocalAppThemeV3.spacing.brandSpace400
                )
            )
            repeat(COST_BLOCK_COUNT) {
                DetailingShimmerRowItemWidget()
            }
        }
        // The cards are padded only horizontally, so this spacer is what separates them
        // vertically.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .clip(shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .background(color = LocalAppThemeV3.color.backgroundBaseConstant),
        ) {
            DetailingShimmerBoxWidget(
                width = 96.dp,
                height = 22.dp,
                modifier = Modifier.padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace300,
                    end = LocalAppThemeV3.spacing.brandSpace400
                )
            )
            // This card has the same layout as the first one and differs only in its row count.
            repeat(COST_BLOCK_ITEMS) {
                DetailingShimmerRowItemWidget()
            }
        }
    }
}
