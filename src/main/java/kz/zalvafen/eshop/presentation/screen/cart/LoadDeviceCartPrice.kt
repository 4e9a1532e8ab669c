package kz.zalvafen.eshop.presentation.screen.cart

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.eshop.domain.model.cart.CartType
import kz.zalvafen.eshop.domain.model.cart.PurchaseType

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
            // Rent prices carry no total; totalPrice is always null here.
            DeviceCartPriceState.RentRouter(
                items = immutableListOf(calculatedPrice.items),
                totalPrice = null
            )
        }
        CartType.ROUTER_SALE -> {
            val calculatedPrice =
                model.eshopCartRepository.getCalculatedProductPrice(
                    productId = productId,
                    purchaseType = PurchaseType.SALE
                )
            // Sale prices set no total title.
            DeviceCartPriceState.Router(
                items = immutableListOf(calculatedPrice.items),
                totalTitle = null
            )
        }
        CartType.CONTRACT_DEVICE -> {
            // Contract prices are computed for the whole cart, so productId is not passed.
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
            // With no scoring tariff id the prepayment cannot be requested, so this yields None
            // rather than throwing.
            val scoringTariffId = model.launcher.scoringTariffId ?: return DeviceCartPriceState.None
            val scoringPrepayment = model.launcher.scoringPrepayment

            val prepaymentData = model.eshopProductRepository.getScoringPrepayment(
                productId = productId,
                scoringFeeValue = scoringTariffId,
                scoringPrepaymentValue = scoringPrepayment
            ) ?: return DeviceCartPriceState.None

            DeviceCartPriceState.Scoring(
                items = immutableListOf(prepaymentData.items),
                totalPrice = prepaymentData.total,
                message = null
            )
        }
        // Unknown carts make no request.
        CartType.UNKNOWN -> DeviceCartPriceState.None
    }
