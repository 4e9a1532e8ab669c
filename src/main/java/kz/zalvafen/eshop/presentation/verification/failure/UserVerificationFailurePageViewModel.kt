/*
 * Sends an analytics event when the verification-failure page opens, and the order type decides
 * which event. MNP orders report the porting phone number from MNP local storage. SALE orders
 * report the SIM type and the phone number price from mobile-number local storage. The values are
 * read from storage at the moment of the call.
 */
package kz.zalvafen.eshop.presentation.verification.failure

import androidx.lifecycle.ViewModel
import kz.zalvafen.eshop.domain.analytics.MnpAnalytics
import kz.zalvafen.eshop.domain.analytics.MobileNumberSaleAnalytics
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.domain.repository.MnpLocalStorageRepository
import kz.zalvafen.eshop.domain.repository.MobileNumbersLocalStorageRepository

class UserVerificationFailurePageViewModel(
    private val mnpLocalStorageRepository: MnpLocalStorageRepository,
    private val mobileNumbersLocalStorageRepository: MobileNumbersLocalStorageRepository,
    private val mobileNumberSaleAnalytics: MobileNumberSaleAnalytics,
    private val mnpAnalytics: MnpAnalytics
) : ViewModel() {

    fun onUserVerificationFailurePageLaunched(orderType: OrderType) {
        when (orderType) {
            OrderType.MNP -> {
                mnpAnalytics.onVerificationFailedPageOpened(
                    mnpLocalStorageRepository.getPortingPhoneNumber()
                )
            }
            OrderType.SALE -> {
                mobileNumberSaleAnalytics.onVerificationFailedPageOpened(
                    mobileNumbersLocalStorageRepository.getSimType(),
                    mobileNumbersLocalStorageRepository.getPhoneNumberPrice()
                )
            }
            else -> Unit
        }
    }
}
