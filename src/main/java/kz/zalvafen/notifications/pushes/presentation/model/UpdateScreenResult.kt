package kz.zalvafen.notifications.pushes.presentation.model

/**
 * The navigation result that tells the push categories screen to load its categories again, sent
 * when a screen above it changed them.
 */
data object UpdateScreenResult
