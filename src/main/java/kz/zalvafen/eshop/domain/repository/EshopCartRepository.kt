/*
 * Declares the cart operations as a contract. Every member except saveCartDetails is a suspend
 * function, so callers must invoke them from a coroutine. Products are addressed by Int ids, gifts
 * by a String model id, and createOrder yields a Long.
 */
package kz.zalvafen.eshop.domain.repository

import kz.zalvafen.eshop.domain.model.cart.CartType
import kz.zalvafen.eshop.domain.model.cart.CreateDeviceOrderRequest
import kz.zalvafen.eshop.domain.model.cart.DeviceCalculatedPrice
import kz.zalvafen.eshop.domain.model.cart.Gift
import kz.zalvafen.eshop.domain.model.cart.PurchaseType
import kz.zalvafen.eshop.domain.model.cart.scoring.CreateScoringCartRequest
import kz.zalvafen.eshop.domain.model.cart.scoring.ScoringCart
import kz.zalvafen.eshop.domain.model.catalog.product.CalculatedPrice

interface EshopCartRepository {

    suspend fun getGifts(modelId: String): List<Gift>

    suspend fun createOrder(request: CreateDeviceOrderRequest): Long

    suspend fun createScoringCart(sessionId: String, request: CreateScoringCartRequest): ScoringCart

    /**
     * Returns a nullable Int, so callers must handle the null case.
     */
    suspend fun addProductToCart(sessionId: String, productId: Int, purchaseType: PurchaseType): Int?

    suspend fun getDeviceCalculatedPrice(): DeviceCalculatedPrice

    suspend fun getCalculatedProductPrice(productId: Int, purchaseType: PurchaseType): CalculatedPrice

    suspend fun getCartType(): CartType

    /**
     * A plain, non-suspending call that takes payment and shipping types as strings.
     */
    fun saveCartDetails(paymentType: String, shippingType: String)
}
