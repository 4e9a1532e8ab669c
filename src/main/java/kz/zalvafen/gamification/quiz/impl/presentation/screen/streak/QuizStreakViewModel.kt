/*
 * Loads quiz streak info once, when the view model is created, and maps it into QuizStreakUiState,
 * while user actions only emit a close effect. Success fills the screen fields and marks the state
 * Content; a failure keeps the default fields, sets an Error state and shows an error snackbar.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.streak

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.gamification.quiz.impl.domain.repository.QuizGameRepository

internal class QuizStreakViewModel(
    private val quizGameRepository: QuizGameRepository,
) : ReplyViewModel<QuizStreakAction, QuizStreakUiState, QuizStreakEffect>(QuizStreakUiState()) {

    init {
        // Loading starts at construction, so the first state observers see is the default Loading
        // one.
        getStreakInfo()
    }

    override fun action(action: QuizStreakAction) {
        when (action) {
            QuizStreakAction.OnCloseClicked -> setEffectSafely(QuizStreakEffect.CloseScreen)
            is QuizStreakAction.OnButtonClicked -> {
                // The clicked button is not inspected; any button click closes the screen.
                setEffectSafely(QuizStreakEffect.CloseScreen)
            }
        }
    }

    /**
     * Each copy starts from the current state, so only the listed fields change; for example, info
     * with three buttons leaves just the first one on screen.
     */
    private fun getStreakInfo() = viewModelScope.launchSafe(
        onError = {
            setState(uiState.value.copy(lceState = LCEState.Error(it)))
            setEffect(
                QuizStreakEffect.ShowSnackbar(
                    message = it.localizedMessage.orEmpty(),
                    snackbarType = SnackbarType.Error
                )
            )
        },
        block = {
            val info = quizGameRepository.getQuizStreakInfo()
            setState(
                uiState.value.copy(
                    imgUrl = info.imgUrl,
                    title = info.title,
                    subtitle = info.subtitle,
                    rules = immutableListOf(info.rules),
                    button = info.buttons.firstOrNull(),
                    lceState = LCEState.Content,
                )
            )
        }
    )

}
