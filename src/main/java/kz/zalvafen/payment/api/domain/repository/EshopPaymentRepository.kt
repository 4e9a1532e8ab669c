/*
 * Declares the payment operations for orders, payment types and receipts as suspend functions, so
 * every call must run inside a coroutine. Orders are keyed by a Long id. The session id is
 * nullable for some calls but required by addPaymentTypeToCart and getPaymentDetails.
 */
package kz.zalvafen.payment.api.domain.repository

import kz.zalvafen.payment.api.domain.models.OrderStatusData
import kz.zalvafen.payment.api.domain.models.PaymentDetails
import kz.zalvafen.payment.api.domain.models.PaymentType
import kz.zalvafen.payment.api.domain.models.PaymentsInit

interface EshopPaymentRepository {
    suspend fun addPaymentType(sessionId: String?, orderId: Long, paymentId: Int)
    suspend fun addPaymentTypeToCart(sessionId: String, paymentTypeId: Int)
    suspend fun getPaymentTypes(type: String): List<PaymentType>
    suspend fun getScoringPaymentTypes(type: String): List<PaymentType>
    suspend fun checkOrderStatus(orderId: Long): OrderStatusData
    suspend fun syncBrokerStatus(orderId: Long)
    suspend fun paymentsInit(
        orderId: Long,
        orderSessionId: String?
    ): PaymentsInit

    suspend fun getPaymentDetails(
        orderId: Long,
        sessionId: String
    ): List<PaymentDetails>

    /**
     * The result is nullable, so callers must handle the case where no receipt comes back.
     */
    suspend fun getOrderReceipt(sessionId: String?, orderId: Long): String?
}
