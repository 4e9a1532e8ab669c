/*
 * Hosts the quiz subscription screen as a Compose fragment and turns view-model effects into
 * snackbars and navigation. The view model is built from the launcher in the navigation arguments.
 * Its UI state is collected with lifecycle awareness and passed to the screen, and user actions
 * flow back through its action method. One effect observer, started with the composition, sends
 * each effect to the snackbar host shared with the screen, to the quiz navigator, or to the
 * balance refill navigator.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription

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
import kz.zalvafen.gamification.quiz.impl.presentation.navigation.SubscriptionNavigationResult
import kz.zalvafen.gamification.quiz.impl.presentation.theme.QuizGameTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class QuizSubscriptionFragment : BaseComposeFragment() {

    override val applyInsets: Boolean = false

    private val navArgs: QuizSubscriptionFragmentArgs by navArgs()
    /**
     * The view model gets navArgs.launcher as its construction parameter, so the arguments must be
     * readable when the view model is first used.
     */
    private val viewModel: QuizSubscriptionViewModel by viewModel {
        parametersOf(navArgs.launcher)
    }
    private val navigator: QuizGameNavigator by inject()
    /**
     * Resolved lazily with this fragment's NavController, so it must not be touched before the
     * fragment can find its controller.
     */
    private val mfsNavigator: MfsRefillExternalNavigator by inject {
        parametersOf(findNavController())
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so the observer starts once when Content enters the composition and is
        // cancelled when it leaves, not on each recomposition.
        LaunchedEffect(Unit) {
            observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        QuizGameTheme {
            QuizSubscriptionScreen(
                uiState = uiState,
                onAction = remember(viewModel) {
                    viewModel::action
                },
                snackbarHostState = snackbarHostState
            )
        }
    }

    private suspend fun handleEffect(
        effect: QuizSubscriptionEffect,
        snackbarHostState: SnackbarHostState
    ) {
        when (effect) {
            is QuizSubscriptionEffect.ShowSnackbar -> {
                // The snackbar type's enum name becomes the action label, and showSnackbar
                // suspends until the snackbar is dismissed or its action is taken.
                snackbarHostState.showSnackbar(
                    message = effect.message,
                    actionLabel = effect.snackbarType.name,
                    duration = SnackbarDuration.Short
                )
            }

            QuizSubscriptionEffect.PopUpToGameMainWithRefresh -> {
                navigator.popUpToGameMainWithResult()
            }

            is QuizSubscriptionEffect.SendSuccessSubscriptionNavigationResult -> {
                navigator.popUpToGameMainWithResult(
                    result = SubscriptionNavigationResult(effect.message),
                    key = "QUIZ_MAIN_NAVIGATION_KEY"
                )
            }

            QuizSubscriptionEffect.OpenRefillBalanceScreen -> {
                // The fragment's own destination id is handed to the refill navigator.
                mfsNavigator.openMfsRefillBalance(R.id.quizSubscriptionFragment)
            }
        }
    }
}
