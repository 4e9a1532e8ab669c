/*
 * Lists the destinations the product details screen can ask to navigate to: back to the product
 * catalogue, the delivery terms, FAQ, characteristics or tariff dialogs, and phone validation.
 */
package kz.zalvafen.eshop.presentation.products.details

import kz.zalvafen.eshop.presentation.cart.models.TariffDetailsUiModel
import kz.zalvafen.eshop.presentation.products.models.ProductCharacteristicGroupUiModel

/**
 * Objects carry no data; data classes carry what the destination needs.
 */
sealed class ProductDetailsNavigateOptions {
    object NavigationBackProductCataloguePage : ProductDetailsNavigateOptions()
    object NavigationToDeliveryTermsDialog : ProductDetailsNavigateOptions()
    object NavigationToFaqDialog : ProductDetailsNavigateOptions()
    data class NavigationToProductCharacteristicsDialog(
        val productCharacteristics: List<ProductCharacteristicGroupUiModel>
    ) : ProductDetailsNavigateOptions()

    data class NavigationToTariffDetailsDialog(
        val tariffDetails: TariffDetailsUiModel
    ) : ProductDetailsNavigateOptions()

    data class NavigationToPhoneValidationPage(
        val categoryId: Int
    ) : ProductDetailsNavigateOptions()
}
