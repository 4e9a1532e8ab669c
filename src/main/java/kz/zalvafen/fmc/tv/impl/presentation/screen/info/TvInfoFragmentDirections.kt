/*
 * Builds navigation directions from the TV info screen to three destinations: a browser screen, an
 * instructions screen and a bottom sheet. The outer constructor is private, so callers go through
 * the companion factories. The two destinations that carry a launcher are private data classes.
 * Their arguments getter packs the launcher into a fresh Bundle under the key "launcher" each time
 * it is read.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.fmc.tv.impl.R

public class TvInfoFragmentDirections private constructor() {
  public companion object {
    public fun toBrowserScreen(launcher: BrowserLauncher): NavDirections = ToBrowserScreen(
        launcher)

    /**
     * The instructions screen takes no arguments, so an action-only direction holding just the
     * action id is enough.
     */
    public fun toTvInstructionsScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.toTvInstructionsScreen)

    public fun toBottomSheetScreen(launcher: BottomSheetLauncher): NavDirections =
        ToBottomSheetScreen(launcher)
  }

  /**
   * As a data class, two directions holding equal launchers compare equal.
   */
  private data class ToBrowserScreen(
    public val launcher: BrowserLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toBrowserScreen

    public override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type implementing both is stored as
      // Parcelable. The check looks at the declared class, so every instance takes the same
      // branch.
      if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
        result.putParcelable("launcher", this.launcher as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
        result.putSerializable("launcher", this.launcher as Serializable)
      } else {
        // Reached only when the launcher type is neither Parcelable nor Serializable; reading
        // arguments then throws instead of returning a Bundle.
        throw UnsupportedOperationException(BrowserLauncher::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ToBottomSheetScreen(
    public val launcher: BottomSheetLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toBottomSheetScreen

    public override val arguments: Bundle get() {
      val result = Bundle()
      // Same branch order and "launcher" key as ToBrowserScreen.
      if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
        result.putParcelable("launcher", this.launcher as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
        result.putSerializable("launcher", this.launcher as Serializable)
      } else {
        throw UnsupportedOperationException(BottomSheetLauncher::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
