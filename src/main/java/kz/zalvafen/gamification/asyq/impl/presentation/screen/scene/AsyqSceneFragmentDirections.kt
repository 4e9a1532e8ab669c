/*
 * Builds the navigation action from the scene screen to the subscription screen. The companion's
 * toSubscriptionScreen is the only public entry point. It wraps the launcher in a private
 * NavDirections whose action id is R.id.toSubscriptionScreen and whose arguments put the launcher
 * under the key "launcher".
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.gamification.asyq.api.presentation.screen.subscription.AsyqSubscriptionLauncher
import kz.zalvafen.gamification.asyq.impl.R

/**
 * The private constructor means this class is never instantiated, so callers use only the
 * companion.
 */
public class AsyqSceneFragmentDirections private constructor() {
  private data class ToSubscriptionScreen(
    public val launcher: AsyqSubscriptionLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toSubscriptionScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AsyqSubscriptionLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AsyqSubscriptionLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(AsyqSubscriptionLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toSubscriptionScreen(launcher: AsyqSubscriptionLauncher): NavDirections =
        ToSubscriptionScreen(launcher)
  }
}
