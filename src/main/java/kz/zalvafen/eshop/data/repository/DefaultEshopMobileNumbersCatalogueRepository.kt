/*
 * Reads mobile-number categories and numbers from EshopCatalogNetworkDataSource and maps each
 * answer to domain data. Categories map one to one; numbers are requested with the prefix, mask
 * and category ids of the request, and each is then priced from the request's own category list.
 * When an answer carries no data, either call returns an empty list.
 */
package kz.zalvafen.eshop.data.repository

import kz.zalvafen.eshop.data.mapper.mobile.numbers.CategoryApiModelMapper
import kz.zalvafen.eshop.data.mapper.mobile.numbers.MobileNumberApiModelMapper
import kz.zalvafen.eshop.data.source.EshopCatalogNetworkDataSource
import kz.zalvafen.eshop.domain.model.mobile.numbers.CategoryData
import kz.zalvafen.eshop.domain.model.mobile.numbers.MobileNumberData
import kz.zalvafen.eshop.domain.model.mobile.numbers.MobileNumberPropertiesRequestModel
import kz.zalvafen.eshop.domain.repository.EshopMobileNumbersCatalogueRepository

private const val CATEGORY_SEPARATOR = ","

internal class DefaultEshopMobileNumbersCatalogueRepository(
    private val catalogNetworkDataSource: EshopCatalogNetworkDataSource,
    private val categoryApiModelMapper: CategoryApiModelMapper,
    private val mobileNumberApiModelMapper: MobileNumberApiModelMapper,
) : EshopMobileNumbersCatalogueRepository {

    override suspend fun getCategoryList(): List<CategoryData> =
        catalogNetworkDataSource.getMobileNumberCategoryList().data
            ?.map(categoryApiModelMapper::map)
            .orEmpty()

    /**
     * The categories go out as their ids joined by commas; a missing mask is sent empty. Each
     * number takes the price of its category.
     */
    override suspend fun getMobileNumberListByPrefix(
        properties: MobileNumberPropertiesRequestModel
    ): List<MobileNumberData> {
        // Id-to-price lookup built from the request before the call. For categories with ids a and
        // b priced 500 and 0, a number in b gets 0; a number whose category is null or was not
        // sent gets null, and a repeated id keeps its last price.
        val prices = properties.categories.associate { it.id to it.price }
        return catalogNetworkDataSource.getMobileNumberList(
            categories = properties.categories.joinToString(CATEGORY_SEPARATOR) { it.id },
            prefix = properties.prefix,
            mask = properties.mask ?: ""
        ).data
            ?.map { mobileNumberApiModelMapper.map(it).copy(price = prices[it.category]) }
            .orEmpty()
    }
}
