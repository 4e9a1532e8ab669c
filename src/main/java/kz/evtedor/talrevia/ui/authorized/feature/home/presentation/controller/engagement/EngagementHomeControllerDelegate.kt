/*
 * Fetches engagement content for a country and turns it into follow-up home actions.
 * actionDelegate reacts only to OnGetEngagement and starts getEngagementContent in the host's
 * coroutine scope. The result goes back through the host's action, so screen state changes happen
 * there, not here.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.engagement

import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeAction
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegate
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.zalvafen.communications.engagement.api.domain.model.EngagementContentType
import kz.zalvafen.communications.engagement.api.domain.repository.EngagementRepository
import kz.zalvafen.core.ui.extension.launchSafe

class EngagementHomeControllerDelegate(
    private val engagementRepository: EngagementRepository
) : HomeControllerDelegate {

    /**
     * Every action other than OnGetEngagement is ignored by this delegate.
     */
    override fun HomeControllerDelegateHost.actionDelegate(action: HomeAction) {
        when (action) {
            is HomeAction.OnGetEngagement -> getEngagementContent(action.countryId)
            else -> Unit
        }
    }

    fun HomeControllerDelegateHost.getEngagementContent(countryId: Int) {
        coroutineScope.launchSafe {
            // A null result ends the coroutine without dispatching any action.
            val content = engagementRepository.getEngagementContent(countryId) ?: return@launchSafe
            when (content.contentType) {
                EngagementContentType.POPUP -> {
                    // A POPUP type whose popup is null dispatches nothing.
                    content.popup?.let {
                        action(HomeAction.OnPopupShown(it))
                    }
                }
                EngagementContentType.ONBOARDING_SPLASH -> {
                    // The splash carries no payload, so only the content type is checked.
                    action(HomeAction.OnOnboardingSplashShown)
                }
                EngagementContentType.ONBOARDING_HINT -> {
                    // Hints are forwarded only when present, matching the popup case.
                    content.onboardingHints?.let {
                        action(HomeAction.OnOnboardingHintsReceived(it))
                    }
                }
                else -> Unit
            }
        }
    }
}
