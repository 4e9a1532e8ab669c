/*
 * Lists the seven user and navigation events the refill-by-tariff screen sends to its handler.
 * Each one is also a DebounceEffect.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.tariff

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.common.domain.model.card.Card

sealed interface RefillByTariffAction : DebounceEffect {
    /**
     * The result is typed Any, so the handler must check its runtime type before using it.
     */
    data class OnNavigationResult(
        val result: Any
    ) : RefillByTariffAction

    data object PickCardClick : RefillByTariffAction

    data object OnBtnClick : RefillByTariffAction

    data object OnPhoneInputClicked : RefillByTariffAction

    data object OnTooltipDismissed : RefillByTariffAction

    /**
     * Carries the fetched card list as its payload.
     */
    data class CardListAdded(
        val cards: List<Card>,
    ) : RefillByTariffAction

    data object NewCardAdded : RefillByTariffAction
}
