/*
 * Defines three border widths, each twice the last: 1, 2 and 4 dp.
 */
package kz.zalvafen.themes.impl.v2.talrevia

import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.BorderWidths

public val borderWidths: BorderWidths = BorderWidths(
      borderWidthXS = 1.dp,
      borderWidthS = 2.dp,
      borderWidthM = 4.dp,
    )
