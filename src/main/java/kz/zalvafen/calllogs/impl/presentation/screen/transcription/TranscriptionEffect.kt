/*
 * Defines the one-off effects the view model sends to the fragment. Closing the screen is the only
 * one.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.transcription

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface TranscriptionEffect : DebounceEffect {

  object CloseScreen : TranscriptionEffect
}
