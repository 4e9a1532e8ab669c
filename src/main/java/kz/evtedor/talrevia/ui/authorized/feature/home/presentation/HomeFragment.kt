package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

/**
 * A private top-level constant, visible only inside this file.
 */
private const val COMMUNICATIONS_CHANNEL_BANNER = "Banner"
