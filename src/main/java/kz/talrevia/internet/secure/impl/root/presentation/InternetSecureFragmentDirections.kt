/*
 * Supplies the navigation action to the browser destination, packing a BrowserLauncher into the
 * argument bundle the NavController reads when navigating; callers get it only through the
 * companion factory.
 */
package kz.talrevia.internet.secure.impl.root.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.browser.api.root.presentation.feature.BrowserLauncher
import kz.talrevia.internet.secure.impl.R

class InternetSecureFragmentDirections private constructor() {
  private data class ToBrowserFragment(
    val launcher: BrowserLauncher,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.toBrowserFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs each time arguments are read, so a launcher type that is neither
        // Parcelable nor Serializable fails at navigation time with the exception below, not when
        // the directions are created.
        if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(BrowserLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toBrowserFragment(launcher: BrowserLauncher): NavDirections =
        ToBrowserFragment(launcher)
  }
}
