/*
 * Lists the user inputs that the screen passes to the view model through onAction: tapping a
 * chunk, refreshing, or closing.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.transcription

import kz.zalvafen.calllogs.impl.domain.model.Chunk

sealed interface TranscriptionAction {

  /**
   * This is a class because it carries the tapped Chunk. The others hold no data.
   */
  class OnChunkClicked(val chunk: Chunk) : TranscriptionAction

  object OnRefreshClicked : TranscriptionAction

  object OnCloseScreenClicked : TranscriptionAction
}
