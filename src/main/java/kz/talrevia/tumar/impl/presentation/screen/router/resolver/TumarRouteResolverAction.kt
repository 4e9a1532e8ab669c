/*
 * The only user action the resolver screen emits: refresh clicks.
 */
package kz.talrevia.tumar.impl.presentation.screen.router.resolver

sealed interface TumarRouteResolverAction {

    data object OnRefreshClicked : TumarRouteResolverAction
}
