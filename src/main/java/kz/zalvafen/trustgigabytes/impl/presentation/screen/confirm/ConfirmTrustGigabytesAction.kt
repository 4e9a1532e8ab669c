/*
 * Closed set of user intents on the confirm screen, letting a `when` over them be exhaustive
 * without an else branch.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.confirm

internal sealed interface ConfirmTrustGigabytesAction {

    data object OnConfirmButtonClicked : ConfirmTrustGigabytesAction
    data object OnCancelButtonClicked : ConfirmTrustGigabytesAction
}
