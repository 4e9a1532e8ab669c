/*
 * Builds the navigation action to the OTP screen. The companion's toOtpScreen wraps an OtpLauncher
 * in a private NavDirections, which pairs the action id R.id.toOtpScreen with a Bundle holding the
 * launcher under the key "launcher". Because the constructor is private, callers can only go
 * through the companion factory.
 */
package kz.talrevia.settings.impl.presentation.screen.email.editor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.settings.impl.R
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

public class EmailEditorFragmentDirections private constructor() {
  private data class ToOtpScreen(
    val launcher: OtpLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toOtpScreen

    /**
     * A fresh Bundle is built on each read. It throws if OtpLauncher is neither Parcelable nor
     * Serializable.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(OtpLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OtpLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(OtpLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toOtpScreen(launcher: OtpLauncher): NavDirections = ToOtpScreen(launcher)
  }
}
