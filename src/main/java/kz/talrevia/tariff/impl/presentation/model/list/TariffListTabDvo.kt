/*
 * Models the tabs of the tariff list, each with a title and code: a tab holds either offers or
 * available tariff cards, and the sealed interface limits callers to exactly these two kinds.
 */
package kz.talrevia.tariff.impl.presentation.model.list

import kz.talrevia.tariff.impl.presentation.screen.list.model.AvailableTariffCardDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.OfferDvo

sealed interface TariffListTabDvo {
    val title: String
    val code: String

    data class OfferCategory(
        override val title: String,
        override val code: String,
        val offers: List<OfferDvo>,
    ) : TariffListTabDvo

    data class TariffCategory(
        override val title: String,
        override val code: String,
        val cards: List<AvailableTariffCardDvo>,
    ) : TariffListTabDvo
}
