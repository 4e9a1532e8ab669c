/*
 * Pairs a PaymentService with its list of MfsFieldData entries, kept in list order.
 */
package kz.zalvafen.finance.domain.model.favorite

import kz.zalvafen.finance.domain.model.payment.regular.MfsFieldData
import kz.zalvafen.finance.domain.model.payment.regular.PaymentService

data class PaymentDetails(
    val service: PaymentService,
    val fields: List<MfsFieldData>
)
