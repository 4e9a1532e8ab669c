/*
 * Opens the router MSISDN entry screen for the "showAddRouter" deeplink value, passing the MSISDNs
 * of the attached accounts so that screen receives them.
 */
package kz.zalvafen.fmc.router.impl.presentation.navigation

import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator

internal class RouterDeeplinkNavigator(
    private val routerNavigator: RouterNavigator,
    private val userSessionRepository: UserSessionRepository,
    private val multiUsersRepository: MultiUsersRepository
) : DeeplinkNavigator {

    /**
     * Accepts only that exact value, and only while the session repository reports an authorized
     * user.
     */
    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        return deeplinkData.value == ROUTER_MSISDN_SCREEN_DEEPLINK_VALUE &&
            userSessionRepository.isUserAuthorized()
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        // navigate checks only the value; the authorization condition exists only in
        // canHandleDeeplink.
        if (deeplinkData.value != ROUTER_MSISDN_SCREEN_DEEPLINK_VALUE) {
            return
        }

        val attachedAccountList = multiUsersRepository.getAttachedAccounts().map { it.msisdn }
        routerNavigator.openRouterMsisdnEnteringScreen(attachedAccountList)
    }
}

private const val ROUTER_MSISDN_SCREEN_DEEPLINK_VALUE = "showAddRouter"
