/*
 * Holds the state of a product details screen and derives from it what the UI shows: the main
 * button's text and enablement, banners, rent visibility and the choices offered for tariff and
 * prepayment selection. The properties built in the class body are computed once, when the
 * instance is created, so they change only when a new state is made with copy(). The getters
 * recompute on every read. Constructor tariff options form a three-level tree of period, then
 * internet, then calls, and each level's list depends on the selections above it.
 */
package kz.zalvafen.eshop.presentation.screen.products.details

import androidx.annotation.StringRes
import kz.zalvafen.content.api.domain.model.ComponentType
import kz.zalvafen.content.api.domain.model.PageTemplate
import kz.zalvafen.content.api.domain.model.router.RentRouterDayDeliveryTemplate
import kz.zalvafen.content.api.domain.model.scoring.tariff.PreorderInfo
import kz.zalvafen.content.api.domain.model.scoring.tariff.ScoringTariffTemplate
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.catalog.product.ProductDetailsData
import kz.zalvafen.eshop.domain.model.catalog.scoring.ScoringOptions
import kz.zalvafen.eshop.domain.model.catalog.scoring.ScoringPriceCalculation
import kz.zalvafen.eshop.presentation.model.ProductBadgeDvo
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.DeviceTariffMode
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.ScoringPrepaymentError
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.ScoringPrepaymentType
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.ScoringTariffType
import kz.zalvafen.libraries.common.presentation.toFormattedPrice
import kz.zalvafen.tariff.api.domain.models.DeviceWithoutTariff
import kz.zalvafen.tariff.api.domain.models.scoring.constructor.ConstructorTariff
import kz.zalvafen.tariff.api.domain.models.scoring.recommended.RecommendedTariffs

/**
 * As a data class, equals, hashCode and copy use only these constructor values, and the derived
 * properties in the body are computed again for each new instance.
 */
