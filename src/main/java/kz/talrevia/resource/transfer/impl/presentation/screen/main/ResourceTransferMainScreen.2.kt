package kz.talrevia.resource.transfer.impl.presentation.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

// Divider between blocks with a centered arrow icon on top of it.
@Composable
private fun BlockDivider(modifier: Modifier = Modifier) {
    // Box draws its children in order, so the arrow icon is painted over the divider and centered
    // on it rather than placed beside it.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // Divider line
        DividerWidget(
            modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace300),
            color = LocalAppThemeV3.current.color.backgroundBaseDefault,
            thickness = 0.dp,
        )
        // Centered arrow icon
        IconWidget(
            painter = rememberVectorPainter(Icons.Default.KeyboardArrowDown),
            modifier = Modifier.shadow(elevation = 4.dp, shape = CircleShape),
            iconBackground = IconBackground.Round(
                backgroundColor = IconBackgroundColor.INVERSE,
                iconSize = ColoredIconSize.Small
            ),
            colorFilter = ColorFilter.tint(LocalAppThemeV3.current.color.iconBaseSecondary)
        )
    }
}

// Shimmer placeholder layout shown while the data loads.
@Composable
internal fun ResourceTransferLoadingWidget(modifier: Modifier = Modifier) {
    // spacedBy puts gaps only between the four blocks, and the padding supplies the margin around
    // the outside edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(LocalAppThemeV3.current.spacing.brandSpace400)
            .testTagAsId("ResourceTransferLoadingWidget"),
        verticalArrangement = Arrangement.spacedBy(
            LocalAppThemeV3.current.spacing.brandSpace400
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        // clip comes before shimmerEffect so the shimmer drawn after it stays inside the rounded
        // corners; swapping them would paint square corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.current.borderRadius.brandBorderRadius100
                    )
                )
                .shimmerEffect()
        )
        // Top alignment keeps both cells anchored to the row's top, which matters only if their
        // heights are later made to differ.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                LocalAppThemeV3.current.spacing.brandSpace300
            ),
            verticalAlignment = Alignment.Top,
        ) {
            // Both cells take weight 1f, so they split whatever width is left after the spacing.
            // For example, a 328dp row with a 12dp gap gives each cell 158dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .height(112.dp)
                    .clip(
                        RoundedCornerShape(
                            LocalAppThemeV3.current.borderRadius.brandBorderRadius100
                        )
                    )
                    .shimmerEffect()
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .height(112.dp)
                    .clip(
                        RoundedCornerShape(
                            LocalAppThemeV3.current.borderRadius.brandBorderRadius100
                        )
                    )
                    .shimmerEffect()
            )
        }
        // The two 72dp boxes are separate placeholders, so each gets its own clip and shimmer.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.current.borderRadius.brandBorderRadius100
                    )
                )
                .shimmerEffect()
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.current.borderRadius.brandBorderRadius100
                    )
                )
                .shimmerEffect()
        )
    }
}
