/*
 * Plain, non-parcelable subset of FavoriteUi fields: just id, title and operation type.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.favorite

import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType

data class OpenFavoriteParams(
    val id: Long,
    val title: String,
    val type: FinanceOperationType
)
