/*
 * Holds one immutable snapshot of the quiz game screen. Its defaults mean no game id, no question
 * and no selected answer, a timer text of INITIAL_TIMER_VALUE with zero progress, main content
 * shown, the purchase dialog hidden and LCE in the content state. It is marked @Stable for
 * Compose.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.game

import androidx.compose.runtime.Stable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameAnswer
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameQuestion
import kz.zalvafen.gamification.quiz.impl.presentation.screen.main.QuizDialogState

@Stable
internal data class QuizGameUiState(
    val gameId: String = String.empty,
    val question: QuizGameQuestion? = null,

    val selectedAnswer: QuizGameAnswer? = null,
    val isCloseGameDialogVisible: Boolean = false,
    val timer: String = INITIAL_TIMER_VALUE,
    val timerProgress: Float = 0f,

    val screenState: QuizScreenState = QuizScreenState.MainContent,
    val purchaseDialogState: QuizDialogState = QuizDialogState.Hidden,
    val lceState: LCEState = LCEState.Content
)
