package kz.zalvafen.themes.impl.v2.talrevia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalBorderRadiusProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalBorderWidthsProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalBoxShadowProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalColorsProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalSizingProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalSpacingProvider
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalTypographiesProvider

@Composable
public fun TalreviaAppTheme(content: @Composable () -> Unit) {
  // Every theme local is bound here in one call. Composables inside content read these values.
  // Composables outside this wrapper do not see them, so each themed screen must sit under
  // TalreviaAppTheme.
  CompositionLocalProvider(
      LocalBorderRadiusProvider.provides(borderRadius),
      LocalBorderWidthsProvider.provides(borderWidths),
      LocalBoxShadowProvider.provides(boxShadow),
      LocalColorsProvider.provides(colors),
      LocalSizingProvider.provides(sizing),
      LocalSpacingProvider.provides(spacing),
      LocalTypographiesProvider.provides(typographies),
      content = content,
    )
}
