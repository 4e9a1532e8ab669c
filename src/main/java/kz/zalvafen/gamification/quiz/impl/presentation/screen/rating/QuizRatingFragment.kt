/*
 * Hosts the quiz rating Compose screen inside a fragment. The view model's UI state is collected
 * with lifecycle awareness and drawn in the quiz theme, and user actions go back through the view
 * model's action method. One-off effects from the view model become snackbars or navigator calls.
 * A single snackbar host state is shared by the screen, which shows snackbars, and the effect
 * handler, which posts them.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.gamification.quiz.impl.presentation.navigation.QuizGameNavigator
import kz.zalvafen.gamification.quiz.impl.presentation.navigation.RatingNavigationResult
import kz.zalvafen.gamification.quiz.impl.presentation.theme.QuizGameTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class QuizRatingFragment : BaseComposeFragment() {

    /**
     * Turns off the base fragment's inset handling for this screen.
     */
    override val applyInsets: Boolean = false
    private val viewModel: QuizRatingViewModel by viewModel()
    private val navigator: QuizGameNavigator by inject()

    @Composable
    override fun Content() {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so effect collection starts once when Content enters composition and is
        // cancelled when it leaves, not restarted on every recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        QuizGameTheme {
            QuizRatingScreen(
                uiState = state,
                onAction = viewModel::action,
                snackbarHostState = snackbarHostState
            )
        }
    }

    private suspend fun handleEffect(
        effect: QuizRatingEffect,
        snackbarHostState: SnackbarHostState
    ) {
        // showSnackbar suspends until the snackbar is dismissed or its action is pressed, and the
        // snackbar type's name is passed as the action label.
        when (effect) {
            is QuizRatingEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = effect.message,
                actionLabel = effect.snackbarType.name,
                duration = SnackbarDuration.Long
            )

            is QuizRatingEffect.OpenQuizGameScreen -> {
                // Pops back to the game main screen and delivers the effect's action as a result
                // under a fixed key, which the receiving side must read with the same key.
                navigator.popUpToGameMainWithResult(
                    result = RatingNavigationResult(effect.action),
                    key = "QUIZ_MAIN_NAVIGATION_KEY"
                )
            }

            QuizRatingEffect.CloseScreen -> {
                // Closing pops back to the game main screen without a result.
                navigator.popUpToGameMainWithResult()
            }

            QuizRatingEffect.OpenRewardsScreen -> {
                navigator.openRewardsScreenFromRating()
            }
        }
    }
}
