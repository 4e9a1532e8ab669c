/*
 * Converts a domain PaymentType into its display model by copying each field as it is. The only
 * exception is code, which is resolved from its raw value through
 * PaymentTypeDvo.Code.getCodeByValue.
 */
package kz.zalvafen.eshop.presentation.cart.mappers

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
            image = from.image,
        )
    }
}
