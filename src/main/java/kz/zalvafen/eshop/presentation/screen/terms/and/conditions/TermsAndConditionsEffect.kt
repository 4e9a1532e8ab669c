/*
 * One-off commands from the view model; closing the screen is the only one.
 */
package kz.zalvafen.eshop.presentation.screen.terms.and.conditions

sealed interface TermsAndConditionsEffect {
    data object CloseCurrentScreen : TermsAndConditionsEffect
}
