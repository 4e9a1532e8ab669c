/*
 * Links a service code and title to a non-null template id.
 */
package kz.zalvafen.finance.domain.model.payment.regular

data class PaymentService(
    val code: String,
    val title: String,
    val templateId: Int
)
