package kz.zalvafen.eshop.presentation.screen.cart

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.eshop.domain.model.cart.DeviceItemCalculatedPrice
import kz.zalvafen.eshop.domain.model.catalog.scoring.ScoringPaymentTotal

/**
 * Being sealed, a when over this state can be exhaustive, so adding a subtype requires a new
 * branch in every such when.
 */
sealed class DeviceCartPriceState {
    /**
     * Carries no items and no total.
     */
    data object None: DeviceCartPriceState()
    data class Router(val items: ImmutableList<DeviceItemCalculatedPrice>): DeviceCartPriceState()
    data class RentRouter(val items: ImmutableList<DeviceItemCalculatedPrice>): DeviceCartPriceState()
    data class Scoring(
        val items: ImmutableList<DeviceItemCalculatedPrice>,
        val total: ScoringPaymentTotal
    ): DeviceCartPriceState()

    /**
     * Unlike the other variants, takes a plain List and stores its total as a ready Int with its
     * own title.
     */
    data class Contract constructor (
        val items: List<DeviceItemCalculatedPrice>,
        val totalPrice: Int,
        val totalTitle: String
    ): DeviceCartPriceState()
}
