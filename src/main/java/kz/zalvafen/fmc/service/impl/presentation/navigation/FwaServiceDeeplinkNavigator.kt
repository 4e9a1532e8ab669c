/*
 * Decides whether an incoming deeplink belongs to the service screens, then opens the matching
 * screen. navigate does not rely on canHandleDeeplink: it repeats the same value match and does
 * nothing for any other value.
 */
package kz.zalvafen.fmc.service.impl.presentation.navigation

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.fmc.service.api.presentation.screen.services.FwaServicesLauncher

internal class FwaServiceDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val servicesNavigator: ServicesNavigator,
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        val isUserAuthorized = userSessionRepository.isUserAuthorized()
        // An unauthorized user gets false for every deeplink value.
        if (!isUserAuthorized) return false

        return when (deeplinkData.value) {
            // The video link is accepted only when sub1 is null or blank, so a sub1 of "x" makes
            // this return false.
            VIDEO_SERVICES_DEEPLINK_VALUE -> deeplinkData.sub1.isNullOrBlank()
            QINO_SERVICE_CODE -> true
            else -> false
        }
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        when (deeplinkData.value) {
            VIDEO_SERVICES_DEEPLINK_VALUE -> {
                servicesNavigator.openServicesScreen(
                    launcher = FwaServicesLauncher(VIDEO_SERVICES_SERVICE_CODE)
                )
            }

            QINO_SERVICE_CODE -> servicesNavigator.openQinoPage()
        }
    }
}

private const val VIDEO_SERVICES_DEEPLINK_VALUE = "showMyTariffExtrasVideo"
private const val VIDEO_SERVICES_SERVICE_CODE = "VIDEO_SERVICES"
private const val QINO_SERVICE_CODE = "showQino"
