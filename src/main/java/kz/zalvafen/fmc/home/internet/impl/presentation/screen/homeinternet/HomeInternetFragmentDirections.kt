/*
 * Builds the NavDirections used to navigate away from the home internet screen. Three actions
 * carry no arguments, and the home internet one is delegated to the graph-level directions. The
 * browser action packs its BrowserLauncher into a Bundle under the key "launcher". The private
 * constructor leaves the companion factories as the only way in.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.screen.homeinternet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.fmc.home.internet.impl.HomeInternetNavGraphDirections
import kz.zalvafen.fmc.home.internet.impl.R

class HomeInternetFragmentDirections private constructor() {
  /**
   * As a data class, two browser directions with equal launchers compare equal.
   */
  private data class ToBrowserScreen(
    val launcher: BrowserLauncher,
  ) : NavDirections {
    override val actionId: Int = R.id.toBrowserScreen

    /**
     * A new Bundle is built each time arguments is read.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check is made on the class at runtime, and Parcelable wins over Serializable. If the
        // class is neither, reading arguments throws.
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
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument Bundle.
     */
    public fun toTvInfoScreen(): NavDirections = ActionOnlyNavDirections(R.id.toTvInfoScreen)

    public fun toAddRouterScreen(): NavDirections = ActionOnlyNavDirections(R.id.toAddRouterScreen)

    public fun toBrowserScreen(launcher: BrowserLauncher): NavDirections = ToBrowserScreen(launcher)

    public fun toHomeInternetScreen(): NavDirections = HomeInternetNavGraphDirections.toHomeInternetScreen()
  }
}
