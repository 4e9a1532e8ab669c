/*
 * Holds four Dp radius tokens, compared by value and shared through LocalBorderRadiusProvider.
 */
package kz.zalvafen.core.ui.compose.theme.api.v2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
 data class BorderRadius(
  val borderRadiusXS: Dp,
  val borderRadiusS: Dp,
  val borderRadiusM: Dp,
  val borderRadiusButton: Dp,
)
