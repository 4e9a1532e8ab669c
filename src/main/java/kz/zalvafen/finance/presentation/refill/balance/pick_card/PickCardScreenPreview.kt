/*
 * Shows PickCardScreen in the Compose tooling preview with a default PickCardUiState and an empty
 * action handler.
 */
package kz.zalvafen.finance.presentation.refill.balance.pick_card

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun PickCardScreenPreview() {
    PickCardScreen(
        state = PickCardUiState(),
        onAction = {},
    )
}
