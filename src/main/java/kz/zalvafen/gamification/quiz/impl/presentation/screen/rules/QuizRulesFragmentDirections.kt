/*
 * Holds the rules screen's navigation directions, which can't be instantiated; its only route,
 * toQuiz, reuses the nav graph's toQuiz action.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rules

import androidx.navigation.NavDirections
import kz.zalvafen.gamification.quiz.impl.QuizNavGraphDirections

class QuizRulesFragmentDirections private constructor() {
  companion object {
    fun toQuiz(): NavDirections = QuizNavGraphDirections.toQuiz()
  }
}
