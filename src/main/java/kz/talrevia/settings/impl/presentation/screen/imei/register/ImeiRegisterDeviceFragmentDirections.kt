/*
 * Builds the navigation action toInfoBottomSheet, which carries an ImeiInfoBottomSheetLauncher in
 * its arguments under the key "launcher". The outer constructor and the data class are private, so
 * callers can get this action only through the companion factory.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher

class ImeiRegisterDeviceFragmentDirections private constructor() {
  private data class ToInfoBottomSheet(
    public val launcher: ImeiInfoBottomSheetLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toInfoBottomSheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, then Serializable. If the launcher class implements
        // neither, reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ImeiInfoBottomSheetLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImeiInfoBottomSheetLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(ImeiInfoBottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toInfoBottomSheet(launcher: ImeiInfoBottomSheetLauncher): NavDirections =
        ToInfoBottomSheet(launcher)
  }
}
