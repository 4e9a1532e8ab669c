/*
 * Tariff delegate for product details, with every member declared as an extension on the host, so
 * calls need a host receiver in scope.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.controller

import kz.zalvafen.eshop.domain.model.catalog.product.ProductDetailsData

interface ProductDetailsTariff : ProductDetailsControllerDelegate {

    /**
     * Nullable, so callers must handle having no selected tariff.
     */
    fun ProductDetailsControllerDelegateHost.getSelectedDeviceTariff(): Int?

    fun ProductDetailsControllerDelegateHost.getProductPrice(): String

    fun ProductDetailsControllerDelegateHost.getInstallmentPrice(): String

    fun ProductDetailsControllerDelegateHost.getInstallmentPeriod(): String

    fun ProductDetailsControllerDelegateHost.loadTariffs(
        productId: Int,
        selectedTariffId: Int,
        productCategory: ProductDetailsData.ProductCategory?
    )
}
