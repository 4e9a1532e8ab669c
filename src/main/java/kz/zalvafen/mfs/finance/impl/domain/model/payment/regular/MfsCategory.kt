/*
 * A category entry that passes its title, image and code up to PaymentListItem.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

data class MfsCategory(
    override val title: String,
    override val image: String,
    override val code: String,
) : PaymentListItem(title, image, code)
