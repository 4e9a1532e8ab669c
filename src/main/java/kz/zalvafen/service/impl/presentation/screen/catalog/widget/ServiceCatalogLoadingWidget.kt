/*
 * Draws shimmer skeletons for a service catalog screen while its data loads: one for a tab strip,
 * one for an all-services grid and one for an active-services list. Each is a stateless composable
 * built from fixed-size boxes clipped to rounded corners and given shimmerEffect. Sizes, gaps and
 * corner radii come from LocalAppThemeV3 tokens. The three share no state and can be placed
 * independently. Each root carries a testTagAsId tag so UI tests can find it.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Placeholder for a two-tab strip: a 46dp row of two equal shimmer pills above a thin indicator
 * bar. It takes no parameters.
 */
@Composable
fun ServiceCatalogTabsLoadingWidget() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("ServiceCatalogTabsLoadingWidget"),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(46.dp)
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
            verticalAlignment = Alignment.Top,
        ) {
            // Padding comes before clip, so the shimmer fills only the inner area, which is the
            // 46dp row height minus brandSpace200 above and below. The same holds for the second
            // pill.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(vertical = LocalAppThemeV3.spacing.brandSpace200)
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                        .shimmerEffect(),
            )
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .padding(vertical = LocalAppThemeV3.spacing.brandSpace200)
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                        .shimmerEffect(),
            )
        }
        // A 2dp bar spanning the left half of the full column width. Unlike the pills, it is not
        // inset by the row's horizontal brandSpace400 padding, so its edge does not line up with
        // the first pill.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth(fraction = 0.5f)
                    .height(2.dp)
                    .shimmerEffect(),
        )
    }
}

/**
 * Placeholder for the all-services tab: one 155dp banner followed by a grid of equal tiles.
 */
@Composable
fun AllServicesTabContentLoadingWidget() {
    // verticalScroll sits before padding, so the padding scrolls with the content rather than
    // staying fixed at the edges.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("AllServicesTabContentLoadingWidget"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(155.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                    .shimmerEffect(),
        )

        // Seven rows of two give 14 tiles. With the banner, that is 155 + 7 × 96 = 827dp of boxes
        // plus seven brandSpace200 gaps, and the scroll lets this exceed the visible height.
        repeat(7) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            ) {
                // weight(1f) on both tiles splits the row width equally after the brandSpace200
                // gap between them.
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .height(96.dp)
                            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                            .shimmerEffect(),
                )
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .height(96.dp)
                            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                            .shimmerEffect(),
                )
            }
        }
    }
}

/**
 * Placeholder for the active-services tab: two sections, each a short title bar followed by three
 * full-width cards.
 */
@Composable
fun ActiveServicesTabContentLoadingWidget() {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("ActiveServicesTabContentLoadingWidget"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
    ) {
        // Each pass adds five children (a title, three cards and a spacer), so the column holds
        // ten, each separated by brandSpace200.
        repeat(2) {
            // Bottom padding precedes clip, so the visible title shimmer is 24dp minus
            // brandSpace100 tall, at 55% of the width.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth(0.55f)
                        .height(24.dp)
                        .padding(bottom = LocalAppThemeV3.spacing.brandSpace100)
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                        .shimmerEffect(),
            )

            repeat(3) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(96.dp)
                            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                            .shimmerEffect(),
                )
            }

            // This adds to the column's own spacing, so the gap after the first section's last
            // card is brandSpace200 three times over. The second pass also leaves extra space at
            // the end.
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        }
    }
}
