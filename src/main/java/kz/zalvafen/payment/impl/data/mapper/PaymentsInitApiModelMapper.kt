/*
 * Builds PaymentsInit from an optional init response. A null model, or any missing field, gives
 * empty strings for bank link, expiry and payment type.
 */
package kz.zalvafen.payment.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.payment.api.domain.models.PaymentsInit
import kz.zalvafen.payment.impl.data.model.scoring.PaymentsInitApiModel

class PaymentsInitApiModelMapper : Mapper<PaymentsInitApiModel?, PaymentsInit>() {

    override fun map(from: PaymentsInitApiModel?): PaymentsInit = PaymentsInit(
        bankLink = from?.bankLink.orEmpty(),
        expiresIn = from?.expiresIn.orEmpty(),
        paymentType = from?.paymentType.orEmpty()
    )
}
