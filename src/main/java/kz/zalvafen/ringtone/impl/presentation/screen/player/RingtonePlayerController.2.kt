package kz.zalvafen.ringtone.impl.presentation.screen.player

/**
 * File-private, so renaming or changing it affects only this file.
 */
private const val ONE_MILLISECONDS = 1000
