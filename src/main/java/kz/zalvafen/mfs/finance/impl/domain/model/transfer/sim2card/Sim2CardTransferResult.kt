/*
 * Sealed set of transfer outcomes, so a when over it can be exhaustive without an else branch.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card

import kz.zalvafen.mfs.common.domain.model.success.SuccessData

sealed interface Sim2CardTransferResult {
    /**
     * Every case carries SuccessData, so callers can read data without first matching the case.
     */
    val data: SuccessData

    data class Success(
        override val data: SuccessData,
    ) : Sim2CardTransferResult

    data class CardError(
        override val data: SuccessData,
    ) : Sim2CardTransferResult

    data class InProgress(
        override val data: SuccessData,
    ) : Sim2CardTransferResult
}
