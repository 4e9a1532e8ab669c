/*
 * Fills the contract payment blocks on the My Tariff screen's pages and opens contract payment
 * details on click. When tariff info arrives, it runs a launchSafe job on the host's scope. The
 * job fetches payments only if a card is a contract tariff and swaps every still-loading block for
 * a loaded copy; on error those loading blocks are removed. A payments click logs analytics, then
 * emits the open-details effect.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.controller.contract

import kz.talrevia.tariff.impl.domain.model.TariffCard
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffEffect
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffUiState
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegateHost
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.nbm.tariff.contract.api.domain.repository.ExternalTariffContractRepository
import kz.zalvafen.nbm.tariff.contract.api.presentation.analytics.ExternalTariffContractAnalytics

class MyTariffContractPaymentsController(
    private val externalTariffContractRepository: ExternalTariffContractRepository,
    private val externalTariffContractAnalytics: ExternalTariffContractAnalytics
) : MyTariffControllerDelegate {

    /**
     * Actions other than these two are ignored.
     */
    override fun MyTariffControllerDelegateHost.actionDelegate(action: MyTariffAction) {
        when (action) {
            is MyTariffAction.OnTariffInfoFetched -> prepareContractPayments(action.tariffInfo.cards)
            is MyTariffAction.OnContractPaymentsClick -> openContractPayments(::setEffectSafely)
            else -> Unit
        }
    }

    private fun MyTariffControllerDelegateHost.prepareContractPayments(cards: List<TariffCard>) {
        coroutineScope.launchSafe(
            // On failure, drop the payment blocks that are still loading
            onError = {
                setState(uiState.value.copy(pages = uiState.value.pages.clearPages()))
            },
            block = {
                prepareContractPaymentPages(cards) { uiState.value.pages }?.also { newPages ->
                    setState(uiState.value.copy(pages = newPages))
                }
            },
        )
    }

    private suspend fun prepareContractPaymentPages(
        cards: List<TariffCard>,
        pages: () -> ImmutableList<MyTariffUiState.Page>,
    ): ImmutableList<MyTariffUiState.Page>? {
        // A null result means no setState, so loading blocks stay loading; this happens when no
        // card is a contract tariff (no fetch is made) or the repository returns null.
        cards.firstOrNull { it.isContractTariff } ?: return null
        val payments = externalTariffContractRepository.getPayments() ?: return null
        // Example: pages [A(loading), B(no block)] become [A(isLoading=false, payments), B
        // unchanged].
        return immutableListOf(pages().map { page ->
            page.takeIf { page.contractPayments?.isLoading ?: false }?.copy(
                contractPayments = page.contractPayments?.copy(
                    isLoading = false,
                    payments = payments,
                )
            ) ?: page
        })
    }

    /**
     * Only blocks still loading are set to null; loaded blocks and pages without one are kept.
     */
    private fun ImmutableList<MyTariffUiState.Page>.clearPages() = immutableListOf(map { page ->
        page.takeIf { page.contractPayments?.isLoading ?: false }
            ?.copy(contractPayments = null)
            ?: page
    })

    private fun openContractPayments(setEffect: (MyTariffEffect) -> Unit) {
        // The analytics event is logged before the effect is emitted.
        externalTariffContractAnalytics.myTariffContractTarifPaymentClick()
        setEffect(MyTariffEffect.OpenTariffContractDetails)
    }
}
