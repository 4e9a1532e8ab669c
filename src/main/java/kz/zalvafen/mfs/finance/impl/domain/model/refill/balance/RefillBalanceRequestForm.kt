/*
 * Carries phone, whole-number amount and card id for a refill request, with no defaults.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill.balance

data class RefillBalanceRequestForm(
  val recipientPhone: String,
  val amount: Int,
  val cardId: String
)
