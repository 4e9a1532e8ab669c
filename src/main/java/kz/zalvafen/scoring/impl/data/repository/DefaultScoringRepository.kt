package kz.zalvafen.scoring.impl.data.repository

import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository
import kz.zalvafen.scoring.api.domain.model.ScoringProductDetails
import kz.zalvafen.scoring.api.domain.model.ScoringResult
import kz.zalvafen.scoring.api.domain.repository.ScoringRepository
import kz.zalvafen.scoring.impl.data.mapper.OrderBySessionIdApiModelMapper
import kz.zalvafen.scoring.impl.data.mapper.ScoringProductDetailsApiModelMapper
import kz.zalvafen.scoring.impl.data.model.payment.InitScoringRequestApiModel
import kz.zalvafen.scoring.impl.data.source.remote.ScoringNetworkDataSource

/**
 * Every call reads the session id from local storage except getProductId when given one.
 */
internal class DefaultScoringRepository(
    private val scoringNetworkDataSource: ScoringNetworkDataSource,
    private val eshopLocalStorageRepository: EshopLocalStorageRepository,
    private val orderBySessionIdApiModelMapper: OrderBySessionIdApiModelMapper,
    private val scoringProductDetailsApiModelMapper: ScoringProductDetailsApiModelMapper
) : ScoringRepository {

    override suspend fun initScoringOrder(iin: String, orderId: Long) {
        val sessionId = eshopLocalStorageRepository.getSessionId().orEmpty()
        val requestApiModel = InitScoringRequestApiModel(
            iin = iin
        )
        // The body is discarded; getBodyNullOrThrow runs only for its effect on this response.
        scoringNetworkDataSource.initScoring(
            sessionId = sessionId,
            orderId = orderId,
            body = requestApiModel
        ).getBodyNullOrThrow()
    }

    override suspend fun getScoringStatus(): ScoringResult {
        val sessionId = eshopLocalStorageRepository.getSessionId().orEmpty()
        val response = scoringNetworkDataSource.getOrderBySessionId(
            sessionId = sessionId
        )

        // A null response passes null data to the mapper, which must cope.
        return orderBySessionIdApiModelMapper.map(response?.data)
    }

    override suspend fun signScoringAgreement(orderId: Long) {
        val sessionId = eshopLocalStorageRepository.getSessionId().orEmpty()
        scoringNetworkDataSource.signScoringAgreement(
            sessionId = sessionId,
            orderId = orderId
        ).getBodyNullOrThrow()
    }

    override suspend fun getProductId(sessionId: String?): Int {
        // The parameter shadows the argument; null falls back to the stored session id.
        val sessionId = sessionId ?: eshopLocalStorageRepository.getSessionId().orEmpty()
        val response = scoringNetworkDataSource.getOrderBySessionId(
            sessionId = sessionId
        )

        // Only the first cart item counts; a null response, data or cart, or an empty cart yields
        // 0.
        return response?.data?.cart?.firstOrNull()?.id ?: 0
    }

    override suspend fun getScoringProduct(productId: Int): ScoringProductDetails {
        // A null product response hands null data to the mapper.
        return scoringProductDetailsApiModelMapper.map(
            scoringNetworkDataSource.getProduct(
                productId = productId
            )?.data
        )
    }
}
