/*
 * Routes scoring-template failures to the shared handleError, passing host and exception
 * unchanged.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.controller

internal suspend fun ProductDetailsTariffControllerDelegate.handleScoringTemplateError(
    host: ProductDetailsControllerDelegateHost,
    e: Throwable,
) {
    handleError(host, e)
}
