/*
 * Value pair of a code and title; equality compares both fields.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

data class PickItem(
  val code: String,
  val title: String
)
