/*
 * Hosts the quiz game screen in a fragment. A Koin view model, created with the launcher from the
 * navigation arguments, supplies UI state that the Compose screen renders, and user actions go
 * back through viewModel::action. One-off effects from the view model are collected inside a
 * launched effect and turned into navigation calls or snackbars.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.game

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.navigation.MfsRefillExternalNavigator
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.presentation.navigation.QuizGameNavigator
import kz.zalvafen.gamification.quiz.impl.presentation.theme.QuizGameTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class QuizGameFragment : BaseComposeFragment() {

    override val applyInsets = false

    private val navArgs by navArgs<QuizGameFragmentArgs>()

    /**
     * navArgs.launcher is read lazily, only when the view model is first accessed, so the
     * fragment's arguments must be set by then.
     */
    private val viewModel by viewModel<QuizGameViewModel> { parametersOf(navArgs.launcher) }

    private val navigator by inject<QuizGameNavigator>()

    /**
     * findNavController runs when this navigator is first used, which needs the fragment to be
     * attached to a navigation host.
     */
    private val mfsNavigator: MfsRefillExternalNavigator by
    inject<MfsRefillExternalNavigator> {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key starts effect collection once when Content enters composition, so
        // recompositions do not restart it.
        LaunchedEffect(Unit) {
            this@QuizGameFragment.observeEffect(viewModel.effect) { effect ->
                effect.handleEffect(snackbarHostState)
            }
        }

        QuizGameTheme {
            QuizGameScreen(
                uiState = uiState,
                onAction = viewModel::action,
                snackbarState = snackbarHostState,
            )
        }
    }

    /**
     * showSnackbar suspends until the snackbar is dismissed or its short duration ends. The
     * snackbar type's enum name is passed as the action label.
     */
    private suspend fun QuizGameEffect.handleEffect(snackbarHostState: SnackbarHostState) {
        when (this) {
            is QuizGameEffect.OpenSubscriptionScreen -> navigator.openQuizSubscriptionScreenFromGame(launcher)
            is QuizGameEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
                message = message,
                actionLabel = snackbarType.name,
                duration = SnackbarDuration.Short,
            )

            QuizGameEffect.CloseScreen -> navigator.navigateUp()
            // Passes this fragment's destination id to the refill navigator.
            QuizGameEffect.OpenRefillBalanceScreen -> mfsNavigator.openMfsRefillBalance(R.id.quizGameFragment)
        }
    }
}
