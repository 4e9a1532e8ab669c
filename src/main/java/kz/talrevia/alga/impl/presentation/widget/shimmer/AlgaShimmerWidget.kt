/*
 * Shows a loading placeholder built from shimmering rounded boxes. It stacks a row of equal-width
 * 112 dp boxes, then a full-width 72 dp box, then AlgaHistoryShimmerWidget. Spacing and corner
 * radius come from LocalAppThemeV3, so the layout follows the active theme. The
 * "AlgaShimmerWidget" test tag on the outer column lets tests find the placeholder.
 */
package kz.talrevia.alga.impl.presentation.widget.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Number of boxes in the top row. Each box takes an equal share of the row, so with 2 boxes each
 * gets half of the width that remains after the side padding and one brandSpace400 gap.
 */
private const val TOP_HORIZONTAL_SHIMMER_ITEM_COUNT = 2

@Composable
fun AlgaShimmerWidget(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.testTagAsId("AlgaShimmerWidget"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    ),
                horizontalArrangement = Arrangement.spacedBy(
                    LocalAppThemeV3.spacing.brandSpace400,
                ),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) in a Row divides the space among the boxes, so changing the count
                // resizes each box instead of pushing boxes off screen.
                repeat(TOP_HORIZONTAL_SHIMMER_ITEM_COUNT) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .height(112.dp)
                            .clip(
                                RoundedCornerShape(
                                    LocalAppThemeV3.borderRadius.brandBorderRadius100,
                                ),
                            )
                            .shimmerEffect(),
                    )
                }
            }
            Spacer(
                modifier = Modifier.height(
                    LocalAppThemeV3.spacing.brandSpace600,
                ),
            )
            // padding comes before fillMaxWidth, so the width is filled inside the inset. This
            // keeps the box edges aligned with the padded row above.
            Box(
                modifier = Modifier
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    )
                    .fillMaxWidth()
                    .height(72.dp)
                    .clip(
                        RoundedCornerShape(
                            LocalAppThemeV3.borderRadius.brandBorderRadius100,
                        ),
                    )
                    .shimmerEffect(),
            )
            Spacer(
                modifier = Modifier
                    .height(
                        LocalAppThemeV3.spacing.brandSpace600,
                    ),
            )
        }
        // Placed outside the inner column, so it sits below the trailing brandSpace600 spacer.
        AlgaHistoryShimmerWidget()
    }
}

/**
 * The preview wraps the widget in TalreviaAppThemeV3 so that LocalAppThemeV3 has spacing and
 * radius values to read.
 */
@Preview
@Composable
private fun AlgaShimmerWidgetPreview() = TalreviaAppThemeV3 {
    AlgaShimmerWidget()
}
