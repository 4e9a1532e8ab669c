/*
 * User intents the screen passes to its view model: retry after an error, or go back.
 */
package kz.talrevia.alga.impl.presentation.screen.router.resolver

sealed interface AlgaRouteResolverAction {
    data object OnRefreshPageAfterError : AlgaRouteResolverAction

    data object OnBackClick : AlgaRouteResolverAction
}
