/*
 * Returns the view model's handleMoreOptionNavigation as a function reference, so callers get a
 * (MoreOptionNavigation) -> Unit.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import kz.zalvafen.more.options.api.presentation.feature.navigation.MoreOptionNavigation

private fun HomeViewModel.interceptNavigationResult(): (MoreOptionNavigation) -> Unit {
    return ::handleMoreOptionNavigation
}
