/*
 * Request fields: an optional amount, the msisdn and a purpose string.
 */
package kz.zalvafen.mfs.common.data.model

internal data class AddCardLinkApiModelRequest(
    val amount: Int?,
    val msisdn: String,
    val purpose: String
)
