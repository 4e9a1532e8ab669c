/*
 * Builds navigation directions out of the rating screen: one goes to the reward screen by its
 * action id, and the other reuses the graph-level quiz direction.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.zalvafen.gamification.quiz.impl.QuizNavGraphDirections
import kz.zalvafen.gamification.quiz.impl.R

public class QuizRatingFragmentDirections private constructor() {
  public companion object {
    /**
     * The action carries no arguments, only the destination action id.
     */
    public fun toRewardScreen(): NavDirections = ActionOnlyNavDirections(R.id.toRewardScreen)

    public fun toQuiz(): NavDirections = QuizNavGraphDirections.toQuiz()
  }
}
