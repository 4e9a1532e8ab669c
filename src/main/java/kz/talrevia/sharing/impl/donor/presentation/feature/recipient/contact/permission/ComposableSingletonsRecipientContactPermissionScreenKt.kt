/*
 * Holds a preview composable that renders ContactPermissionScreen with fixed sample texts and an
 * image path, and passes an action handler that does nothing.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.contact.permission

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRecipientContactPermissionScreenKt {
  /**
   * The empty lambda drops every action, so buttons in the preview trigger no navigation or
   * effects.
   */
  internal val contactPermissionScreenPreview: @Composable () -> Unit = {
      ContactPermissionScreen(RecipientContactPermissionUiState( title =
          "Откроете доступ к контактам?", description =
          "Тогда вы сможете добавлять участников прямо с записной книжки смартфона", buttonText =
          "перейти в настройки", imagePath = "https://example-url.png"), {})
  }
}
