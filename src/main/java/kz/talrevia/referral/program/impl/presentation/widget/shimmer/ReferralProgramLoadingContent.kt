/*
 * Draws the loading placeholder for the referral program screen: two shimmering rounded blocks
 * stacked from the top and one shimmering bar pinned to the bottom. A Box layers the bottom bar
 * over a Column that holds the stacked blocks, and all spacing and corner radii except the fixed
 * heights come from LocalAppThemeV3.
 */
package kz.talrevia.referral.program.impl.presentation.widget.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
internal fun ReferralProgramLoadingContent(
    modifier: Modifier = Modifier,
) {
    // fillMaxSize comes before padding, so the padding sits inside the full-size box and every
    // child is inset by brandSpace400.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("ReferralProgramLoadingContent"),
    ) {
        // The bottom padding keeps the stacked blocks out of a strip along the box's bottom edge,
        // where the bottom bar is drawn.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace800),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // clip comes before shimmerEffect so the shimmer is drawn inside the rounded shape.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MainActivityHeight)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(),
            )

            // It has only a height, so it adds a vertical gap between the two blocks.
            Spacer(
                modifier = Modifier
                    .height(LocalAppThemeV3.spacing.brandSpace400),
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SecondaryActivityHeight)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(),
            )
        }
        // As the Box's last child it is drawn above the Column, and its alignment pins it to the
        // bottom whatever the Column holds.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .align(Alignment.BottomCenter)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                .shimmerEffect(),
        )
    }
}

/**
 * These fixed heights of the two top blocks do not follow the theme.
 */
private val MainActivityHeight = 124.dp
private val SecondaryActivityHeight = 108.dp
