/*
 * Routes constructor-tariff failures to the delegate's shared handleError, passing host and
 * exception unchanged.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.controller

internal suspend fun ProductDetailsTariffControllerDelegate.handleConstructorTariffError(
    host: ProductDetailsControllerDelegateHost,
    e: Throwable,
) {
    handleError(host, e)
}
