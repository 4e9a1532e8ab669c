/*
 * Supplies preview content for AsyqDialogWidget. One lambda emits a title and a body Text. A
 * second lambda places the dialog in a full-size Box, centres it and pads it. That second lambda
 * reads the first one from this object and passes it in as the dialog's content slot.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme

@Suppress("all")
object `ComposableSingletons$AsyqDialogWidgetKt` {
  // Dialog content shown in the preview below
  internal val dialogContent: @Composable (() -> Unit) = @Composable() {
    // Both Text calls take their style and colour from LocalAppThemeV3. The title uses
    // titleBrandMedium and textBaseDefault. The body uses bodyRegularLarge and textBaseSecondary.
    Text(
      text = "Похоже, нет интернета",
      style = LocalAppThemeV3.typography.titleBrandMedium,
      color = LocalAppThemeV3.color.textBaseDefault
    )
    Text(
      text = "Произошли технические проблемы, попробуйте обновить",
      style = LocalAppThemeV3.typography.bodyRegularLarge,
      color = LocalAppThemeV3.color.textBaseSecondary
    )
  }
  internal val dialogPreview: @Composable (() -> Unit) = @Composable {
    Box(modifier = Modifier.fillMaxSize()) {
      // Modifier.align can only be called in a BoxScope, so this call must stay inside the Box
      // block.
      AsyqDialogWidget(content = `ComposableSingletons$AsyqDialogWidgetKt`.dialogContent, theme = AsyqTheme.SUMMER, modifier = Modifier.align(Alignment.Center).padding(all = LocalAppThemeV3.spacing.brandSpace600))
    }
  }
}
