/*
 * Maps nullable offer details to MessageOfferDetails and reads the same offerId string twice. Once
 * it is parsed as a whole integer, with 0 for anything non-numeric. Once it is split into campaign
 * id, flow execution id and response activity id.
 */
package kz.zalvafen.notifications.pushes.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.notifications.pushes.data.model.messages.offer.MessageOfferDetailsApiModel
import kz.zalvafen.notifications.pushes.domain.model.messages.offer.MessageOfferDetails

private const val CAMPAIGN_OFFER_ID_PARTS_COUNT = 3

class MessageOfferDetailsApiModelMapper : Mapper<MessageOfferDetailsApiModel?, MessageOfferDetails?>() {
    override fun map(from: MessageOfferDetailsApiModel?): MessageOfferDetails? {
        return from?.let {
            val campaignParts = splitCampaignOfferId(from.offerId)
            MessageOfferDetails(
                offerId = from.offerId?.toIntOrNull() ?: 0,
                offerToken = from.offerToken ?: "",
                timestamp = from.timestamp ?: "",
                campaignId = campaignParts?.first,
                flowExecutionId = campaignParts?.second,
                responseActivityId = campaignParts?.third
            )
        }
    }

    /**
     * Splits on "/" and needs at least three parts, ignoring any beyond the third. The first part
     * must parse as an Int and the next two must be non-blank, or the whole result is null, so the
     * three campaign fields are either all set or all null. For example, "12/ab/cd" gives (12,
     * "ab", "cd") and "12//cd" gives null.
     */
    private fun splitCampaignOfferId(offerId: String?): Triple<Int, String, String>? {
        return offerId
            ?.split("/")
            ?.takeIf { it.size >= CAMPAIGN_OFFER_ID_PARTS_COUNT }
            ?.let { parts ->
                val campaignId = parts[0].toIntOrNull() ?: return@let null
                val campaignNumber = parts[1].takeIf { it.isNotBlank() } ?: return@let null
                val campaignTitle = parts[2].takeIf { it.isNotBlank() } ?: return@let null

                Triple(campaignId, campaignNumber, campaignTitle)
            }
    }
}
