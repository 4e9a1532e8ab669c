/*
 * Shows the quiz rules screen as a Compose fragment. The view model's state feeds QuizRulesScreen,
 * and the screen's user actions go back to viewModel.action. One-off effects are collected
 * separately and either close the screen or show a short snackbar. The SnackbarHostState is
 * remembered once and shared by the screen and the effect handler, so effects display messages in
 * the screen's own host.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rules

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

internal class QuizRulesFragment : BaseComposeFragment() {
  private val viewModel: QuizRulesViewModel by viewModel()
  private val navigator: QuizGameNavigator by inject()

  override val applyInsets = false

  @Composable
  override fun Content() {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }

    // Keying on Unit starts effect collection once when Content enters composition, and not again
    // on each recomposition.
    LaunchedEffect(Unit) {
      this@QuizRulesFragment.observeEffect(viewModel.effect) { effect ->
        handleEffect(effect = effect, snackbarHostState)
      }
    }

    QuizGameTheme {
      QuizRulesScreen(
        uiState = uiState,
        onAction = viewModel::action,
        snackbarHostState = snackbarHostState
      )
    }
  }

  /**
   * showSnackbar suspends until the snackbar is dismissed or times out, so a ShowSnackbar effect
   * returns only then. The snackbar type's enum name is passed as the action label text.
   */
  private suspend fun handleEffect(effect: QuizRulesEffect, snackbarHostState: SnackbarHostState) {
    when (effect) {
      QuizRulesEffect.CloseScreen -> navigator.navigateUp()

      is QuizRulesEffect.ShowSnackbar -> snackbarHostState.showSnackbar(
        message = effect.message,
        actionLabel = effect.snackbarType.name,
        duration = SnackbarDuration.Short
      )
    }
  }
}
