/*
 * Builds the navigation directions that leave the resource screen. Each companion factory returns
 * a NavDirections that pairs an R.id action with that destination's argument Bundle. Four of the
 * six actions carry a launcher, wrapped in a private data class whose arguments getter stores it
 * under the key "launcher". The other two use ActionOnlyNavDirections and send no arguments.
 * Because the constructor and the wrappers are private, callers reach these only through the
 * factories, as plain NavDirections.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.tariff.impl.R
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.roaming.api.presentation.screen.form.talrevia.RoamingTalreviaScreenLauncher
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class MyTariffResourceFragmentDirections private constructor() {
  /**
   * Data class equality and hashCode compare only launcher, because actionId is a body property
   * that is fixed for each class.
   */
  private data class ToBrowserScreen(
    val launcher: BrowserLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toBrowserScreen

    /**
     * A new Bundle is built on every read of arguments. A launcher type that is neither Parcelable
     * nor Serializable therefore fails only when navigation reads the arguments, not when the
     * factory is called.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable?)
        } else {
          throw UnsupportedOperationException(BrowserLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same pattern as ToBrowserScreen, for the service list action with a ServiceListLauncher.
   */
  private data class ToServiceList(
    val launcher: ServiceListLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toServiceList

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ServiceListLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ServiceListLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable?)
        } else {
          throw UnsupportedOperationException(ServiceListLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same pattern, for the roaming action with a RoamingTalreviaScreenLauncher.
   */
  private data class ToRoamingRepoTalrevia(
    val launcher: RoamingTalreviaScreenLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toRoamingRepoTalrevia

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RoamingTalreviaScreenLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RoamingTalreviaScreenLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable?)
        } else {
          throw UnsupportedOperationException(RoamingTalreviaScreenLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same pattern, for the statistics action with a TumarShowStatisticLauncher.
   */
  private data class ToTumarScreen(
    val launcher: TumarShowStatisticLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toTumarScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable?)
        } else {
          throw UnsupportedOperationException(TumarShowStatisticLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returns the wrapper typed as NavDirections, so the concrete class stays hidden.
     */
    fun toBrowserScreen(launcher: BrowserLauncher): NavDirections = ToBrowserScreen(launcher)

    fun toServiceList(launcher: ServiceListLauncher): NavDirections = ToServiceList(launcher)

    /**
     * No launcher is passed, so the destination receives an empty argument Bundle.
     */
    fun toInterCalls(): NavDirections = ActionOnlyNavDirections(R.id.toInterCalls)

    fun toRoamingRepoTalrevia(launcher: RoamingTalreviaScreenLauncher): NavDirections =
        ToRoamingRepoTalrevia(launcher)

    /**
     * Like toInterCalls, this is an argument-free action identified only by its id.
     */
    fun toSafeScreen(): NavDirections = ActionOnlyNavDirections(R.id.toSafeScreen)

    fun toTumarScreen(launcher: TumarShowStatisticLauncher): NavDirections =
        ToTumarScreen(launcher)
  }
}
