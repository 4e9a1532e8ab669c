/*
 * Draws a loading placeholder as a top-aligned column of full-width rounded shimmer bars, one bar
 * for each height in the given list. Spacing and corner radius are read from LocalAppThemeV3, so
 * the widget needs a theme provider around it, as the preview shows. An empty list gives an empty
 * column.
 */
package kz.zalvafen.loyalty.events.impl.presentation.common.widgets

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
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
fun ShimmerEffectWidget(
    shimmerList: ImmutableList<Dp>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Bars are drawn top to bottom in list order. Each bar has brandSpace400 of padding above
        // it, the first one included, so the column begins below that gap.
        for (shimmerHeight in shimmerList) {
            Box(
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400
                    )
                    .fillMaxWidth()
                    .height(shimmerHeight)
                    .clip(
                        RoundedCornerShape(
                            LocalAppThemeV3.borderRadius.brandBorderRadius300
                        )
                    )
                    .shimmerEffect()
            )
        }
    }
}

@Composable
@Preview
private fun ShimmerEffectWidgetPreview() {
    // Five rising heights from 20 to 60 dp show bars of different sizes in a single preview.
    val shimmerList = immutableListOf(20.dp, 30.dp, 40.dp, 50.dp, 60.dp)
    Tele2AppThemeV3 {
        ShimmerEffectWidget(
            shimmerList = shimmerList
        )
    }
}
