/*
 * Lists the events the cart screen sends to its view model: typed input for phone, eSIM support
 * and activation type, clicks that open pickers or submit, navigation results and back presses.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart

import kz.zalvafen.eshop.domain.model.mobile.numbers.NumberActivationType

sealed interface MobileNumberSalesCartAction {
    class OnContactPhoneEntered(val phoneNumber: String) : MobileNumberSalesCartAction
    class OnEsimSupportChecked(val isEsimSupported: Boolean) : MobileNumberSalesCartAction
    class OnNumberActivationTypeSelected(val type: NumberActivationType) : MobileNumberSalesCartAction
    data object OnSelectSimTypeClicked : MobileNumberSalesCartAction
    data object OnSelectTariffClicked : MobileNumberSalesCartAction
    data object OnSelectPaymentClicked : MobileNumberSalesCartAction
    data object OnSelectDeliveryClicked : MobileNumberSalesCartAction
    data object OnTermsOfUseClicked : MobileNumberSalesCartAction
    data object OnMainButtonClicked : MobileNumberSalesCartAction
    /**
     * The result is untyped because the fragment wraps every value observed under the cart
     * navigation key, so the receiver must check its runtime type.
     */
    class OnNavigationResult(val result: Any) : MobileNumberSalesCartAction
    data object OnBackPressed : MobileNumberSalesCartAction
}
