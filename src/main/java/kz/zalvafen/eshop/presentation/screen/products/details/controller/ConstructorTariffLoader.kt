/*
 * Fetches the constructor tariff for a product straight from the delegate's tariffRepository, with
 * no caching or mapping.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.controller

import kz.zalvafen.tariff.api.domain.models.scoring.constructor.ConstructorTariff

internal suspend fun ProductDetailsTariffControllerDelegate.loadConstructorTariff(
    productId: Int,
): ConstructorTariff {
    return tariffRepository.getConstructorTariff(productId)
}
