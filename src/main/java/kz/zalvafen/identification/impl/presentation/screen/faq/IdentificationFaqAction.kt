/*
 * Lists the events the identification FAQ screen sends to its handler: back, action and primary
 * button taps, agreement checkbox changes, camera permission outcomes and navigation results.
 */
package kz.zalvafen.identification.impl.presentation.screen.faq

sealed interface IdentificationFaqAction {

    data object OnBackClicked : IdentificationFaqAction

    data object OnActionClicked : IdentificationFaqAction

    data object OnPrimaryButtonClicked : IdentificationFaqAction

    data class OnAgreementCheckChanged(val isChecked: Boolean) : IdentificationFaqAction

    data class OnCameraPermissionChecked(val isGranted: Boolean) : IdentificationFaqAction

    /**
     * The result is untyped, so the handler has to check what it received.
     */
    data class OnNavigationResult(val result: Any) : IdentificationFaqAction

    data class OnRequestCameraPermissionResult(val isGranted: Boolean) : IdentificationFaqAction

}
