/*
 * Describes the porting screen result: number rejected, or accepted with the number.
 */
package kz.zalvafen.mnp.impl.presentation.screen.porting

sealed class PhoneNumberPortingViewState {

    object PhoneNumberNotValid : PhoneNumberPortingViewState()

    data class PhoneNumberValid(
        val phoneNumber: String
    ) : PhoneNumberPortingViewState()
}
