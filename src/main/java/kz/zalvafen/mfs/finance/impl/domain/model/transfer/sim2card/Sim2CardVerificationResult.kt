/*
 * Sealed verification outcome: Passed needs no data, while MustVerify carries the content to show.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card

sealed interface Sim2CardVerificationResult {
    /**
     * A data object is a single instance, so it needs no fields.
     */
    data object Passed : Sim2CardVerificationResult

    data class MustVerify(
        val sim2CardVerification: Sim2CardVerification,
    ) : Sim2CardVerificationResult
}
