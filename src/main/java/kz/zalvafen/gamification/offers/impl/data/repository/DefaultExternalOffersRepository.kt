/*
 * Fetches the current subscriber's offers from the network and keeps them in an in-memory cache.
 * Offer details and offer connection are not cached. Every network call gets its operator path
 * from offerPathProvider. getOffers and clearCache share the cache map, so after a forced or
 * explicit clear the next getOffers call goes back to the network.
 */
package kz.zalvafen.gamification.offers.impl.data.repository

import java.util.concurrent.ConcurrentHashMap

import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.gamification.offers.api.domain.model.OffersData
import kz.zalvafen.gamification.offers.api.domain.model.details.OfferDetails
import kz.zalvafen.gamification.offers.api.domain.model.status.ConnectedOffer
import kz.zalvafen.gamification.offers.api.domain.repository.ExternalOffersRepository
import kz.zalvafen.gamification.offers.impl.data.error.ApiErrorHandler
import kz.zalvafen.gamification.offers.impl.data.mapper.ConnectedOfferApiMapper
import kz.zalvafen.gamification.offers.impl.data.mapper.GetOfferDetailsApiMapper
import kz.zalvafen.gamification.offers.impl.data.mapper.GetOffersApiMapper
import kz.zalvafen.gamification.offers.impl.data.model.ConnectOfferApiModelRequest
import kz.zalvafen.gamification.offers.impl.data.source.remote.OffersNetworkDataSource

/**
 * Sent as the screen value only when details are requested for history; otherwise screen is null.
 */
private const val HISTORY = "history"

internal class DefaultExternalOffersRepository(
    private val offersNetworkDataSource: OffersNetworkDataSource,
    private val getOffersApiMapper: GetOffersApiMapper,
    private val connectOfferApiMapper: ConnectedOfferApiMapper,
    private val apiErrorHandler: ApiErrorHandler,
    private val offerPathProvider: OfferPathProvider,
    private val userSessionRepository: UserSessionRepository,
    private val getOfferDetailsApiMapper: GetOfferDetailsApiMapper
) : ExternalOffersRepository {

    // Offers cached per subscriber id
    private val cacheData = ConcurrentHashMap<String, OffersData>()

    /**
     * Returns the cached OffersData for the session's subscriber id, fetching and storing it on a
     * miss; force empties the cache before the lookup.
     */
    override suspend fun getOffers(force: Boolean): OffersData {

        // Clearing removes the entries for every subscriber id, not just the current one.
        if (force) clearCache()

        val subscriberId = userSessionRepository.getSubscriberId()

        cacheData[subscriberId]?.let {
            return it
        }

        val newData = getOffersFromNetwork(subscriberId)
        // If a concurrent call stored data for the same id while this one was fetching,
        // putIfAbsent returns that stored value and this fetch is dropped, so callers share one
        // instance per id.
        return cacheData.putIfAbsent(subscriberId, newData) ?: newData
    }

    /**
     * Not cached: each call goes to the network.
     */
    override suspend fun getOfferDetails(offerId: Int, isHistory: Boolean): OfferDetails {
        return getOfferDetailsApiMapper.map(
            offersNetworkDataSource.getOfferDetails(
                operator = offerPathProvider.path(),
                offersId = offerId,
                screen = if (isHistory) HISTORY else null
            )
        )
    }

    override suspend fun clearCache() {
        cacheData.clear()
    }

    override suspend fun connectOffer(
        offerId: Int,
        offerToken: String,
        timestamp: String
    ): ConnectedOffer = try {
        val request =
            ConnectOfferApiModelRequest(offerId = offerId, offerToken = offerToken, timestamp = timestamp)

        val offersResponse = offersNetworkDataSource.connectOffer(
            operator = offerPathProvider.path(),
            body = request
        ).getBodyNullOrThrow()

        connectOfferApiMapper.map(offersResponse)
    } catch (throwable: Throwable) {
        throw apiErrorHandler.handle(throwable)
    }

    private suspend fun getOffersFromNetwork(subscriberId: String): OffersData {
        val apiModel = offersNetworkDataSource.getOffers(
            operator = offerPathProvider.path(),
            subscriberId = subscriberId
        )
        return getOffersApiMapper.map(apiModel)
    }

}
