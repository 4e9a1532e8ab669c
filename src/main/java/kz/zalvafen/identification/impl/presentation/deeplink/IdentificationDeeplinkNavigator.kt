/*
 * Recognises show-finance deeplinks whose sub1 text names the identification type, and opens the
 * identification FAQ flow for them. The caller checks canHandleDeeplink first. navigate then reads
 * an optional partner from the same sub1 text and passes it to the global navigator inside a
 * launcher.
 */
package kz.zalvafen.identification.impl.presentation.deeplink

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher
import kz.zalvafen.identification.impl.presentation.navigation.IdentificationGlobalNavigator

private const val PARTNER_KEY = "partner-"

private const val SHOW_FINANCE_DEEPLINK_VALUE = "showFinance"

private const val TYPE_KEY = "type-"

private const val IDENTIFICATION_TYPE = "identification"

class IdentificationDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val navigator: IdentificationGlobalNavigator
) : DeeplinkNavigator {

    /**
     * Authorisation is checked first, so the && chain never parses sub1 for users who are not
     * logged in.
     */
    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean =
        userSessionRepository.isUserAuthorized() &&
                deeplinkData.value == SHOW_FINANCE_DEEPLINK_VALUE &&
                extractParam(deeplinkData, TYPE_KEY) == IDENTIFICATION_TYPE

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        val partner = extractParam(deeplinkData, PARTNER_KEY)
        // The first launcher argument is left null, and only the partner comes from the deeplink.
        val launcher = IdentificationFaqLauncher(null, partner)

        navigator.openIdentificationFaqScreen(launcher)
    }


    /**
     * Returns the text after key, up to the next comma. A missing key falls back to String.empty,
     * and takeIf turns empty results into null. For example, sub1
     * "type-identification,partner-abc" with key "partner-" gives "abc", and "partner-,x" gives
     * null.
     */
    private fun extractParam(deeplinkData: DeeplinkData, key: String): String? =
        deeplinkData.sub1
            ?.substringAfter(key, String.empty)
            ?.substringBefore(",")
            ?.takeIf { it.isNotEmpty() }
}
