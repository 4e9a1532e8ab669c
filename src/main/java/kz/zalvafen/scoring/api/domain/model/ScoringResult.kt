/*
 * Carries a scoring outcome: integer status, first payment and rejection reason.
 */
package kz.zalvafen.scoring.api.domain.model

data class ScoringResult(
    val status: Int,
    val firstPayment: Int,
    val rejectReason: String,
)
