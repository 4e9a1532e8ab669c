/*
 * Handles Asyq deeplinks. A link is accepted only for a signed-in user and only when its value
 * matches an AsyqDeeplinkAction. Navigating then opens the Asyq options screen with a launcher
 * that carries that value.
 */
package kz.evtedor.talrevia.ui.navigation

import androidx.core.os.bundleOf
import kz.evtedor.talrevia.R
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.gamification.asyq.api.presentation.navigation.AsyqDeeplinkAction
import kz.zalvafen.gamification.asyq.api.presentation.screen.options.AsyqOptionsLauncher

class AsyqDeeplinkNavigator(
    private val router: Router,
    private val userSessionRepository: UserSessionRepository
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // The session is checked first, and the && skips the action lookup when the user is not
        // authorized.
        return userSessionRepository.isUserAuthorized()
            && AsyqDeeplinkAction.entries.any { it.value == deeplinkData.value }
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        // navigate does not repeat those checks; it passes the raw deeplink value through as the
        // action.
        val launcher = AsyqOptionsLauncher(
            entryPointType = AsyqOptionsLauncher.EntryPointType.DEEPLINK,
            deeplinkAction = deeplinkData.value
        )
        router.navigate(
            resId = R.id.toAsyqOptionsScreen,
            args = bundleOf("launcher" to launcher)
        )
    }
}
