/*
 * Extends ExternalTrustPaymentRepository with two suspend calls: one computes the commission for
 * an amount, the other confirms a payment of an amount to a phone.
 */
package kz.zalvafen.mfs.trust.payment.impl.domain.repository

import kz.zalvafen.mfs.trust.payment.api.domain.repository.ExternalTrustPaymentRepository
import kz.zalvafen.mfs.trust.payment.impl.domain.model.Commission
import kz.zalvafen.mfs.trust.payment.impl.domain.model.PaymentResult

interface TrustPaymentRepository: ExternalTrustPaymentRepository {

    suspend fun calculateCommission(amount: Int): Commission

    suspend fun confirmPayment(amount: Int, phone: String): PaymentResult

}
