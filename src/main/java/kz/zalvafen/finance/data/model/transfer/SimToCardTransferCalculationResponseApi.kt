/*
 * Calculation reply with one transfer field, shaped like SimToCardConfirmationResponseApi.
 */
package kz.zalvafen.finance.data.model.transfer

data class SimToCardTransferCalculationResponseApi(
    val transfer: SimToCardTransferResponseApi,
)
