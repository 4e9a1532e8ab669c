/*
 * Builds the NavDirections for every navigation action that starts from the login screen, for a
 * caller to hand to a NavController. Actions that take a launcher use private data classes. Each
 * one wraps the launcher and packs it into a fresh Bundle under the key "launcher" whenever its
 * arguments are read. Actions with no arguments use ActionOnlyNavDirections, and five entries hand
 * off to LoginNavGraphDirections. The constructor is private, so the companion's factory functions
 * are the only way to get these objects.
 */
package kz.talrevia.auth.impl.presentation.screen.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.auth.impl.LoginNavGraphDirections
import kz.talrevia.auth.impl.R
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher
import kz.zalvafen.auth.api.presentation.screen.enter.password.EnterPasswordLauncher
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key.WiFiKeyEnteringLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

class LoginFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two ToOtp objects holding equal launchers compare
   * equal as NavDirections.
   */
  private data class ToOtp(
    public val launcher: OtpLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toOtp

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changes a caller makes to a
        // returned Bundle are not kept.
        val result = Bundle()
        // The test is on the declared type OtpLauncher, not on the runtime object, so the branch
        // is fixed for the type. Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(OtpLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OtpLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // This throws only when arguments is read, which is at navigation time, not when toOtp
          // creates the object.
          throw UnsupportedOperationException(OtpLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToTariffList(
    public val launcher: TariffListLauncher
  ) : NavDirections {
    /**
     * The navigation controller looks up this id among the actions reachable from the current
     * destination, so it must exist in the auth module's navigation resources.
     */
    public override val actionId: Int = R.id.toTariffList

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TariffListLauncher::class.java)) {
          // Same rules as ToOtp: Parcelable is checked first, then Serializable, otherwise reading
          // arguments throws.
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TariffListLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(TariffListLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToWiFiKeyEnteringScreen(
    public val launcher: WiFiKeyEnteringLauncher
  ) : NavDirections {
    public override val actionId: Int = R.id.toWiFiKeyEnteringScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(WiFiKeyEnteringLauncher::class.java)) {
          // The WiFi key launcher follows the same packing rules under the same "launcher" key.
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

  public companion object {
    public fun toWiFiKeyEnteringScreen(launcher: WiFiKeyEnteringLauncher): NavDirections =
        ToWiFiKeyEnteringScreen(launcher)

    /**
     * ActionOnlyNavDirections carries only the action id, and its arguments are an empty Bundle.
     */
    public fun toHomeInternetScreen(): NavDirections = ActionOnlyNavDirections(R.id.toHomeInternetScreen)

    public fun toPinCodeFragment(): NavDirections = ActionOnlyNavDirections(R.id.toPinCodeFragment)

    public fun toHelpScreen(): NavDirections = ActionOnlyNavDirections(R.id.toHelpScreen)

    public fun toEshopDevices(): NavDirections = ActionOnlyNavDirections(R.id.toEshopDevices)

    public fun toEshopNumbers(): NavDirections = ActionOnlyNavDirections(R.id.toEshopNumbers)

    public fun toOtp(launcher: OtpLauncher): NavDirections = ToOtp(launcher)

    public fun toSettings(): NavDirections = ActionOnlyNavDirections(R.id.toSettings)

    public fun toTariffList(launcher: TariffListLauncher): NavDirections =
        ToTariffList(launcher)

    /**
     * Browser, shop start page, tech window, password entry and language choice reuse the
     * directions from LoginNavGraphDirections instead of declaring a local action id.
     */
    public fun toBrowserFragment(launcher: BrowserLauncher): NavDirections =
        LoginNavGraphDirections.toBrowserFragment(launcher)

    public fun toEshopStartPage(): NavDirections = LoginNavGraphDirections.toEshopStartPage()

    public fun toTechWindowFragment(): NavDirections = LoginNavGraphDirections.toTechWindowFragment()

    public fun toPasswordEnterFragment(launcher: EnterPasswordLauncher): NavDirections =
        LoginNavGraphDirections.toPasswordEnterFragment(launcher)

    public fun toLanguageChooseScreen(): NavDirections =
        LoginNavGraphDirections.toLanguageChooseScreen()
  }
}
