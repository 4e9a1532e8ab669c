package kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

@Composable
@Preview(name = "Debt Account Payment", showBackground = true)
private fun DebtAccountPaymentScreenPreview() {
    // Renders the screen in its content state with every other state field left at its default.
    // Actions go to a no-op handler, so no view model is needed.
    DebtAccountPaymentScreen(
        uiState = DebtAccountPaymentUiState(
            lceState = LCEState.Content,
        ),
        onAction = {},
    )
}
