/*
 * Drives a screen that starts a rent payment. Creating it logs a screen-view event and loads the
 * "payment" content into the UI state, or an error state if loading fails. A back press emits a
 * close effect. The main button logs a click and emits an effect that carries a
 * PaymentProcessLauncher built from values read from rent-router local storage.
 */
package kz.zalvafen.eshop.presentation.screen.payment.start

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.eshop.domain.repository.RentRouterLocalStorageRepository
import kz.zalvafen.eshop.domain.repository.VerificationRepository
import kz.zalvafen.eshop.presentation.analytics.verification.VerificationAnalytics
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher

/**
 * Content key passed to getRentRouterContent, so this screen loads the payment section of the
 * rent-router content.
 */
private const val RENT_PAYMENT_CONTENT = "payment"

class StartPaymentViewModel(
    private val verificationRepository: VerificationRepository,
    private val rentRouterLocalStorageRepository: RentRouterLocalStorageRepository,
    private val verificationAnalytics: VerificationAnalytics
) : ReplyViewModel<
    StartPaymentAction,
    StartPaymentUiState,
    StartPaymentEffect>(StartPaymentUiState()) {

    init {
        // Runs once per view model instance, so the content loads and the screen-view event is
        // logged as soon as the view model is created, not on each recomposition.
        getContent()
    }

    override fun action(action: StartPaymentAction) {
        when (action) {
            is StartPaymentAction.OnBackPressed -> onClose()
            is StartPaymentAction.OnMainButtonClicked -> onMainButtonClicked()
        }
    }

    private fun onClose() {
        setEffectSafely(
            effect = StartPaymentEffect.CloseCurrentScreen
        )
    }

    private fun onMainButtonClicked() {
        verificationAnalytics.rentVerifyMainButtonClicked()

        // Order id, payment type and shipping type are read from storage when the button is
        // clicked, so they must be stored before the click.
        val paymentProcessLauncher = PaymentProcessLauncher(
            orderId = rentRouterLocalStorageRepository.getOrderId(),
            paymentType = rentRouterLocalStorageRepository.getPaymentType(),
            type = PaymentProcessLauncher.Type.RENT_ROUTER,
            shippingType = rentRouterLocalStorageRepository.getShippingType()
        )

        setEffectSafely(
            effect = StartPaymentEffect.OpenPaymentScreen(
                launcher = paymentProcessLauncher
            )
        )
    }

    private fun getContent() {
        verificationAnalytics.rentVerifyPaymentScreenView(rentRouterLocalStorageRepository.getUserPhone())

        viewModelScope.launchSafe(
            onError = ::onError
        ) {
            // Any failure here goes to the onError callback given to launchSafe instead of
            // updating the content.
            val rentRouterContent = verificationRepository.getRentRouterContent(RENT_PAYMENT_CONTENT)

            // copy replaces only rentContent and keeps the other fields of the current state.
            setState(
                state = uiState.value.copy(
                    rentContent = rentRouterContent
                )
            )
        }
    }

    /**
     * Only this path changes lceState. A successful load sets rentContent and leaves lceState as
     * it was.
     */
    private fun onError(throwable: Throwable) {
        setState(
            state = uiState.value.copy(
                lceState = LCEState.Error(throwable = throwable)
            )
        )
    }
}
