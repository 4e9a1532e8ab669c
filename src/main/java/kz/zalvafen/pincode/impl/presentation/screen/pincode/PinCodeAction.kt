/*
 * Inputs to the pin code screen: clicks, an entered pin, the answer on biometric use, and
 * acknowledgement of a handled error.
 */
package kz.zalvafen.pincode.impl.presentation.screen.pincode

internal sealed interface PinCodeAction {
    data object OnCloseClick : PinCodeAction

    data object OnNavigateToMainClick : PinCodeAction

    data class OnPinCodeEntered(val value: String) : PinCodeAction

    data class UseBiometricAuth(val granted: Boolean) : PinCodeAction

    data object OnBiometricClick : PinCodeAction

    data object OnErrorHandled : PinCodeAction
}
