/*
 * Converts a PaymentType domain model into a PaymentTypeDvo for display, copying id, name,
 * description, period and image unchanged.
 */
package kz.zalvafen.scoring.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.payment.api.domain.models.PaymentType
import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo

internal class PaymentTypeDvoMapper : Mapper<PaymentType, PaymentTypeDvo>() {
    /**
     * Only code is transformed: its raw value is resolved to a PaymentTypeDvo.Code through
     * getCodeByValue.
     */
    override fun map(from: PaymentType): PaymentTypeDvo = PaymentTypeDvo(
        id = from.id,
        name = from.name,
        description = from.description,
        period = from.period,
        code = PaymentTypeDvo.Code.getCodeByValue(from.code),
        image = from.image,
    )
}
