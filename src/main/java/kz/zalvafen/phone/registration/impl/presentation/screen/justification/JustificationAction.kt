/*
 * Lists the user and navigation events that the justification screen sends into its view model.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification

sealed interface JustificationAction {
    object OnButtonClicked : JustificationAction
    object OnBackPressed : JustificationAction
    object OnSelectJustificationClicked : JustificationAction
    /**
     * The result is typed Any, so the handler must check its type before use.
     */
    class OnInterceptionNavigationResult(val result: Any) : JustificationAction
}
