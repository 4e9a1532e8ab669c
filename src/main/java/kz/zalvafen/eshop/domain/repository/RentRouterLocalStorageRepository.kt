/*
 * Declares synchronous save and get pairs for an order id, a phone number, a payment type and a
 * shipping type.
 */
package kz.zalvafen.eshop.domain.repository

interface RentRouterLocalStorageRepository {
    fun saveOrderId(orderId: Long)

    fun getOrderId(): Long

    fun saveUserPhone(phone: String)

    fun getUserPhone(): String

    fun savePaymentType(paymentType: String)

    fun getPaymentType(): String

    fun saveShippingType(shippingType: String)

    fun getShippingType(): String
}
