/*
 * Value pair of a payment service code and its title.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

data class PaymentService(
  val code: String,
  val title: String
)
