/*
 * Pairs a status from a fixed five-value enum with a reject-reason string.
 */
package kz.zalvafen.eshop.domain.model.verification

data class ScoringInfo(
    val status: Status,
    val clientRejectReason: String
) {
    enum class Status {
        PENDING, ACCEPTED, REFUSED, ERROR, UNDEFINED
    }
}
