/*
 * Builds navigation directions to the version check screen and packs the launcher into the
 * argument bundle under the key "launcher". Callers use the companion factory, because the outer
 * constructor is private and the data class is private too.
 */
package kz.zalvafen.nbm.splash.impl.presentation.screen.root

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.checkversion.api.presentation.feature.CheckVersionLauncher
import kz.zalvafen.nbm.splash.impl.R

public class SplashFragmentDirections private constructor() {
  private data class ToCheckVersionFragment(
    public val launcher: CheckVersionLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toCheckVersionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared type each time arguments is read. Parcelable is tried
        // before Serializable, and if the type is neither, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(CheckVersionLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckVersionLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException("${CheckVersionLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toCheckVersionFragment(launcher: CheckVersionLauncher): NavDirections =
        ToCheckVersionFragment(launcher)
  }
}
