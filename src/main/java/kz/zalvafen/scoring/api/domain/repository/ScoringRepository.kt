/*
 * Declares the suspending operations of a scoring flow: starting an order for an IIN, resolving a
 * product id from a session, loading product details, signing an agreement and reading the scoring
 * status.
 */
package kz.zalvafen.scoring.api.domain.repository

import kz.zalvafen.scoring.api.domain.model.ScoringProductDetails
import kz.zalvafen.scoring.api.domain.model.ScoringResult

interface ScoringRepository {

    suspend fun initScoringOrder(iin: String, orderId: Long)

    suspend fun getProductId(sessionId: String?): Int

    suspend fun getScoringProduct(productId: Int): ScoringProductDetails

    suspend fun signScoringAgreement(orderId: Long)

    /**
     * Takes no order or session argument, so the implementation must supply that context itself.
     */
    suspend fun getScoringStatus(): ScoringResult
}
