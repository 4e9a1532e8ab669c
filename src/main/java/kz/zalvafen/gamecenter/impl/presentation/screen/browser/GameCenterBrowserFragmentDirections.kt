/*
 * Offers navigation to the browser screen by delegating to the nav graph's shared action. The
 * private constructor leaves only the companion call.
 */
package kz.zalvafen.gamecenter.impl.presentation.screen.browser

import androidx.navigation.NavDirections
import kz.zalvafen.gamification.gamecenter.impl.GameCenterNavGraphDirections

class GameCenterBrowserFragmentDirections private constructor() {
    companion object {
        fun toGameCenterBrowserFragment(): NavDirections {
            return GameCenterNavGraphDirections.toGameCenterBrowserFragment()
        }
    }
}
