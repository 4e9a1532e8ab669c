/*
 * Wraps ScoringInfo together with an Int retry delay, named in seconds.
 */
package kz.zalvafen.eshop.domain.model.verification

data class ScoringInfoResponse(
    val scoringInfo: ScoringInfo,
    val retryAfterInSeconds: Int
)
