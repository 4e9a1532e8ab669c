/*
 * Form to save a transfer by id; type is a plain String, not FinanceOperationType.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.favorite

data class SaveFavoriteTransferForm(
    val transferId: Long,
    val type: String
)
