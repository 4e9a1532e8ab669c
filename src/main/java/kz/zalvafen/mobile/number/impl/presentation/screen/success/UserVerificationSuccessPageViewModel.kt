/*
 * Drives the screen shown after a user's verification succeeds, choosing its content by order type
 * and logging analytics for each action. The screen calls onUserVerificationSuccessPageLaunched
 * first. An MNP order reads the SIM type from MNP storage and posts an eSIM or physical-SIM state.
 * A sale order posts PaidPhoneNumberSelected with the current order id. A pay click builds a
 * PaymentProcessLauncher from the sale order's payment type and emits OpenPaymentScreen on a
 * separate shared flow, so lasting screen state and one-off navigation stay apart.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.mnp.api.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.mobile.number.impl.presentation.analytics.DocumentVerificationAnalytics
import kz.zalvafen.mobile.number.impl.presentation.screen.success.UserVerificationSuccessPageViewState.OpenPaymentScreen
import kz.zalvafen.mobile.number.impl.presentation.screen.success.UserVerificationSuccessPageViewState.PaidPhoneNumberSelected
import kz.zalvafen.mobile.number.impl.presentation.screen.success.UserVerificationSuccessPageViewState.PhoneNumberWithEsimSelected
import kz.zalvafen.mobile.number.impl.presentation.screen.success.UserVerificationSuccessPageViewState.PhoneNumberWithPhysicalSimSelected
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher

internal class UserVerificationSuccessPageViewModel(
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,
    private val currentSaleOrderRepository: CurrentSaleOrderRepository,
    private val documentVerificationAnalytics: DocumentVerificationAnalytics,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ViewModel() {

    /**
     * Written only through postValue, so updates made from coroutines on the default dispatcher
     * reach observers on the main thread.
     */
    private val _viewState = MutableLiveData<ViewState<UserVerificationSuccessPageViewState>>()
    val viewState: LiveData<ViewState<UserVerificationSuccessPageViewState>> = _viewState

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped, and emit
     * suspends until active collectors take it.
     */
    private val _navigationEvent = MutableSharedFlow<UserVerificationSuccessPageViewState>()
    val navigationEvent: SharedFlow<UserVerificationSuccessPageViewState> = _navigationEvent.asSharedFlow()

    /**
     * Each OrderType branch logs its own analytics event and posts one initial state.
     */
    fun onUserVerificationSuccessPageLaunched(orderType: OrderType) {
        when (orderType) {
            OrderType.MNP -> onOrderTypeMnp()
            OrderType.SALE -> onOrderTypeSale()
        }
    }

    /**
     * Analytics fires at once on the caller's thread, while the payment type lookup and the emit
     * run in a coroutine on defaultDispatcher.
     */
    fun onPayButtonClicked(orderId: Long) {
        documentVerificationAnalytics.onSaleVerificationSucceedPagePayButtonClicked()

        viewModelScope.launchSafe(defaultDispatcher) {
            val paymentType = currentSaleOrderRepository.getPaymentType()
            val launcher = PaymentProcessLauncher(
                orderId = orderId,
                paymentType = paymentType,
                type = PaymentProcessLauncher.Type.NUMBERS
            )
            _navigationEvent.emit(OpenPaymentScreen(launcher))
        }
    }

    /**
     * Only logs analytics with the sale order's SIM type; it posts no state and emits no
     * navigation event.
     */
    fun onHomeButtonClicked() {
        documentVerificationAnalytics.onSaleVerificationSucceedPageOkButtonClicked(
            simType = saleSimType
        )
    }

    /**
     * The SIM type and porting number are read synchronously from local storage and feed both the
     * analytics event and the posted state.
     */
    private fun onOrderTypeMnp() {
        val simType = mnpLocalStorageRepository.getSimType()
        val portingPhoneNumber = mnpLocalStorageRepository.getPortingPhoneNumber()

        documentVerificationAnalytics.onMnpVerificationSucceedPageOpened(
            simType = simType,
            phoneNumber = portingPhoneNumber,
        )
        onSimTypeFetched(simType)
    }

    private fun onOrderTypeSale() {
        val phoneNumberPrice = currentSaleOrderRepository.phoneNumberPrice
        documentVerificationAnalytics.onSaleVerificationSucceedPageOpened(
            simType = saleSimType,
            phoneNumberPrice = phoneNumberPrice,
            phoneNumber = currentSaleOrderRepository.sellingPhoneNumber
        )

        // The order id read moves onto defaultDispatcher, so the state is posted after the
        // analytics call above has already run.
        viewModelScope.launchSafe(defaultDispatcher) {
            val orderId = currentSaleOrderRepository.orderId
            _viewState.postValue(
                ViewState.Data(PaidPhoneNumberSelected(orderId))
            )
        }
    }

    /**
     * Read fresh from the sale order repository on every access rather than cached.
     */
    private val saleSimType: String
        get() = currentSaleOrderRepository.simType

    /**
     * Exact, case-sensitive match: only "ESIM" gives the eSIM state, and any other value, for
     * example "esim", falls through to the physical SIM state.
     */
    private fun onSimTypeFetched(simType: String) {
        if (simType == "ESIM") {
            _viewState.postValue(ViewState.Data(PhoneNumberWithEsimSelected))
            return
        }

        _viewState.postValue(ViewState.Data(PhoneNumberWithPhysicalSimSelected))
    }

}
