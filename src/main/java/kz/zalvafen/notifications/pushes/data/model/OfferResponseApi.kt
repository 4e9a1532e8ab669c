/*
 * Wraps nullable OfferResponseData, so callers must handle a missing payload.
 */
package kz.zalvafen.notifications.pushes.data.model

data class OfferResponseApi(
    val data: OfferResponseData?,
)
