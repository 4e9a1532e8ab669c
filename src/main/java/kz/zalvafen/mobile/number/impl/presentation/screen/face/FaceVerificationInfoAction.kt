/*
 * Defines the actions the face verification info screen handles, including a navigation result
 * passed as an untyped value.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.face

internal sealed interface FaceVerificationInfoAction {
    data object OnCloseClicked : FaceVerificationInfoAction
    data object OnMainButtonClicked : FaceVerificationInfoAction
    class OnInterceptionNavigationResult(val result: Any) : FaceVerificationInfoAction
}
