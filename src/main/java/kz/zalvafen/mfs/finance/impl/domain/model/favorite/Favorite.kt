/*
 * Describes one saved favorite: display text, image link, a code and its operation type.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.favorite

import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType

data class Favorite(
    val id: Long,
    val title: String,
    val subTitle: String,
    val imageLink: String,
    val code: String,
    val type: FinanceOperationType
)
