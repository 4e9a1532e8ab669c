/*
 * Accepts deeplinks whose value exactly matches one constant and answers them by opening the home
 * internet screen through HomeInternetNavigator.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.navigation

import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator

private const val HOME_INTERNET_DEEPLINK_VALUE = "showHomeInternet"

/**
 * Deeplink navigator for Home Internet Screen
 */
class HomeInternetDeeplinkNavigator(
    private val homeInternetNavigator: HomeInternetNavigator
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // Exact, case-sensitive comparison; any other value is declined.
        return deeplinkData.value == HOME_INTERNET_DEEPLINK_VALUE
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        // The deeplink payload is not read; only the match matters.
        homeInternetNavigator.openHomeInternetScreen()
    }
}
