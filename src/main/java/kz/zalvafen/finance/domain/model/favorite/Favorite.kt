/*
 * One saved favorite entry: display texts, image link, code and id, with its kind given by
 * FinanceOperationType.
 */
package kz.zalvafen.finance.domain.model.favorite

import kz.zalvafen.finance.domain.model.main.operations.FinanceOperationType

data class Favorite(
    val title: String,
    val subTitle: String,
    val imageLink: String,
    val code: String,
    val type: FinanceOperationType,
    val id: String
)
