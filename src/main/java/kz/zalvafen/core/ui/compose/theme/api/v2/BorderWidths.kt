/*
 * Holds three Dp stroke widths, compared by value, shared through LocalBorderWidthsProvider.
 */
package kz.zalvafen.core.ui.compose.theme.api.v2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
 data class BorderWidths(
  val borderWidthXS: Dp,
  val borderWidthS: Dp,
  val borderWidthM: Dp,
)
