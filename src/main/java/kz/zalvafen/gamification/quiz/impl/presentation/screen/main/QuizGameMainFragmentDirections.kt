/*
 * Builds the NavDirections that the quiz main screen passes to navigation to reach its
 * destinations. Actions without arguments wrap only an action id. The subscription and game-screen
 * actions carry a launcher, which is packed into a Bundle under the key "launcher" when arguments
 * is read. The quiz action comes from the graph-level directions.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.gamification.quiz.impl.QuizNavGraphDirections
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.presentation.screen.game.QuizGameLauncher
import kz.zalvafen.gamification.quiz.impl.presentation.screen.subscription.QuizSubscriptionLauncher

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class QuizGameMainFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal launchers compare equal.
   */
  private data class ToQuizSubscription(
    val launcher: QuizSubscriptionLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toQuizSubscription

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // Each read of arguments builds a new Bundle.
        val result = Bundle()
        // The check tests the declared launcher class, not the runtime object. Parcelable is tried
        // before Serializable, so a type implementing both is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(QuizSubscriptionLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuizSubscriptionLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // If the type is neither, no failure happens when the object is created; the exception
          // is thrown only when arguments is read.
          throw UnsupportedOperationException(QuizSubscriptionLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs its launcher the same way as ToQuizSubscription, but under the toQuizGameScreen action.
   */
  private data class ToQuizGameScreen(
    val launcher: QuizGameLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toQuizGameScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(QuizGameLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuizGameLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(QuizGameLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Delegates to the graph-level directions instead of using a local action id.
     */
    public fun toQuiz(): NavDirections = QuizNavGraphDirections.toQuiz()

    public fun toStreak(): NavDirections = ActionOnlyNavDirections(R.id.toStreak)

    public fun toRewards(): NavDirections = ActionOnlyNavDirections(R.id.toRewards)

    public fun toRating(): NavDirections = ActionOnlyNavDirections(R.id.toRating)

    public fun toQuizRules(): NavDirections = ActionOnlyNavDirections(R.id.toQuizRules)

    public fun toQuizSubscription(launcher: QuizSubscriptionLauncher): NavDirections =
        ToQuizSubscription(launcher)

    public fun toQuizGameScreen(launcher: QuizGameLauncher): NavDirections =
        ToQuizGameScreen(launcher)
  }
}
