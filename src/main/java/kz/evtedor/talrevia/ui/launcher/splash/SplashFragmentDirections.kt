/*
 * Builds the navigation action from the splash screen to the check-version screen. The companion
 * factory wraps a CheckVersionLauncher in NavDirections. When read, the directions' arguments hold
 * the launcher in a Bundle under the key "launcher".
 */
package kz.evtedor.talrevia.ui.launcher.splash

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import kz.talrevia.check.version.api.root.presentation.feature.CheckVersionLauncher
import kz.evtedor.talrevia.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class SplashFragmentDirections private constructor() {
  private data class ToCheckVersionFragment(
    public val launcher: CheckVersionLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toCheckVersionFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check is made against the launcher's class each time arguments are read. Parcelable
        // is tried first, then Serializable; if it is neither, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(CheckVersionLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckVersionLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(CheckVersionLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toCheckVersionFragment(launcher: CheckVersionLauncher): NavDirections =
        ToCheckVersionFragment(launcher)
  }
}
