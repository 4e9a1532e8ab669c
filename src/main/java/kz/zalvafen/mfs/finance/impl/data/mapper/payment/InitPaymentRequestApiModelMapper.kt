/*
 * Converts the domain payment-initiation request into its API model. Every field is copied across
 * unchanged except paymentType, which is replaced by its value property.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.payment

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.InitPaymentRequestApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.payment.InitPaymentRequest

internal class InitPaymentRequestApiModelMapper :
    Mapper<InitPaymentRequest, InitPaymentRequestApiModel>() {

    /**
     * The input is non-nullable, so no defaults are applied here and each value reaches the API
     * model exactly as the caller set it.
     */
    override fun map(from: InitPaymentRequest): InitPaymentRequestApiModel {
        return InitPaymentRequestApiModel(
            account = from.account,
            amount = from.amount,
            cardId = from.cardId,
            fee = from.fee,
            providerCode = from.providerCode,
            providerServiceCode = from.providerServiceCode,
            pack = from.pack,
            paymentId = from.paymentId,
            vrp = from.vrp,
            period = from.period,
            fields = from.fields,
            paymentType = from.paymentType.value,
        )
    }
}
