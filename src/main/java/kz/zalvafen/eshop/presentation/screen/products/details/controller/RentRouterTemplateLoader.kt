/*
 * Fetches the rent-router day-delivery template from routerTemplateRepository; no product id is
 * passed to the call.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.controller

import kz.zalvafen.content.api.domain.model.router.RentRouterDayDeliveryTemplate

internal suspend fun ProductDetailsTariffControllerDelegate.loadRentRouterDayDeliveryTemplate(): RentRouterDayDeliveryTemplate {
    return routerTemplateRepository.getRentRouterDayDeliveryTemplate()
}
