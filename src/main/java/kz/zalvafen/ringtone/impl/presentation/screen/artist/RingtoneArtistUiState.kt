/*
 * State of the artist screen, which starts as loading, with a paging flow that emits nothing and
 * an empty header title. Pagination status is kept in its own field, apart from the screen-wide
 * lceState.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.artist

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.ringtone.impl.domain.model.Ringtone

internal data class RingtoneArtistUiState(
    val lceState: LCEState = LCEState.Loading,
    val ringtones: Flow<PagingData<Ringtone>> = flowOf(),
    val paginationEmptyState: LCEState = LCEState.Loading,
    val headerTitle: String = String.empty,
)
