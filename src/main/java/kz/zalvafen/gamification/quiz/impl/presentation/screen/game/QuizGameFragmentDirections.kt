/*
 * Defines the navigation actions out of the quiz game screen. toSubscription wraps a
 * QuizSubscriptionLauncher into the action R.id.toSubscription and puts the launcher in its
 * arguments under "launcher". toQuiz delegates to the graph-level action.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.game

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.gamification.quiz.impl.QuizNavGraphDirections
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription.QuizSubscriptionLauncher

public class QuizGameFragmentDirections private constructor() {
  /**
   * Being private, this class can be obtained only through toSubscription, and callers see it only
   * as NavDirections.
   */
  private data class ToSubscription(
    public val launcher: QuizSubscriptionLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toSubscription

    /**
     * Builds a new Bundle on each read; the subscription screen has to read the launcher back with
     * the same "launcher" key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(QuizSubscriptionLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuizSubscriptionLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(QuizSubscriptionLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toSubscription(launcher: QuizSubscriptionLauncher): NavDirections =
        ToSubscription(launcher)

    public fun toQuiz(): NavDirections = QuizNavGraphDirections.toQuiz()
  }
}
