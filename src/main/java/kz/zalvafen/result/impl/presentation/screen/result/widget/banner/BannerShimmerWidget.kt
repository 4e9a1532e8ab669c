/*
 * Draws a loading placeholder for a banner: a rounded card with a tall block on the left and, on
 * the right, a stack of thin bars above a taller bar. It takes no parameters and holds no state.
 * Block sizes are fixed dp values, while spacing, corner radius and card colour come from
 * LocalAppThemeV3. Tests can find it by the tag "BannerShimmerWidget".
 */
package kz.zalvafen.result.impl.presentation.screen.result.widget.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun BannerShimmerWidget() {
    // Modifier order matters here: the first padding is an outer margin, the background and clip
    // apply to the card inside it, and the last padding insets the content from the card edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .background(
                LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300),
            )
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("BannerShimmerWidget"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This left block is 71x135 dp. Its end padding adds to the column's start padding, so the
        // gap to the bars is twice brandSpace300. Because clip comes before shimmerEffect,
        // whatever shimmerEffect draws stays inside the rounded corners.
        Spacer(
            modifier = Modifier
                .padding(end = LocalAppThemeV3.spacing.brandSpace300)
                .size(width = 71.dp, height = 135.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect(),
        )
        // weight(1f) gives this column all the row width left after the left block. The 12 dp
        // spacing separates the group of thin bars from the bottom bar.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = LocalAppThemeV3.spacing.brandSpace300),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The four bars sit 5 dp apart and are 16 to 22 dp tall, each with a 25 dp radius, so
            // they render as pill-shaped lines.
            Column(verticalArrangement = Arrangement.spacedBy(5.dp)) {
                Spacer(
                    modifier = Modifier
                        .size(width = 145.dp, height = 22.dp)
                        .clip(RoundedCornerShape(25.dp))
                        .shimmerEffect(),
                )
                Spacer(
                    modifier = Modifier
                        .size(width = 188.dp, height = 17.dp)
                        .clip(RoundedCornerShape(25.dp))
                        .shimmerEffect(),
                )
                Spacer(
                    modifier = Modifier
                        .size(width = 141.dp, height = 16.dp)
                        .clip(RoundedCornerShape(25.dp))
                        .shimmerEffect(),
                )
                Spacer(
                    modifier = Modifier
                        .size(width = 141.dp, height = 17.dp)
                        .clip(RoundedCornerShape(25.dp))
                        .shimmerEffect(),
                )
            }
            // This bar is 28 dp tall, taller than the lines above it.
            Spacer(
                modifier = Modifier
                    .size(width = 141.dp, height = 28.dp)
                    .clip(RoundedCornerShape(25.dp))
                    .shimmerEffect(),
            )
        }
    }
}
