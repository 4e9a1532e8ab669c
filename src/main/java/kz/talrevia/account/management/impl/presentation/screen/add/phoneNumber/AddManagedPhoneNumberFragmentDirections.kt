/*
 * Builds the navigation action from this screen to OTP verification and packs the launcher into a
 * Bundle under the key "launcher". Both the outer constructor and the inner data class are
 * private, so callers can only go through the companion factory.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.phoneNumber

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.presentation.screen.add.verifyCode.AddPhoneNumberVerifyOtpLauncher

internal class AddManagedPhoneNumberFragmentDirections private constructor() {
  private data class ToAddPhoneNumberVerifyOtpFragment(
    public val launcher: AddPhoneNumberVerifyOtpLauncher,
  ) : NavDirections {
    /**
     * navigate resolves this id against the navigation graph.
     */
    public override val actionId: Int = R.id.toAddPhoneNumberVerifyOtpFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch depends on the launcher's class, and the check runs each time arguments is
        // read. A Parcelable class goes in with putParcelable. Otherwise a Serializable class goes
        // in with putSerializable. If the class is neither, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(AddPhoneNumberVerifyOtpLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddPhoneNumberVerifyOtpLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          throw UnsupportedOperationException("${AddPhoneNumberVerifyOtpLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toAddPhoneNumberVerifyOtpFragment(launcher: AddPhoneNumberVerifyOtpLauncher):
        NavDirections = ToAddPhoneNumberVerifyOtpFragment(launcher)
  }
}
