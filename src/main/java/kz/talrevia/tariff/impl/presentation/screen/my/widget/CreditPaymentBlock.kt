/*
 * Shows the credit payment banner for the tariff screen, a shimmer placeholder while it loads, or
 * nothing at all. The banner itself comes from a CreditPaymentBannerWidgetProvider resolved
 * through Koin, and button presses inside it go straight to onClick. Each state gets its own test
 * tag, so UI tests can tell the banner from the placeholder.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.talrevia.tariff.impl.presentation.screen.my.model.CreditPaymentDvo
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.payment.api.domain.models.TariffDeviceCreditPayment
import kz.zalvafen.payment.api.presentation.screen.widgets.CreditPaymentBannerWidgetProvider
import org.koin.compose.koinInject

@Composable
fun CreditPaymentBlock(
    item: CreditPaymentDvo,
    onClick: (TariffDeviceCreditPayment.Button) -> Unit,
) {
    // Loading is checked first, so a loading item shows the shimmer even if creditPayment is
    // already set. If creditPayment is null and the item is not loading, neither branch runs and
    // the block takes no space.
    if (item.creditPayment != null && item.isLoading.not()) {
        // The provider is looked up only in this branch, so no injection happens while the item is
        // loading or empty.
        val provider = koinInject<CreditPaymentBannerWidgetProvider>()
        provider.invoke(
            tariff = item.creditPayment,
            onButtonClick = onClick,
            modifier = Modifier
                .testTagAsId("MyTariffScreenCreditPaymentBlock")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace200,
                )
        )
    } else if (item.isLoading) {
        // The placeholder uses the same start, end and top padding as the banner, with a fixed
        // 68.dp height. clip comes before shimmerEffect, so the shimmer is drawn inside the
        // rounded corners.
        Spacer(
            modifier = Modifier
                .testTagAsId("MyTariffScreenCreditPaymentBlockShimmer")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace200,
                )
                .fillMaxWidth()
                .height(68.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect()
        )
    }
}
