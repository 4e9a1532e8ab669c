/*
 * Hosts the quiz streak screen in a Compose fragment. State from QuizStreakViewModel is collected
 * with lifecycle awareness and drawn by QuizStreakScreen inside QuizGameTheme, and user actions go
 * back to the view model's action method. One-off effects from the view model either navigate up
 * through QuizGameNavigator or show a long snackbar.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.streak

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
import kz.zalvafen.gamification.quiz.impl.presentation.theme.QuizGameTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuizStreakFragment : BaseComposeFragment() {

    override val applyInsets = false
    private val viewModel: QuizStreakViewModel by viewModel()
    private val navigator: QuizGameNavigator by inject()

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so the effect observer starts once when Content enters composition and is
        // cancelled when it leaves. The SnackbarHostState it uses is the one passed to the screen.
        LaunchedEffect(Unit) {
            this@QuizStreakFragment.observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        QuizGameTheme {
            QuizStreakScreen(
                uiState = uiState,
                onAction = viewModel::action,
                snackbarHostState = snackbarHostState
            )
        }
    }

    private suspend fun handleEffect(effect: QuizStreakEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            QuizStreakEffect.CloseScreen -> navigator.navigateUp(false)
            is QuizStreakEffect.ShowSnackbar -> {
                // The snackbar type's name is used as the action label. showSnackbar suspends
                // until the snackbar is dismissed or its action is pressed.
                snackbarHostState.showSnackbar(
                    message = effect.message,
                    actionLabel = effect.snackbarType.name,
                    duration = SnackbarDuration.Long
                )
            }
        }
    }
}
