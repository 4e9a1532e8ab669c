/*
 * Declares the one-shot effects of the operations screen under DebounceEffect, currently only
 * navigation to a FinanceNavigation destination.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.operations

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceNavigation

sealed interface OperationEffect : DebounceEffect {
    data class NavigateToNextDestination(val navigation: FinanceNavigation) : OperationEffect
}
