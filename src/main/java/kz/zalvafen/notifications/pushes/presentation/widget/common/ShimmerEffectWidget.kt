/*
 * Draws a column of placeholder bars, one for each height in the list. Each bar has the theme's
 * rounded corners and the shimmerEffect modifier applied. The preview feeds it five heights inside
 * the Tele2 theme.
 */
package kz.zalvafen.notifications.pushes.presentation.widget.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun ShimmerEffectWidget(
    shimmerList: ImmutableList<Dp>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list gives an empty column. For example, the preview's five heights from 20 to
        // 60 dp give five bars stacked from the top.
        shimmerList.forEach {
            Box(
                modifier = Modifier
                    .padding(
                        top = LocalAppTheme.spacing.paddingXS
                    )
                    .padding(horizontal = LocalAppTheme.spacing.paddingL)
                    .fillMaxWidth()
                    .height(it)
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
                    .shimmerEffect()
            )
        }
    }

}

@Preview
@Composable
fun ShimmerEffectWidgetPreview() {
    val list = immutableListOf(20.dp, 30.dp, 40.dp, 50.dp, 60.dp)
    Tele2AppTheme {
        ShimmerEffectWidget(list)
    }
}
