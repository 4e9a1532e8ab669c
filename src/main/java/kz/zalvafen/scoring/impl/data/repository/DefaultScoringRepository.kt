/*
 * Bridges the scoring domain to the network data source by running each call inside mapHttpErrors.
 * Each call then either passes the response to getBodyNullOrThrow or hands its data to a mapper.
 * getScoringStatus and getProductId call the same getOrderBySessionId endpoint but read different
 * parts of it: the mapped order in one case, the first cart entry's id in the other. No state is
 * kept between calls, and the session id is read anew each time.
 */
package kz.zalvafen.scoring.impl.data.repository

import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.core.domain.error.BaseErrorMapper
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository
import kz.zalvafen.scoring.api.domain.model.ScoringProductDetails
import kz.zalvafen.scoring.api.domain.model.ScoringResult
import kz.zalvafen.scoring.api.domain.repository.ScoringRepository
import kz.zalvafen.scoring.impl.data.mapper.OrderBySessionIdApiModelMapper
import kz.zalvafen.scoring.impl.data.mapper.ScoringProductDetailsApiModelMapper
import kz.zalvafen.scoring.impl.data.model.payment.InitScoringRequestApiModel
import kz.zalvafen.scoring.impl.data.source.remote.ScoringNetworkDataSource
import retrofit2.HttpException

/**
 * Every call reads the session id from local storage except getProductId when given one. A call's
 * HttpException leaves through the base error mapper (an ApiError with the server's code).
 */
internal class DefaultScoringRepository(
    private val scoringNetworkDataSource: ScoringNetworkDataSource,
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
    private val orderBySessionIdApiModelMapper: OrderBySessionIdApiModelMapper,
    private val scoringProductDetailsApiModelMapper: ScoringProductDetailsApiModelMapper,
    private val baseErrorMapper: BaseErrorMapper
) : ScoringRepository {

    /**
     * Inline so the lambda may call suspending functions of the caller; only HttpException is
     * rethrown as the mapped error, and other exceptions pass through unchanged.
     */
    private inline fun <T> mapHttpErrors(call: () -> T): T = try {
        call()
    } catch (e: HttpException) {
        throw baseErrorMapper.map(e)
    }

    override suspend fun initScoringOrder(iin: String, orderId: Long): Unit = mapHttpErrors {
        // A missing session id becomes an empty string rather than failing, so the request is
        // still sent.
        val sessionId = eshopLocalStorageRepository.getSessionId().orEmpty()
        val requestApiModel = InitScoringRequestApiModel(
            iin = iin
        )
        scoringNetworkDataSource.initScoring(
            sessionId = sessionId,
            orderId = orderId,
            body = requestApiModel
        ).getBodyNullOrThrow()
    }

    override suspend fun getScoringStatus(): ScoringResult = mapHttpErrors {
        val sessionId = eshopLocalStorageRepository.getSessionId().orEmpty()
        val response = scoringNetworkDataSource.getOrderBySessionId(
            sessionId = sessionId
        )

        // A null response or null data reaches the mapper as null, so the mapper decides the
        // result in that case.
        orderBySessionIdApiModelMapper.map(response?.data)
    }

    override suspend fun signScoringAgreement(orderId: Long): Unit = mapHttpErrors {
        val sessionId = eshopLocalStorageRepository.getSessionId().orEmpty()
        scoringNetworkDataSource.signScoringAgreement(
            sessionId = sessionId,
            orderId = orderId
        ).getBodyNullOrThrow()
    }

    override suspend fun getProductId(sessionId: String?): Int = mapHttpErrors {
        // The local shadows the parameter: a null argument falls back to the stored session id,
        // then to an empty string.
        val sessionId = sessionId ?: eshopLocalStorageRepository.getSessionId().orEmpty()
        val response = scoringNetworkDataSource.getOrderBySessionId(
            sessionId = sessionId
        )

        // Yields 0 when the response, its data, the cart or the cart's first item is absent; for
        // example, an empty cart gives 0.
        response?.data?.cart?.firstOrNull()?.id ?: 0
    }

    override suspend fun getScoringProduct(productId: Int): ScoringProductDetails = mapHttpErrors {
        scoringProductDetailsApiModelMapper.map(
            scoringNetworkDataSource.getProduct(
                productId = productId
            )?.data
        )
    }
}
