/*
 * Confirmation reply wrapping the transfer details in its single transfer field.
 */
package kz.zalvafen.finance.data.model.transfer

data class SimToCardConfirmationResponseApi(
    val transfer: SimToCardTransferResponseApi,
)
