package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

/**
 * Milliseconds; file-private, so the view model keeps its own copy.
 */
private const val DELAY_500ML = 500L
private const val KEY_SAFE = "Safe"
