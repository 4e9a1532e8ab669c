/*
 * Holds one subscriber's phone number with its caption and display name.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill

data class ConnectedPhone(
    val subscriberId: Int,
    val phone: String,
    val caption: String,
    val name: String
)
