/*
 * Builds the navigation actions that lead away from the service detail screen, each pairing an
 * action ID with an argument Bundle. Three private data classes hold a launcher object and write
 * it into the Bundle under the key "launcher" each time arguments is read. The refill balance
 * action carries no arguments. Callers reach all of them only through the companion factory
 * functions, which return them typed as NavDirections.
 */
package kz.talrevia.roaming.impl.service.detail.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.browser.api.root.presentation.feature.BrowserLauncher
import kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation.CommonBottomSheetLauncher
import kz.talrevia.roaming.impl.R
import kz.talrevia.roaming.impl.success.RoamingSuccessPageLauncher

/**
 * The private constructor stops instances from being made, so every entry point is in the
 * companion object.
 */
class ServiceDetailFragmentDirections private constructor() {
  private data class ToBrowserFragment(
    public val launcher: BrowserLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toBrowserFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check uses the declared launcher type, not the runtime object, so every call takes
        // the same branch. When a type is both Parcelable and Serializable, the Parcelable branch
        // wins.
        if (Parcelable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BrowserLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // Reached only when the launcher type is neither Parcelable nor Serializable. The
          // exception is thrown each time arguments is read, not when the direction is created.
          throw UnsupportedOperationException(BrowserLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs its argument the same way as ToBrowserFragment, but for the common bottom sheet action.
   */
  private data class ToCommonBottomSheet(
    public val launcher: CommonBottomSheetLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toCommonBottomSheet

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(CommonBottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs its argument the same way as ToBrowserFragment, but for the roaming success screen
   * action.
   */
  private data class ActionServiceDetailFragmentToRoamingSuccessFragment(
    public val launcher: RoamingSuccessPageLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_serviceDetailFragment_to_roamingSuccessFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RoamingSuccessPageLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RoamingSuccessPageLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(RoamingSuccessPageLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Uses ActionOnlyNavDirections because this action passes no launcher, so its arguments Bundle
     * is empty.
     */
    public fun toRefillBalanceScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.toRefillBalanceScreen)

    public fun toBrowserFragment(launcher: BrowserLauncher): NavDirections =
        ToBrowserFragment(launcher)

    public fun toCommonBottomSheet(launcher: CommonBottomSheetLauncher): NavDirections =
        ToCommonBottomSheet(launcher)

    public fun actionServiceDetailFragmentToRoamingSuccessFragment(launcher: RoamingSuccessPageLauncher): NavDirections =
        ActionServiceDetailFragmentToRoamingSuccessFragment(launcher)
  }
}
