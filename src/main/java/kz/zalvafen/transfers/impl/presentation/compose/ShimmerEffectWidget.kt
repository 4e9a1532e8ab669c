/*
 * Draws a loading placeholder as a vertical stack of full-width rounded bars, one per height in
 * the given list, each with the shared shimmer modifier. Spacing and corner radius are read from
 * LocalAppTheme, which the preview supplies by wrapping the widget in the app theme.
 */
package kz.zalvafen.transfers.impl.presentation.compose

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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Виджет с анимацией shimmer, mock для отображения состояния загрузки
 */
@Composable
fun ShimmerEffectWidget(
    shimmerList: ImmutableList<Dp>,
    modifier: Modifier = Modifier,
) {
    // Each bar pads only its start, top and end, so this bottom padding closes the stack.
    Column(
        modifier = modifier
            .testTagAsId("ShimmerEffectWidget")
            .padding(bottom = LocalAppTheme.spacing.paddingL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // One bar per entry, in list order; an empty list leaves just the padded, empty column.
        // Padding comes before height and clip, so gaps stay outside each bar, and clip precedes
        // shimmerEffect, so whatever it draws is cut to the rounded shape.
        shimmerList.forEach { height ->
            Box(
                modifier = Modifier
                    .padding(
                        start = LocalAppTheme.spacing.paddingL,
                        top = LocalAppTheme.spacing.paddingL,
                        end = LocalAppTheme.spacing.paddingL,
                    )
                    .fillMaxWidth()
                    .height(height)
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
                    .shimmerEffect(),
            )
        }
    }
}

@Preview
@Composable
private fun ShimmerEffectWidgetPreview() {
    Tele2AppTheme {
        // Four increasing heights show how bars of different sizes stack with equal gaps.
        ShimmerEffectWidget(
            shimmerList = immutableListOf(
                36.dp,
                48.dp,
                72.dp,
                108.dp,
            ),
        )
    }
}
