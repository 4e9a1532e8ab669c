/*
 * Builds the navigation actions that leave the IMEI devices screen: one carries no arguments, and
 * two each carry a launcher object. The class constructor and both argument-carrying types are
 * private, so callers can obtain actions only through the companion's factory functions. When the
 * navigation component reads an action's arguments, that action puts its launcher into a new
 * Bundle under the key "launcher". It picks Parcelable or Serializable storage at runtime from the
 * launcher's declared class.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.devices

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher
import kz.talrevia.settings.impl.presentation.screen.imei.options.ImeiMyDeviceOptionsLauncher

public class ImeiMyDevicesFragmentDirections private constructor() {
  private data class ToInfoBottomSheet(
    public val launcher: ImeiInfoBottomSheetLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toInfoBottomSheet

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check runs on the declared launcher class, not on the instance, and Parcelable is
        // tested first, so a type implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ImeiInfoBottomSheetLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImeiInfoBottomSheetLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // This is reached only when the launcher type implements neither interface, so the
          // failure surfaces when the arguments are read, not at compile time.
          throw UnsupportedOperationException(ImeiInfoBottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToMyDeviceOptions(
    public val launcher: ImeiMyDeviceOptionsLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toMyDeviceOptions

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // This follows the same branch order as ToInfoBottomSheet, applied to the options launcher
        // under the same "launcher" key.
        if (Parcelable::class.java.isAssignableFrom(ImeiMyDeviceOptionsLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImeiMyDeviceOptionsLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(ImeiMyDeviceOptionsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * This action passes no arguments, so the register-device destination gets an empty bundle.
     */
    public fun toRegisterDevice(): NavDirections = ActionOnlyNavDirections(R.id.toRegisterDevice)

    public fun toMyDeviceOptions(launcher: ImeiMyDeviceOptionsLauncher): NavDirections =
        ToMyDeviceOptions(launcher)

    public fun toInfoBottomSheet(launcher: ImeiInfoBottomSheetLauncher): NavDirections =
        ToInfoBottomSheet(launcher)
  }
}
