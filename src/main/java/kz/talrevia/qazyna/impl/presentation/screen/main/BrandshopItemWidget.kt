/*
 * Draws one placeholder row of an offers list: a 64 dp rounded block on the left and a column of
 * two text bars on the right, with spacing and corner radii taken from the V3 theme. Each block is
 * an empty Spacer, so its look comes only from the clip and shimmerEffect modifiers. The same
 * isLoading flag is passed to all three blocks. The caller's modifier is applied before the test
 * tag, the full width and the vertical padding.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import androidx.compose.foundation.layout.Arrangement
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
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * One row of the vertical offers list: an image on the left, a title and a subtitle line beside
 * it. While [isLoading] each part is a shimmering block of the same size.
 */
@Composable
internal fun BrandshopItemWidget(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // Centering the children vertically lines up the middle of the 64 dp block with the middle of
    // the two-bar column, which is 16 dp plus 12 dp plus one brandSpace200 gap tall.
    Row(
        modifier = modifier
            .testTagAsId("BrandshopItemWidget")
            .fillMaxWidth()
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace200),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clip comes before shimmerEffect, so the shimmer is drawn inside the rounded corners
        // instead of over a square area.
        Spacer(
            modifier = Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect(isLoading = isLoading),
        )
        // weight(1f) gives the column all the width left after the 64 dp block and the
        // brandSpace300 gap, so the bars' fillMaxWidth is measured against that remainder and not
        // the whole row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(isLoading = isLoading),
            )
            // fillMaxWidth(0.6f) makes the subtitle bar 60% of the column's width (for example 120
            // dp in a 200 dp column), so it is shorter than the title bar.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .height(12.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(isLoading = isLoading),
            )
        }
    }
}
