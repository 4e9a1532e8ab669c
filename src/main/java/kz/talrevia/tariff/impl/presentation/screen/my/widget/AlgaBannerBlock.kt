/*
 * Renders the banner slot of the tariff screen in one of three states chosen from the Dvo: the
 * provided banner widget once data is loaded, an 80 dp shimmer placeholder while loading, or
 * nothing. The banner itself is drawn by the passed-in provider, which receives the banner and a
 * modifier that carries the padding, the rounded clipping and the click handler.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import kz.talrevia.alga.api.presentation.widget.AlgaBannerWidgetProvider
import kz.talrevia.tariff.impl.presentation.screen.my.model.AlgaBannerDvo
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun AlgaBannerBlock(
    algaBannerDvo: AlgaBannerDvo,
    algaBannerWidgetProvider: AlgaBannerWidgetProvider,
    onClick: () -> Unit
) {
    val banner = algaBannerDvo.banner
    // Loading takes priority: a banner that is present while isLoading is true still shows the
    // shimmer, and a null banner with isLoading false emits no UI at all.
    if (banner != null && !algaBannerDvo.isLoading) {
        // Clip comes before clickable so the click area and ripple follow the rounded corners.
        algaBannerWidgetProvider(
            banner,
            Modifier
                .testTagAsId("MyTariffScreenAlgaBanner")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace200,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                )
                .clip(RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace100))
                .clickable(onClick = onClick),
        )
    } else if (algaBannerDvo.isLoading) {
        Spacer(
            modifier = Modifier
                .testTagAsId("MyTariffScreenAlgaBannerShimmer")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace200,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                )
                .fillMaxWidth()
                .height(80.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect()
        )
    }
}
