/*
 * Maps a domain PaymentType to PaymentTypeDvo field by field. The raw code is converted through
 * PaymentTypeDvo.Code.getCodeByValue, and the other fields pass through as they are.
 */
package kz.zalvafen.payment.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.payment.api.domain.models.PaymentType
import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo

class PaymentTypeDvoMapper : Mapper<PaymentType, PaymentTypeDvo>() {

    override fun map(from: PaymentType): PaymentTypeDvo {
        return PaymentTypeDvo(
            id = from.id,
            name = from.name,
            description = from.description,
            period = from.period,
            code = PaymentTypeDvo.Code.getCodeByValue(from.code),
            image = from.image
        )
    }
}
