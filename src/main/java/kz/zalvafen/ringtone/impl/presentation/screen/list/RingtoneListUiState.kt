/*
 * Holds the ringtone list screen's state as one immutable value: overall load status, filter chips
 * with the selected one, a stream of paged ringtones with its own empty or loading status, and a
 * header title; the defaults describe a loading screen with nothing selected.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.list

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import kz.zalvafen.ringtone.impl.presentation.model.ChipDvo

@Suppress("unused")
internal data class RingtoneListUiState(
    val lceState: LCEState = LCEState.Loading,
    val selectedChip: ChipDvo? = null,
    val chips: ImmutableList<ChipDvo> = immutableListOf(),
    val ringtones: Flow<PagingData<Ringtone>> = flowOf(),
    val paginationEmptyState: LCEState = LCEState.Loading,
    val headerTitle: String = String.empty
) {
    /**
     * Rebuilt from chips on every read, keeping chip order; no chips gives an empty list.
     */
    val chipNames: ImmutableList<String>
        get() = immutableListOf(chips.map(ChipDvo::title))
}
