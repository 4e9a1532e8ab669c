/*
 * Holds one parsed finance operation: its type, plus code, path and title strings that default to
 * empty, and optional transfers that stay null unless set.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.operation

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType
import kz.zalvafen.transfers.api.domain.model.Transfers

data class FinanceOperation(
    val type: FinanceOperationType,
    val code: String = String.empty,
    val path: String = String.empty,
    val title: String = String.empty,
    val transfers: Transfers? = null,
)
