/*
 * Sends the analytics event for the opened verification failure page, choosing the event and its
 * data from the order type.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.failure

import androidx.lifecycle.ViewModel
import kz.zalvafen.mnp.api.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.mobile.number.impl.presentation.analytics.DocumentVerificationAnalytics
import kz.zalvafen.payment.api.domain.repository.CurrentSaleOrderRepository

internal class UserVerificationFailurePageViewModel(
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,
    private val currentSaleOrderRepository: CurrentSaleOrderRepository,
    private val documentVerificationAnalytics: DocumentVerificationAnalytics
) : ViewModel() {

    fun onUserVerificationFailurePageLaunched(
        orderType: OrderType
    ) {
        // For MNP, the porting phone number from local MNP storage is reported. For SALE, the
        // current sale order's SIM type and number price are reported. The view model keeps no
        // state, so each call makes exactly one analytics call.
        when (orderType) {
            OrderType.MNP -> {
                documentVerificationAnalytics.onMnpVerificationFailedPageOpened(
                    mnpLocalStorageRepository.getPortingPhoneNumber()
                )
            }
            OrderType.SALE -> {
                documentVerificationAnalytics.onSaleVerificationFailedPageOpened(
                    currentSaleOrderRepository.simType,
                    currentSaleOrderRepository.phoneNumberPrice
                )
            }
        }
    }
}
