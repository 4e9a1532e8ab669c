/*
 * Lets the deeplink system open the choose-refill sheet. canHandleDeeplink accepts only the
 * TopUpMethodsCoordinator value, and only for an authorized user. navigate then routes that value
 * to ChooseRefillNavigator with FromPage.DEEPLINK.
 */
package kz.zalvafen.chooserefill.impl.presentation.navigation

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.mfs.common.presentation.model.entry.FromPage

private const val TOP_UP_METHODS_COORDINATOR: String = "TopUpMethodsCoordinator"

class ChooseRefillDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val chooseRefillNavigator: ChooseRefillNavigator,
) : DeeplinkNavigator {
    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        return userSessionRepository.isUserAuthorized() &&
            deeplinkData.value == TOP_UP_METHODS_COORDINATOR
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        // Any other value does nothing. No authorization check happens here; that check is only in
        // canHandleDeeplink.
        when (deeplinkData.value) {
            TOP_UP_METHODS_COORDINATOR -> chooseRefillNavigator.toChooseRefillPage(FromPage.DEEPLINK)
        }
    }
}
