/*
 * Builds the navigation action from the bottom sheet to the browser screen. toBrowser wraps a
 * BrowserLauncher in a private NavDirections with action id R.id.toBrowser. Each read of arguments
 * builds a new Bundle with the launcher under "launcher", Parcelable preferred over Serializable,
 * and a type that is neither throws UnsupportedOperationException.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.bottomsheet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.gamification.offers.impl.R

/**
 * The constructor is private, so callers only reach the companion's factory.
 */
public class BottomSheetFragmentDirections private constructor() {
  private data class ToBrowser(
    public val launcher: BrowserLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toBrowser

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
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
    public fun toBrowser(launcher: BrowserLauncher): NavDirections = ToBrowser(launcher)
  }
}
