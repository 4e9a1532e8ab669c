/*
 * Drives the transcription screen by loading the record and its transcript chunks into state,
 * reacting to user actions, and keeping the selected chunk in step with player progress. State
 * lives in the delegated DefaultScreenController. Loading and progress observation both start on
 * construction. Clicking a chunk selects it and seeks the player. Later progress updates then
 * recompute the selection from the playback position.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.transcription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalTime
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.calllogs.impl.domain.model.Chunk
import kz.zalvafen.calllogs.impl.domain.repository.CallLogsRepository
import kz.zalvafen.calllogs.impl.domain.repository.TranscriptionRepository
import kz.zalvafen.calllogs.impl.presentation.screen.player.collapsed.PlayerController
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely

/**
 * Windows of two pair each chunk with the next one. The last chunk sits in a partial window of its own
 * and stays selected from its start onward.
 */
private const val CHUNK_SIZE = 2

internal class TranscriptionViewModel(
    private val launcher: TranscriptionLauncher,
    private val transcriptionRepository: TranscriptionRepository,
    private val playerController: PlayerController,
    private val callLogsRepository: CallLogsRepository
) : ViewModel(), ScreenController<TranscriptionAction, TranscriptionUiState, TranscriptionEffect> by DefaultScreenController(TranscriptionUiState()) {

    init {
        getData()
        observePlayProgress()
    }

    /**
     * Chunk clicks set the selection at once and seek the player to the chunk's talkTime as
     * seconds since midnight; the next progress update then recomputes the selection from the new
     * position.
     */
    override fun action(action: TranscriptionAction) {
        when (action) {
            is TranscriptionAction.OnCloseScreenClicked -> setEffectSafely(TranscriptionEffect.CloseScreen)
            is TranscriptionAction.OnChunkClicked -> {
                setState(uiState.value.copy(selectedChunk = action.chunk))
                playerController.seekTo(action.chunk.talkTime.toSecondOfDay())
            }

            is TranscriptionAction.OnRefreshClicked -> getData()
        }
    }

    /**
     * Runs on init and on each refresh, resetting to Loading first; transcripts are sorted by
     * talkTime before storing, which the window search in observePlayProgress relies on.
     */
    private fun getData() {
        viewModelScope.launchSafe(
            onError = { setState(uiState.value.copy(lceState = LCEState.Error(it))) },
            block = {
                setState(uiState.value.copy(lceState = LCEState.Loading))
                val record = callLogsRepository.getRecord(recordId = launcher.recordId)
                if (record == null) {
                    // A missing record is shown as empty content rather than an error, and clears
                    // any earlier record.
                    setState(
                        uiState.value.copy(
                            chunks = immutableListOf(emptyList<Chunk>()),
                            record = null,
                            lceState = LCEState.Content
                        )
                    )
                    return@launchSafe
                }
                val transcriptions = transcriptionRepository.getTranscriptions(transcriptionId = record.transcribeId)
                    .sortedBy { chunk -> chunk.talkTime }
                setState(
                    uiState.value.copy(
                        chunks = immutableListOf(transcriptions),
                        record = record,
                        lceState = LCEState.Content
                    )
                )
            }
        )
    }

    private fun observePlayProgress() {
        playerController.observeProgressInSec()
            .onEach {
                // Example: chunks at 0:10, 0:30 and 1:00 with progress 45 give windows
                // [0:10,0:30], [0:30,1:00] and [1:00]; the second matches, selecting 0:30.
                // Progress 5 matches no window, and with no chunks the selection also becomes
                // null.
                val time = LocalTime.ofSecondOfDay(it.toLong())
                // Selects the chunk whose time range up to the next chunk contains the playback position
                val chunk = uiState.value.chunks.windowed(CHUNK_SIZE, partialWindows = true).firstOrNull { time >= it.first().talkTime && (it.size < CHUNK_SIZE || time < it.last().talkTime) }
                setState(
                    uiState.value.copy(selectedChunk = chunk?.firstOrNull())
                )
            }
            .launchIn(viewModelScope)
    }
}
