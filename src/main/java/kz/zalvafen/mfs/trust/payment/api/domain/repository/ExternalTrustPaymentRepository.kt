/*
 * Declares a suspending source of one TrustPayment, so getPayment can only be called from a
 * coroutine or another suspend function.
 */
package kz.zalvafen.mfs.trust.payment.api.domain.repository

import kz.zalvafen.mfs.trust.payment.api.domain.model.TrustPayment

interface ExternalTrustPaymentRepository {
    suspend fun getPayment(): TrustPayment
}
