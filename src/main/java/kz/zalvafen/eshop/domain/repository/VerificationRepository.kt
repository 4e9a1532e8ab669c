/*
 * Declares suspending calls for an operator check, a user data check, scoring, client verification
 * and content fetched by type.
 */
package kz.zalvafen.eshop.domain.repository

import kz.zalvafen.eshop.domain.model.verification.RentRouterContent
import kz.zalvafen.eshop.domain.model.verification.ScoringInfoResponse
import kz.zalvafen.eshop.domain.model.verification.VerificationResult

interface VerificationRepository {

    suspend fun checkIsUserOperator(msisdn: String, checkCurrentOperator: Boolean): Boolean

    suspend fun checkUserData(
        iin: String,
        msisdn: String,
        cartId: Int
    ): VerificationResult

    /**
     * Returns Unit, so no scoring outcome comes back through this call.
     */
    suspend fun getScoringResult(productId: Long, cartId: Int)

    /**
     * Takes a single String frame and returns nothing.
     */
    suspend fun verifyClient(bestFrame: String)

    suspend fun getScoringInfo(
        cartId: Int
    ): ScoringInfoResponse

    suspend fun getRentRouterContent(type: String): RentRouterContent
}
