/*
 * Declares order lookups: creating and reading the user id are synchronous, while the order list
 * and the three kinds of order details suspend.
 */
package kz.zalvafen.eshop.domain.repository

import kz.zalvafen.eshop.domain.model.order.MnpOrderDetailsData
import kz.zalvafen.eshop.domain.model.order.MobileNumberSaleOrderDetailsData
import kz.zalvafen.eshop.domain.model.order.OrderData
import kz.zalvafen.eshop.domain.model.order.ShopOrderDetailsData

interface EshopOrderRepository {

    fun createUserId()

    /**
     * Nullable, so callers must handle a missing id before listing orders.
     */
    fun getUserId(): String?

    suspend fun getOrderListByUserId(userId: String): List<OrderData>

    suspend fun getMnpOrderDetails(orderId: Long): MnpOrderDetailsData

    suspend fun getShopOrderDetails(orderId: Long): ShopOrderDetailsData

    suspend fun getMobileNumberSaleOrderDetails(orderId: Long): MobileNumberSaleOrderDetailsData
}
