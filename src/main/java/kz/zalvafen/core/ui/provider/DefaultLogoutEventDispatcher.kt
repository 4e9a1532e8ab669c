/*
 * Signals logout by sending LogoutResultEvent through NavigationResultManager under a fixed key.
 */
package kz.zalvafen.core.ui.provider

import kz.zalvafen.core.domain.dispatchers.LogoutEventDispatcher
import kz.zalvafen.core.ui.model.LogoutResultEvent
import kz.zalvafen.core.ui.navigation.NavigationResultManager

class DefaultLogoutEventDispatcher(
    private val navigationResultManager: NavigationResultManager
) : LogoutEventDispatcher {

    override fun dispatchLogout() {
        // Receivers must listen on this exact key string to get the logout event.
        navigationResultManager.sendResult(
            key = "LOGOUT_NAVIGATION_KEY",
            result = LogoutResultEvent
        )
    }
}
