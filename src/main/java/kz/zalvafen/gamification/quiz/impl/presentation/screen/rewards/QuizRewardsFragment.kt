/*
 * Shows the quiz rewards screen inside a fragment. It renders the view model's state with Compose
 * and turns one-off effects into navigation calls or snackbars. Content reads uiState and sends
 * user actions to viewModel::action. It also starts a single effect collector that hands each
 * effect to handleEffect. One remembered SnackbarHostState is shared by the screen, which displays
 * snackbars, and by handleEffect, which posts them.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rewards

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.gamification.quiz.impl.presentation.navigation.QuizGameNavigator
import kz.zalvafen.gamification.quiz.impl.presentation.theme.QuizGameTheme

class QuizRewardsFragment : BaseComposeFragment() {
    override val applyInsets: Boolean = false

    private val viewModel: QuizRewardsViewModel by viewModel()
    private val navigator: QuizGameNavigator by inject()

    @Composable
    override fun Content() {
        // Collection pauses while the lifecycle is below STARTED, so the screen does not consume
        // state updates in the background.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so observation starts once when Content enters composition and is not
        // restarted on recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        QuizGameTheme {
            QuizRewardsScreen(
                uiState = uiState,
                onAction = viewModel::action,
                snackbarHostState = snackbarHostState
            )
        }
    }

    private suspend fun handleEffect(
        effect: QuizRewardsEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            QuizRewardsEffect.CloseScreen -> navigator.navigateUp()
            QuizRewardsEffect.ReturnToMainScreen -> navigator.popUpToGameMainWithResult()
            QuizRewardsEffect.OpenGameCenter -> navigator.openGameCenter()
            is QuizRewardsEffect.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed or its action is pressed,
                // so handleEffect does not return before then.
                snackbarHostState.showSnackbar(
                    message = effect.message,
                    actionLabel = effect.snackbarType.name,
                    duration = SnackbarDuration.Long
                )
            }
        }
    }
}
