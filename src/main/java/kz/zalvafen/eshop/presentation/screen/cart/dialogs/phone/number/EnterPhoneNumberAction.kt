/*
 * Closed set of user events the phone-number screen reports: back press, button click, entered
 * number.
 */
package kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number

sealed interface EnterPhoneNumberAction {
    data object OnBackPressed : EnterPhoneNumberAction
    data object OnButtonClicked : EnterPhoneNumberAction
    class OnPhoneNumberEntered(val phoneNumber: String) : EnterPhoneNumberAction
}
