/*
 * Assembles ProductDetailsData from a product-details response. Plain fields are copied, and
 * colors, storages, images, characteristic groups and badges are handed to the injected mappers.
 * Availability, the Kaspi flag, the discount price and the installment are worked out here, and
 * the rent description is translated into the current locale. A null data object still gives a
 * result: nullable fields are null, flags are false, and the rent description, Kaspi link and
 * model id are empty strings.
 */
package kz.zalvafen.eshop.data.mapper.catalog.product

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.eshop.data.mapper.catalog.StorageApiModelMapper
import kz.zalvafen.eshop.data.model.catalog.product.InstallmentApiModel
import kz.zalvafen.eshop.data.model.catalog.product.details.ProductDetailsApiModel
import kz.zalvafen.eshop.domain.locale.Language
import kz.zalvafen.eshop.domain.model.catalog.product.ProductDetailsData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductInstallment
import kz.zalvafen.libraries.common.data.model.TextApiModel

/**
 * A discount must be strictly greater than this value to be kept. For example, a discount of 0
 * gives a null discountPrice, while 1500 is kept.
 */
private const val MIN_DISCOUNT_PRICE = 0

class ProductDetailsApiModelMapper(
    private val storageApiModelMapper: StorageApiModelMapper,
    private val productColorApiModelMapper: ProductColorApiModelMapper,
    private val productImageApiModelMapper: ProductImageApiModelMapper,
    private val characteristicsMapper: ProductCharacteristicGroupsApiModelMapper,
    private val productBadgeApiModelMapper: ProductBadgeApiModelMapper,
    private val languageRepository: LanguageRepository
) : Mapper<DataApiModel<ProductDetailsApiModel>, ProductDetailsData>() {

    override fun map(from: DataApiModel<ProductDetailsApiModel>): ProductDetailsData {
        // isAvailableInKaspi needs the flag to be true and kaspiLink to be non-empty, so a true
        // flag with a null or empty link gives false. Colors go through mapNotNull, so any color
        // the color mapper returns null for is dropped. Storages, images, groups and badges keep
        // one entry per element. category is looked up by name only when it is non-null.
        return ProductDetailsData(
            id = from.data?.id,
            name = from.data?.name,
            guid = from.data?.guid,
            price = from.data?.price?.noContractSum,
            discountPrice = from.data?.price?.discount?.takeIf { it > MIN_DISCOUNT_PRICE },
            rentPrice = from.data?.price?.rentSum,
            colorId = from.data?.color,
            storageId = from.data?.storage,
            tariffId = from.data?.tariff,
            isAvailable = isProductAvailable(from.data),
            availabilityMessage = from.data?.availability?.message,
            colors = from.data?.availableColors?.mapNotNull(productColorApiModelMapper::map),
            storages = from.data?.availableStorages?.map(storageApiModelMapper::map),
            images = from.data?.images?.map(productImageApiModelMapper::map),
            characteristicGroups = from.data?.characteristicGroups?.map(characteristicsMapper::map),
            badges = from.data?.badges?.map(productBadgeApiModelMapper::map),
            category = from.data?.category?.let(ProductDetailsData.ProductCategory::getProductCategoryByName),
            isRentAvailable = from.data?.isRent == true,
            rentDescription = TextApiModel.toTranslatedText(
                text = from.data?.rentDescription,
                lang = language
            ) ?: "",
            isAvailableInKaspi = from.data?.isAvailableInKaspi == true && !from.data?.kaspiLink.isNullOrEmpty(),
            kaspiLink = from.data?.kaspiLink ?: "",
            modelId = from.data?.modelId ?: "",
            isGiftIncluded = from.data?.isGiftIncluded == true,
            installment = mapInstallmentApiModel(from.data?.price?.installment),
            isPreorder = from.data?.isPreorder == true
        )
    }

    // A product is available only when published and its availability status is not 204
    private fun isProductAvailable(product: ProductDetailsApiModel?) = when {
        // The status check runs first. A null product, or any status other than published, is
        // unavailable, and after this branch product is known to be non-null.
        product?.status != "published" -> false
        // For example, a published product with availability status 204 gives false. Published
        // with status 200, or with no availability at all, gives true.
        product.availability?.status == 204 -> false
        else -> true
    }

    /**
     * Returns null when the price has no installment. Otherwise it copies the period and monthly
     * payment.
     */
    private fun mapInstallmentApiModel(installment: InstallmentApiModel?) = installment?.let {
        ProductInstallment(
            period = installment.period,
            monthlyPayment = installment.monthlyPayment
        )
    }

    private val language: String
        get() = languageRepository.getCurrentLocale(
            Language.RU.language
        )
}
