/*
 * Holds the screen state for the history block: its load state, block title, optional action text,
 * icon, title and subtitle, and its list of history entries. The defaults describe a block that is
 * still loading and has no entries.
 */
package kz.talrevia.alga.impl.presentation.model.detail

import kz.zalvafen.core.domain.util.ext.empty
import kz.talrevia.alga.impl.domain.model.history.AlgaHistoryInfo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal data class AlgaHistoryInfoDvo(
    val lceState: LCEState = LCEState.Loading,
    val blockTitle: String = String.empty,
    val actionText: String? = null,
    val list: ImmutableList<AlgaHistoryInfo.History> = immutableListOf(),
    val icon: String? = null,
    val title: String? = String.empty,
    val subtitle: String? = null,
)
