/*
 * Routes certain deeplinks into the ecosystem subscription screen, but only for an authorized
 * user. canHandleDeeplink filters by action value and session. navigate then checks the operator's
 * feature toggle, selects that operator's bottom tab, pauses briefly and opens the subscription
 * screen through EcosystemSubNavigator. It returns silently if the toggle is off or the tab switch
 * fails.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.navigation

import kotlinx.coroutines.delay
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.tabs.TalreviaMainTab
import kz.zalvafen.core.ui.tabs.BottomNavigationTabFlow
import kz.zalvafen.core.ui.tabs.Tele2MainTab
import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository

internal class EcosystemSubDeeplinkNavigator(
    private val ecosystemSubNavigator: EcosystemSubNavigator,
    private val featureToggleRepository: FeatureToggleRepository,
    private val userSessionRepository: UserSessionRepository,
    private val bottomNavigationTabFlow: BottomNavigationTabFlow,
    private val operatorType: OperatorType,
) : DeeplinkNavigator {

    /**
     * Three actions are accepted. openService counts only when sub1 equals the fixed value
     * exactly, so openService with any other or null sub1 is rejected. Authorization is checked
     * only after the string comparisons pass.
     */
    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        val isValidDeeplinkData =
            deeplinkData.value == ACTION_OPEN_SHOW_LIFE ||
                deeplinkData.value == ACTION_ACTIVATE_YANDEX ||
                (deeplinkData.value == ACTION_OPEN_SERVICE && deeplinkData.sub1 == "418075")

        return isValidDeeplinkData && userSessionRepository.isUserAuthorized()
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        // Each operator has its own toggle key. The when has no else branch, so a new OperatorType
        // value needs a case here and in the tab choice below.
        val ecosystemSubFeatureToggle = when(operatorType) {
            OperatorType.Tele2 -> TELE2_SUB_FEATURE_TOGGLE
            OperatorType.Talrevia -> TALREVIA_SUB_FEATURE_TOGGLE
        }

        if (!featureToggleRepository.getFeatureToggleValue(ecosystemSubFeatureToggle)) {
            return
        }

        val featureTabToOpen = when (operatorType) {
            OperatorType.Tele2 -> Tele2MainTab.FOR_YOU
            OperatorType.Talrevia -> TalreviaMainTab.QAZYNA
        }

        // If the tab cannot be selected, the deeplink is dropped and the subscription screen is
        // not opened.
        if (!bottomNavigationTabFlow.selectBottomNavigationTab(featureTabToOpen)) {
            return
        }

        // Дожидаемся навигации в таб перед тем как начинать навигацию к подпискам
        delay(DELAY_BETWEEN_TAB_NAVIGATION)

        ecosystemSubNavigator.navigateToEcosystemSubscriptionScreen(
            EcosystemSubLauncher(
                activateYandex = deeplinkData.value == ACTION_ACTIVATE_YANDEX
            )
        )
    }
}

private const val ACTION_OPEN_SHOW_LIFE = "showLife"
private const val ACTION_ACTIVATE_YANDEX = "activateYandex"
private const val ACTION_OPEN_SERVICE = "openService"
private const val TELE2_SUB_FEATURE_TOGGLE = "tele2_scr_vas_ecosystem_subscription"
private const val TALREVIA_SUB_FEATURE_TOGGLE = "talrevia_scr_vas_ecosystem_subscription"
/**
 * Milliseconds passed to delay between the tab switch and the subscription navigation.
 */
private const val DELAY_BETWEEN_TAB_NAVIGATION = 1L
