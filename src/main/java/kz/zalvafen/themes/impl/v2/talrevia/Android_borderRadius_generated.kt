package kz.zalvafen.themes.impl.v2.talrevia

import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.BorderRadius

/**
 * md, lg and xl all equal 4 dp; only sm differs.
 */
public val borderRadius: BorderRadius = BorderRadius(
      sm = 2.dp,
      md = 4.dp,
      lg = 4.dp,
      xl = 4.dp,
    )
