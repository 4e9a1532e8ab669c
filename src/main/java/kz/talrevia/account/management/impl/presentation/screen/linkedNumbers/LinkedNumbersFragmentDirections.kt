/*
 * Builds the navigation directions for the linked-numbers screen. Actions without arguments return
 * an ActionOnlyNavDirections with their resource id. The rename and bottom-sheet actions each wrap
 * their launcher in a private data class. That class's arguments getter packs the launcher into a
 * Bundle under the key "launcher".
 */
package kz.talrevia.account.management.impl.presentation.screen.linkedNumbers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.presentation.screen.rename.RenameManagedAccountLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher

/**
 * The private constructor means this class is never instantiated, so callers go through the
 * companion functions.
 */
public class LinkedNumbersFragmentDirections private constructor() {

  public companion object {
    public fun toAddPhoneNumberSetNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toAddPhoneNumberSetNameFragment)

    public fun toRenameManagedAccountFragment(launcher: RenameManagedAccountLauncher): NavDirections
        = ToRenameManagedAccountFragment(launcher)

    public fun toAddManagedPhoneNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toAddManagedPhoneNumberFragment)

    public fun toBottomSheetScreen(launcher: BottomSheetLauncher): NavDirections =
        ToBottomSheetScreen(launcher)

    public fun toLinkedNumbersMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.toLinkedNumbersMenuFragment)
  }

  /**
   * Being a data class gives value equality, so two directions built from equal launchers compare
   * equal.
   */
  private data class ToRenameManagedAccountFragment(
    public val launcher: RenameManagedAccountLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toRenameManagedAccountFragment

    /**
     * Each read of arguments builds a new Bundle. The check uses the declared launcher type rather
     * than the runtime object, so the same branch is taken for every instance.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both Parcelable and Serializable is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RenameManagedAccountLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RenameManagedAccountLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // This is thrown only when arguments is read, not when toRenameManagedAccountFragment
          // creates the direction.
          throw UnsupportedOperationException(RenameManagedAccountLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Follows the same pattern as ToRenameManagedAccountFragment, storing the BottomSheetLauncher
   * under the same "launcher" key.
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
}
