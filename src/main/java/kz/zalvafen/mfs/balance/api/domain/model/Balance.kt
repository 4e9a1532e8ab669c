/*
 * Domain balance: the amount as text and an optional trust-payment notice.
 */
package kz.zalvafen.mfs.balance.api.domain.model

data class Balance(
    val balance: String,
    val trustPaymentInforming: String?
)
