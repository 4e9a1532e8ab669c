/*
 * One-shot navigation commands emitted by the view model; the fragment turns each one into a
 * single navigator call.
 */
package kz.talrevia.alga.impl.presentation.screen.router.resolver

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface AlgaRouteResolverEffect : DebounceEffect {

    data object OpenPreviousScreen : AlgaRouteResolverEffect

    data object OpenDetailsScreen : AlgaRouteResolverEffect

    data object OpenConnectionScreen : AlgaRouteResolverEffect
}
