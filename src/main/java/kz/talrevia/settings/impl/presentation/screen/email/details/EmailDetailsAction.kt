/*
 * Events from the email details screen: retry after an error, back, a bottom-bar tap carrying its
 * action key, and a navigation result of any type.
 */
package kz.talrevia.settings.impl.presentation.screen.email.details

sealed interface EmailDetailsAction {

    data object OnRefreshPageAfterError : EmailDetailsAction

    data object OnBackClick : EmailDetailsAction

    class OnBottomBarButtonClick(val action: String) : EmailDetailsAction

    class OnInterceptionNavigationResult(val result: Any) : EmailDetailsAction
}
