/*
 * Builds argument-less NavDirections for the toQuiz action; the private constructor leaves the
 * companion as the only entry point.
 */
package kz.zalvafen.gamification.quiz.impl

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class QuizNavGraphDirections private constructor() {
    public companion object {
        public fun toQuiz(): NavDirections = ActionOnlyNavDirections(R.id.toQuiz)
    }
}
