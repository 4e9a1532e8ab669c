/*
 * Defines the three navigation actions that leave the check screen: to a result screen, to a
 * bottom sheet and to signing. Each private data class pairs an action id from R.id with a Bundle
 * that holds its launcher under the key "launcher". Callers get instances only through the
 * companion factories, which return the plain NavDirections interface. A new Bundle is built each
 * time arguments is read, and storage failures surface at that point, not when the object is
 * created.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.check

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.nbm.tariff.contract.impl.R
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign.SignLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

/**
 * The private constructor leaves the companion as the only entry point.
 */
class CheckFragmentDirections private constructor() {
  /**
   * Equality uses only launcher, because actionId is declared in the body and not in the
   * constructor.
   */
  private data class ToResult(
    public val launcher: ResultLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toResult

    /**
     * The cast below runs only after the type test that comes before it passes.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable takes priority over Serializable when the launcher type implements both.
        if (Parcelable::class.java.isAssignableFrom(ResultLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // Thrown when arguments is read, typically while the navigation call runs, and not when
          // toResult is called.
          throw UnsupportedOperationException(ResultLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Follows the same Bundle rules as ToResult, but carries a BottomSheetLauncher to the bottom
   * sheet destination.
   */
  private data class ToBottomSheetScreen(
    public val launcher: BottomSheetLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toBottomSheetScreen

    @Suppress("CAST_NEVER_SUCCEEDS")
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
   * Follows the same Bundle rules as ToResult, but carries a SignLauncher to the signing
   * destination.
   */
  private data class ToSign(
    public val launcher: SignLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toSign

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SignLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(SignLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Wraps the launcher without copying it or checking it.
     */
    public fun toResult(launcher: ResultLauncher): NavDirections = ToResult(launcher)

    public fun toBottomSheetScreen(launcher: BottomSheetLauncher): NavDirections =
        ToBottomSheetScreen(launcher)

    public fun toSign(launcher: SignLauncher): NavDirections = ToSign(launcher)
  }
}
