/*
 * Routes recommended-tariffs failures to the shared handleError, passing host and exception
 * unchanged.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.controller

internal suspend fun ProductDetailsTariffControllerDelegate.handleRecommendedTariffsError(
    host: ProductDetailsControllerDelegateHost,
    e: Throwable,
) {
    handleError(host, e)
}
