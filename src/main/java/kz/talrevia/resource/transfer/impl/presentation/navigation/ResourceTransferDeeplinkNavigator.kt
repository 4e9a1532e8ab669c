/*
 * Decides whether an incoming deeplink opens the resource transfer flow, and opens it if so.
 * navigate does no checks of its own, so it relies on canHandleDeeplink having accepted the link
 * first.
 */
package kz.talrevia.resource.transfer.impl.presentation.navigation

import kz.talrevia.resource.transfer.api.presentation.screen.main.ResourceTransferMainLauncher
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository

internal class ResourceTransferDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val resourceTransferNavigator: ResourceTransferNavigator,
    private val featureToggleRepository: FeatureToggleRepository,
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // The && short-circuits, so the feature toggle is read only for an authorized user whose
        // value is exactly showTransfer; anything else yields false.
        return if (userSessionRepository.isUserAuthorized() && deeplinkData.value == "showTransfer") {
            featureToggleRepository.getFeatureToggleValue("talrevia_scr_transfer_resource")
        } else {
            false
        }
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        resourceTransferNavigator.openResourceTransferMainWithoutPopup(
            ResourceTransferMainLauncher()
        )
    }
}
