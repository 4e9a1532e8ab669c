/*
 * Builds the navigation directions from the rules screen to the scene screen. toSceneScreen wraps
 * a launcher in a NavDirections whose action id is R.id.toSceneScreen and whose arguments store
 * the launcher under the "launcher" key.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard.rules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.gamification.asyq.api.presentation.screen.scene.AsyqSceneLauncher
import kz.zalvafen.gamification.asyq.impl.R

class AsyqLeaderboardRulesFragmentDirections private constructor() {
  companion object {
    fun toSceneScreen(launcher: AsyqSceneLauncher): NavDirections = ToSceneScreen(launcher)
  }

  private data class ToSceneScreen(
    public val launcher: AsyqSceneLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toSceneScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The bundle is rebuilt on every read. Parcelable is checked first, so a launcher type
        // implementing both interfaces is stored as Parcelable. If it implements neither, reading
        // arguments throws.
        if (Parcelable::class.java.isAssignableFrom(AsyqSceneLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AsyqSceneLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(AsyqSceneLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
