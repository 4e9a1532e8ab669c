/*
 * Wraps a theme color read in a composable lambda, so it resolves against the current app theme
 * when invoked.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.model.scene

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

private val AsyqThemeCoreTeleportColorGold8: @Composable () -> Color =
    { LocalAppThemeV3.color.coreTeleportColorGold8 }
