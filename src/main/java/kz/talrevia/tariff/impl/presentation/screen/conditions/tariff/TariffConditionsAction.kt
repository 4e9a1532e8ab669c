/*
 * Lists each user event the conditions screen can send: refresh, back, a returned navigation
 * result, a bottom bar button click and an additional-info item click.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.tariff

import kz.talrevia.tariff.impl.presentation.screen.conditions.model.TariffConditionsAdditionalInfoDvo
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.TariffConditionsBottomBarDvo

sealed interface TariffConditionsAction {

    data object OnRefreshPage : TariffConditionsAction

    data object OnBackClick : TariffConditionsAction

    /**
     * The result is typed Any, so the handler must check its type before using it.
     */
    class OnInterceptionNavigationResult(val result: Any) : TariffConditionsAction

    class OnBottomBarButtonClick(val button: TariffConditionsBottomBarDvo.Button) : TariffConditionsAction

    class OnAdditionalInfoItemClick(val item: TariffConditionsAdditionalInfoDvo) : TariffConditionsAction
}
