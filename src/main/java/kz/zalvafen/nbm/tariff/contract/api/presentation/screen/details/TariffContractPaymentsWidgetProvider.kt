/*
 * Composable rendering hook: the implementation draws the widget from the payment data, wires the
 * click callback and applies the modifier; operator invoke lets callers call a provider like a
 * function.
 */
package kz.zalvafen.nbm.tariff.contract.api.presentation.screen.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.nbm.tariff.contract.api.domain.model.TariffContractPayments

interface TariffContractPaymentsWidgetProvider {
    @Composable
    operator fun invoke(
        payments: TariffContractPayments,
        onClick: () -> Unit,
        modifier: Modifier
    )
}
