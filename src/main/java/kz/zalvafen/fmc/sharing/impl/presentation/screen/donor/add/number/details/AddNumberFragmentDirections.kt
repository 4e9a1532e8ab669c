/*
 * Builds navigation actions from the add-number screen to four destinations, each carrying one
 * launcher object under the Bundle key "launcher". Callers get a NavDirections from a companion
 * factory, and the navigation framework reads actionId to choose the destination and arguments to
 * fill the destination's Bundle. Each arguments read builds a fresh Bundle and stores the launcher
 * as Parcelable or Serializable, chosen by the launcher's declared type.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.contact.permission.RecipientContactPermissionLauncher
import kz.zalvafen.fmc.sharing.impl.R
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.device.selector.DeviceSelectorLauncher

/**
 * The private constructor means instances are never created; only the companion factories are
 * used.
 */
class AddNumberFragmentDirections private constructor() {
  /**
   * As a data class, two directions holding equal launchers compare equal and share a hashCode.
   */
  private data class ToBottomSheetFragment(
    public val launcher: BottomSheetLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toBottomSheetFragment

    public override val arguments: Bundle
      /**
       * The suppression silences the cast warning on the branches below, since the cast is reached
       * only when the type check above proves it valid.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check looks at the declared launcher class, not the runtime object, so the same
        // branch is taken for every instance. Parcelable is tested first, so a type implementing
        // both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BottomSheetLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // This throws only when arguments is read, at navigation time, not when the direction is
          // created.
          throw UnsupportedOperationException(BottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Holds the same launcher type as ToBottomSheetFragment but a different action id, so one
   * launcher can open either destination.
   */
  private data class ToBottomSheetScreen(
    public val launcher: BottomSheetLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toBottomSheetScreen

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
   * Same Bundle-building logic as the bottom sheet directions, applied to a
   * DeviceSelectorLauncher.
   */
  private data class ToDeviceSelectorFragment(
    public val launcher: DeviceSelectorLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toDeviceSelectorFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DeviceSelectorLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceSelectorLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceSelectorLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same Bundle-building logic, applied to a RecipientContactPermissionLauncher.
   */
  private data class ToRecipientContactPermission(
    public val launcher: RecipientContactPermissionLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toRecipientContactPermission

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RecipientContactPermissionLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecipientContactPermissionLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(RecipientContactPermissionLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so the concrete direction classes stay
   * private to this file.
   */
  public companion object {
    public fun toDeviceSelectorFragment(launcher: DeviceSelectorLauncher): NavDirections =
        ToDeviceSelectorFragment(launcher)

    public fun toRecipientContactPermission(launcher: RecipientContactPermissionLauncher):
        NavDirections = ToRecipientContactPermission(launcher)

    public fun toBottomSheetFragment(launcher: BottomSheetLauncher): NavDirections =
        ToBottomSheetFragment(launcher)

    /**
     * Pairs with toBottomSheetFragment: both take a BottomSheetLauncher, and only the resulting
     * action id differs.
     */
    public fun toBottomSheetScreen(launcher: BottomSheetLauncher): NavDirections =
        ToBottomSheetScreen(launcher)
  }
}
