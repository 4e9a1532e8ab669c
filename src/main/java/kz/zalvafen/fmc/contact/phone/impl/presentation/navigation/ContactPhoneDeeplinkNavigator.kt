/*
 * Opens the contact phone screen for deeplinks whose value is "showContactNumber".
 * canHandleDeeplink also requires an authorized session, but navigate checks only the value, so
 * the authorization gate holds only if callers ask canHandleDeeplink first.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.navigation

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator

private const val SHOW_CONTACT_NUMBER_DEEPLINK_VALUE = "showContactNumber"

class ContactPhoneDeeplinkNavigator(
    private val navigator: ContactPhoneNavigator,
    private val userSessionRepository: UserSessionRepository,
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // The && short-circuits, so the session repository is queried only for a matching value.
        return deeplinkData.value == SHOW_CONTACT_NUMBER_DEEPLINK_VALUE &&
            userSessionRepository.isUserAuthorized()
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        // Any other value is ignored silently.
        if (deeplinkData.value == SHOW_CONTACT_NUMBER_DEEPLINK_VALUE) {
            navigator.openContactPhoneScreen()
        }
    }
}
