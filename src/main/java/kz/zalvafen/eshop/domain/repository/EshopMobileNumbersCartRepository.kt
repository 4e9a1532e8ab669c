package kz.zalvafen.eshop.domain.repository

import kz.zalvafen.eshop.domain.model.cart.mobile.numbers.MobileNumberSalesCartRequestModel
import kz.zalvafen.eshop.domain.model.catalog.product.CalculatedPrice
import kz.zalvafen.eshop.domain.model.mobile.numbers.NumberActivationType

/**
 * The cart of a mobile number sale: creates it and prices its content.
 */
interface EshopMobileNumbersCartRepository {

    /**
     * Returns the new cart's id, or null when the answer holds none.
     */
    suspend fun createMobileNumberSalesCart(
        sessionId: String,
        requestModel: MobileNumberSalesCartRequestModel
    ): Int?

    suspend fun getCalculatedPrice(cartId: Int, tariffId: Int, type: NumberActivationType): CalculatedPrice
}
