/*
 * Pairs each payment method with its lowercase string value.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

enum class PaymentMethodType(val value: String) {
  PHONE_BALANCE("balance"),
  CARD("card")
}
