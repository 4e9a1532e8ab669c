/*
 * Gives the streak screen a route to the quiz by delegating to the quiz graph's toQuiz directions.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.streak

import androidx.navigation.NavDirections
import kz.zalvafen.gamification.quiz.impl.QuizNavGraphDirections

class QuizStreakFragmentDirections private constructor() {
    companion object {
        fun toQuiz(): NavDirections = QuizNavGraphDirections.toQuiz()
    }
}
