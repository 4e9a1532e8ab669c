/*
 * Decides which success state the verification screen shows and reports screen events to
 * analytics. On launch, the order type picks a branch: MNP reads its stored SIM type and porting
 * number, and sale reads the stored price and SIM type. Both branches log an opening event, then
 * post a view state that the fragment observes through viewState. The button handlers only forward
 * clicks to sale analytics.
 */
package kz.zalvafen.eshop.presentation.verification.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kz.zalvafen.eshop.domain.analytics.MnpAnalytics
import kz.zalvafen.eshop.domain.analytics.MobileNumberSaleAnalytics
import kz.zalvafen.eshop.domain.models.ViewState
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.eshop.domain.repository.MobileNumbersLocalStorageRepository
import kz.zalvafen.eshop.presentation.mnp.cart.dialogs.sim.SimType

/**
 * ViewModel для экрана [UserVerificationSuccessPageFragment] - успеха подтверждения личности.
 */
class UserVerificationSuccessPageViewModel(
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,

    private val mobileNumbersLocalStorageRepository: MobileNumbersLocalStorageRepository,

    private val mobileNumberSaleAnalytics: MobileNumberSaleAnalytics,

    private val mnpAnalytics: MnpAnalytics
) : ViewModel() {

    /**
     * Written with postValue, so the state is delivered asynchronously on the main thread and
     * callers may run on any thread; if several posts happen before delivery, only the last one is
     * seen.
     */
    private val _viewState = MutableLiveData<ViewState<UserVerificationSuccessPageViewState>>()
    val viewState: LiveData<ViewState<UserVerificationSuccessPageViewState>> =
        _viewState

    /**
     * Действия после экрана подтверждения.
     */
    fun onUserVerificationSuccessPageLaunched(orderType: OrderType) {
        // Order types other than MNP and SALE post no state and log nothing.
        when (orderType) {
            OrderType.MNP -> onOrderTypeMnp()
            OrderType.SALE -> onOrderTypeSale()
            else -> Unit
        }
    }

    /**
     * Обработка нажатий.
     */
    fun onPayButtonClicked() =
        mobileNumberSaleAnalytics.onVerificationSucceedPagePayButtonClicked()

    fun onHomeButtonClicked() =
        mobileNumberSaleAnalytics
            .onVerificationSucceedPageOkButtonClicked(simType = getSaleSimType())

    private fun onOrderTypeMnp() {
        val simType = mnpLocalStorageRepository.getSimType()
        val phoneNumber = mnpLocalStorageRepository.getPortingPhoneNumber()
        mnpAnalytics.onVerificationSucceedPageOpened(simType, phoneNumber)

        onSimTypeFetched(simType)
    }

    private fun onOrderTypeSale() {
        val phoneNumberPrice = mobileNumbersLocalStorageRepository.getPhoneNumberPrice()
        mobileNumberSaleAnalytics.onVerificationSucceedPageOpened(getSaleSimType(),
            phoneNumberPrice)

        // A nonzero price means a paid number. For example, a price of 1500 posts
        // PaidPhoneNumberSelected with the stored order ID, while a price of 0 falls through to
        // the SIM-type check.
        if (phoneNumberPrice != 0) {
            val orderId = mobileNumbersLocalStorageRepository.getOrderId()
            _viewState.postValue(
                ViewState.Data(
                    UserVerificationSuccessPageViewState.PaidPhoneNumberSelected(orderId)
                )
            )
        } else {
            onSimTypeFetched(simType = getSaleSimType())
        }
    }

    private fun getSaleSimType() = mobileNumbersLocalStorageRepository.getSimType()

    private fun onSimTypeFetched(simType: String) {
        // Compares against the enum constant's name, so the stored SIM type must be exactly
        // "ESIM"; any other string is treated as a physical SIM.
        if (simType == SimType.ESIM.name) {
            _viewState.postValue(
                ViewState.Data(
                    UserVerificationSuccessPageViewState.PhoneNumberWithEsimSelected
                )
            )
        } else {
            _viewState.postValue(
                ViewState.Data(
                    UserVerificationSuccessPageViewState.PhoneNumberWithPhysicalSimSelected
                )
            )
        }
    }
}
