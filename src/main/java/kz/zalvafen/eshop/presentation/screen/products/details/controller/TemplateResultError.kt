/*
 * Does the same as tariffResultError: it passes the error and host straight to handleError and
 * returns its result.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.controller

internal fun ProductDetailsTariffControllerDelegate.templateResultError(
    host: ProductDetailsControllerDelegateHost,
    e: Throwable,
) = run { handleError(host, e) }
