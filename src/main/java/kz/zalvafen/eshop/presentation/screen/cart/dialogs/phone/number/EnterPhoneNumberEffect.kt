/*
 * One-shot events from the phone-number view model: close the sheet, or close it and hand back the
 * entered number.
 */
package kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface EnterPhoneNumberEffect : DebounceEffect {

    data object CloseCurrentScreen : EnterPhoneNumberEffect

    class CloseScreenWithResult(
        val phoneNumber: String
    ) : EnterPhoneNumberEffect
}
