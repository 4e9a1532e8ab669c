/*
 * Defines the three user actions the screen can report: retry after an error, go back, and switch
 * to the main account.
 */
package kz.talrevia.settings.impl.presentation.screen.email.route.resolver

public sealed interface EmailRouteResolverAction {
    public data object OnRefreshPageAfterError : EmailRouteResolverAction
    public data object OnBackClick : EmailRouteResolverAction
    public data object OnSwitchToMainAccountButtonClick : EmailRouteResolverAction
}
