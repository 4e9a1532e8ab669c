package kz.zalvafen.eshop.domain.repository

import kz.zalvafen.eshop.domain.model.mobile.numbers.CategoryData
import kz.zalvafen.eshop.domain.model.mobile.numbers.MobileNumberData
import kz.zalvafen.eshop.domain.model.mobile.numbers.MobileNumberPropertiesRequestModel

/**
 * The catalogue of mobile numbers for sale: their price categories and the numbers themselves.
 */
interface EshopMobileNumbersCatalogueRepository {

    suspend fun getCategoryList(): List<CategoryData>

    /**
     * The numbers of the given categories that start with the prefix and fit the mask, each with
     * its category's price.
     */
    suspend fun getMobileNumberListByPrefix(properties: MobileNumberPropertiesRequestModel): List<MobileNumberData>
}
