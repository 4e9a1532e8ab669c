/*
 * Lists the inputs the verification permission screen sends to its view model.
 */
package kz.zalvafen.eshop.presentation.screen.verification.permission

sealed interface VerificationPermissionAction {

    class OnMainButtonClicked(
        val buttonAction: String,
    ) : VerificationPermissionAction

    /**
     * The result is typed Any, so a handler must check its type.
     */
    class OnInterceptionNavigationResult(
        val result: Any,
    ) : VerificationPermissionAction

    object OnBackPressed : VerificationPermissionAction
}
