package kz.talrevia.tariff.impl.presentation.screen.list

import kz.zalvafen.obm.offer.api.presentation.model.offer.TermsDvo

/** Forwards a click on an offer's terms as [TariffListAction.OnOfferTermsClicked]. */
internal class OfferTermsClick(
    private val onAction: (TariffListAction) -> Unit,
) : (TermsDvo) -> Unit {
    /**
     * Holds no per-offer state, so one remembered instance serves every offer card.
     */
    override fun invoke(terms: TermsDvo) {
        onAction(TariffListAction.OnOfferTermsClicked(terms))
    }
}
