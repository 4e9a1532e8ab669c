/*
 * Plain immutable holder for one service entry, including a disabled flag and its template id.
 */
package kz.zalvafen.finance.data.model.payment.regular

data class MfsServiceApiModel(
   val code: String,
   val title: String,
   val imgLink: String,
   val disabled: Boolean,
   val templateId: Int,
   val path: String
)
