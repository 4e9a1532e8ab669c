/*
 * Loads the quiz rules when the view model is created and puts their title and rule list into the
 * UI state. Closing the screen and load failures are sent to the screen as one-time effects, not
 * as state. The load runs in viewModelScope through launchSafe, so any failure goes to
 * handleError, which shows an error snackbar.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rules

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.gamification.quiz.impl.domain.repository.QuizGameRepository

internal class QuizRulesViewModel(
    private val quizGameRepository: QuizGameRepository,
) : ReplyViewModel<QuizRulesAction, QuizRulesUiState, QuizRulesEffect>(
    initialUiState = QuizRulesUiState()
) {

    override fun action(action: QuizRulesAction) {
        when (action) {
            QuizRulesAction.OnCloseClicked -> setEffectSafely(QuizRulesEffect.CloseScreen)
        }
    }

    private fun fetchRules(): Job = viewModelScope.launchSafe(
        onError = ::handleError
    ) {
        val gameRulesInfo = quizGameRepository.getQuizRules()

        // Copying the current state keeps every other field and replaces only the title and rules.
        setState(
            uiState.value.copy(
                title = gameRulesInfo.title,
                rules = immutableListOf(gameRulesInfo.rules)
            )
        )
    }

    private fun handleError(error: Throwable) {
        setEffectSafely(
            QuizRulesEffect.ShowSnackbar(
                message = error.localizedMessage ?: "",
                snackbarType = SnackbarType.Error
            )
        )
    }

    init {
        fetchRules()
    }
}
