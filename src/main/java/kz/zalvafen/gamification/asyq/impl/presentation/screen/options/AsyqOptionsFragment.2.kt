package kz.zalvafen.gamification.asyq.impl.presentation.screen.options

/**
 * The value equals the name. Both sides of the exchange must use this exact string.
 */
const val ASYQ_OPTIONS_NAVIGATION_KEY = "ASYQ_OPTIONS_NAVIGATION_KEY"
