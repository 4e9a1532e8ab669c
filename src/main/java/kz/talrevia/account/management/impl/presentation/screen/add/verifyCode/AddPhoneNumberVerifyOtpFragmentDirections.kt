/*
 * Builds navigation commands out of the OTP verification screen. The companion factory wraps an
 * AddPhoneNumberSetNameLauncher in a private NavDirections object, so callers only see the
 * interface. The navigation controller reads actionId to pick the route and reads arguments to get
 * a Bundle that holds the launcher under "launcher".
 */
package kz.talrevia.account.management.impl.presentation.screen.add.verifyCode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.presentation.screen.add.setName.AddPhoneNumberSetNameLauncher

public class AddPhoneNumberVerifyOtpFragmentDirections private constructor() {
  private data class ToAddPhoneNumberSetNameFragment(
    public val launcher: AddPhoneNumberSetNameLauncher,
  ) : NavDirections {
    /**
     * This id has to match an action declared in the navigation graph, or navigating with these
     * directions fails at runtime.
     */
    public override val actionId: Int = R.id.toAddPhoneNumberSetNameFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // This mirrors the write logic in the argument class: Parcelable is checked before
        // Serializable, and any other type throws.
        if (Parcelable::class.java.isAssignableFrom(AddPhoneNumberSetNameLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddPhoneNumberSetNameLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException(AddPhoneNumberSetNameLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toAddPhoneNumberSetNameFragment(launcher: AddPhoneNumberSetNameLauncher):
        NavDirections = ToAddPhoneNumberSetNameFragment(launcher)
  }
}
