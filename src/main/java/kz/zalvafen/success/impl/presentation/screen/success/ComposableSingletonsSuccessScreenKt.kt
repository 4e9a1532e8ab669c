/*
 * Renders a sample success screen from hard-coded data inside the app theme, with no view model.
 * successScreenContent builds a SuccessUiState from a ScreenDvo with two buttons, a false flag,
 * one Banner and two extra actions. It passes that state to SuccessScreen with a handler that
 * ignores every action. successScreenThemed only wraps that content in the theme.
 */
package kz.zalvafen.success.impl.presentation.screen.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.collections.listOf
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.success.api.domain.model.Banner
import kz.zalvafen.success.api.domain.model.ExtraAction
import kz.zalvafen.success.api.presentation.screen.success.model.ExtraActionDvo
import kz.zalvafen.success.api.presentation.screen.success.model.ScreenDvo
import kz.zalvafen.success.api.presentation.screen.success.model.SuccessButtonDvo
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Both lambdas are vals of an object, so each is created once and every read returns the same
 * instance.
 */
internal object ComposableSingletonsSuccessScreenKt {
  // Success screen filled with stub data and a no-op action handler.
  val successScreenContent: @Composable () -> Unit = {
    val buttons = listOf(
      SuccessButtonDvo("Вернуться в Мой тариф", "showMyTariff", Button.Type.PRIMARY, true, Button.ActionType.NATIVE, String.empty),
      SuccessButtonDvo("Вернуться в Мой тариф", "showMyTariff", Button.Type.SECONDARY, true, Button.ActionType.NATIVE, String.empty)
    )
    val preview = SuccessUiState(
      ScreenDvo("Тариф подключен", "Ресурсы начисляются при списании абонплаты за тариф", "some iconUrl", buttons),
      false,
      Banner(String.empty, "#99EBB3", String.empty, "Tele2 Premium", "Яндекс Плюс + Qino + 10 ГБ +\u00A03%\u00A0кешбека за 1290 ₸/месяц", listOf(Button("Подключить", String.empty, Button.Type.SMALLSECONDARY, true, Button.ActionType.NATIVE, String.empty))),
      immutableListOf(
        ExtraActionDvo("auto-pay", "5 ГБ за подключение автопополнение баланса", "Нужно прикрепить карту", "iconUrl", ExtraAction.Type.CHEVRON, Button.ActionType.NATIVE, "showTopUp"),
        ExtraActionDvo("favourites", "Добавить в избранные", "Для удобства переводов", "iconUrl", ExtraAction.Type.SWITCHER, Button.ActionType.NATIVE, "addToFavourites")
      )
    )
    val onAction = remember<(SuccessAction) -> Unit> { {} }
    SuccessScreen(preview, onAction)
  }

  /**
   * The screen is drawn inside the theme, but button, banner, switcher and back events still reach
   * the no-op handler and change nothing.
   */
  val successScreenThemed: @Composable () -> Unit = {
    Tele2AppTheme(successScreenContent)
  }
}
