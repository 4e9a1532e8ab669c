/*
 * Gives each scoring status an integer code, held in private file-level constants.
 */
package kz.zalvafen.scoring.api.domain.model

private const val SCORING_STATUS_AWAITING = 51

private const val SCORING_STATUS_APPROVED = 52

private const val SCORING_STATUS_DECLINED = 43

private const val SCORING_STATUS_ERROR = 53

/**
 * The codes do not follow declaration order, so a lookup must compare value, not ordinal.
 */
enum class ScoringStatus(val value: Int) {
    ScoringStatusAwaiting(SCORING_STATUS_AWAITING),
    ScoringStatusApproved(SCORING_STATUS_APPROVED),
    ScoringStatusDeclined(SCORING_STATUS_DECLINED),
    ScoringStatusError(SCORING_STATUS_ERROR),
}
