/*
 * Reads the device catalogue from a data source: the product list filtered by one request model,
 * the filter lists, a product's details and the scoring prepayment calculation. Every read
 * suspends, so callers run it in a coroutine.
 */
package kz.zalvafen.eshop.domain.repository

import kz.zalvafen.eshop.domain.model.catalog.BrandData
import kz.zalvafen.eshop.domain.model.catalog.CategoryMain
import kz.zalvafen.eshop.domain.model.catalog.StorageData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductDetailsData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductListData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductPropertiesRequestModel
import kz.zalvafen.eshop.domain.model.catalog.scoring.ScoringPriceCalculation

/**
 * The device catalogue: products, their categories, brands and storage options, and a product's
 * details.
 */
interface EshopProductRepository {

    suspend fun getProductList(productProperties: ProductPropertiesRequestModel): ProductListData

    suspend fun getCategoryList(): List<CategoryMain>

    suspend fun getBrandList(): List<BrandData>

    suspend fun getStorageList(): List<StorageData>

    suspend fun getProduct(productId: Int): ProductDetailsData

    /**
     * Needs both the product and the tariff. prepaymentAmount may be null.
     */
    suspend fun getScoringPrepayment(productId: Int, tariffId: Int, prepaymentAmount: Int?): ScoringPriceCalculation

    /**
     * The only member that does not suspend, and it returns nothing, so a caller has no result to
     * check.
     */
    fun saveCartAndSessionId(sessionId: String, cartId: Int)
}
