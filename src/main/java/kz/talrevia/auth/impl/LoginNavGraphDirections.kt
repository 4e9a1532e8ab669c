/*
 * Builds the navigation actions for the login graph: each factory returns NavDirections that name
 * an action id from the graph resources. Two of these actions also put a launcher argument into a
 * Bundle under the key "launcher", which the target screen must read under the same key. The
 * argument-free actions use ActionOnlyNavDirections, which supply an empty bundle. Each read of
 * arguments builds a new Bundle.
 */
package kz.talrevia.auth.impl

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.auth.api.presentation.screen.enter.password.EnterPasswordLauncher
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher

/**
 * The private constructor leaves the companion factories as the only way to obtain these
 * directions.
 */
class LoginNavGraphDirections private constructor() {
  private data class ToBrowserFragment(
    public val launcher: BrowserLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toBrowserFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check looks at the declared launcher class, not the instance, so every call takes
        // the same branch; Parcelable wins if both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putParcelable("launcher", launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putSerializable("launcher", launcher as Serializable)
        } else {
          // Reached only when the launcher type implements neither interface; the error appears
          // when arguments are read, not when the direction is created.
          throw UnsupportedOperationException(BrowserLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToPasswordEnterFragment(
    public val launcher: EnterPasswordLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toPasswordEnterFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EnterPasswordLauncher::class.java)) {
          result.putParcelable("launcher", launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnterPasswordLauncher::class.java)) {
          result.putSerializable("launcher", launcher as Serializable)
        } else {
          throw UnsupportedOperationException(EnterPasswordLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun toBrowserFragment(launcher: BrowserLauncher): NavDirections =
        ToBrowserFragment(launcher)

    public fun toEshopStartPage(): NavDirections = ActionOnlyNavDirections(R.id.toEshopStartPage)

    public fun toEshopNumbers(): NavDirections = ActionOnlyNavDirections(R.id.toEshopNumbers)

    public fun toTechWindowFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toTechWindowFragment)

    public fun toPasswordEnterFragment(launcher: EnterPasswordLauncher): NavDirections =
        ToPasswordEnterFragment(launcher)

    public fun toLanguageChooseScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.toLanguageChooseScreen)
  }
}
