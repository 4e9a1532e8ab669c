/*
 * User actions of the face scan screen, plus an untyped result returned from navigation.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.face

internal interface FaceScanAction {

    data object OnButtonClicked : FaceScanAction

    data object OnBackClicked : FaceScanAction

    data class OnFaceScanNavigationResult(
        val result: Any,
    ) : FaceScanAction
}
