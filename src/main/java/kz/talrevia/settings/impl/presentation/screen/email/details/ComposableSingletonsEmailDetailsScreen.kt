/*
 * Supplies two composable lambdas for the email details screen. One draws the loading shimmer. The
 * other renders EmailDetailsScreen with fixed sample content: a description, a placeholder address
 * and two main buttons. Its action callback ignores every event.
 */
package kz.talrevia.settings.impl.presentation.screen.email.details

import kz.zalvafen.core.ui.compose.list.immutableListOf
import androidx.compose.runtime.Composable
import kz.talrevia.settings.impl.presentation.widget.shimmer.EmailShimmerWidget
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.model.button.ButtonDvo

@Suppress(names = ["RedundantVisibilityModifier", "NonAsciiCharacters", "WeakerAccess"])
internal object ComposableSingletonsEmailDetailsScreen {
  /**
   * Both lambdas are vals on a single object, so each call site reuses the same lambda instance
   * rather than building a new one.
   */
  internal val loadingShimmer: @Composable () -> Unit = {
    EmailShimmerWidget()
  }

  internal val emailDetailsScreenPreview: @Composable () -> Unit = {
    run {
      // The state is already in the Content phase with two buttons whose action keys are "EDIT"
      // and "DELETE", so the preview shows the filled screen and never the shimmer.
      val state = EmailDetailsUiState(
        lceState = LCEState.Content,
        description = "Будем присылать отчёты о ваших тратах и расходе ресурсов",
        placeholderText = "user@mail.example",
        buttons = immutableListOf(ButtonDvo.MainButton(
          "Изменить",
          "EDIT",
          MainButtonType.Primary,
          false,
          Button.ActionType.UNKNOWN,
          null,
        ), ButtonDvo.MainButton(
          "Удалить почту",
          "DELETE",
          MainButtonType.Secondary,
          false,
          Button.ActionType.UNKNOWN,
          null,
        ))
      )

      // The empty onAction drops every EmailDetailsAction, so button taps in this preview change
      // nothing.
      EmailDetailsScreen(
        uiState = state,
        onAction = {}
      )
    }
  }
}
