/*
 * Actions the offer screen reports: a dismissal, a button press with its action string, or a terms
 * click.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.offer

import kz.zalvafen.obm.offer.api.presentation.model.offer.TermsDvo

sealed interface OfferAction {
    data object OnOfferDismiss : OfferAction
    class OnButtonClicked(val action: String) : OfferAction
    class OnTermsClicked(val terms: TermsDvo) : OfferAction
}
