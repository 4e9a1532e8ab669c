/*
 * Pairs a payment service with the list of field data filled in for it.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.favorite

import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsFieldData
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentService

data class PaymentDetails(val service: PaymentService, val fields: List<MfsFieldData>)
