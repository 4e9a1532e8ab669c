/*
 * Hosts the quiz main screen inside a fragment. Compose content renders the view model's UI state
 * and sends user actions back through `viewModel::action`. One-shot effects from the view model
 * become navigation, browser launches, snackbars or the balance refill flow. Results posted under
 * the main navigation key come back into the view model as `OnNavigationResult` actions, so a
 * return from another screen can update this one. Both subscriptions are started once, when the
 * content first enters composition.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.onEach
import kz.zalvafen.core.ui.compose.base.BaseComposeFragment
import kz.zalvafen.core.ui.compose.mvi.observeEffect
import kz.zalvafen.core.ui.extension.launchWithLifecycle
import kz.zalvafen.core.ui.extension.openInBrowser
import kz.zalvafen.core.ui.navigation.MfsRefillExternalNavigator
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.presentation.navigation.QuizGameNavigator
import kz.zalvafen.gamification.quiz.impl.presentation.theme.QuizGameTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class QuizGameMainFragment : BaseComposeFragment() {

    private val viewModel: QuizGameMainViewModel by viewModel()

    private val navigationResultManager: NavigationResultManager by inject()
    private val navigator: QuizGameNavigator by inject()
    /**
     * This navigator is created lazily with this fragment's `NavController`, so its first use must
     * come after the fragment is in a navigation host; here that first use is in `handleEffect`.
     */
    private val mfsNavigator: MfsRefillExternalNavigator by inject { parametersOf(findNavController()) }

    override val applyInsets: Boolean = false

    @Composable
    override fun Content() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // Because the key is `Unit`, this block runs once per entry into composition and not on
        // each recomposition, so the subscriptions are not duplicated.
        LaunchedEffect(Unit) {
            // This literal equals `QUIZ_MAIN_NAVIGATION_KEY` below, and the two must be kept in
            // step. Collection is tied to `viewLifecycleOwner` rather than to this effect's scope.
            navigationResultManager.observeResult("QUIZ_MAIN_NAVIGATION_KEY")
                .onEach { key -> viewModel.action(QuizGameMainAction.OnNavigationResult(key)) }
                .launchWithLifecycle(viewLifecycleOwner)

            observeEffect(viewModel.effect) { effect ->
                handleEffect(effect, snackbarHostState)
            }
        }

        QuizGameTheme {
            QuizGameMainScreen(
                uiState = state.value,
                onAction = viewModel::action,
                snackbarHostState = snackbarHostState
            )
        }
    }

    private suspend fun handleEffect(effect: QuizGameMainEffect, snackbarHostState: SnackbarHostState) {
        when (effect) {
            QuizGameMainEffect.CloseScreen -> {
                navigator.navigateUp()
            }
            is QuizGameMainEffect.OpenSubscriptionScreen -> {
                navigator.openQuizSubscriptionScreenFromMain(effect.launcher)
            }
            is QuizGameMainEffect.OpenQuizGameScreen -> {
                navigator.openQuizGameScreen(effect.launcher)
            }
            QuizGameMainEffect.OpenRulesScreen -> {
                navigator.openQuizRulesScreen()
            }
            QuizGameMainEffect.OpenRatingScreen -> {
                navigator.openQuizRatingScreen()
            }
            QuizGameMainEffect.OpenRewardsScreen -> {
                navigator.openRewardsScreenFromMain()
            }
            QuizGameMainEffect.OpenStreakScreen -> {
                navigator.openStreakScreen()
            }
            is QuizGameMainEffect.OpenPlayStore -> {
                // If the fragment is detached, `context` is null and the link is skipped without
                // any error.
                context?.openInBrowser(effect.link)
            }

            is QuizGameMainEffect.ShowSnackbar -> {
                // The snackbar type's enum name is passed as the action label. `showSnackbar`
                // suspends until the snackbar is dismissed or times out.
                snackbarHostState.showSnackbar(effect.message, effect.snackbarType.name, SnackbarDuration.Long)
            }

            QuizGameMainEffect.OpenRefillBalanceScreen -> {
                // The main screen's destination id is handed to the refill flow.
                mfsNavigator.openMfsRefillBalance(R.id.quizGameMainFragment)
            }
        }
    }
}

/**
 * This constant has the same value as the literal used when observing navigation results.
 */
internal const val QUIZ_MAIN_NAVIGATION_KEY: String = "QUIZ_MAIN_NAVIGATION_KEY"
