/*
 * Navigation outcomes of route resolving, consumed by the fragment: open details with a launcher,
 * or open the connection page.
 */
package kz.talrevia.tumar.impl.presentation.screen.router.resolver

import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface TumarRouteResolverEffect : DebounceEffect {

    class OpenDetailsPage(val launcher: TumarShowStatisticLauncher) : TumarRouteResolverEffect

    data object OpenConnectionPage : TumarRouteResolverEffect
}
