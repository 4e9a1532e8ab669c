/*
 * Renders OrderFeeScreen for the IDE preview, wrapped in FinanceTheme, with state from mockUiState
 * and an action handler that ignores every action.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.theme.FinanceTheme

@Composable
@Preview
private fun OrderFeeScreenPreview1() {
    FinanceTheme {
        val state = mockUiState()
        // Remembering the no-op lambda keeps one handler instance across recompositions, so
        // OrderFeeScreen receives an unchanged onAction.
        val onAction = remember<(OrderFeeAction) -> Unit> { {} }

        OrderFeeScreen(
            uiState = state,
            onAction = onAction,
        )
    }
}

@Composable
@Preview
private fun OrderFeeScreenPreview2() {
    FinanceTheme {
        val state = mockUiState()
        val onAction = remember<(OrderFeeAction) -> Unit> { {} }

        OrderFeeScreen(
            uiState = state,
            onAction = onAction,
        )
    }
}
