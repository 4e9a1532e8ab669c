package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

/**
 * File-private; matches the fragment's delay only because both say 500.
 */
private const val DELAY_500ML = 500L
