package kz.zalvafen.themes.impl.v2.tele2

import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.BorderRadius

/**
 * Radii follow a 4.dp step up to radius3, then radius4 jumps to 32.dp.
 */
val borderRadius: BorderRadius = BorderRadius(
    radius1 = 4.dp,
    radius2 = 8.dp,
    radius3 = 12.dp,
    radius4 = 32.dp,
)
