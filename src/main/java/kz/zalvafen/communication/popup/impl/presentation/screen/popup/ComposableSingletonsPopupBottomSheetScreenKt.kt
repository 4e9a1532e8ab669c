/*
 * Holds one composable lambda that renders PopupBottomSheetScreen with a fixed sample state. The
 * state has a slug, title, description, banner image URL and two buttons, both with the WEB action
 * type.
 */
package kz.zalvafen.communication.popup.impl.presentation.screen.popup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import kz.zalvafen.communication.popup.api.presentation.model.PopupButtonDvo

// Preview content of the popup bottom sheet with sample data.
internal object ComposableSingletonsPopupBottomSheetScreenKt {
  /**
   * The remembered callback ignores every PopupBottomSheetAction, so taps in this rendering
   * trigger nothing.
   */
  val lambda: @Composable () -> Unit = {
    val p = PopupBottomSheetUiState(slug = "bonus", title = "Нам 29 лет, а вам — бонус!", description
        = "В честь дня рождения начисляем вам бонусные 7 ГБ. Спасибо, что с нами!", banner =
        "https://cdn.example/uploads/2023/7/28/3b21900bc320d9cc6fc6a3326dd61886_original.396473.png",
        primaryButton = PopupButtonDvo(popupButtonText = "popupButtonText", popupActionType = "WEB", popupButtonLink
        = "popupButtonLink"), secondaryButton = PopupButtonDvo(popupButtonText = "secondaryPopupButtonText",
        popupActionType = "WEB", popupButtonLink = "popupButtonLink"))
    PopupBottomSheetScreen(p, remember<(PopupBottomSheetAction) -> Unit> { {} })
  }
}
