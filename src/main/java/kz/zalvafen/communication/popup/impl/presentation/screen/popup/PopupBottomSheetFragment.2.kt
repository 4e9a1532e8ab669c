package kz.zalvafen.communication.popup.impl.presentation.screen.popup

/**
 * Exact channel text, including its space; compare it as written.
 */
private const val COMMUNICATIONS_CHANNEL_POPUP = "Pop up"
