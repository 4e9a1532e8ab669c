/*
 * Lists the navigation actions the current-conditions screen can take, each pairing an action id
 * with the arguments for its target screen. The class constructor and the action classes are
 * private, so the companion's factory functions are the only way to obtain these objects. Four
 * actions carry one launcher, which is written into a fresh Bundle under the key "launcher" each
 * time arguments is read. toDailyPackScreen carries no arguments. Each target screen must read the
 * launcher from that same key.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.current

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher
import kz.talrevia.tariff.impl.R
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.roaming.api.presentation.screen.form.talrevia.RoamingTalreviaScreenLauncher

public class CurrentConditionsFragmentDirections private constructor() {
  /**
   * As a data class it gets equals and hashCode from launcher, so two directions built with equal
   * launchers compare equal.
   */
  private data class ToTariffList(
    public val launcher: TariffListLauncher,
  ) : NavDirections {
    /**
     * When navigating, this id is looked up as an action of the current destination in the
     * navigation graph.
     */
    public override val actionId: Int = R.id.toTariffList

    /**
     * Computed on every read, so each caller gets a new Bundle, and changing that Bundle leaves
     * this object unchanged.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable takes priority over Serializable when the launcher type implements both.
        if (Parcelable::class.java.isAssignableFrom(TariffListLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TariffListLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // This is reached only if the launcher type implements neither interface. The error is
          // thrown when arguments is read at navigation time, not when the factory builds the
          // object.
          throw UnsupportedOperationException(TariffListLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Works the same way as ToTariffList, but carries the roaming screen's launcher under the same
   * "launcher" key.
   */
  private data class ToRoamingRepoTalrevia(
    public val launcher: RoamingTalreviaScreenLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toRoamingRepoTalrevia

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RoamingTalreviaScreenLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RoamingTalreviaScreenLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(RoamingTalreviaScreenLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Works the same way as ToTariffList, but carries a bottom sheet launcher for the bottom sheet
   * action.
   */
  private data class ToBottomSheetScreen(
    public val launcher: BottomSheetLauncher,
  ) : NavDirections {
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

  /**
   * Works the same way as ToTariffList, but carries a browser launcher for the browser action.
   */
  private data class ToBrowserScreen(
    public val launcher: BrowserLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toBrowserScreen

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
    /**
     * Each factory hides its private class behind the NavDirections interface, so callers only see
     * actionId and arguments.
     */
    public fun toTariffList(launcher: TariffListLauncher): NavDirections =
        ToTariffList(launcher)

    public fun toRoamingRepoTalrevia(launcher: RoamingTalreviaScreenLauncher): NavDirections =
        ToRoamingRepoTalrevia(launcher)

    public fun toBottomSheetScreen(launcher: BottomSheetLauncher): NavDirections =
        ToBottomSheetScreen(launcher)

    /**
     * ActionOnlyNavDirections is used because this action has no launcher, so its arguments Bundle
     * is empty.
     */
    public fun toDailyPackScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.toDailyPackScreen)

    public fun toBrowserScreen(launcher: BrowserLauncher): NavDirections =
        ToBrowserScreen(launcher)
  }
}
