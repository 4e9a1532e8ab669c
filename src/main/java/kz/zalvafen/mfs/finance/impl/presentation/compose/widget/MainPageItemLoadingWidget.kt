/*
 * Draws a fixed loading skeleton of five stacked blocks, each made of a top spacer and a row of
 * two equal-width columns of shimmering rounded boxes. The columns mirror each other: the left is
 * tall then short (100 then 50 dp) and the right is short then tall. That way both columns in a
 * block reach the same height. Spacing and corner radius come from LocalAppTheme, so the skeleton
 * follows the active theme, and it takes no parameters and holds no state.
 */
package kz.zalvafen.mfs.finance.impl.presentation.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Number of skeleton blocks; each block adds 150 dp of boxes plus two paddingM spacers to the
 * total height.
 */
private const val LOADING_WIDGET_ITEM_REPEAT: Int = 5

// Shimmer placeholder rows shown while the main page items are loading.
@Composable
fun MainPageItemLoadingWidget() {
    // UI tests can find the whole loading state by this tag id, so renaming the string breaks
    // those lookups.
    Column(
        modifier = Modifier.testTagAsId("OperationPageScreenLoadingState"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(LOADING_WIDGET_ITEM_REPEAT) {
            // The spacer comes before each row, so the first row is also offset from the top and
            // nothing follows the last row.
            Spacer(modifier = Modifier.size(LocalAppTheme.spacing.paddingM))

            Row(
                modifier = Modifier.padding(horizontal = LocalAppTheme.spacing.paddingM),
                horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingM),
                verticalAlignment = Alignment.Top
            ) {

                // One shape is shared by all four boxes in the row, keeping their corners
                // identical.
                val cornerShape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS)

                // Both columns use weight(1f), so they split the width left after padding and the
                // gap evenly.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // clip precedes shimmerEffect, so whatever that modifier draws stays inside
                    // the rounded corners.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp)
                            .clip(shape = cornerShape)
                            .shimmerEffect(true)
                    )

                    Spacer(modifier = Modifier.size(LocalAppTheme.spacing.paddingM))

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .clip(shape = cornerShape)
                            .shimmerEffect(true)
                    )
                }
                // This column mirrors the left one, so short and tall boxes alternate across the
                // row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .clip(shape = cornerShape)
                            .shimmerEffect(true)
                    )

                    Spacer(modifier = Modifier.size(LocalAppTheme.spacing.paddingM))

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp)
                            .clip(shape = cornerShape)
                            .shimmerEffect(true)
                    )
                }
            }
        }
    }
}
