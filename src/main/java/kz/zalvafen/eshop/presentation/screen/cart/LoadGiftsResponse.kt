/*
 * Fetches gifts for the selected product's model only when the product is flagged as having one,
 * otherwise returning an empty list with no repository call.
 */
package kz.zalvafen.eshop.presentation.screen.cart

import kz.zalvafen.eshop.domain.model.cart.Gift

internal suspend fun loadGiftsResponse(
    model: DeviceCartViewModel
): List<Gift> =
    if (model.launcher.selectedProduct.hasGift) {
        val modelId = model.launcher.selectedProduct.modelId
        model.eshopCartRepository.getGifts(modelId = modelId)
    } else {
        emptyList()
    }
