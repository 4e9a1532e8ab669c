/*
 * Implements the cart repository by calling the cart, catalog and orders network sources and
 * turning their responses into domain models through injected mappers. It also reads and writes
 * identifiers and checkout choices in two local storage repositories. Session id and cart id are
 * read from storage on every call rather than cached, so a value saved elsewhere takes effect on
 * the next request. Adding a product may first create and save a user id, which later calls then
 * reuse. Only order creation and product price calculation switch to the injected dispatcher; the
 * other calls run on the caller's coroutine context.
 */
package kz.zalvafen.eshop.data.repository

import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kz.zalvafen.eshop.data.mapper.cart.CartTypeApiModelMapper
import kz.zalvafen.eshop.data.mapper.cart.CreateDeviceOrderRequestApiModelMapper
import kz.zalvafen.eshop.data.mapper.cart.DeviceCalculatedPriceApiModelMapper
import kz.zalvafen.eshop.data.mapper.cart.GiftApiModelMapper
import kz.zalvafen.eshop.data.mapper.cart.scoring.CreateScoringCartRequestApiModelMapper
import kz.zalvafen.eshop.data.mapper.cart.scoring.ScoringCartApiModelMapper
import kz.zalvafen.eshop.data.mapper.catalog.product.CalculatedPriceApiModelMapper
import kz.zalvafen.eshop.data.model.cart.CreateDeviceCartRequestApiModel
import kz.zalvafen.eshop.data.model.order.OrderResponse
import kz.zalvafen.eshop.data.source.EshopCartNetworkDataSource
import kz.zalvafen.eshop.data.source.EshopCatalogNetworkDataSource
import kz.zalvafen.eshop.data.source.EshopOrdersNetworkDataSource
import kz.zalvafen.eshop.domain.model.cart.CartType
import kz.zalvafen.eshop.domain.model.cart.CreateDeviceOrderRequest
import kz.zalvafen.eshop.domain.model.cart.DeviceCalculatedPrice
import kz.zalvafen.eshop.domain.model.cart.Gift
import kz.zalvafen.eshop.domain.model.cart.PurchaseType
import kz.zalvafen.eshop.domain.model.cart.scoring.CreateScoringCartRequest
import kz.zalvafen.eshop.domain.model.cart.scoring.ScoringCart
import kz.zalvafen.eshop.domain.model.catalog.product.CalculatedPrice
import kz.zalvafen.eshop.domain.repository.EshopCartRepository
import kz.zalvafen.eshop.domain.repository.RentRouterLocalStorageRepository
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository

/**
 * The dispatcher defaults to Dispatchers.IO and is used only through withContext, so a different
 * dispatcher, such as one from a test, can be passed in.
 */
