/*
 * Fetches trust payment data from the network source and turns each response into a domain model.
 * Each operation takes the same path: build a request body where one is needed, call the data
 * source, then pass the response's data to its own mapper. No state is kept between calls, so they
 * need no fixed order.
 */
package kz.zalvafen.mfs.trust.payment.impl.data.repository

import kz.zalvafen.mfs.trust.payment.api.domain.model.TrustPayment
import kz.zalvafen.mfs.trust.payment.impl.data.mapper.CommissionApiModelMapper
import kz.zalvafen.mfs.trust.payment.impl.data.mapper.PaymentResultApiModelMapper
import kz.zalvafen.mfs.trust.payment.impl.data.mapper.TrustPaymentApiModelMapper
import kz.zalvafen.mfs.trust.payment.impl.data.model.CommissionRequestApiModel
import kz.zalvafen.mfs.trust.payment.impl.data.model.ConfirmPaymentRequestApiModel
import kz.zalvafen.mfs.trust.payment.impl.data.source.remote.TrustPaymentNetworkDataSource
import kz.zalvafen.mfs.trust.payment.impl.domain.model.Commission
import kz.zalvafen.mfs.trust.payment.impl.domain.model.PaymentResult
import kz.zalvafen.mfs.trust.payment.impl.domain.repository.TrustPaymentRepository

internal class DefaultTrustPaymentRepository(
    private val networkDataSource: TrustPaymentNetworkDataSource,
    private val trustPaymentApiModelMapper: TrustPaymentApiModelMapper,
    private val commissionApiModelMapper: CommissionApiModelMapper,
    private val paymentResultApiModelMapper: PaymentResultApiModelMapper,
) : TrustPaymentRepository {

    override suspend fun getPayment(): TrustPayment {
        val model = networkDataSource.getPayment()
        // The safe call gives null for a null response, so the mapper gets null both when the
        // response is absent and when its data is.
        return trustPaymentApiModelMapper.map(model?.data)
    }

    override suspend fun calculateCommission(amount: Int): Commission {
        // The amount is wrapped in the body whose JSON key is "sum", and the response's data, or
        // null, goes to the commission mapper.
        val model = networkDataSource.calculateCommission(CommissionRequestApiModel(amount))
        return commissionApiModelMapper.map(model?.data)
    }

    override suspend fun confirmPayment(amount: Int, phone: String): PaymentResult {
        // The amount and phone go out as "sum" and "msisdn", and the response's data, or null,
        // goes to the result mapper.
        val model = networkDataSource.confirmTrustPayment(ConfirmPaymentRequestApiModel(amount, phone))
        return paymentResultApiModelMapper.map(model?.data)
    }
}
