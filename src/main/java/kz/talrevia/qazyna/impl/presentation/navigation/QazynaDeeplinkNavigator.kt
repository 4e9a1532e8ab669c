/*
 * Handles "showQazyna" deeplinks for authorized users. It switches the bottom navigation to the
 * QAZYNA tab, waits a fixed time, and then uses sub1 to choose what QazynaNavigator opens:
 * promocode entry, offer detail, the study section or the quiz. A deeplink with a missing or
 * unknown sub1 only switches the tab.
 */
package kz.talrevia.qazyna.impl.presentation.navigation

import kotlinx.coroutines.delay
import kz.talrevia.qazyna.impl.R
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.tabs.TalreviaMainTab
import kz.zalvafen.core.ui.tabs.BottomNavigationTabFlow
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher

private const val ALTYN_TIL_SUB_1 = "altyn-til"

/**
 * The wait is in milliseconds and passed to delay, so it suspends the coroutine instead of
 * blocking the thread.
 */
private const val CHANGE_TAB_DELAY = 500L

private const val OFFER_ID_SUB_1 = "offerId"

/**
 * Internal so that other code in this module can build or compare against the same value.
 */
internal const val SHOW_QAZYNA_DEEPLINK_VALUE = "showQazyna"

private const val SHOW_QUIZ_SUB_1 = "showQuiz"

private const val SHOW_SAMAL_SUB_1 = "showSamal"

internal class QazynaDeeplinkNavigator(
    private val bottomNavigationTabFlow: BottomNavigationTabFlow,
    private val qazynaNavigator: QazynaNavigator,
    private val resourceManager: ResourceManager,
    private val userSessionRepository: UserSessionRepository
) : DeeplinkNavigator {

    /**
     * Both conditions must hold. Because && short-circuits, the authorization lookup runs only
     * when the value matches.
     */
    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        return deeplinkData.value == SHOW_QAZYNA_DEEPLINK_VALUE &&
            userSessionRepository.isUserAuthorized()
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        // The tab switch and the wait happen before sub1 is checked, so they run for every
        // deeplink passed in, even if no screen opens afterwards.
        bottomNavigationTabFlow.selectBottomNavigationTab(tab = TalreviaMainTab.QAZYNA)
        // Небольшая задержка, чтобы таб успел переключиться.
        delay(CHANGE_TAB_DELAY)

        // The when has no else branch, so a null or unrecognized sub1 opens nothing beyond the
        // tab.
        when (deeplinkData.sub1) {
            SHOW_SAMAL_SUB_1 -> {
                qazynaNavigator.openEnterPromocode()
            }
            OFFER_ID_SUB_1 -> {
                // sub2 must parse as an Int: "123" opens offer 123, while a null or non-numeric
                // sub2 such as "abc" opens nothing.
                deeplinkData.sub2?.toIntOrNull()?.let { offerId ->
                    qazynaNavigator.openOfferDetail(
                        launcher = DetailsLauncher(
                            offerId = offerId,
                            toolbarTitle = resourceManager.getString(R.string.qazyna),
                            destinationId = R.id.mainFragment,
                            navigationIconRes = R.drawable.arrow_backward,
                        )
                    )
                }
            }
            ALTYN_TIL_SUB_1 -> {
                qazynaNavigator.openStudySection()
            }
            SHOW_QUIZ_SUB_1 -> {
                qazynaNavigator.openQuiz()
            }
        }
    }
}
