/*
 * Binds one offer to the action sink, so a button click reports both that offer and the tapped
 * button as OnOfferButtonClicked.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

import kz.zalvafen.obm.offer.api.presentation.model.common.OfferButtonDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.OfferDvo

/** One click closure per offer — carries its [OfferDvo]. */
internal class OfferButtonClick(
    private val onAction: (TariffListAction) -> Unit,
    private val offer: OfferDvo,
) : (OfferButtonDvo) -> Unit {
    override fun invoke(button: OfferButtonDvo) {
        onAction(TariffListAction.OnOfferButtonClicked(offer, button))
    }
}
