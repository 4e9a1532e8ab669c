/*
 * Screen state for the transcription view: the chunk list, its record, the chunk highlighted for
 * playback, and a load state that begins as Loading before any data arrives.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.transcription

import kz.zalvafen.calllogs.impl.domain.model.Chunk
import kz.zalvafen.calllogs.impl.domain.model.Record
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

data class TranscriptionUiState(
    val chunks: ImmutableList<Chunk> = immutableListOf(),
    val record: Record? = null,
    val selectedChunk: Chunk? = null,
    val lceState: LCEState = LCEState.Loading,
)
