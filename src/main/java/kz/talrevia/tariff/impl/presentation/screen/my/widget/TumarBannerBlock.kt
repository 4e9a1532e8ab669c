/*
 * Shows the Tumar promo banner on the My Tariff screen, but only when the nested banner
 * configuration is present; otherwise the block composes nothing. The widget itself comes from the
 * injected provider, and this block only adds spacing, rounded clipping and the tap handler.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import kz.talrevia.tariff.impl.presentation.screen.my.model.MyTariffTumarBannerDvo
import kz.talrevia.tumar.api.presentation.screen.TumarBannerWidgetProvider
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun TumarBannerBlock(
    myTariffTumarBannerDvo: MyTariffTumarBannerDvo,
    internetSecureBannerWidgetProvider: TumarBannerWidgetProvider,
    onClick: () -> Unit
) {
    // Both levels are nullable, and missing data simply skips the banner, so no placeholder or
    // empty space is left.
    myTariffTumarBannerDvo.banner?.banner?.let { domain ->
        internetSecureBannerWidgetProvider.invoke(
            configuration = domain,
            modifier = Modifier
                .testTagAsId("MyTariffScreenTumarBanner")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace200,
                    end = LocalAppThemeV3.spacing.brandSpace400
                )
                .clip(RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace100))
                .clickableRipple(onClick = onClick)
        )
    }
}
