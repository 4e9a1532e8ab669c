/*
 * One-shot command from the view model, turned into back navigation by SafeFragment.
 */
package kz.talrevia.tariff.impl.presentation.screen.safe

sealed interface SafeEffect {
    data object OpenPreviousScreen : SafeEffect
}
