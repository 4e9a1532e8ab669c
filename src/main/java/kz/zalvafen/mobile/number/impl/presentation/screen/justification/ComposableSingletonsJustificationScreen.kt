/*
 * Builds a composable lambda that makes a ClientVerify with one Justification option and a primary
 * Button. It wraps that in a JustificationState whose selection is built from the same code and
 * text, then hands it to JustificationScreen with an action handler that ignores every action.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.mobile.number.impl.domain.model.ClientVerify
import kz.zalvafen.mobile.number.impl.domain.model.Justification

/**
 * remember keeps the same no-op handler instance across recompositions, so JustificationScreen
 * receives an unchanged onAction each time the lambda recomposes.
 */
internal object ComposableSingletonsJustificationScreenKt {

  // Renders JustificationScreen with sample data and a no-op action handler
  val justificationScreenPreview: @Composable () -> Unit = {
    val preview: ClientVerify = ClientVerify(
      "justificationRequired",
      true,
      "Обоснование",
      "На вас зарегистрировано более 10 номеров",
      listOf(
        Justification(
          "FAMILY",
          "Многодетная семья — номера для всех членов семьи, включая детей и пожилых"
        )
      ),
      Button(
        "Продолжить",
        "action",
        Button.Type.PRIMARY,
        true,
        Button.ActionType.NATIVE,
        "code"
      )
    )

    val state: JustificationState = JustificationState(
      justification = preview,
      selectedJustification = Justification(
        "FAMILY",
        "Многодетная семья — номера для всех членов семьи, включая детей и пожилых"
      )
    )

    val onAction: (JustificationAction) -> Unit = remember(
      calculation = {
        {
          _: JustificationAction ->
        }
      }
    )

    JustificationScreen(
      state,
      onAction
    )
  }

}
