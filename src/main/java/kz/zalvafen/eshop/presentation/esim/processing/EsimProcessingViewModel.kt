/*
 * Drives the eSIM processing screen: it creates an eSIM order for the user's phone number on
 * construction, and the main button then requests the order status. Results become either state
 * changes through setState or one-off effects that close the screen or open setup with the LPA
 * code. Each repository call runs in viewModelScope with onError passed as the error handler,
 * which moves the state to FAILURE.
 */
package kz.zalvafen.eshop.presentation.esim.processing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.UserData
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.eshop.domain.models.esim.EsimOrder
import kz.zalvafen.eshop.domain.repository.EshopEsimOrderRepository
import kz.zalvafen.eshop.presentation.mnp.esim.EsimSetUpPageLauncher

class EsimProcessingViewModel(
    private val esimOrderRepository: EshopEsimOrderRepository,
    private val userData: UserData,
) : ViewModel(),
    ScreenController<EsimProcessingAction, EsimProcessingUiState, EsimProcessingEffect> by DefaultScreenController(
        initialState = EsimProcessingUiState()
    ){

    /**
     * Starts order creation as soon as the view model exists; the initial state is already
     * loading, so nothing here needs to set it.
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
            doOnError = { onError() },
        ) {
            val msisdn = userData.phoneNumber
            esimOrderRepository.createEsimOrder(msisdn)
            onStopLoading()
        }
    }

    private fun getEsimOrderStatus() {
        // Loading is switched back on before the request because the earlier order creation left
        // it false.
        setState(uiState.value.copy(isLoading = true))
        viewModelScope.launchSafe(
            doOnError = { onError() },
        ) {
            val msisdn = userData.phoneNumber
            val esimOrder = esimOrderRepository.getEsimOrderStatus(msisdn)
            // For example, WAITING or IN_PROGRESS only clears loading and keeps AWAITING, so the
            // user can press the button again; CREATED without an LPA code is handled the same
            // way.
            when (esimOrder.status) {
                EsimOrder.Status.FAILED,
                EsimOrder.Status.UNKNOWN -> onError()

                EsimOrder.Status.IN_PROGRESS,
                EsimOrder.Status.WAITING -> onStopLoading()

                EsimOrder.Status.CREATED -> {
                    val esimLpaCode = esimOrder.esimLpaCode
                    if (esimLpaCode != null) {
                        onEsimAlreadyCreated(esimLpaCode)
                    } else {
                        onStopLoading()
                    }
                }
            }
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(EsimProcessingEffect.CloseCurrentScreen)
    }

    private fun onMainButtonClicked() {
        // No shown code moves the status back from FAILURE, so after an error the main button only
        // closes the screen.
        when (uiState.value.status) {
            EsimProcessingUiState.Status.FAILURE -> onBackButtonClicked()
            EsimProcessingUiState.Status.AWAITING -> getEsimOrderStatus()
            else -> Unit
        }
    }

    private fun onEsimAlreadyCreated(lpaCode: String) {
        setEffectSafely(EsimProcessingEffect.OpenEsimSetupScreen(EsimSetUpPageLauncher(lpaCode)))
    }

    private fun onError() {
        setState(
            uiState.value.copy(
                isLoading = false,
                status = EsimProcessingUiState.Status.FAILURE,
            )
        )
    }

    private fun onStopLoading() {
        setState(uiState.value.copy(isLoading = false))
    }
}
