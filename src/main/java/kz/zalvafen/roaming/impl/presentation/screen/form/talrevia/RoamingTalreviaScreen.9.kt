package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme

// Preview of the roaming screen inside the Talrevia theme.
@Composable
private fun RoamingScreenPreview() {
    TalreviaAppTheme {
        // Default state and a no-op callback; remember keeps one SnackbarHostState across
        // recompositions.
        RoamingScreen(
            RoamingTalreviaScreenUiState(),
            {},
            remember { SnackbarHostState() }
        )
    }
}
