/*
 * Builds the navigation actions that the main screen can fire. The refill-balance action carries
 * no arguments. The bottom-sheet and success actions each wrap a launcher and write it into a
 * Bundle under the key "launcher". The constructor and both argument-carrying types are private,
 * so callers get directions only through the companion factories.
 */
package kz.talrevia.daily.pack.impl.presentation.screen.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.daily.pack.impl.R
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

class MainFragmentDirections private constructor() {
  private data class ToBottomSheetScreen(
    val launcher: BottomSheetLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toBottomSheetScreen

    /**
     * A new Bundle is built on each read. The branch depends on the launcher's declared class, not
     * on the instance, so a given type always takes the same branch. A type that is neither
     * Parcelable nor Serializable fails here, when the arguments are read, not when the direction
     * is created.
     */
    override val arguments: Bundle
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

  private data class ToSuccessFragment(
    val launcher: SuccessLauncher
  ) : NavDirections {
    override val actionId: Int = R.id.toSuccessFragment

    /**
     * Applies the same rule as ToBottomSheetScreen.arguments to SuccessLauncher, using the same
     * "launcher" key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SuccessLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(SuccessLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun toRefillBalanceScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.toRefillBalanceScreen)

    public fun toBottomSheetScreen(launcher: BottomSheetLauncher): NavDirections =
        ToBottomSheetScreen(launcher)

    public fun toSuccessFragment(launcher: SuccessLauncher): NavDirections =
        ToSuccessFragment(launcher)
  }
}
