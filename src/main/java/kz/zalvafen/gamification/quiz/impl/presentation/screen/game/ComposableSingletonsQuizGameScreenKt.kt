/*
 * Keeps two composable lambdas as object fields, so each lambda instance is created once and
 * reused. One shows the quiz loading widget. The other passes two sample answers and an empty
 * trailing lambda to QuizGameAnswer.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.game

import androidx.compose.runtime.Composable
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameAnswer
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizLoadingStateWidget

internal object ComposableSingletonsQuizGameScreenKt {

  internal val loadingState: @Composable (() -> Unit) = @Composable {
    QuizLoadingStateWidget()
  }

  internal val answersPreview: @Composable (() -> Unit) = @Composable {
    QuizGameAnswer(
        QuizGameAnswer(id = "1", text = "Answer 1"),
        QuizGameAnswer(id = "2", text = "Answer 2"),
    ) {}
  }

}
