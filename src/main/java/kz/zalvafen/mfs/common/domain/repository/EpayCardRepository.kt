/*
 * A single suspending call that returns an add-card link for a payment type, an integer amount and
 * a nullable msisdn.
 */
package kz.zalvafen.mfs.common.domain.repository

import kz.zalvafen.mfs.common.domain.model.card.AddCardLink
import kz.zalvafen.mfs.common.domain.model.card.EpayPaymentType

interface EpayCardRepository {
    suspend fun getAddCardLink(
        epayPaymentType: EpayPaymentType,
        amount: Int,
        msisdn: String?
    ): AddCardLink
}
