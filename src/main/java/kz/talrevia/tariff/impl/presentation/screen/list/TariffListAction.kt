/*
 * Sealed set of events the tariff list screen sends for user input, navigation results and offer
 * interactions, so a when over them can cover every case. Each event carries the data its handler
 * needs.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.talrevia.tariff.impl.presentation.model.list.TariffListTabDvo
import kz.zalvafen.obm.offer.api.presentation.model.common.OfferButtonDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.OfferDvo
import kz.zalvafen.obm.offer.api.presentation.model.offer.TermsDvo

sealed interface TariffListAction {
    class OnOptionItemClick(val item: AvailableTariffs.Option) : TariffListAction
    class OnCardButtonClick(
        val tariffId: String,
        val action: AvailableTariffs.Card.Button.Action,
    ) : TariffListAction
    class OnCategoryClicked(val tariffListTabDvo: TariffListTabDvo) : TariffListAction

    /**
     * Data objects have value-based equality and toString; plain classes here compare by identity,
     * even with equal fields.
     */
    data object OnBackClick : TariffListAction
    data object OnRefreshPageAfterError : TariffListAction

    /**
     * The result is untyped, so the handler must check its runtime type.
     */
    class OnInterceptionNavigationResult(val result: Any) : TariffListAction
    class OnOfferButtonClicked(
        val offer: OfferDvo,
        val button: OfferButtonDvo,
    ) : TariffListAction

    class OnOfferTermsClicked(
        val termsDvo: TermsDvo,
    ) : TariffListAction
}