internal class DefaultEshopCartRepository(
    private val cartNetworkDataSource: EshopCartNetworkDataSource,
    private val catalogNetworkDataSource: EshopCatalogNetworkDataSource,
    private val ordersNetworkDataSource: EshopOrdersNetworkDataSource,
    private val giftApiModelMapper: GiftApiModelMapper,
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
    private val rentRouterLocalStorageRepository: RentRouterLocalStorageRepository,
    private val calculatedProductPriceApiModelMapper: CalculatedPriceApiModelMapper,
    private val createDeviceOrderRequestApiModelMapper: CreateDeviceOrderRequestApiModelMapper,
    private val deviceCalculatedPriceApiModelMapper: DeviceCalculatedPriceApiModelMapper,
    private val createScoringCartRequestApiModelMapper: CreateScoringCartRequestApiModelMapper,
    private val scoringCartApiModelMapper: ScoringCartApiModelMapper,
    private val cartTypeApiModelMapper: CartTypeApiModelMapper,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : EshopCartRepository {

    /**
     * Returns the basket value from the response data, or null when either the data or the basket
     * is absent.
     */
    override suspend fun addProductToCart(
        sessionId: String,
        productId: Int,
        type: PurchaseType,
    ): Int? {
        // The purchase type is sent as its enum constant name in lowercase, so a constant named
        // FOO would be sent as "foo". getUserId() runs while the request is built and may save a
        // new user id.
        return cartNetworkDataSource.addProductToCart(
            sessionId = sessionId,
            cartProductRequestModel = CreateDeviceCartRequestApiModel(
                id = productId,
                userId = getUserId(),
                purchaseType = type.name.lowercase(),
            )
        ).data?.basket
    }

    override suspend fun createOrder(request: CreateDeviceOrderRequest): Long {
        return withContext(ioDispatcher) {
            val body = createDeviceOrderRequestApiModelMapper.map(request)

            // Scoring orders send only the cart id. Regular orders also send the session id, and a
            // missing session id is sent as an empty string.
            val response: OrderResponse = if (request.isScoring) {
                ordersNetworkDataSource.createScoringOrder(
                    cartId = eshopLocalStorageRepository.getCartId(),
                    shopOrderApiRequestModel = body
                )
            } else {
                ordersNetworkDataSource.createOrder(
                    sessionId = eshopLocalStorageRepository.getSessionId().orEmpty(),
                    cartId = eshopLocalStorageRepository.getCartId(),
                    shopOrderApiRequestModel = createDeviceOrderRequestApiModelMapper.map(request)
                )
            }

            // The order id is saved to rent router storage before it is returned. If that save
            // throws, the caller gets no id even though the order was created.
            rentRouterLocalStorageRepository.saveOrderId(response.orderId)
            response.orderId
        }
    }

    /**
     * The purchase type is lowercased in the same way as in addProductToCart, and the whole call
     * runs on the injected dispatcher.
     */
    override suspend fun getCalculatedProductPrice(
        productId: Int,
        purchaseType: PurchaseType
    ): CalculatedPrice {
        return withContext(ioDispatcher) {
            calculatedProductPriceApiModelMapper.map(
                catalogNetworkDataSource.getCalculatedProductPrice(
                    productId = productId,
                    type = purchaseType.name.lowercase()
                )
            )
        }
    }

    /**
     * Null data or null items give an empty list. Null entries inside items are skipped before
     * mapping, so the list never holds nulls.
     */
    override suspend fun getGifts(modelId: String): List<Gift> {

        return catalogNetworkDataSource.getGifts(modelId)
            .data
            ?.items
            ?.mapNotNull { item -> item?.let { giftApiModelMapper.map(it) } }
            .orEmpty()
    }

    override suspend fun getDeviceCalculatedPrice(): DeviceCalculatedPrice {
        // The session id falls back to an empty string when none is stored.
        val response = cartNetworkDataSource.getDeviceCalculatedPrice(
            sessionId = eshopLocalStorageRepository.getSessionId().orEmpty()
        )

        // A null response or missing data reaches the mapper as null, so the mapper decides how an
        // absent price is represented.
        return deviceCalculatedPriceApiModelMapper.map(response?.data)
    }

    override suspend fun createScoringCart(
        sessionId: String,
        request: CreateScoringCartRequest,
    ): ScoringCart {
        // As with the device price, a null response is passed on as null data for the mapper to
        // handle.
        return scoringCartApiModelMapper.map(
            cartNetworkDataSource.createScoringCart(
                sessionId = sessionId,
                scoringCartRequestModel = createScoringCartRequestApiModelMapper.map(request),
            )?.data
        )
    }

    override suspend fun getCartType(): CartType {
        // The stored cart id is sent as its toString() form, whatever type storage returns.
        val response = cartNetworkDataSource.getCartType(
            cartId = eshopLocalStorageRepository.getCartId().toString(),
        )

        return cartTypeApiModelMapper.map(response)
    }

    /**
     * Only writes to local storage, payment type first and then shipping type; nothing goes to the
     * network.
     */
    override fun saveCartDetails(paymentType: String, shippingType: String) {
        rentRouterLocalStorageRepository.savePaymentType(paymentType)
        rentRouterLocalStorageRepository.saveShippingType(shippingType)
    }

    // Returns the stored user id, generating and saving a new one if absent or blank.
    private fun getUserId(): String {
        // takeIf treats an empty or whitespace-only stored id as missing. The save in also runs
        // only on the generated branch, so an existing id is never overwritten.
        return eshopLocalStorageRepository.getUserId()
            ?.takeIf { it.isNotBlank() }
            ?: UUID.randomUUID().toString().also { userId ->
                eshopLocalStorageRepository.saveUserId(userId)
            }
    }
}
