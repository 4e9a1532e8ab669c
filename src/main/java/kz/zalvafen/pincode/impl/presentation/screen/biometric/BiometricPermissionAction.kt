/*
 * User inputs from the biometric permission sheet: turn on or cancel.
 */
package kz.zalvafen.pincode.impl.presentation.screen.biometric

sealed interface BiometricPermissionAction {
    data object OnTurnOnButtonClick : BiometricPermissionAction

    data object OnCancelButtonClick : BiometricPermissionAction
}
