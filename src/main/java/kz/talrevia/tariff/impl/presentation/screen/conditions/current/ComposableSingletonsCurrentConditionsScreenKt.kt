/*
 * Holds shared composable lambdas for the current-conditions screen. The chevron lambda draws a
 * small, background-free chevron tinted with the theme's secondary icon colour. The info lambda
 * draws an info icon tinted magenta. The preview lambda renders CurrentConditionsScreen with a
 * default CurrentConditionsUiState.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.current

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import kz.talrevia.tariff.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults

/**
 * Each lambda is a val on one object, so every caller gets the same instance. The icon lambdas
 * have receivers, so they can only be called inside their wrapper-defaults scopes. The preview
 * wraps its no-op onAction in remember so the handler keeps its identity across recompositions.
 */
internal object `ComposableSingletons$CurrentConditionsScreenKt` {

  // Chevron shown on the right side of a row
  internal val chevronIcon: @Composable RightIconWrapperDefaults.() -> Unit = {
    IconWidget(
      painter = painterResource(R.drawable.chevron_right),
      background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
      colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseSecondary)
    )
  }

  // Info icon at the start of a data widget
  internal val infoIcon: @Composable BaseDataWidgetDefaults.StartContent.() -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_info_white),
      colorFilter = ColorFilter.tint(LocalAppThemeV3.color.badgeIconMagenta)
    )
  }

  // Preview with an empty state and a no-op action handler
  internal val currentConditionsScreenPreview: @Composable () -> Unit = {
    CurrentConditionsScreen(
      state = CurrentConditionsUiState(),
      onAction = remember { { _: CurrentConditionsAction -> } }
    )
  }
}
