/*
 * Holds what the history screen renders: the load status, the history items and the text label of
 * the chosen period.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.list

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.History

/**
 * The defaults give a loading screen with an empty list; the view model supplies the period label
 * when it builds this state.
 */
data class HistoryUiState(
    val lceState: LCEState = LCEState.Loading,
    val refreshing: Boolean = false,
    val isPaginating: Boolean = false,
    val history: ImmutableList<History> = immutableListOf(),
    val period: String = String.empty

)
