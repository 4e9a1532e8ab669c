package kz.zalvafen.gamification.asyq.impl.presentation.model.scene

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.gamification.asyq.impl.presentation.theme.flappyGameColors

// Error icon theming
private val AsyqThemeWinterErrorIconColor: @Composable () -> Color =
    { LocalAppThemeV3.flappyGameColors.winterErrorIconColor }
