/*
 * Holds a preview lambda that renders two AsyqAttemptsWidget instances in the SUMMER theme,
 * stacked in a column, each with a click handler that does nothing.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme

@Suppress("all")
object `ComposableSingletons$AsyqAttemptsWidgetKt` {
  // Preview: one widget with attempts left and one without
  internal val attemptsWidgetsPreview: @Composable (() -> Unit) = @Composable {
    // Outer padding and the gap between the widgets come from the LocalAppThemeV3 spacing tokens,
    // so this preview follows the theme's spacing values.
    Column(modifier = Modifier.padding(all = LocalAppThemeV3.spacing.brandSpace500), verticalArrangement = Arrangement.spacedBy(space = LocalAppThemeV3.spacing.brandSpace300)) {
      // Only onClick is a named argument; the rest are passed by position.
      AsyqAttemptsWidget(3, AsyqTheme.SUMMER, true, onClick = {
        return@AsyqAttemptsWidget Unit
      })
      AsyqAttemptsWidget(0, AsyqTheme.SUMMER, false, onClick = {
        return@AsyqAttemptsWidget Unit
      })
    }
  }
}
