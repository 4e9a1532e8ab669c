/*
 * Declares the closed set of actions for the product details screen, one subtype per action.
 * Actions without a payload are data objects, each a single shared instance; actions with a
 * payload are data classes, equal when their fields are equal. Because the interface is sealed, a
 * when over ProductDetailsAction can be exhaustive without an else branch, and adding a subtype
 * breaks such handlers until they cover it.
 */
package kz.zalvafen.eshop.presentation.screen.products.details

import kz.zalvafen.eshop.domain.model.catalog.product.ProductDetailsData
import kz.zalvafen.eshop.domain.model.catalog.scoring.ScoringOptions
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.DeviceTariffMode
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.ScoringPrepaymentType
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.ScoringTariffType

sealed interface ProductDetailsAction {
    data object OnMainButtonClicked : ProductDetailsAction

    data object OnFaqClicked : ProductDetailsAction

    data object OnRentTermsClicked : ProductDetailsAction

    data object OnDeliveryTermsClicked : ProductDetailsAction

    data object OnProductCharacteristicsClicked : ProductDetailsAction

    data object CloseCurrentScreen : ProductDetailsAction
    /**
     * The result is typed Any, so a receiver has to check its runtime type before using it.
     */
    data class OnInterceptionNavigationResult(val result: Any) : ProductDetailsAction
    data class OnImageClicked(val selectedImageIndex: Int) : ProductDetailsAction
    data class OnScoringTariffTypeClicked(val value: ScoringTariffType) : ProductDetailsAction
    /**
     * Selections arrive as raw strings; nothing here parses or validates them.
     */
    data class OnConstructorTariffCallsSelected(val value: String) : ProductDetailsAction
    data class OnConstructorTariffInternetSelected(val value: String) : ProductDetailsAction
    data class OnConstructorTariffPeriodSelected(val value: String): ProductDetailsAction
    data class OnConstructorTariffPrepaymentOptionClicked(val option: ScoringOptions) :
        ProductDetailsAction

    /**
     * Typed prepayment text is passed unchecked, so it may be empty or non-numeric.
     */
    data class OnConstructorTariffPrepaymentEntered(val value: String) : ProductDetailsAction
    data class OnConstructorTariffPrepaymentTypeClicked(val type: ScoringPrepaymentType) :
        ProductDetailsAction

    data class OnRecommendedTariffDetailsClicked(val tariffId: Int) : ProductDetailsAction

    /**
     * The category is nullable, so handlers must cover null.
     */
    data class OnTariffDetailsClicked(
        val productCategory: ProductDetailsData.ProductCategory?,
    ) : ProductDetailsAction

    data class OnDeviceTariffModeClicked(val tab: DeviceTariffMode) : ProductDetailsAction

    /**
     * The id is nullable, so a change may carry no product.
     */
    data class OnProductChanged(val productId: Int?) : ProductDetailsAction

    data class OnRecommendedTariffSelected(val tariffId: Int) : ProductDetailsAction

    data class OnRecommendedTariffPeriodClicked(val period: String) : ProductDetailsAction
}
