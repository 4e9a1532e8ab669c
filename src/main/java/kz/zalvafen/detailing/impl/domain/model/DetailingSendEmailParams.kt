/*
 * Groups the values for sending detailing by email: address, period bounds, type, msisdn and two
 * flags.
 */
package kz.zalvafen.detailing.impl.domain.model

data class DetailingSendEmailParams(
    val email: String,
    val periodStart: String,
    val periodEnd: String,
    val type: String,
    val msisdn: String,
    val virtual: Boolean,
    val hideFreeItems: Boolean
)
