package kz.zalvafen.gamification.offers.api.domain.repository

import kz.zalvafen.gamification.offers.api.domain.model.OffersData
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetails
import kz.zalvafen.gamification.offers.api.domain.model.status.ConnectedOffer

/**
 * All calls suspend and must run in a coroutine. getOffers defaults force to true, so calling it
 * with no arguments asks for a refresh; pass false explicitly to accept cached offers.
 */
interface ExternalOffersRepository {

    /**
     * Retrieves personal and global offers.
     *
     * @param force If true, forces a refresh of the offers
     * @return [OffersData] with the subscriber's offers
     */
    suspend fun getOffers(force: Boolean = true): OffersData

    /**
     * Retrieves detailed information for a specific offer.
     *
     * @param offerId Unique identifier of the offer
     * @param isHistory true if requesting details from the history list, false otherwise
     * @return [OfferDetails] for the offer
     */
    suspend fun getOfferDetails(offerId: Int, isHistory: Boolean): OfferDetails

    /**
     * Activates (subscribes to) a specific offer for the user.
     *
     * @param offerId Unique identifier of the offer to connect
     * @param offerToken Token of the offer
     * @param timestamp Timestamp for the subscription request
     * @return [ConnectedOffer] describing the activated offer
     */
    suspend fun connectOffer(offerId: Int, offerToken: String, timestamp: String): ConnectedOffer

    /**
     * Clears cached offers data.
     */
    suspend fun clearCache()
}
