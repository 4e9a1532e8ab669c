/*
 * Looks up a tariff by id: router carts use the selected product's tariff id, and every other cart
 * type, UNKNOWN included, uses the scoring tariff id.
 */
package kz.zalvafen.eshop.presentation.screen.cart

import kz.zalvafen.eshop.domain.model.cart.CartType
import kz.zalvafen.tariff.api.domain.models.Tariff

internal suspend fun loadTariffDetails(
    cartType: CartType,
    model: DeviceCartViewModel
): Tariff? =
    when (cartType) {
        CartType.RENT_ROUTER,
        CartType.ROUTER_SALE -> {
            // A missing id returns null and skips the repository lookup; the same holds for the
            // scoring branch.
            val selectedTariffId = model.launcher.selectedProduct.tariffId ?: return null
            model.tariffRepository.getTariffById(tariffId = selectedTariffId)
        }
        else -> {
            val selectedTariffId = model.launcher.scoringTariffId ?: return null
            model.tariffRepository.getTariffById(tariffId = selectedTariffId)
        }
    }
