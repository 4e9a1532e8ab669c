/*
 * Holds one selectable item as a code plus its display title.
 */
package kz.zalvafen.finance.data.model.payment.regular

data class PickItemResponseApi(
   val code: String,
   val title: String
)
