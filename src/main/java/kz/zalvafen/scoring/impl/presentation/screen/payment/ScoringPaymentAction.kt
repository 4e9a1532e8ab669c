/*
 * Events the payment screen reports. A navigation result arrives as Any, so its handler must check
 * the type before using it.
 */
package kz.zalvafen.scoring.impl.presentation.screen.payment

sealed interface ScoringPaymentAction {

    data object OnPaymentTypeClicked : ScoringPaymentAction

    data class OnInterceptionNavigationResult(val result: Any) : ScoringPaymentAction

    data object OnMainButtonClicked : ScoringPaymentAction

    data object OnBackPressed : ScoringPaymentAction
}
