/*
 * Builds the navigation action from the rename screen to the info bottom sheet. The companion's
 * toInfoBottomSheet wraps an ImeiInfoBottomSheetLauncher in a private NavDirections. Its actionId
 * is R.id.toInfoBottomSheet, and its arguments store the launcher under "launcher", so the
 * destination has to read that same key.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.rename

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher

class ImeiRenameDeviceFragmentDirections private constructor() {

  private data class ToInfoBottomSheet(
    val launcher: ImeiInfoBottomSheetLauncher,
  ) : NavDirections {

    override val actionId: Int = R.id.toInfoBottomSheet

    /**
     * The bundle is rebuilt on every read of arguments, and it throws
     * UnsupportedOperationException if the launcher type is neither Parcelable nor Serializable.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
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

  companion object {
    fun toInfoBottomSheet(launcher: ImeiInfoBottomSheetLauncher): NavDirections =
        ToInfoBottomSheet(launcher)
  }
}
