package kz.zalvafen.themes.impl.v2.tele2

import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.BorderWidths

/**
 * Widths double at each step, 1, 2 then 4.dp.
 */
val borderWidths: BorderWidths = BorderWidths(
    border1 = 1.dp,
    border2 = 2.dp,
    border3 = 4.dp,
)
