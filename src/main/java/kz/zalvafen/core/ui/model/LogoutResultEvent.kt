package kz.zalvafen.core.ui.model

/**
 * Navigation result sent when the user has been logged out.
 */
data object LogoutResultEvent
