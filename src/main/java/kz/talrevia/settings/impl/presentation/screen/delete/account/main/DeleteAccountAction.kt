/*
 * Inputs of the main delete-account screen: a back press, a delete press, or a navigation result.
 */
package kz.talrevia.settings.impl.presentation.screen.delete.account.main

sealed interface DeleteAccountAction {

    /**
     * The result is typed Any, so its receiver must check the type.
     */
    class OnInterceptionNavigationResult(val result: Any) : DeleteAccountAction

    data object OnBackClicked : DeleteAccountAction

    data object OnDeleteClicked : DeleteAccountAction

}
