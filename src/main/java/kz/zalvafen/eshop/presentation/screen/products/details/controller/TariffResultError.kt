/*
 * Forwards the error and host unchanged to handleError and returns whatever handleError returns.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.controller

internal fun ProductDetailsTariffControllerDelegate.tariffResultError(
    host: ProductDetailsControllerDelegateHost,
    e: Throwable,
) = run { handleError(host, e) }
