/*
 * Builds the navigation action that opens offer details from the stories screen. The companion
 * factory wraps a DetailsLauncher in a private NavDirections class, whose arguments getter stores
 * the launcher in a new Bundle under the key "launcher".
 */
package kz.zalvafen.communications.stories.impl.presentation.screen.stories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.communications.stories.impl.R
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher

public class StoriesFragmentDirections private constructor() {
  public companion object {
    public fun toOfferDetailsDialogFragment(launcher: DetailsLauncher): NavDirections =
        ToOfferDetailsDialogFragment(launcher)
  }

  private data class ToOfferDetailsDialogFragment(
    public val launcher: DetailsLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toOfferDetailsDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a launcher type implementing both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // Thrown on every read of arguments when DetailsLauncher implements neither interface.
          throw UnsupportedOperationException(DetailsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
