/*
 * Loads the tariff information for the my-tariff screen and turns it into UI state through the
 * host. A fetch action starts a coroutine on the Default dispatcher. That coroutine puts the
 * screen into a loading state, clears the old card actions and queries the repository. It then
 * writes the new card actions and one page per card, and finally dispatches the fetched info back
 * through the host as a new action. An error passed to launchSafe's onError switches the screen to
 * a full-screen error. On a first load, analytics record either success or failure.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.controller.tariff.info

import kotlinx.coroutines.Dispatchers
import kz.talrevia.tariff.api.domain.model.MyTariffStatus
import kz.talrevia.tariff.impl.domain.model.TariffCard
import kz.talrevia.tariff.impl.domain.model.TariffInfo
import kz.talrevia.tariff.impl.domain.repository.MyTariffRepository
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffEffect
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffUiState
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegateHost
import kz.talrevia.tariff.impl.presentation.screen.my.model.AlgaBannerDvo
import kz.talrevia.tariff.impl.presentation.screen.my.model.BottomBarUiModel
import kz.talrevia.tariff.impl.presentation.screen.my.model.ContractPaymentsDvo
import kz.talrevia.tariff.impl.presentation.screen.my.model.CreditPaymentDvo
import kz.talrevia.tariff.impl.presentation.screen.my.model.MyTariffTumarBannerDvo
import kz.talrevia.tariff.impl.presentation.screen.my.model.SharingBannerUiModel
import kz.talrevia.tariff.impl.presentation.screen.my.model.TariffCardDvo
import kz.zalvafen.core.ui.compose.immutable.immutableMapOf
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe

class TariffInfoMyTariffControllerDelegate(
    private val myTariffRepository: MyTariffRepository,
    private val tariffAnalytics: TariffAnalytics
) : MyTariffControllerDelegate {

    override fun MyTariffControllerDelegateHost.initDelegate() {
        // Nothing to prepare: the default hook of ControllerDelegate does nothing.
    }

    /**
     * Only OnFetchTariffInfo is handled here, so every other action, including the
     * OnTariffInfoFetched this delegate sends itself, falls through to Unit.
     */
    override fun MyTariffControllerDelegateHost.actionDelegate(action: MyTariffAction) {
        when (action) {
            is MyTariffAction.OnFetchTariffInfo -> getTariffInfo(
                host = this,
                refreshing = action.refreshing,
                isFirstLoading = action.isFirstLoading,
                message = action.message
            )

            else -> Unit
        }
    }

    private fun getTariffInfo(
        host: MyTariffControllerDelegateHost,
        refreshing: Boolean,
        isFirstLoading: Boolean = false,
        message: String? = null
    ) {
        // The onError lambda is the failure path: it reports the failure to analytics on a first
        // load, then replaces the content with an error state.
        host.coroutineScope.launchSafe(
            Dispatchers.Default,
            onError = {
                sendEventOnFirstLoadingPageIfNeed(host, isFirstLoading, it)
                host.showFullScreenError(it)
            }
        ) {
            host.setLoadingStateForAllBlocks(refreshing)
            // Actions of the previous cards are dropped until the new ones arrive
            host.setState { copy(tariffCardActions = immutableMapOf()) }
            // If this call throws, none of the success steps below run, so no snackbar, success
            // event, card actions or pages are written.
            val tariffInfo = myTariffRepository.getTariffInfo()
            // The optional message is shown as a success snackbar only once the fetch has
            // returned, never on failure.
            message?.also { value ->
                host.setEffect(MyTariffEffect.ShowSnackbar(ResourceText.String(value), SnackbarType.Success))
            }
            sendEventOnFirstLoadingPageIfNeed(host, isFirstLoading)
            // Cards are keyed by tariffId; if two cards share an id, associate keeps the actions
            // of the later card.
            host.setState {
                copy(
                    tariffCardActions = immutableMapOf(
                        tariffInfo.cards.associate { it.tariffId to it.actions }
                    )
                )
            }
            host.setPages(tariffInfo)
            // Passing the result on as an action lets other handlers on the host react to the
            // fetched info, since this delegate ignores it.
            host.action(MyTariffAction.OnTariffInfoFetched(tariffInfo))
        }
    }

    /**
     * Resetting lceState to Content clears any earlier Error. Dropping the selected page and
     * bottom-bar items keeps stale entries from showing while the shimmer covers the screen.
     */
    private fun MyTariffControllerDelegateHost.setLoadingStateForAllBlocks(refreshing: Boolean) {
        setState {
            copy(
                isFullscreenShimmerVisible = true,
                isBlockingProgressDialogVisible = false,
                refreshing = refreshing,
                selectedPage = null,
                bottomBar = BottomBarUiModel(immutableListOf()),
                lceState = LCEState.Content,
            )
        }
    }

    /**
     * The shimmer and refresh indicator are turned off here so the error state is not hidden
     * behind the loading visuals.
     */
    private fun MyTariffControllerDelegateHost.showFullScreenError(throwable: Throwable) {
        setState {
            copy(
                isFullscreenShimmerVisible = false,
                refreshing = false,
                bottomBar = BottomBarUiModel(immutableListOf()),
                lceState = LCEState.Error(throwable)
            )
        }
    }

    /**
     * Pages follow the order of tariffInfo.cards, one per card. Option content and the sharing
     * banner start in loading form, presumably filled in after OnTariffInfoFetched. The alga
     * banner and contract payments blocks are created only when the card's flags are set;
     * otherwise they stay null.
     */
    private fun MyTariffControllerDelegateHost.setPages(tariffInfo: TariffInfo) {
        setState {
            copy(
                pages = immutableListOf(
                    tariffInfo.cards.map { card ->
                        MyTariffUiState.Page(
                            tariffCard = TariffCardDvo(
                                contentOptionsBlockLoading = true,
                                title = card.title,
                                subtitle = card.subtitle,
                                tariffId = card.tariffId,
                                status = card.status,
                                isInactiveState = card.isInactiveTariffState,
                                priceOptionIcon = card.priceOption,
                                feature = card.feature
                            ),
                            sharingBanner = SharingBannerUiModel(
                                sharingBannerLoading = card.isSharingBannerVisible
                            ),
                            algaBanner = if (card.algaActive) AlgaBannerDvo() else null,
                            tumarBanner = MyTariffTumarBannerDvo(),
                            contractPayments = if (card.isContractTariff) ContractPaymentsDvo() else null,
                            creditPayment = CreditPaymentDvo()
                        )
                    }
                )
            )
        }
    }

    private val TariffCard.isInactiveTariffState: Boolean
        get() = status == MyTariffStatus.INACTIVE

    /**
     * A first load sends exactly one event: success when throwable is null, failure otherwise.
     * When it is not a first load, nothing is sent, for example on a refresh where isFirstLoading
     * keeps its default false.
     */
    private fun sendEventOnFirstLoadingPageIfNeed(host: MyTariffControllerDelegateHost, isFirstLoading: Boolean, throwable: Throwable? = null) {
        if (isFirstLoading && throwable == null) {
            tariffAnalytics.onNavigateMyTariffSuccess(host.launcher.openingResource.name)
        } else if (isFirstLoading && throwable != null) {
            tariffAnalytics.onNavigateMyTariffFailed(host.launcher.openingResource.name, throwable)
        }
    }
}
