/*
 * Fetches recommended tariffs for a product from the delegate's tariffRepository.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.controller

import kz.zalvafen.tariff.api.domain.models.scoring.recommended.RecommendedTariffs

internal suspend fun ProductDetailsTariffControllerDelegate.loadRecommendedTariffs(
    productId: Int,
): RecommendedTariffs {
    // The repository's second argument is always null from this call.
    return tariffRepository.getRecommendedTariffs(productId, null)
}
