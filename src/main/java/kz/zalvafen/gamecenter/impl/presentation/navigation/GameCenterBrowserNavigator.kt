/*
 * Wraps the shared Router so that callers can open the game center browser screen through its
 * generated direction, or go back one step.
 */
package kz.zalvafen.gamecenter.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.gamecenter.impl.presentation.screen.browser.GameCenterBrowserFragmentDirections

internal class GameCenterBrowserNavigator(
    private val router: Router
) {

    fun toGameCenterBrowserFragment() {
        router.navigate(GameCenterBrowserFragmentDirections.toGameCenterBrowserFragment())
    }

    fun navigateUp() {
        router.navigateUp()
    }
}
