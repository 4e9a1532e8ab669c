/*
 * Builds navigation directions from the redirect screen. The redirect-screen direction comes from
 * the nav graph's shared directions. The browser direction keeps its BrowserLauncher and puts it
 * into a fresh Bundle under the key "launcher" each time arguments is read.
 */
package kz.zalvafen.fmc.service.impl.presentation.screen.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.fmc.service.impl.FwaRedirectNavGraphDirections
import kz.zalvafen.fmc.service.impl.R

public class RedirectFragmentDirections private constructor() {
  private data class ToBrowserScreen(
    public val launcher: BrowserLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toBrowserScreen

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The check uses the declared type BrowserLauncher, not the runtime object. Parcelable is
        // tried first, then Serializable. If it is neither, reading arguments throws
        // UnsupportedOperationException.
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

  public companion object {
    public fun toRedirectScreen(): NavDirections = FwaRedirectNavGraphDirections.toRedirectScreen()

    public fun toBrowserScreen(launcher: BrowserLauncher): NavDirections = ToBrowserScreen(launcher)
  }
}
