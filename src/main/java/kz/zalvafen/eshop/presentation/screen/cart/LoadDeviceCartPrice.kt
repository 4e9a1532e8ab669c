/*
 * Builds the cart's price state for one product, with a separate branch per cart type, each
 * calling a different repository. Router carts fetch the product's calculated price for rent or
 * sale and number its lines by position. Contract carts take the repository's device price as is.
 * Scoring carts need a scoring tariff id from the launcher and map prepayment lines. UNKNOWN
 * yields None without any request.
 */
package kz.zalvafen.eshop.presentation.screen.cart

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.eshop.domain.model.cart.CartType
import kz.zalvafen.eshop.domain.model.cart.DeviceItemCalculatedPrice
import kz.zalvafen.eshop.domain.model.cart.PurchaseType
import kz.zalvafen.eshop.domain.model.catalog.product.CalculatedPrice

/**
 * Makes at most one repository call, and any exception from it propagates to the caller.
 */
internal suspend fun loadDeviceCartPrice(
    cartType: CartType,
    model: DeviceCartViewModel,
    productId: Int
): DeviceCartPriceState =
    when (cartType) {
        CartType.RENT_ROUTER -> {
            val calculatedPrice =
                model.eshopCartRepository.getCalculatedProductPrice(
                    productId = productId,
                    purchaseType = PurchaseType.RENT
                )
            // Rent prices carry no total.
            DeviceCartPriceState.RentRouter(
                items = immutableListOf(calculatedPrice.items.mapIndexed(::toDeviceItemPrice))
            )
        }
        // Same request as the rent branch but with SALE, wrapped in Router; lines keep positional
        // ids, so the third line gets id 2.
        CartType.ROUTER_SALE -> {
            val calculatedPrice =
                model.eshopCartRepository.getCalculatedProductPrice(
                    productId = productId,
                    purchaseType = PurchaseType.SALE
                )
            DeviceCartPriceState.Router(
                items = immutableListOf(calculatedPrice.items.mapIndexed(::toDeviceItemPrice))
            )
        }
        // The response items are passed in without mapping, and its total and total title are
        // passed through.
        CartType.CONTRACT_DEVICE -> {
            val calculatedPrice =
                model.eshopCartRepository.getDeviceCalculatedPrice()
            DeviceCartPriceState.Contract(
                items = immutableListOf(calculatedPrice.items),
                totalPrice = calculatedPrice.totalPrice,
                totalTitle = calculatedPrice.totalTitle
            )
        }
        CartType.SCORING_DEVICE,
        CartType.PREORDER_SCORING -> {
            // With no scoring tariff id, no request is made and the state is None.
            val scoringTariffId = model.launcher.scoringTariffId ?: return DeviceCartPriceState.None
            val scoringPrepayment = model.launcher.scoringPrepayment

            val prepaymentData = model.eshopProductRepository.getScoringPrepayment(
                productId = productId,
                tariffId = scoringTariffId,
                prepaymentAmount = scoringPrepayment
            )

            DeviceCartPriceState.Scoring(
                items = immutableListOf(prepaymentData.items.map {
                    // Prepayment lines keep their own id, and oldPrice is 0, as in the router
                    // mapping.
                    DeviceItemCalculatedPrice(id = it.id, type = it.type, title = it.title, oldPrice = 0, newPrice = it.price)
                }),
                total = prepaymentData.total
            )
        }
        CartType.UNKNOWN -> DeviceCartPriceState.None
    }

/** A line of the product's calculated price as the cart's price line: its sum, its type the line's title key. */
private fun toDeviceItemPrice(index: Int, item: CalculatedPrice.Item) =
    DeviceItemCalculatedPrice(id = index, type = item.type.orEmpty(), title = item.title, oldPrice = 0, newPrice = item.value)
