/*
 * Records analytics when the start verification button is pressed and chooses the tracker by order
 * type. MNP orders report the porting phone number held in local storage. SALE orders call the
 * sale tracker with no arguments. Any other order type records nothing.
 */
package kz.zalvafen.eshop.presentation.verification.document.info

import androidx.lifecycle.ViewModel
import kz.zalvafen.eshop.domain.analytics.MnpAnalytics
import kz.zalvafen.eshop.domain.analytics.MobileNumberSaleAnalytics
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.domain.repository.MnpLocalStorageRepository

class DocumentVerificationInfoViewModel(
  private val mnpLocalStorageRepository: MnpLocalStorageRepository,
  private val mnpAnalytics: MnpAnalytics,
  private val mobileNumberSaleAnalytics: MobileNumberSaleAnalytics
) : ViewModel() {

  fun onStartVerificationButtonClicked(orderType: OrderType) {
    when (orderType) {
      OrderType.MNP -> mnpAnalytics.onBeginVerificationButtonClicked(portingPhoneNumber)
      OrderType.SALE -> mobileNumberSaleAnalytics.onBeginVerificationButtonClicked()
      else -> {}
    }
  }

  /**
   * The getter queries the repository on every access, so a click reports whatever value the
   * repository returns at that moment.
   */
  private val portingPhoneNumber: String
    get() = mnpLocalStorageRepository.portingPhoneNumber
}
