/*
 * Tells which part of the options screen is shown: nothing yet, the agreement terms, the main
 * menu, or the attempts-purchase flow.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.options

import kz.zalvafen.gamification.asyq.impl.domain.model.agreement.AsyqAgreementTerms

internal sealed interface AsyqOptionsScreenState {
    data object Initial : AsyqOptionsScreenState
    class Agreement(val terms: AsyqAgreementTerms) : AsyqOptionsScreenState
    data object MainMenu : AsyqOptionsScreenState
    data object BuyAttempts : AsyqOptionsScreenState
}
