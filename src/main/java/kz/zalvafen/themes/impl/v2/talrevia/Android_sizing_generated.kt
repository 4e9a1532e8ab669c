package kz.zalvafen.themes.impl.v2.talrevia

import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.Sizing

/**
 * Sizes rise from 16 dp to 72 dp.
 */
public val sizing: Sizing = Sizing(
      xxs = 16.dp,
      xs = 20.dp,
      sm = 24.dp,
      md = 32.dp,
      lg = 48.dp,
      xl = 72.dp,
    )
