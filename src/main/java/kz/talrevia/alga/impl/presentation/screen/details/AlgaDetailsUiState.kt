/*
 * Immutable state of the details screen, replaced through copy on each update. It starts in
 * Loading with all blocks null, and the history block keeps its own load state inside historyInfo.
 */
package kz.talrevia.alga.impl.presentation.screen.details

import kz.talrevia.alga.impl.domain.model.detail.AlgaDetails
import kz.talrevia.alga.impl.presentation.model.detail.AlgaHistoryInfoDvo
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class AlgaDetailsUiState(
  val lceState: LCEState = LCEState.Loading,
  val stepBlock: AlgaDetails.StepBlock? = null,
  val mbBlock: AlgaDetails.MbBlock? = null,
  val ratingBlock: AlgaDetails.RatingBlock? = null,
  val alert: AlgaDetails.Alert? = null,
  val historyInfo: AlgaHistoryInfoDvo = AlgaHistoryInfoDvo(),
  val isPullToRefreshing: Boolean = false,
)
