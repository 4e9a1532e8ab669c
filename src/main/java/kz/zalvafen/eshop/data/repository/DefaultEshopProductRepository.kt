/*
 * Loads e-shop catalog data over the network and turns each raw response into a domain model, with
 * one mapper per kind of response. Each read method makes one call to the catalog network data
 * source and passes the result to its mapper, so no state is kept between calls. The product-list
 * query is first flattened into a string map of request parameters, and the session and cart ids
 * go to local storage.
 */
package kz.zalvafen.eshop.data.repository

import kz.zalvafen.eshop.data.mapper.catalog.BrandApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.CategoryMainApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.StorageApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.product.ProductDetailsApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.product.ProductListApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.scoring.ScoringPriceCalculationApiModelMapper
import kz.zalvafen.eshop.data.model.catalog.scoring.ScoringPriceCalculationRequestApiModel
import kz.zalvafen.eshop.data.source.EshopCatalogNetworkDataSource
import kz.zalvafen.eshop.domain.model.catalog.BrandData
import kz.zalvafen.eshop.domain.model.catalog.CategoryMain
import kz.zalvafen.eshop.domain.model.catalog.StorageData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductDetailsData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductListData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductPropertiesRequestModel
import kz.zalvafen.eshop.domain.model.catalog.scoring.ScoringPriceCalculation
import kz.zalvafen.eshop.domain.repository.EshopProductRepository
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository

internal class DefaultEshopProductRepository(
    private val networkDataSource: EshopCatalogNetworkDataSource,
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
    private val productListApiModelMapper: ProductListApiModelMapper,
    private val brandApiModelMapper: BrandApiModelMapper,
    private val categoryMainApiModelMapper: CategoryMainApiModelMapper,
    private val storageApiModelMapper: StorageApiModelMapper,
    private val productDetailsApiModelMapper: ProductDetailsApiModelMapper,
    private val scoringPriceCalculationApiModelMapper: ScoringPriceCalculationApiModelMapper
) : EshopProductRepository {

    /**
     * Builds the query parameters from the request model, fetches the raw list with them and maps
     * the whole response into one ProductListData.
     */
    override suspend fun getProductList(
        productProperties: ProductPropertiesRequestModel
    ): ProductListData =
        productListApiModelMapper.map(
            networkDataSource.getProductList(
                mapProductProperties(productProperties)
            )
        )


    /**
     * Only the response's data part reaches the mapper, which converts the whole list in one call.
     */
    override suspend fun getCategoryList(): List<CategoryMain> =
        categoryMainApiModelMapper.map(
            networkDataSource.getCategories().data
        )

    /**
     * Each raw brand is mapped on its own, so the result keeps the response's order and size.
     */
    override suspend fun getBrandList(): List<BrandData> =
        networkDataSource.getBrandList().map {
            brandApiModelMapper.map(it)
        }

    /**
     * When the response has no data, the result is an empty list, not null.
     */
    override suspend fun getStorageList(): List<StorageData> =
        networkDataSource.getStorageList().data?.map {
            storageApiModelMapper.map(it)
        }.orEmpty()

    override suspend fun getProduct(
        productId: Int
    ): ProductDetailsData =
        productDetailsApiModelMapper.map(
            networkDataSource.getProduct(productId)
        )

    /**
     * A null prepayment amount goes into the request unchanged. If the response or its data is
     * null, the mapper receives null.
     */
    override suspend fun getScoringPrepayment(
        productId: Int,
        tariffId: Int,
        prepaymentAmount: Int?
    ): ScoringPriceCalculation =
        scoringPriceCalculationApiModelMapper.map(
            networkDataSource.getConstructorTariffPrepayment(
                ScoringPriceCalculationRequestApiModel(
                    prepaymentAmount = prepaymentAmount,
                    productId = productId,
                    tariffId = tariffId
                )
            )?.data
        )

    /**
     * The session id is written first and the cart id second, as two separate writes.
     */
    override fun saveCartAndSessionId(sessionId: String, cartId: Int) {
        eshopLocalStorageRepository.saveSessionId(sessionId)
        eshopLocalStorageRepository.saveCartId(cartId)
    }

    /**
     * Fills an anonymous HashMap subclass in its init block. The offset, limit and status keys are
     * always present. The other keys are added only when their value is non-null, and search only
     * when the query has non-blank text. For example, offset 0, limit 20, brandId 5 and a query of
     * spaces gives offset=0, limit=20, status=published, brandId=5.
     */
    private fun mapProductProperties(productProperties: ProductPropertiesRequestModel): HashMap<String, String> =
        object : HashMap<String, String>() {
            init {
                put("offset", productProperties.offset.toString())
                put("limit", productProperties.limit.toString())
                put("status", STATUS)
                productProperties.orderBy?.let { put("orderBy", it) }
                productProperties.orderType?.let { put("orderType", it) }
                productProperties.brandId?.let { put("brandId", it.toString()) }
                productProperties.storageId?.let { put("storageId", it.toString()) }
                productProperties.categoryId?.let { put("categoryId", it.toString()) }
                if (!productProperties.query.isNullOrBlank())
                    put("search", productProperties.query)
            }
        }

    companion object {
        /**
         * Sent as the status parameter on every product-list request.
         */
        private const val STATUS = "published"
    }
}
