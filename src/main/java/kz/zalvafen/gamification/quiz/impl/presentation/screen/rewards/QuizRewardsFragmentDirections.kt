/*
 * Builds navigation directions for the rewards screen: a direct route to the game center, and the
 * quiz route taken from the graph-level directions.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rewards

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import kz.zalvafen.gamification.quiz.impl.QuizNavGraphDirections
import kz.zalvafen.gamification.quiz.impl.R

/**
 * The private constructor means these directions are reached only through the companion functions.
 */
public class QuizRewardsFragmentDirections private constructor() {
  public companion object {
    public fun toGameCenter(): NavDirections = ActionOnlyNavDirections(R.id.toGameCenter)

    public fun toQuiz(): NavDirections = QuizNavGraphDirections.toQuiz()
  }
}
