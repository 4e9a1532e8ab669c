/*
 * Holds one option's code, path, icon URL, title and operation type; transfers is null unless it
 * is supplied.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.main.operations

import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType
import kz.zalvafen.transfers.api.domain.model.Transfers

data class Option(
    val code: String,
    val path: String,
    val iconUrl: String,
    val title: String,
    val type: FinanceOperationType,
    val transfers: Transfers? = null
)
