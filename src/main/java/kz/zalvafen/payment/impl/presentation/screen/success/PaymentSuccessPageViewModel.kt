/*
 * Handles the payment success screen opening. It reads the SIM type and phone number price from
 * the current sale order repository, sends one of two analytics events depending on whether the
 * launch is a rent, and then posts one view state that picks the screen variant. The home button
 * only reports an analytics event.
 */
package kz.zalvafen.payment.impl.presentation.screen.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository
import kz.zalvafen.payment.impl.presentation.analytics.PaymentAnalytics

private const val ESIM = "ESIM"

class PaymentSuccessPageViewModel(
    private val currentSaleOrderRepository: CurrentSaleOrderRepository,
    private val paymentAnalytics: PaymentAnalytics,
) : ViewModel() {

    private val _viewState = MutableLiveData<ViewState<PaymentSuccessPageViewState>>()
    val viewState: LiveData<ViewState<PaymentSuccessPageViewState>> = _viewState

    fun onPaymentSuccessPageLaunched(launcher: PaymentSuccessLauncher) {
        val simType = currentSaleOrderRepository.simType
        val phoneNumberPrice = currentSaleOrderRepository.phoneNumberPrice
        if (launcher.isRent) {
            paymentAnalytics.onSuccessPageView(
                launcher.orderId,
                launcher.paymentType,
                launcher.shippingType,
            )
        } else {
            paymentAnalytics.onPaymentSucceedPageOpened(
                simType,
                phoneNumberPrice,
            )
        }
        setState(isRent = launcher.isRent, simType = simType)
    }

    fun onHomeButtonClicked() {
        paymentAnalytics.onPaymentSucceedOkButtonClicked()
    }

    private fun setState(isRent: Boolean, simType: String?) {
        // Rent takes priority over SIM type, so a rent launch with simType "ESIM" still gives
        // RentSelected. Only an exact "ESIM" match gives EsimSelected, and null or any other value
        // falls through to PhysicalSimSelected.
        val state = when {
            isRent -> PaymentSuccessPageViewState.RentSelected
            simType == ESIM -> PaymentSuccessPageViewState.EsimSelected
            else -> PaymentSuccessPageViewState.PhysicalSimSelected
        }
        // postValue allows this to be called off the main thread.
        _viewState.postValue(ViewState.Data(state))
    }
}
