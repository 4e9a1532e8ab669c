/*
 * Produces navigation directions from the archive screen to the browser screen. The companion's
 * toBrowserScreen wraps a BrowserLauncher in a private NavDirections with action
 * R.id.toBrowserScreen, and its arguments bundle stores the launcher under the key "launcher".
 */
package kz.talrevia.tariff.impl.presentation.screen.archive

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.tariff.impl.R
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher

public class ArchiveFragmentDirections private constructor() {
  private data class ToBrowserScreen(
    public val launcher: BrowserLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toBrowserScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the BrowserLauncher class, not on the instance, so every access
        // takes the same branch, and each access builds a fresh Bundle.
        if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putParcelable("launcher", launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putSerializable("launcher", launcher as Serializable)
        } else {
          throw UnsupportedOperationException(BrowserLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toBrowserScreen(launcher: BrowserLauncher): NavDirections =
        ToBrowserScreen(launcher)
  }
}
