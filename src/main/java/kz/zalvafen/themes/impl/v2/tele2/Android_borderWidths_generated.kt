/*
 * Defines the border width tokens, doubling at each step: 1.dp, 2.dp, 4.dp.
 */
package kz.zalvafen.themes.impl.v2.tele2

import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.BorderWidths

val borderWidths: BorderWidths = BorderWidths(
    borderWidthXS = 1.dp,
    borderWidthS = 2.dp,
    borderWidthM = 4.dp,
)
