/*
 * Pairs code and message with optional OfferStatusData; mutable isFromOfferInfo defaults to false
 * and affects equality.
 */
package kz.zalvafen.notifications.pushes.data.model

data class OfferStatusResponse(
    val code: String?,
    val message: String?,
    val data: OfferStatusData?,
    var isFromOfferInfo: Boolean = false,
)
