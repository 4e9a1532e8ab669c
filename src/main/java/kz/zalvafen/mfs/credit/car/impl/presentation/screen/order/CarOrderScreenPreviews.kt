package kz.zalvafen.mfs.credit.car.impl.presentation.screen.order

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Shows the order screen with mock state in the Tele2 theme; onEvent ignores every event.
 */
@Composable
@Preview(showBackground = true, showSystemUi = false)
private fun Tele2CarOrderScreenPreview() {
    Tele2AppTheme {
        val state = mockUiState()
        CarOrderScreen(
            state = state,
            onEvent = {}
        )
    }
}

@Composable
@Preview(showBackground = true, showSystemUi = false)
private fun TalreviaCarOrderScreenPreview() {
    // Uses the same mock state in the Talrevia theme so the two brands can be compared.
    TalreviaAppTheme {
        val state = mockUiState()
        CarOrderScreen(
            state = state,
            onEvent = {}
        )
    }
}
