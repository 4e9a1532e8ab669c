package kz.zalvafen.eshop.presentation.screen.products.details.controller

/**
 * Loads a single tariff by its identifier.
 */
internal suspend fun ProductDetailsTariffControllerDelegate.loadTariff(selectedTariffId: Int) =
    tariffRepository.getTariffById(selectedTariffId)
