/*
 * Draws one skeleton row for a loading state: a 48×48 dp square, a themed gap, then a 247 dp wide
 * bar of the same height, all inside themed padding.
 */
package kz.zalvafen.detailing.impl.presentation.screen.widgets.shimmer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

@Suppress("FunctionNaming")
@Composable
fun DetailingShimmerRowItemWidget() {
    Row(modifier = Modifier.padding(
        horizontal = LocalAppThemeV3.spacing.brandSpace400,
        vertical = LocalAppThemeV3.spacing.brandSpace300,
    )) {
        DetailingShimmerBoxWidget(
            width = 48.dp,
            height = 48.dp,
            radius = LocalAppThemeV3.borderRadius.brandBorderRadius300,
        )

        // The gap uses the same spacing token as the row's horizontal padding, so both change
        // together.
        Spacer(Modifier.width(LocalAppThemeV3.spacing.brandSpace400))

        // This bar has a fixed width and does not fill the row, so the content is 48 dp plus the
        // gap plus 247 dp wide.
        DetailingShimmerBoxWidget(
            width = 247.dp,
            height = 48.dp,
            radius = LocalAppThemeV3.borderRadius.brandBorderRadius300,
        )
    }
}
