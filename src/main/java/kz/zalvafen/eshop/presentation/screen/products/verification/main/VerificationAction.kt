/*
 * Lists the user events a verification screen reports: back press, IIN and phone edits, main
 * button press, and a returned navigation result.
 */
package kz.zalvafen.eshop.presentation.screen.products.verification.main

sealed interface VerificationAction {

    data object OnNavigateBackClicked : VerificationAction

    data class OnIINValueChanged(val value: String) : VerificationAction

    data class OnPhoneNumberValueChanged(val value: String) : VerificationAction

    data object OnMainButtonClicked : VerificationAction

    /**
     * The result is typed Any, so a handler must check its type.
     */
    data class OnInterceptionNavigationResult(val result: Any) : VerificationAction
}
