/*
 * Builds navigation directions from this screen to service details and to the browser. Each public
 * factory in the companion wraps a launcher in a private NavDirections data class. That class
 * pairs a navigation action id with a Bundle that stores the launcher under the key "launcher".
 * Callers only ever see the NavDirections interface.
 */
package kz.zalvafen.international.calls.impl.presentation.screen.calls

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.international.calls.impl.R
import kz.zalvafen.roaming.api.presentation.screen.detail.ServiceDetailLauncher

/**
 * The private constructor blocks instances, leaving the companion factories as the only entry
 * point.
 */
internal class InternationalCallsFragmentDirections private constructor() {
  private data class ToInterCallsDetail(
    public val launcher: ServiceDetailLauncher
  ) : NavDirections {
    /**
     * Refers to an action id defined in this module's navigation resources.
     */
    public override val actionId: Int = R.id.toInterCallsDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Tests Parcelable first, so a type implementing both interfaces is stored as a
        // Parcelable. If neither interface matches, reading arguments throws, and the getter
        // builds a new Bundle on every read.
        if (Parcelable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(ServiceDetailLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToBrowserFragment(
    public val launcher: BrowserLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toBrowserFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Applies the same Parcelable-then-Serializable check as the detail direction, this time
        // to BrowserLauncher, again under the key "launcher".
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
    /**
     * Returns the interface type so callers can hand it straight to navigation without seeing the
     * private class.
     */
    public fun toInterCallsDetail(launcher: ServiceDetailLauncher): NavDirections =
        ToInterCallsDetail(launcher)

    /**
     * The launcher is stored as given; the Bundle is built only when arguments is read.
     */
    public fun toBrowserFragment(launcher: BrowserLauncher): NavDirections =
        ToBrowserFragment(launcher)
  }
}
