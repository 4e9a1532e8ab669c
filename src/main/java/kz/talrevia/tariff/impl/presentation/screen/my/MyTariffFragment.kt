package kz.talrevia.tariff.impl.presentation.screen.my

/**
 * Senders and receivers must share this constant so the keys match exactly.
 */
const val MY_TARIFF_NAVIGATION_KEY = "MY_TARIFF_NAVIGATION_KEY"
