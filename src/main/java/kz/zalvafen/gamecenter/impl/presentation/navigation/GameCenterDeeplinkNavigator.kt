/*
 * Opens the game center browser for the showCenter deeplink, but only when the feature toggle for
 * the current operator is on.
 */
package kz.zalvafen.gamecenter.impl.presentation.navigation

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository

private const val SHOW_GAME_CENTER = "showCenter"

internal class GameCenterDeeplinkNavigator(
    private val navigator: GameCenterBrowserNavigator,
    private val featureToggleRepository: FeatureToggleRepository,
    private val operatorType: OperatorType
) : DeeplinkNavigator {

    /**
     * The link is claimed by its value alone, so a claimed link whose toggle is off leads to no
     * navigation.
     */
    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        return deeplinkData.value == SHOW_GAME_CENTER
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        val featureToggleMap = featureToggleRepository.getFeatureToggleMap()
        // A null toggle map, or a key that is missing or not true, counts as off. Each toggle
        // applies only to its own operator.
        val talrevia = (featureToggleMap?.get("talrevia_btn_game_centre") == true) && (operatorType == OperatorType.Talrevia)
        val tele2 = (featureToggleMap?.get("tele2_btn_game_centre") == true) && (operatorType == OperatorType.Tele2)
        if (talrevia || tele2) {
            navigator.toGameCenterBrowserFragment()
        }
    }
}
