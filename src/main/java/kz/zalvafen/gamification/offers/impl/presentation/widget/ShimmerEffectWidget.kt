/*
 * Draws a full-size column of rounded bars with the shimmerEffect modifier applied, one bar per
 * height in the given list, and the preview shows five bars of rising height inside the app theme.
 */
package kz.zalvafen.gamification.offers.impl.presentation.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun ShimmerEffectWidget(shimmerList: ImmutableList<Dp>) {
    Column(modifier = Modifier.fillMaxSize()) {
        shimmerList.forEach {
            // Top padding applies to every bar, the first one included, so a 20.dp entry takes
            // paddingL plus 20.dp of vertical room; clip comes before shimmerEffect so the effect
            // is confined to the rounded shape.
            Box(
                modifier = Modifier
                    .padding(top = LocalAppTheme.spacing.paddingL)
                    .padding(horizontal = LocalAppTheme.spacing.paddingL)
                    .fillMaxWidth()
                    .height(it)
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
                    .shimmerEffect(),
            )
        }
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun ShimmerEffectWidgetPreview() {
    Tele2AppTheme {
        ShimmerEffectWidget(immutableListOf(20.dp, 30.dp, 40.dp, 50.dp, 60.dp))
    }
}
