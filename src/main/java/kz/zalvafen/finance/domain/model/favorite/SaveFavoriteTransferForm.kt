/*
 * Carries an integer transfer id and a type string.
 */
package kz.zalvafen.finance.domain.model.favorite

data class SaveFavoriteTransferForm(
    val transferId: Int,
    val type: String
)
