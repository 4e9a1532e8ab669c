package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizSnackbarHostWidget

// Sets up the status bar icon colour, the snackbar host and the
// loading/error state widget around the rating content.
@Composable
fun QuizRatingScreen(
    uiState: QuizRatingUiState,
    onAction: (QuizRatingAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    StatusBarIconsColorEffect(false)

    // A caller can pass its own snackbarHostState to show snackbars on this screen, since the box
    // and the host widget share it. The default is remembered, so it survives recomposition.
    SnackbarBox(
        snackbarHostState = snackbarHostState,
        {
            LCEStateWidget(
                state = uiState.lceState,
                {},
            ) {
                // The content gets the whole uiState, not only lceState, and sends user actions
                // through onAction.
                QuizRatingScreenContent(
                    uiState = uiState,
                    onAction = onAction,
                )
            }
        },
    ) {
        // The host widget is bound to the screen's own snackbar state.
        QuizSnackbarHostWidget(
            snackbarHostState = snackbarHostState,
        )
    }
}
