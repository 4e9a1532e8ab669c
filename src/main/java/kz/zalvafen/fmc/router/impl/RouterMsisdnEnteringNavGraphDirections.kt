/*
 * Builds a NavDirections object that navigates to the MSISDN entering destination with a
 * RouterMsisdnEnteringLauncher argument. The companion factory wraps the launcher in a private
 * data class. That class's actionId names the navigation action, and its arguments getter packs
 * the launcher into a new Bundle under the "launcher" key on every read.
 */
package kz.zalvafen.fmc.router.impl

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.fmc.router.api.presentation.screen.msisdn.RouterMsisdnEnteringLauncher

class RouterMsisdnEnteringNavGraphDirections private constructor() {
  companion object {
    fun toRouterMsisdnEnteringScreen(launcher: RouterMsisdnEnteringLauncher): NavDirections =
        ToRouterMsisdnEnteringScreen(
        launcher = launcher
    )
  }

  private data class ToRouterMsisdnEnteringScreen(
    public val launcher: RouterMsisdnEnteringLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toRouterMsisdnEnteringScreen

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // RouterMsisdnEnteringLauncher is Parcelable, so this branch is taken; the Serializable
        // and exception branches apply only to a type that is not Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RouterMsisdnEnteringLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RouterMsisdnEnteringLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(RouterMsisdnEnteringLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
