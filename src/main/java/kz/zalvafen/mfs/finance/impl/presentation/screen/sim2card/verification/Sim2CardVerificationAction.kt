/*
 * Lists the user events the verification screen sends to onAction: going back, toggling the
 * agreement checkbox, pressing the primary button, and camera permission outcomes from both a
 * check and a request.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification

sealed interface Sim2CardVerificationAction {
    data object OnBackButtonClicked : Sim2CardVerificationAction
    data class OnCameraPermissionChecked(val isGranted: Boolean) : Sim2CardVerificationAction
    data class OnAgreementCheckChanged(val isChecked: Boolean) : Sim2CardVerificationAction
    data object OnPrimaryButtonClicked : Sim2CardVerificationAction
    data class OnRequestCameraPermissionResult(val isGranted: Boolean) : Sim2CardVerificationAction
}