data class ProductDetailsUiState(
    val productDetails: ProductDetailsData? = null,
    val badges: ImmutableList<ProductBadgeDvo> = kz.zalvafen.core.ui.compose.list.immutableListOf(),
    val isRentAvailable: Boolean = false,
    val isPreorder: Boolean = false,
    val installmentPrice: String = String.empty,
    val installmentPeriod: String = String.empty,
    val isProductAvailable: Boolean = true,
    val operatorType: OperatorType = OperatorType.Tele2,
    val lceState: LCEState = LCEState.Loading,
    val tariffPeriod: String = String.empty,
    val tariffBannerTemplate: PageTemplate? = null,
    val tariffName: String = String.empty,

    val rentRouterDayDeliveryTemplate: RentRouterDayDeliveryTemplate? = null,

    //tariff
    val scoringTariffTemplate: ScoringTariffTemplate? = null,
    val selectedTariffId: Int? = null,
    val selectedTariffMode: DeviceTariffMode = DeviceTariffMode.SCORING_TARIFF,
    val selectedScoringTariffType: ScoringTariffType = ScoringTariffType.RECOMMENDED,
    val prepaymentChips: ImmutableList<ScoringPrepaymentType> = ImmutableList(ScoringPrepaymentType.entries),
    val scoringTariffType: ImmutableList<ScoringTariffType> = ImmutableList(ScoringTariffType.entries),
    val withoutTariff: DeviceWithoutTariff? = null,
    val preorderInfo: PreorderInfo? = null,

    //recommended
    val recommendedTariffs: RecommendedTariffs? = null,
    val selectedRecommendedTariffPeriod: Int? = null,

    //constructor
    val constructorTariff: ConstructorTariff? = null,
    val selectedConstructorPeriod: String? = null,
    val selectedConstructorInternet: String? = null,
    val selectedConstructorCalls: String? = null,

    //prepayment
    val tariffPrepayment: ScoringPriceCalculation? = null,
    val selectedPrepaymentType: ScoringPrepaymentType = ScoringPrepaymentType.WITHOUT_PREPAYMENT,
    val selectedPrepaymentOption: ScoringOptions? = null,
    val prepaymentAmount: String? = null,
    val prepaymentError: ScoringPrepaymentError? = null,
) {
    // This is true only when recommendedTariffs is non-null and its tariffs list is non-null and
    // non-empty. A null at either level gives false.
    val isRecommendedTariffEnabled: Boolean = with(recommendedTariffs) {
        val tariffs = this?.tariffs

        tariffs.isNullOrEmpty().not()
    }

    // Preorder takes precedence, and a null preorderInfo gives an empty title. Otherwise an empty
    // template button falls back to the default string resource, but a whitespace-only one is
    // kept.
    val mainButtonTitle: ResourceText = if (isPreorder) {
        ResourceText.String(preorderInfo?.buttonTitle.orEmpty())
    } else {
        scoringTariffTemplate?.button
            ?.takeIf(String::isNotEmpty)
            ?.let(ResourceText::String)
            ?: ResourceText.Res(R.string.eshop_product_details_button)
    }

    // Routers, home internet and devices without a scoring template or preorder are always enabled when available
    val isMainButtonEnabled: Boolean = isProductAvailable && when (productDetails?.category) {
        ProductDetailsData.ProductCategory.ROUTER, ProductDetailsData.ProductCategory.HOME_INTERNET -> true
        else -> if (isPreorder || scoringTariffTemplate != null) {
            // With a template or a preorder, scoring mode needs at least one recommended tariff,
            // and without-tariff mode is disabled for preorders. For example, no preorder, a
            // template present, SCORING_TARIFF and null recommendedTariffs gives false. An
            // unavailable product is disabled before any of this is checked.
            when (selectedTariffMode) {
                DeviceTariffMode.SCORING_TARIFF -> isRecommendedTariffEnabled
                DeviceTariffMode.WITHOUT_TARIFF -> isPreorder.not()
            }
        } else {
            true
        }
    }

    // Title and image stay nullable, while subtitle and buttonTitle are always non-null and are
    // empty when their source is missing.
    data class Banner(
        val title: String?,
        val subtitle: String,
        val image: String?,
        val buttonTitle: String
    )

    val tariffBanner: Banner
        get() {
            // Only the first ActionBanner component is used. If none exists, title and image are
            // null and the text fields are empty.
            val component = tariffBannerTemplate
                ?.components
                ?.find { it.type == ComponentType.ActionBanner }
                ?.configuration

            // The single-brace placeholders are replaced at every occurrence. For example,
            // "{tariffName} for {tariffPeriod}" with tariffName "A" and tariffPeriod "12" becomes
            // "A for 12".
            return Banner(
                title = component?.header,
                subtitle = component?.description
                    ?.replace("{tariffName}", tariffName)
                    ?.replace("{tariffPeriod}", tariffPeriod)
                    .orEmpty(),
                image = component?.imageUrl,
                buttonTitle = component?.buttonTitle.orEmpty(),
            )
        }

    // Template fields are copied directly, so a null template gives a null title and image and an
    // empty subtitle and button title.
    val rentRouterTariffBanner: Banner
        get() = Banner(
            title = rentRouterDayDeliveryTemplate?.title,
            subtitle = rentRouterDayDeliveryTemplate?.description.orEmpty(),
            image = rentRouterDayDeliveryTemplate?.imagePath,
            buttonTitle = rentRouterDayDeliveryTemplate?.buttonTitle.orEmpty()
        )

    // The when lists every category plus null without an else, so adding a new category fails to
    // compile until it is handled here.
    fun isRentVisible(): Boolean {
        return when (productDetails?.category) {
            ProductDetailsData.ProductCategory.ROUTER,
            ProductDetailsData.ProductCategory.HOME_INTERNET -> isRentAvailable

            ProductDetailsData.ProductCategory.SMARTPHONE,
            ProductDetailsData.ProductCategory.UNKNOWN -> false

            null -> false
        }
    }

    @StringRes
    fun getTermsAnsConditionsTitle(): Int {
        // Every category other than router and home internet, and a null productDetails, falls to
        // the subscription title.
        return when (productDetails?.category) {
            ProductDetailsData.ProductCategory.ROUTER,
            ProductDetailsData.ProductCategory.HOME_INTERNET -> R.string.eshop_product_details_rent_terms

            else -> R.string.eshop_device_subscription_title
        }
    }

    fun showInformationIcon(): Boolean {
        // This is also true when productDetails is null.
        return productDetails?.category != ProductDetailsData.ProductCategory.HOME_INTERNET
    }

    fun isDevice(): Boolean {
        // A null productDetails counts as a device, because both inequality checks succeed against
        // null.
        return productDetails?.category != ProductDetailsData.ProductCategory.HOME_INTERNET && productDetails?.category != ProductDetailsData.ProductCategory.ROUTER
    }

    // The show flag must be exactly true, so a null template or a null flag hides the banner.
    fun isShowRentRouterBanner(): Boolean =
        productDetails?.category == ProductDetailsData.ProductCategory.HOME_INTERNET &&
                rentRouterDayDeliveryTemplate
                    ?.show == true

    //constructor
    val contractPeriods
        get() = immutableListOf(constructorTariff?.tariffsTree?.keys?.toList().orEmpty())

    // The list is empty when the selected period has no entry in the tree. Order follows the
    // tree's key iteration order.
    val contractInternet
        get() = immutableListOf(
            constructorTariff
                ?.tariffsTree
                ?.get(selectedConstructorPeriod)
                ?.keys?.toList().orEmpty()
        )

    // The list needs both selections. If the period changes while the previous internet key is
    // absent under the new period, the list is empty.
    val contractCalls
        get() = immutableListOf(
            constructorTariff
                ?.tariffsTree
                ?.get(selectedConstructorPeriod)
                ?.get(selectedConstructorInternet)
                ?.keys?.toList().orEmpty()
        )

    //prepayment
    val prepaymentErrorText: ResourceText.String?
        get() {
            // The result is null unless both the template's error texts and the price
            // calculation's prepayment options are present.
            val template = scoringTariffTemplate?.prepaymentError ?: return null
            val prepaymentOptions = tariffPrepayment?.prepaymentOptions ?: return null
            // Only the max and min errors produce text, and any other value, including null, gives
            // null.
            return when (prepaymentError) {
                ScoringPrepaymentError.MORE_THAN_MAX -> {
                    // If the price cannot be formatted, no error text is shown. The placeholder
                    // here uses double braces, unlike the single-brace placeholders in the banner.
                    val max = prepaymentOptions.maxPrice.toFormattedPrice() ?: return null
                    ResourceText.String(template.max.replace("{{sum}}", max))
                }
                ScoringPrepaymentError.LESS_THAN_MIN -> {
                    val min = prepaymentOptions.minPrice.toFormattedPrice() ?: return null
                    ResourceText.String(template.min.replace("{{sum}}", min))
                }
                else -> null
            }
        }

    val visibleScoringType: List<ScoringTariffType>
        get() = scoringTariffType.filter { type ->
            when (type) {
                // The constructor option is shown only when constructorTariff reports it as
                // available. A null constructorTariff hides it.
                ScoringTariffType.CONSTRUCTOR -> constructorTariff?.isConstructorAvailable ?: false
                else -> true
            }
        }

    val visiblePrepaymentType: List<ScoringPrepaymentType>
        get() = prepaymentChips.filter { type ->
            when(type) {
                // The with-prepayment chip is governed by constructorTariff's flag, whatever
                // scoring type is selected, and a null constructorTariff hides it.
                ScoringPrepaymentType.WITH_PREPAYMENT -> constructorTariff?.isPrepaymentAvailable ?: false
                else -> true
            }
        }

    //recommended
    val recommendedTariffPeriods
        get() = immutableListOf(
            recommendedTariffs?.availablePeriods?.map(Int::toString)
                .orEmpty()
        )
}
