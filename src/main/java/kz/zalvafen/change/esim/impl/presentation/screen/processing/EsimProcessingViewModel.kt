/*
 * Drives the eSIM processing screen. On start it asks the repository to create an order for the
 * session's phone number. After that, the main button polls the order status. Each poll maps the
 * returned status to one of three outcomes: a failure state, a warning snackbar, or an effect that
 * opens the eSIM setup screen with the LPA code. Errors passed to launchSafe's onError and FAILED
 * or UNKNOWN statuses all go through onError. Repository calls run on the injected dispatcher,
 * which defaults to IO.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.processing

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kz.zalvafen.change.esim.impl.R
import kz.zalvafen.change.esim.impl.domain.model.EsimOrder
import kz.zalvafen.change.esim.impl.domain.repository.EshopEsimOrderRepository
import kz.zalvafen.change.esim.impl.presentation.analytics.EsimAnalytics
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher

internal class EsimProcessingViewModel(
    private val esimOrderRepository: EshopEsimOrderRepository,
    private val esimAnalytics: EsimAnalytics,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val userSessionRepository: UserSessionRepository
) : ReplyViewModel<EsimProcessingAction, EsimProcessingUiState, EsimProcessingEffect>(
    initialUiState = EsimProcessingUiState()
) {

    /**
     * Creating the view model starts the order request at once, before any user action.
     */
    init {
        createEsimOrder()
    }

    override fun action(action: EsimProcessingAction) {
        when (action) {
            EsimProcessingAction.OnBackButtonClicked -> onBackButtonClicked()
            EsimProcessingAction.OnMainButtonClicked -> onMainButtonClicked()
        }
    }

    private fun createEsimOrder() {
        viewModelScope.launchSafe(
            ioDispatcher,
            onError = { onError() },
        ) {
            esimOrderRepository.createEsimOrder(userSessionRepository.getMsisdnNumber())
            // Content is set here only after creation succeeds. If creation fails, onError shows
            // content in the FAILURE status instead.
            setState(uiState.value.copy(lceState = LCEState.Content))
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(EsimProcessingEffect.CloseCurrentScreen)
    }

    private fun onMainButtonClicked() {
        // Both statuses trigger a poll, but only AWAITING also logs the wait-button analytics
        // event.
        when(uiState.value.status) {
            EsimProcessingUiState.Status.AWAITING -> {
                esimAnalytics.onWaitButtonClicked()
                getEsimOrderStatus()
            }
            EsimProcessingUiState.Status.FAILURE -> getEsimOrderStatus()
        }
    }

    private fun getEsimOrderStatus() {
        // Loading is set before the launch so the button reacts immediately. It is cleared after
        // the repository returns, or by onError.
        setState(uiState.value.copy(isButtonLoading = true))

        viewModelScope.launchSafe(
            ioDispatcher,
            onError = { onError() },
        ) {
            val esimOrder = esimOrderRepository.getEsimOrderStatus(userSessionRepository.getMsisdnNumber())

            setState(uiState.value.copy(isButtonLoading = false))

            // For example, IN_PROGRESS sets AWAITING and shows the warning snackbar, so the next
            // click logs the wait event again.
            when (esimOrder.status) {
                EsimOrder.Status.UNKNOWN,
                EsimOrder.Status.FAILED -> {
                    onError()
                }
                EsimOrder.Status.WAITING,
                EsimOrder.Status.IN_PROGRESS -> {
                    setState(uiState.value.copy(status = EsimProcessingUiState.Status.AWAITING))
                    handlePendingStatus()
                }
                EsimOrder.Status.CREATED -> {
                    // If the status is CREATED but the LPA code is null, nothing happens: no state
                    // change and no effect.
                    esimOrder.esimLpaCode?.let { onEsimAlreadyCreated(it) }
                }
            }
        }
    }

    /**
     * This is a separate coroutine with no onError handler. It reads the phone number again before
     * emitting the setup-screen effect.
     */
    private fun onEsimAlreadyCreated(esimLpaCode: String): Job =
        viewModelScope.launchSafe(ioDispatcher) {
            setEffect(
                EsimProcessingEffect.OpenEsimSetupScreen(EsimSetUpPageLauncher(esimLpaCode, userSessionRepository.getMsisdnNumber()))
            )
        }

    private suspend fun handlePendingStatus() {
        setEffect(
            EsimProcessingEffect.ShowSnackbar(
                message = ResourceText.Res(R.string.eshop_esim_processing_pending_snackbar_message),
                snackbarType = SnackbarType.Warning,
            )
        )
    }

    /**
     * Also clears button loading, so the main button can be pressed again to retry the status
     * check.
     */
    private fun onError() {
        esimAnalytics.onErrorScreenOpened()
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                isButtonLoading = false,
                status = EsimProcessingUiState.Status.FAILURE
            )
        )
    }
}
