/*
 * Turns payment-related network calls into domain models: each method calls
 * EshopPaymentNetworkDataSource and, where a result is returned, passes the response data through
 * one of the injected mappers. Where a session id may be null, the id from
 * EshopLocalStorageRepository is used instead, and an id that is still missing is sent as an empty
 * string. The class holds no mutable state of its own.
 */
package kz.zalvafen.payment.impl.data.repository

import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository
import kz.zalvafen.payment.api.domain.models.OrderStatusData
import kz.zalvafen.payment.api.domain.models.PaymentDetails
import kz.zalvafen.payment.api.domain.models.PaymentType
import kz.zalvafen.payment.api.domain.models.PaymentsInit
import kz.zalvafen.payment.api.domain.repository.EshopPaymentRepository
import kz.zalvafen.payment.impl.data.mapper.OrderStatusApiModelMapper
import kz.zalvafen.payment.impl.data.mapper.PaymentDetailsApiModelMapper
import kz.zalvafen.payment.impl.data.mapper.PaymentTypeApiModelMapper
import kz.zalvafen.payment.impl.data.mapper.PaymentsInitApiModelMapper
import kz.zalvafen.payment.impl.data.model.OrderStatusResponseApiModel
import kz.zalvafen.payment.impl.data.model.scoring.AddPaymentTypeRequestApiModel
import kz.zalvafen.payment.impl.data.source.remote.EshopPaymentNetworkDataSource

/**
 * Header read in checkOrderStatus; OkHttp header lookup ignores case, so "Retry-After" also
 * matches.
 */
private const val HEADERS_RETRY_AFTER = "retry-after"

/**
 * Used by checkOrderStatus when the retry-after header is absent or not a whole number.
 */
private const val DEFAULT_RETRY_AFTER = 2

internal class DefaultEshopPaymentRepository(
    private val eshopPaymentNetworkDataSource: EshopPaymentNetworkDataSource,
    private val paymentTypeApiModelMapper: PaymentTypeApiModelMapper,
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
    private val orderStatusApiModelMapper: OrderStatusApiModelMapper,
    private val paymentDetailsApiModelMapper: PaymentDetailsApiModelMapper,
    private val paymentsInitApiModelMapper: PaymentsInitApiModelMapper,
) : EshopPaymentRepository {
    /**
     * A missing data or items block gives an empty list. Null entries are dropped, and only
     * entries whose isVisible is exactly true are kept, so null counts as hidden: items [A(true),
     * null, B(null)] map to [A].
     */
    override suspend fun getPaymentTypes(type: String): List<PaymentType> =
        eshopPaymentNetworkDataSource
            .getPaymentTypes(type)
            .data
            ?.items
            ?.filterNotNull()
            ?.filter { it.isVisible == true }
            ?.map { paymentTypeApiModelMapper.map(it) }
            .orEmpty()

    /**
     * Same null handling and visibility filter as getPaymentTypes, but against the scoring
     * endpoint.
     */
    override suspend fun getScoringPaymentTypes(type: String): List<PaymentType> =
        eshopPaymentNetworkDataSource
            .getScoringPaymentTypes(type = type)
            .data
            ?.items
            ?.filterNotNull()
            ?.filter { it.isVisible == true }
            ?.map { paymentTypeApiModelMapper.map(it) }
            .orEmpty()

    override suspend fun addPaymentTypeToCart(sessionId: String, paymentTypeId: Int) =
        eshopPaymentNetworkDataSource.addPaymentTypeToCart(
            sessionId = (sessionId ?: eshopLocalStorageRepository.getSessionId()).orEmpty(),
            paymentType = paymentTypeId,
        )

    /**
     * Only the call's effect matters; the value returned by getBodyNullOrThrow is discarded.
     */
    override suspend fun syncBrokerStatus(orderId: Long) {
        eshopPaymentNetworkDataSource
            .syncBrokerStatus(
                orderId = orderId,
            )
            .getBodyNullOrThrow()
    }

    override suspend fun checkOrderStatus(orderId: Long): OrderStatusData {
        val response =
            eshopPaymentNetworkDataSource
                .checkOrderStatus(orderId = orderId)
        // A header of "5" gives 5; a missing header or one such as "soon" falls back to 2.
        val retryAfter = response
            .headers()[HEADERS_RETRY_AFTER]?.toIntOrNull() ?: DEFAULT_RETRY_AFTER

        // The body may be null; it is passed to the mapper as is, together with the retry delay.
        return orderStatusApiModelMapper
            .map(
                OrderStatusResponseApiModel(
                    response.body(),
                    retryAfter,
                ),
            )
    }

    /**
     * A null response or missing data is handed to the mapper as null, and the mapper decides the
     * resulting list.
     */
    override suspend fun getPaymentDetails(orderId: Long, sessionId: String): List<PaymentDetails> =
        paymentDetailsApiModelMapper
            .map(
                eshopPaymentNetworkDataSource
                    .getPaymentDetails(
                        sessionId = (sessionId ?: eshopLocalStorageRepository.getSessionId()).orEmpty(),
                        orderId = orderId,
                    )
                    ?.data,
            )

    /**
     * The request body carries paymentId as paymentTypeId. The value from getBodyNullOrThrow is
     * discarded.
     */
    override suspend fun addPaymentType(sessionId: String?, orderId: Long, paymentId: Int) {
        eshopPaymentNetworkDataSource
            .addPaymentType(
                sessionId = (sessionId ?: eshopLocalStorageRepository.getSessionId()).orEmpty(),
                orderId = orderId,
                body = AddPaymentTypeRequestApiModel(paymentTypeId = paymentId),
            )
            .getBodyNullOrThrow()
    }

    /**
     * orderSessionId takes priority over the stored session id; null data is left to the mapper to
     * handle.
     */
    override suspend fun paymentsInit(orderId: Long, orderSessionId: String?): PaymentsInit =
        paymentsInitApiModelMapper
            .map(
                eshopPaymentNetworkDataSource
                    .paymentsInit(
                        sessionId = (orderSessionId ?: eshopLocalStorageRepository.getSessionId()).orEmpty(),
                        orderId = orderId,
                    )
                    ?.data,
            )

    /**
     * Returns the receipt link, or an empty string when the response, data or link is null.
     */
    override suspend fun getOrderReceipt(sessionId: String?, orderId: Long): String =
        eshopPaymentNetworkDataSource
            .getOrderReceipt(
                sessionId = (sessionId ?: eshopLocalStorageRepository.getSessionId()).orEmpty(),
                orderId = orderId,
            )
            ?.data
            ?.link
            .orEmpty()
}
