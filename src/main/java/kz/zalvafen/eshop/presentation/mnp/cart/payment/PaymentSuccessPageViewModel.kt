/*
 * Reads the bought SIM type and the number price from local storage when the success page opens.
 * It reports both to analytics and publishes which text variant the screen should show. The
 * home-button hook only sends an analytics event.
 */
package kz.zalvafen.eshop.presentation.mnp.cart.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kz.zalvafen.eshop.domain.analytics.MobileNumberSaleAnalytics
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.eshop.domain.repository.MobileNumbersLocalStorageRepository
import kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim.SimType

class PaymentSuccessPageViewModel(
    private val mobileNumbersLocalStorageRepository: MobileNumbersLocalStorageRepository,
    private val mobileNumberSaleAnalytics: MobileNumberSaleAnalytics
) : ViewModel() {
    private val _viewState = MutableLiveData<ViewState<PaymentSuccessPageViewState>>()
    val viewState: LiveData<ViewState<PaymentSuccessPageViewState>> = _viewState

    fun onPaymentSuccessPageLaunched() {
        val simType = mobileNumbersLocalStorageRepository.getSimType()
        val phoneNumberPrice = mobileNumbersLocalStorageRepository.getPhoneNumberPrice()
        mobileNumberSaleAnalytics.onPaymentSucceedPageOpened(simType = simType, phoneNumberPrice = phoneNumberPrice)
        onSimTypeFetched(simType = simType)
    }

    fun onHomeButtonClicked() {
        mobileNumberSaleAnalytics.onPaymentSucceedOkButtonClicked()
    }

    private fun onSimTypeFetched(simType: String) {
        // Only an exact match with SimType.ESIM.name gives the eSIM state, and any other stored
        // value falls through to the physical SIM state.
        val viewState = if (simType == SimType.ESIM.name) PaymentSuccessPageViewState.EsimSelected
        else PaymentSuccessPageViewState.PhysicalSimSelected
        // postValue delivers the value on the main thread later, so observers see it after this
        // call returns, not during it.
        _viewState.postValue(ViewState.Data(viewState))
    }
}
