/*
 * Suspending contract that returns an AddCardLink for adding a card through Epay.
 */
package kz.zalvafen.finance.domain.repository

import kz.zalvafen.finance.domain.model.auto_refill.AddCardLink
import kz.zalvafen.finance.domain.model.auto_refill.EpayPaymentType

interface EpayCardRepository {
    /**
     * Called with no arguments, it requests EpayPaymentType.CARD_SAVE and leaves amount and phone
     * null.
     */
    suspend fun getAddCardLink(
        epayPaymentType: EpayPaymentType = EpayPaymentType.CARD_SAVE, amount: Int? = null, phone: String? = null
    ): AddCardLink
}
