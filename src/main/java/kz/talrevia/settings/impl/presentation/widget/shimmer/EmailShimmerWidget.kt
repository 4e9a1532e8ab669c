/*
 * Draws a loading placeholder made of four rounded shimmer blocks stacked in a padded inner
 * column. Block heights come from fixed dp values, while gaps, inner padding and corner radii are
 * read from LocalAppThemeV3. The only parameter is a modifier, which is applied to the outer
 * column together with a test tag.
 */
package kz.talrevia.settings.impl.presentation.widget.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
 * The caller's modifier reaches only the outer column, so a size or offset passed in leaves the
 * inner padding and the block sizes unchanged.
 */
@Composable
fun EmailShimmerWidget(
    modifier: Modifier = Modifier,
) {
    // The test tag is chained after the caller's modifier, so tests can find the placeholder by
    // "EmailShimmerWidget" whatever modifier is passed.
    Column(
        modifier = modifier
            .testTagAsId("EmailShimmerWidget"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The inner column fills the width and insets all four blocks by brandSpace400 on every
        // side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each block is clipped to the rounded shape before shimmerEffect is applied, so the
            // shimmer stays inside the rounded corners; this first block spans the full width and
            // is 22 dp tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(22.dp)
                    .clip(
                        RoundedCornerShape(
                            LocalAppThemeV3.borderRadius.brandBorderRadius200
                        )
                    )
                    .shimmerEffect()
            )
            // With fraction 0.1f this block takes a tenth of the available width, e.g. 32 dp
            // inside a 320 dp inner column; only a top gap of brandSpace100 separates it from the
            // block above.
            Box(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = LocalAppThemeV3.spacing.brandSpace100,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .fillMaxWidth(fraction = 0.1f)
                    .height(22.dp)
                    .clip(
                        RoundedCornerShape(
                            LocalAppThemeV3.borderRadius.brandBorderRadius200
                        )
                    )
                    .shimmerEffect()
            )
            // The larger brandSpace600 top gap sets this 64 dp block apart from the two short
            // blocks above it.
            Box(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = LocalAppThemeV3.spacing.brandSpace600,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .fillMaxWidth()
                    .height(64.dp)
                    .clip(
                        RoundedCornerShape(
                            LocalAppThemeV3.borderRadius.brandBorderRadius200
                        )
                    )
                    .shimmerEffect()
            )
            // This last block is 48 dp tall and has the same gap as the one above; nothing is
            // added below it, so the space at the bottom comes only from the inner column's
            // padding.
            Box(
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = LocalAppThemeV3.spacing.brandSpace600,
                        end = 0.dp,
                        bottom = 0.dp
                    )
                    .fillMaxWidth()
                    .height(48.dp)
                    .clip(
                        RoundedCornerShape(
                            LocalAppThemeV3.borderRadius.brandBorderRadius200
                        )
                    )
                    .shimmerEffect()
            )
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun EmailShimmerWidgetPreview() {
    // The widget reads spacing and radii from LocalAppThemeV3, so the preview supplies them
    // through TalreviaAppThemeV3.
    TalreviaAppThemeV3 {
        // Called with the default Modifier, so the preview shows the widget with no
        // caller-supplied size or offset.
        EmailShimmerWidget()
    }
}
