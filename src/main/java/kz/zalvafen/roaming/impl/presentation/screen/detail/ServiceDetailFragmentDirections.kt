/*
 * Builds the NavDirections values used to leave the service detail screen for a browser, a bottom
 * sheet, a discount country picker, a result screen and an instructions screen. Each of the first
 * four routes is a private data class that pairs a fixed action id from R with a single launcher
 * argument. Callers reach these classes only through the companion factory functions. The
 * arguments Bundle is rebuilt on each read and stores the launcher under the key "launcher", using
 * putParcelable or putSerializable depending on the launcher's declared type.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher
import kz.zalvafen.roaming.api.presentation.screen.country.CountryChooseLauncher
import kz.zalvafen.roaming.impl.R
import kz.zalvafen.roaming.impl.RoamingDetailsNavGraphDirections
import kz.zalvafen.roaming.impl.presentation.screen.instructions.InstructionsLauncher

/**
 * The private constructor means no instance is ever made, so the class only holds the companion
 * factories.
 */
public class ServiceDetailFragmentDirections private constructor() {
  /**
   * As a data class, equals and hashCode depend on the launcher alone.
   */
  private data class ToBrowserFragment(
    public val launcher: BrowserLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toBrowserFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test looks at the declared class BrowserLauncher, not the runtime object, so the
        // branch taken is the same for every call. Parcelable is checked first, so a type that
        // implements both interfaces is written with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the direction object is created.
          throw UnsupportedOperationException(BrowserLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToBottomSheetScreen(
    public val launcher: BottomSheetLauncher,
  ) : NavDirections {
    /**
     * actionId is fixed for the class, so every ToBottomSheetScreen triggers the same action
     * whatever its launcher.
     */
    public override val actionId: Int = R.id.toBottomSheetScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(BottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToDiscountCountryScreen(
    public val launcher: CountryChooseLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toDiscountCountryScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CountryChooseLauncher::class.java)) {
          // Each of the four classes uses the same key, "launcher", so each destination reads its
          // argument under one name.
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CountryChooseLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(CountryChooseLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToResult(
    public val launcher: ResultLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toResult

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ResultLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(ResultLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so callers never see the private classes.
   */
  public companion object {
    public fun toBrowserFragment(launcher: BrowserLauncher): NavDirections =
        ToBrowserFragment(launcher)

    public fun toBottomSheetScreen(launcher: BottomSheetLauncher): NavDirections =
        ToBottomSheetScreen(launcher)

    public fun toDiscountCountryScreen(launcher: CountryChooseLauncher): NavDirections =
        ToDiscountCountryScreen(launcher)

    public fun toResult(launcher: ResultLauncher): NavDirections = ToResult(launcher)

    /**
     * This route is delegated rather than built here, so its action id and argument handling come
     * from RoamingDetailsNavGraphDirections.
     */
    public fun toInstructions(launcher: InstructionsLauncher): NavDirections = RoamingDetailsNavGraphDirections.toInstructions(launcher)
  }
}
