/*
 * Closed set of screen inputs: a back press, or a navigation result of any type.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.document

internal sealed interface DocumentVerificationAction {

    data object OnBackClicked : DocumentVerificationAction

    class OnInterceptionNavigationResult(val result: Any) : DocumentVerificationAction

}
