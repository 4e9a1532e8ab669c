/*
 * Wraps offer-related network calls (connecting a promocode, reporting a spend and loading offer
 * history) and maps each response into a domain model. No state is kept between calls; the
 * operator path and subscriber id are looked up on every call that uses them.
 */
package kz.zalvafen.gamification.offers.impl.data.repository

import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.gamification.offers.impl.data.error.ApiErrorHandler
import kz.zalvafen.gamification.offers.impl.data.mapper.ConnectedPromocodeApiMapper
import kz.zalvafen.gamification.offers.impl.data.mapper.GetOffersHistoryApiMapper
import kz.zalvafen.gamification.offers.impl.data.model.ConnectOfferApiModelRequest
import kz.zalvafen.gamification.offers.impl.data.model.SpendStatusRequest
import kz.zalvafen.gamification.offers.impl.data.source.remote.OffersNetworkDataSource
import kz.zalvafen.gamification.offers.impl.domain.model.ConnectedPromocode
import kz.zalvafen.gamification.offers.impl.domain.model.history.OffersHistoryData
import kz.zalvafen.gamification.offers.impl.domain.repository.OffersRepository

internal class DefaultOffersRepository(
    private val offersNetworkDataSource: OffersNetworkDataSource,
    private val connectedPromocodeApiMapper: ConnectedPromocodeApiMapper,
    private val apiErrorHandler: ApiErrorHandler,
    private val getOffersHistoryApiMapper: GetOffersHistoryApiMapper,
    private val offerPathProvider: OfferPathProvider,
    private val userSessionRepository: UserSessionRepository
) : OffersRepository {

    /**
     * Sends a request carrying only the offer id and maps the response directly; failures from the
     * data source propagate without passing through apiErrorHandler.
     */
    override suspend fun connectPromocode(offerId: Int): ConnectedPromocode {
        val request = ConnectOfferApiModelRequest(offerId = offerId)
        val apiModel = offersNetworkDataSource.connectPromocode(
            operator = offerPathProvider.path(),
            body = request
        )
        return connectedPromocodeApiMapper.map(apiModel)
    }

    override suspend fun spendStatus(servId: Int, spendValue: Float) {
        try {
            // isAbsoluteSpend is fixed to true for every call from this method.
            val request = SpendStatusRequest(
                servId = servId,
                spendValue = spendValue,
                isAbsoluteSpend = true
            )
            // No operator path is passed here; the body is discarded, so getBodyNullOrThrow
            // matters only for what it throws, which the catch converts through apiErrorHandler.
            offersNetworkDataSource.spendStatus(request)
                .getBodyNullOrThrow()
        } catch (throwable: Throwable) {
            throw apiErrorHandler.handle(throwable)
        }
    }

    /**
     * A null type is forwarded unchanged, the subscriber id is read from the session at call time,
     * and the result is not cached.
     */
    override suspend fun getOffersHistory(type: String?): OffersHistoryData {
        return getOffersHistoryApiMapper.map(
            offersNetworkDataSource.getOffersHistory(
                operator = offerPathProvider.path(),
                subscriberId = userSessionRepository.getSubscriberId(),
                type = type
            )
        )
    }

}
