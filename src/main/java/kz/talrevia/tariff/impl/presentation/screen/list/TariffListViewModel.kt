package kz.talrevia.tariff.impl.presentation.screen.list

/**
 * File-private, and the value equals its own name.
 */
private const val SHOW_ARCHIVE = "SHOW_ARCHIVE"
