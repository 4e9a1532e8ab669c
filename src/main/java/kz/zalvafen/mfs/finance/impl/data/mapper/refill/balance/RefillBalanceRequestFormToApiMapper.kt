/*
 * Copies the recipient phone, card id and amount of a refill form one-to-one into the API request
 * model.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.refill.balance

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.refill.balance.RefillBalanceApiModelRequest
import kz.zalvafen.mfs.finance.impl.domain.model.refill.balance.RefillBalanceRequestForm

class RefillBalanceRequestFormToApiMapper : Mapper<RefillBalanceRequestForm, RefillBalanceApiModelRequest>() {

    /**
     * Nothing is checked, defaulted or reformatted here, so the request carries exactly the form's
     * values.
     */
    override fun map(from: RefillBalanceRequestForm): RefillBalanceApiModelRequest {
        return RefillBalanceApiModelRequest(
            recipientPhone = from.recipientPhone,
            cardId = from.cardId,
            amount = from.amount
        )
    }
}
