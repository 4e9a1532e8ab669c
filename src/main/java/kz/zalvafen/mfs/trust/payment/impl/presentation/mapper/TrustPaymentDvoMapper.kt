/*
 * Converts a TrustPayment domain model into the TrustPaymentDvo for the presentation layer. Every
 * field carries over as is except payOptions, which is rebuilt as PayOptionDvo entries.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.trust.payment.api.domain.model.TrustPayment
import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo

class TrustPaymentDvoMapper : Mapper<TrustPayment, TrustPaymentDvo>() {

    override fun map(from: TrustPayment) = with(from) {
        // payOptions keeps its order and size, so an empty list yields an empty list. Each
        // option's amount, commission and totalAmount carry over with no recalculation, and no
        // limit or error text is checked here.
        TrustPaymentDvo(
            isPositiveDecision = isPositiveDecision,
            title = title,
            steps = steps,
            editTextTitle = editTextTitle,
            question = question,
            answer = answer,
            payOptions = payOptions.map { option ->
                TrustPaymentDvo.PayOptionDvo(
                    amount = option.amount,
                    commission = option.commission,
                    totalAmount = option.totalAmount
                )
            },
            imageLink = imageLink,
            minAmount = minAmount,
            maxAmount = maxAmount,
            errorMinAmount = errorMinAmount,
            errorMaxAmount = errorMaxAmount
        )
    }

}
