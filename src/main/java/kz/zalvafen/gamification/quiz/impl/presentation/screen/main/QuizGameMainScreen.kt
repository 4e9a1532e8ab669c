package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

import androidx.activity.compose.BackHandler
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizSnackbarHostWidget

/**
 * Callers may pass their own snackbar state to post messages; otherwise one is remembered here.
 */
@Composable
fun QuizGameMainScreen(
    uiState: QuizGameMainUiState,
    onAction: (QuizGameMainAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // Fires on every resume, including the first, so data reloads whenever the user comes back to
    // this screen.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { onAction(QuizGameMainAction.OnRefresh) }

    // System back goes through the close action rather than popping the screen directly.
    BackHandler { onAction(QuizGameMainAction.OnCloseClicked) }

    StatusBarIconsColorEffect(darkIcons = false)

    SnackbarBox(
        snackbarHostState = snackbarHostState,
        snackbar = { QuizSnackbarHostWidget(snackbarHostState) },
        content = {
            LCEStateWidget(
                lceState = uiState.lceState,
                loadingContent = {},
                successContent = {
                    // Onboarding is shown until the user has gone through it, then the main quiz content
                    if (uiState.isOnboardingShown) {
                        QuizOnboardingContent(uiState, onAction)
                    } else {
                        QuizMainContent(uiState, onAction)
                    }
                },
            )
        },
    )
}
