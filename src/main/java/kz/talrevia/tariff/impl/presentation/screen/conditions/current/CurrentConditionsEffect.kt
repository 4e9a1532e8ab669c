/*
 * Lists the one-off navigation effects of the current-conditions screen, from going back to
 * opening a browser or a tariff-change confirmation sheet.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.current

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface CurrentConditionsEffect : DebounceEffect {

  data object OpenPreviousScreen : CurrentConditionsEffect

  data object OpenRoamingMainScreen : CurrentConditionsEffect

  data object OpenTariffListScreen : CurrentConditionsEffect

  data object OpenDailyPackScreen : CurrentConditionsEffect

  /**
   * The browser and confirmation effects carry a prepared launcher rather than raw arguments, so
   * whoever handles them only has to start it.
   */
  class OpenBrowserScreen(
    val launcher: BrowserLauncher,
  ) : CurrentConditionsEffect

  class OpenTariffChangingConfirmationScreen(
    val launcher: BottomSheetLauncher,
  ) : CurrentConditionsEffect
}
