package kz.talrevia.account.management.impl.presentation.screen.linkedNumbers

/**
 * Debounce window for menu results, held as a Long.
 */
private const val MENU_RESULT_DEBOUNCE = 500L
