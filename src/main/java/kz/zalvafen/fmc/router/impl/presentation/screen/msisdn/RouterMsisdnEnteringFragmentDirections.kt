/*
 * Builds the NavDirections for the actions that leave the MSISDN entering screen, each pairing an
 * R.id action id with one launcher argument. The outer class has a private constructor, so callers
 * use only the companion functions. Each private data class builds its arguments Bundle on every
 * read, storing the launcher under "launcher" as Parcelable or Serializable, otherwise throwing
 * UnsupportedOperationException.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.msisdn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key.WiFiKeyEnteringLauncher
import kz.zalvafen.fmc.router.api.presentation.screen.msisdn.RouterMsisdnEnteringLauncher
import kz.zalvafen.fmc.router.impl.R
import kz.zalvafen.fmc.router.impl.RouterMsisdnEnteringNavGraphDirections
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

public class RouterMsisdnEnteringFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal launchers are equal, and the action id is the same
   * for every instance.
   */
  private data class ToWiFiKeyEnteringScreen(
    public val launcher: WiFiKeyEnteringLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toWiFiKeyEnteringScreen

    /**
     * A custom getter, so each read creates a new Bundle instead of sharing one.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WiFiKeyEnteringLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WiFiKeyEnteringLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(WiFiKeyEnteringLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToOtpScreen(
    public val launcher: OtpLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toOtpScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OtpLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OtpLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(OtpLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Delegates to the graph-level action in RouterMsisdnEnteringNavGraphDirections instead of
     * defining a local class.
     */
    public fun toRouterMsisdnEnteringScreen(launcher: RouterMsisdnEnteringLauncher):
        NavDirections =
        RouterMsisdnEnteringNavGraphDirections.toRouterMsisdnEnteringScreen(launcher)

    public fun toWiFiKeyEnteringScreen(launcher: WiFiKeyEnteringLauncher): NavDirections =
        ToWiFiKeyEnteringScreen(launcher)

    public fun toOtpScreen(launcher: OtpLauncher): NavDirections = ToOtpScreen(launcher)
  }
}
