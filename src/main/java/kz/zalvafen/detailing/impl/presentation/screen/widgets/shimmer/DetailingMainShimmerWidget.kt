/*
 * Draws the loading placeholder for the detailing main screen. An outer Box paints the base
 * background, and a column inside stacks two parts. The first part sits on the constant background
 * and holds a row of chip bars, one wide title bar, and blocks of paired tiles. The second part is
 * the history block shimmer. Sizes mix theme spacing tokens read from LocalAppThemeV3 with fixed
 * dp values.
 */
package kz.zalvafen.detailing.impl.presentation.screen.widgets.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * Sets how many 96 by 36 dp chip placeholders appear in the top row.
 */
private const val CHIPS_COUNT = 3
/**
 * Sets how many padded blocks are drawn, with one row of two tiles in each block.
 */
private const val CATEGORIES_COUNT = 2

@Composable
fun DetailingShimmerWidget() = Box(modifier = Modifier
    .background(LocalAppThemeV3.color.backgroundBaseDefault)) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Only this top section gets the constant background, so the history shimmer below shows
        // the outer Box's default background.
        Column(
            modifier = Modifier.background(LocalAppThemeV3.color.backgroundBaseConstant),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Every chip gets end padding, including the last one, so the row ends with
                // trailing space.
                repeat(CHIPS_COUNT) {
                    DetailingShimmerBoxWidget(
                        width = 96.dp, height = 36.dp,
                        modifier = Modifier.padding(end = LocalAppThemeV3.spacing.brandSpace200)
                    )
                }
            }
            DetailingShimmerBoxWidget(
                width = 260.dp, height = 18.dp,
                modifier = Modifier.padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                )
            )
            repeat(CATEGORIES_COUNT) {
                Column(
                    modifier = Modifier.padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace400
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // With i < 1, the 10 dp spacer falls only between the two tiles. The row
                        // is always 166.5 + 10 + 166.5 = 343 dp, whatever the screen width.
                        repeat(2) { i ->
                            DetailingShimmerBoxWidget(width = 166.5.dp, height = 68.dp, radius = LocalAppThemeV3.borderRadius.brandBorderRadius300)
                            if (i < 1) Spacer(modifier = Modifier.width(10.dp))
                        }
                    }
                }
            }
        }
        // Drawn outside the constant-background column, directly under the tile blocks.
        DetailingHistoryBlockShimmerWidget()
    }
}
