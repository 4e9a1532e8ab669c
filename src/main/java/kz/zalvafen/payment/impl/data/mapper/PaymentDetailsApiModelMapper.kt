/*
 * Flattens a payment-details response into a list of PaymentDetails, one per item. Each missing
 * field gets a default: false for isBold, 0 for price and empty text for title and type.
 */
package kz.zalvafen.payment.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.payment.api.domain.models.PaymentDetails
import kz.zalvafen.payment.impl.data.model.scoring.PaymentDetailsApiModel
import kz.zalvafen.payment.impl.data.model.scoring.PaymentItemApiModel

internal class PaymentDetailsApiModelMapper : Mapper<PaymentDetailsApiModel?, List<PaymentDetails>>() {

    override fun map(from: PaymentDetailsApiModel?): List<PaymentDetails> {
        // A null model or item list gives an empty list. Null items are kept and mapped to
        // all-default entries rather than dropped.
        return from?.items?.map(::mapPaymentItem) ?: emptyList()
    }

    private fun mapPaymentItem(item: PaymentItemApiModel?): PaymentDetails = PaymentDetails(
        isBold = item?.isBold ?: false,
        price = item?.price ?: 0,
        title = item?.title.orEmpty(),
        type = item?.type.orEmpty()
    )
}
