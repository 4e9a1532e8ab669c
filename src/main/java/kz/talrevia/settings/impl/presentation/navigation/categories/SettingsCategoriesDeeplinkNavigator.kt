/*
 * Routes incoming deeplinks to settings screens. canHandleDeeplink accepts the email value only
 * for an authorized user, and accepts the IMEI value in every case. navigate then opens the
 * settings categories screen and, on top of it, the matching detail screen through
 * SettingsCategoriesNavigator.
 */
package kz.talrevia.settings.impl.presentation.navigation.categories

import kz.talrevia.settings.api.presentation.screen.route.resolver.EmailRouteResolverLauncher
import kz.talrevia.settings.impl.R
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator

private const val SHOW_EMAIL_DEEPLINK_VALUE = "showEmail"
private const val SHOW_DEVICES_IMEI = "showIMEI"

class SettingsCategoriesDeeplinkNavigator(
    private val settingsCategoriesNavigator: SettingsCategoriesNavigator,
    private val userSessionRepository: UserSessionRepository,
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // Because && binds before ||, authorization gates only the email value; any other value
        // returns false.
        return (userSessionRepository.isUserAuthorized() && deeplinkData.value == SHOW_EMAIL_DEEPLINK_VALUE) ||
                deeplinkData.value == SHOW_DEVICES_IMEI
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        settingsCategoriesNavigator.openSettingsCategoriesScreen()
        // There is no else branch, so a value matching neither constant opens only the categories
        // screen.
        when (deeplinkData.value) {
            SHOW_EMAIL_DEEPLINK_VALUE -> openEmailScreen()
            SHOW_DEVICES_IMEI -> openImeiScreen()
        }
    }

    private fun openEmailScreen() {
        settingsCategoriesNavigator.openEmailScreen(
            launcher = EmailRouteResolverLauncher(
                SETTINGS_CATEGORIES_NAVIGATION_KEY,
                R.id.settingsCategoriesFragment
            )
        )
    }

    private fun openImeiScreen() {
        settingsCategoriesNavigator.openIMEIDevicesScreen()
    }

}
