package kz.zalvafen.themes.impl.v2.talrevia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.localBorderRadiusProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.localBorderWidthsProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.localBoxShadowProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.localColorsProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.localSizingProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.localSpacingProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.localTypographiesProvider

@Composable
public fun TalreviaAppTheme(content: @Composable () -> Unit) {
  // Every theme local is bound here in one call. Composables inside content read these values.
  // Composables outside this wrapper do not see them, so each themed screen must sit under
  // TalreviaAppTheme.
  CompositionLocalProvider(
      localBorderRadiusProvider.provides(borderRadius),
      localBorderWidthsProvider.provides(borderWidths),
      localBoxShadowProvider.provides(boxShadow),
      localColorsProvider.provides(colors),
      localSizingProvider.provides(sizing),
      localSpacingProvider.provides(spacing),
      localTypographiesProvider.provides(typographies),
      content = content,
    )
}
