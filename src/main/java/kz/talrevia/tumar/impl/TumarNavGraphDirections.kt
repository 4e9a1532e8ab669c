/*
 * Builds NavDirections for three navigation actions: one with no arguments and two that put a
 * launcher under the key "launcher". Callers use only the companion factories, because the class
 * constructor and both argument-carrying classes are private. Each private data class pairs a
 * fixed action id with a Bundle, and that Bundle is newly created on every read of arguments.
 */
package kz.talrevia.tumar.impl

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

class TumarNavGraphDirections private constructor() {
  private data class ToTumarDetail(
    public val launcher: TumarShowStatisticLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toTumarDetail

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val __result = Bundle()
        // The check uses the declared class, not the runtime object. TumarShowStatisticLauncher
        // implements Parcelable, so the first branch is always taken here.
        if (Parcelable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {
          __result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TumarShowStatisticLauncher::class.java)) {
          __result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(TumarShowStatisticLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  private data class ToInsufficientFundsBottomSheet(
    public val launcher: BottomSheetLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toInsufficientFundsBottomSheet

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val __result = Bundle()
        // The branch depends on what BottomSheetLauncher implements, and Parcelable is tried
        // before Serializable. A type that implements neither makes reading arguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
          __result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
          __result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(BottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  public companion object {
    /**
     * Passes only the action id, with no arguments bundle.
     */
    public fun toRefillBalanceScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.toRefillBalanceScreen)

    public fun toTumarDetail(launcher: TumarShowStatisticLauncher): NavDirections =
        ToTumarDetail(launcher)

    public fun toInsufficientFundsBottomSheet(launcher: BottomSheetLauncher): NavDirections =
        ToInsufficientFundsBottomSheet(launcher)
  }
}
