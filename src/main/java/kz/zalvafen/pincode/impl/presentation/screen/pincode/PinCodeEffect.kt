/*
 * One-off outcomes for the pin code screen: a pin result, a snackbar, navigation, biometric auth
 * or a biometric permission dialog.
 */
package kz.zalvafen.pincode.impl.presentation.screen.pincode

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface PinCodeEffect {
    /**
     * displayErrorMessage defaults to false unless a result sets it.
     */
    data class OnPinResult(val isSuccess: Boolean, val displayErrorMessage: Boolean = false) : PinCodeEffect

    /**
     * Not a data class, so two snackbars are equal only when they are the same object.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : PinCodeEffect

    data object OnCloseClick : PinCodeEffect

    data object OnNavigateToMainClick : PinCodeEffect

    data object BiometricAuth : PinCodeEffect

    data object ShowBiometricPermissionDialog : PinCodeEffect
}
