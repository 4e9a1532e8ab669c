/*
 * Builds a domain PaymentSource from the first entry of the API model's paymentSources list,
 * taking phone and balance from that same entry; an empty list makes first() throw.
 */
package kz.zalvafen.finance.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.finance.data.model.payment.regular.MfsPaymentSourceApiModel
import kz.zalvafen.finance.domain.model.PaymentSource

class MfsPaymentSourceApiMapper : Mapper<MfsPaymentSourceApiModel, PaymentSource>() {
    override fun map(from: MfsPaymentSourceApiModel) = PaymentSource(
        fromPhone = from.paymentSources.first().fromPhone,
        balance = from.paymentSources.first().balance
    )
}
