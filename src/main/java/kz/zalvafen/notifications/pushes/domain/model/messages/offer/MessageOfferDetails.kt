/*
 * Requires an offer id, token and timestamp, while the campaign, flow execution and response
 * activity ids may be null.
 */
package kz.zalvafen.notifications.pushes.domain.model.messages.offer

data class MessageOfferDetails(
    val offerId: Int,
    val offerToken: String,
    val timestamp: String,
    val campaignId: Int?,
    val flowExecutionId: String?,
    val responseActivityId: String?
)
