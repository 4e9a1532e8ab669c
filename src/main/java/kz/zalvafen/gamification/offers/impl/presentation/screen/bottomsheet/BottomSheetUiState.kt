/*
 * Title and HTML description for the sheet, both empty by default.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.bottomsheet

import kz.zalvafen.core.domain.util.ext.empty

internal data class BottomSheetUiState(
  val title: String = String.empty,
  val description: String = String.empty,
)
