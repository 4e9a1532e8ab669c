/*
 * Shows the contract payments section of the tariff screen: once payments are loaded it draws them
 * through a widget provider resolved from Koin, while loading it draws a 68 dp shimmer, and
 * otherwise it draws nothing. The onClick callback is handed straight to the provider rather than
 * applied as a modifier here.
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

import kz.talrevia.tariff.impl.presentation.screen.my.model.ContractPaymentsDvo
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.details.TariffContractPaymentsWidgetProvider

import org.koin.compose.koinInject

@Composable
fun ContractPaymentsBlock(
    item: ContractPaymentsDvo,
    onClick: () -> Unit
) {
    val payments = item.payments
    // isLoading wins over present data, so payments that exist stay hidden behind the shimmer
    // until isLoading turns false.
    if (payments != null && !item.isLoading) {
        // The provider is injected only in this branch, so Koin is queried just when payments are
        // shown.
        val provider = koinInject<TariffContractPaymentsWidgetProvider>()
        provider(
            payments,
            onClick,
            Modifier
                .testTagAsId("MyTariffScreenContractPaymentsBlock")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace200,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                ),
        )
    } else if (item.isLoading) {
        // Clip precedes shimmerEffect so the animated fill is drawn inside the rounded corners.
        Spacer(
            modifier = Modifier
                .testTagAsId("MyTariffScreenContractPaymentsBlockShimmer")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace200,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                )
                .fillMaxWidth()
                .height(68.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect()
        )
    }
}
