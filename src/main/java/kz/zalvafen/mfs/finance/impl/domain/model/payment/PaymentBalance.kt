/*
 * Holds a balance entry as three required strings with no defaults.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment

data class PaymentBalance(
    val title: String,
    val value: String,
    val imageLink: String
)
