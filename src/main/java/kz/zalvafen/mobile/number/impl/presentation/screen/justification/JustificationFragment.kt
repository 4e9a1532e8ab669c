package kz.zalvafen.mobile.number.impl.presentation.screen.justification

/**
 * Both ends of the selection navigation must use this exact key.
 */
const val SELECT_JUSTIFICATIONS_NAVIGATION_KEY = "SELECT_JUSTIFICATIONS_NAVIGATION_KEY"
