/*
 * Gives the subscription screen one navigation action, reusing the quiz graph's global toQuiz
 * action instead of declaring its own destination.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription

import androidx.navigation.NavDirections
import kz.zalvafen.gamification.quiz.impl.QuizNavGraphDirections

class QuizSubscriptionFragmentDirections private constructor() {
    companion object {
        fun toQuiz(): NavDirections {
            return QuizNavGraphDirections.toQuiz()
        }
    }
}
