package kz.zalvafen.themes.impl.v2.talrevia

import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.BorderWidths

/**
 * Widths double per step: 1, 2, then 4 dp.
 */
public val borderWidths: BorderWidths = BorderWidths(
      default = 1.dp,
      lg = 2.dp,
      xl = 4.dp,
    )
