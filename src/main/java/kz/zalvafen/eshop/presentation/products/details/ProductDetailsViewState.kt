/*
 * Models the states the product details screen passes through: a product chosen by category,
 * product and tariff data fetched, tariff details or characteristics selected, and navigation to
 * phone validation.
 */
package kz.zalvafen.eshop.presentation.products.details

import kz.zalvafen.eshop.domain.models.cart.tariff.TariffData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductDetailsData
import kz.zalvafen.eshop.presentation.cart.models.TariffDetailsUiModel
import kz.zalvafen.eshop.presentation.products.models.ProductCharacteristicGroupUiModel

sealed class ProductDetailsViewState {
    data class ProductSelected(val categoryId: Int) : ProductDetailsViewState()
    data class ProductFetched(val product: ProductDetailsData) : ProductDetailsViewState()
    /**
     * productCategoryId is nullable, so a tariff can be fetched without a known product category.
     */
    data class TariffFetched(val tariffData: TariffData, val productCategoryId: Int?) : ProductDetailsViewState()

    data class TariffDetailsSelected(
        val tariffDetails: TariffDetailsUiModel
    ) : ProductDetailsViewState()

    data class ProductCharacteristicsSelected(
        val characteristics: List<ProductCharacteristicGroupUiModel>
    ) : ProductDetailsViewState()

    object NavigatedToPhoneValidation : ProductDetailsViewState()
}
