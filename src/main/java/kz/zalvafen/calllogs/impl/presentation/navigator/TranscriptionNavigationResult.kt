package kz.zalvafen.calllogs.impl.presentation.navigator

/**
 * A data-free marker posted when the transcription screen closes.
 */
object TranscriptionNavigationResult
