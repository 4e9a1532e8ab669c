/*
 * A payment service list entry that hands title, image and code to PaymentListItem and adds a
 * nullable templateId.
 */
package kz.zalvafen.finance.domain.model.payment.regular

data class MfsPaymentService(
    override val title: String,
    override val image: String,
    override val code: String,
    val templateId: Int? = null,
    val path: String,
    val isDisabled: Boolean
) : PaymentListItem(
    title = title,
    image = image,
    code = code
)
