/*
 * Drives the trust options screen: on creation it logs the page opening and loads options from the
 * repository, then maps each UI action to navigation, a reload or an option handler. Loading,
 * content and error live in one state object that is replaced through setState.
 */
package kz.zalvafen.trustoptions.impl.presentation.screen.main

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher
import kz.zalvafen.trustoptions.impl.R
import kz.zalvafen.trustoptions.impl.domain.model.TrustOptionsResponse
import kz.zalvafen.trustoptions.impl.domain.repository.TrustOptionsRepository
import kz.zalvafen.trustoptions.impl.presentation.analytics.TrustOptionsAnalytics
import kz.zalvafen.trustoptions.impl.presentation.navigation.TrustOptionsNavigator

internal class TrustOptionsViewModel(
    private val launcher: TrustOptionsLauncher,
    private val trustOptionsRepository: TrustOptionsRepository,
    private val navigator: TrustOptionsNavigator,
    private val analytics: TrustOptionsAnalytics
) : ReplyViewModel<TrustOptionsAction, TrustOptionsUiState, TrustOptionsEffect>(TrustOptionsUiState()) {

    /**
     * This runs once per view model instance, so a configuration change that keeps the instance
     * neither refetches nor logs the page again.
     */
    init {
        analytics.trustOptionsPageOpened(launcher.sourcePage)
        fetchInitialData()
    }

    override fun action(action: TrustOptionsAction) {
        when (action) {
            is TrustOptionsAction.OnBackButtonClicked -> navigator.back()
            is TrustOptionsAction.OnItemClicked -> onItemClicked(action.item)
            is TrustOptionsAction.OnRetryClicked -> fetchInitialData()
        }
    }

    private fun fetchInitialData() {
        // Switching to loading first makes a retry after an error show progress, while the
        // previous response stays in state.
        setState(uiState.value.copy(lceState = LCEState.Loading))
        // A failure in the repository call goes to onError, which keeps the old response but moves
        // the screen to the error state carrying the exception.
        viewModelScope.launchSafe(
            onError = { e ->
                setState(uiState.value.copy(lceState = LCEState.Error(e)))
            }
        ) {
            val response = trustOptionsRepository.getTrustOptions()
            setState(uiState.value.copy(
                lceState = LCEState.Content,
                trustOptionsResponse = response
            ))
        }
    }

    private fun onItemClicked(item: TrustOptionsResponse.TrustOptionItem) {
        analytics.onOptionClicked(item.code)
        // Codes other than the two below do nothing here, though the click has already been logged
        // above.
        when (item.code) {
            "trustPayments" -> navigator.openTrustPayment(
                TrustPaymentLauncher(
                    null,
                    "MFS_MAIN_PAGE",
                    R.id.trustOptionsFragment
                )
            )
            "trustGigabytes" -> navigator.openTrustGigabytes()
        }
    }
}
