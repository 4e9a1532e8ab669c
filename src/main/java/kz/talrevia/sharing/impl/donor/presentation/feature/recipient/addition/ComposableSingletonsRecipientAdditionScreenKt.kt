/*
 * Supplies a preview that renders RecipientAdditionScreen with fixed sample state and an onAction
 * handler that ignores every action.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.addition

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRecipientAdditionScreenKt {
  @Suppress("unused")
  internal val recipientAdditionScreenPreview: @Composable () -> Unit = @Composable {
    RecipientAdditionScreen(
      state = RecipientAdditionUiState("", "С кем поделимся?", "Отправить приглашение", "https://assets.example/uploads/2020/7/27/030ae1ffd1f9232140d64ac24896bcfd_original.613.png", false),
      onAction = {
      }
    )
  }
}
