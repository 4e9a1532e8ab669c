/*
 * Declares Retrofit endpoints for the catalog service: categories, product lists and details,
 * price calculations, gifts, brands, storages, and the stock of mobile numbers with their
 * categories. Most responses come wrapped in DataApiModel, but getBrandList is parsed as a bare
 * list. Each call suspends. None returns Response, so a non-2xx status is thrown as HttpException.
 */
package kz.zalvafen.eshop.data.source

import java.util.HashMap
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.eshop.data.model.cart.GiftItemsApiModel
import kz.zalvafen.eshop.data.model.catalog.BrandApiModel
import kz.zalvafen.eshop.data.model.catalog.CalculatedPriceApiModel
import kz.zalvafen.eshop.data.model.catalog.CategoriesApiModel
import kz.zalvafen.eshop.data.model.catalog.ProductListApiModel
import kz.zalvafen.eshop.data.model.catalog.product.details.ProductDetailsApiModel
import kz.zalvafen.eshop.data.model.catalog.product.details.StorageApiModel
import kz.zalvafen.eshop.data.model.catalog.scoring.ScoringPriceCalculationApiModel
import kz.zalvafen.eshop.data.model.catalog.scoring.ScoringPriceCalculationRequestApiModel
import kz.zalvafen.eshop.data.model.mobile.numbers.CategoryApiModel
import kz.zalvafen.eshop.data.model.mobile.numbers.MobileNumberApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface EshopCatalogNetworkDataSource {
    @GET("/eshop/catalog/api/v2/categories")
    suspend fun getCategories(): DataApiModel<CategoriesApiModel>

    @GET("/eshop/catalog/api/v3/products/{id}")
    suspend fun getProduct(
        @Path("id") productId: Int
    ): DataApiModel<ProductDetailsApiModel>

    @POST("/eshop/catalog/api/v1/products/price-calculation")
    suspend fun getConstructorTariffPrepayment(
        @Body request: ScoringPriceCalculationRequestApiModel
    ): DataApiModel<ScoringPriceCalculationApiModel>

    /**
     * Kotlin callers that omit enabled send displayed=true, so only displayed gifts are requested
     * unless false is passed explicitly.
     */
    @GET("/eshop/catalog/api/v1/gifts")
    suspend fun getGifts(
        @Query("modelId") modelId: String,
        @Query("displayed") enabled: Boolean = true
    ): DataApiModel<GiftItemsApiModel>

    @GET("/eshop/catalog/api/v2/products/{id}/calculate-price")
    suspend fun getCalculatedProductPrice(
        @Path("id") productId: Int,
        @Query("type") type: String
    ): DataApiModel<CalculatedPriceApiModel>

    @GET("/eshop/catalog/numbers/categories")
    suspend fun getMobileNumberCategoryList(): DataApiModel<List<CategoryApiModel>>

    /**
     * Each of the three filters is a non-null String, so every request carries category, prefix
     * and mask parameters.
     */
    @GET("/eshop/catalog/numbers")
    suspend fun getMobileNumberList(
        @Query("category") categories: String,
        @Query("prefix") prefix: String,
        @Query("mask") mask: String
    ): DataApiModel<List<MobileNumberApiModel>>

    /**
     * Each map entry becomes one query parameter; for example, an entry page to 1 yields page=1.
     * Because this is a HashMap, the order of the parameters is not fixed.
     */
    @GET("/eshop/catalog/api/v4/products")
    suspend fun getProductList(
        @QueryMap productProperties: HashMap<String, String>
    ): DataApiModel<ProductListApiModel>

    @GET("/eshop/catalog/brands")
    suspend fun getBrandList(): List<BrandApiModel>

    @GET("/eshop/catalog/storages")
    suspend fun getStorageList(): DataApiModel<List<StorageApiModel>>
}
