/*
 * Lists the events the current-conditions screen passes to onAction: back and refresh taps, plus
 * clicks on options, conditions and bottom-bar buttons.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.current

import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.CurrentConditionsBottomBarDvo

sealed interface CurrentConditionsAction {

  data object OnBackClick : CurrentConditionsAction

  data object OnRefreshPage : CurrentConditionsAction

  /**
   * The payload-carrying actions are plain classes, so two instances with equal payloads still
   * compare unequal.
   */
  class OnAdditionalOptionItemClick(
    val option: TariffConditions.Option,
  ) : CurrentConditionsAction

  class OnBottomBarButtonClick(
    val button: CurrentConditionsBottomBarDvo.Button,
  ) : CurrentConditionsAction

  class OnConditionClick(
    val condition: TariffConditions.Condition,
  ) : CurrentConditionsAction

  /**
   * result is typed Any, so its handler must check the type itself.
   */
  class OnInterceptionNavigationResult(
    val result: Any,
  ) : CurrentConditionsAction
}
