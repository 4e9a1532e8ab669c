/*
 * Carries the OTP verification screen's single required argument, a launcher, to and from a Bundle
 * or a SavedStateHandle under the key "launcher". toBundle and fromBundle are a pair, as are
 * toSavedStateHandle and fromSavedStateHandle: the reader only finds the value if the writer used
 * the same key. Both readers reject a missing key and a null value with IllegalArgumentException,
 * using different messages, so a caller can tell the two cases apart.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.verifyCode

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class AddPhoneNumberVerifyOtpFragmentArgs(
  public val launcher: AddPhoneNumberVerifyOtpLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // AddPhoneNumberVerifyOtpLauncher is declared Parcelable, so this first branch is the one
    // taken; the Serializable and throwing branches only matter if that declaration changes.
    if (Parcelable::class.java.isAssignableFrom(AddPhoneNumberVerifyOtpLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddPhoneNumberVerifyOtpLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(AddPhoneNumberVerifyOtpLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AddPhoneNumberVerifyOtpLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddPhoneNumberVerifyOtpLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(AddPhoneNumberVerifyOtpLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddPhoneNumberVerifyOtpFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal the launcher's Parcelable class when it
      // is read below.
      bundle.classLoader = AddPhoneNumberVerifyOtpFragmentArgs::class.java.classLoader
      val __launcher : AddPhoneNumberVerifyOtpLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(AddPhoneNumberVerifyOtpLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(AddPhoneNumberVerifyOtpLauncher::class.java)) {
          // A single get covers both the Parcelable and the Serializable case, because the cast to
          // the launcher type does the checking.
          __launcher = bundle.get("launcher") as AddPhoneNumberVerifyOtpLauncher?
        } else {
          throw UnsupportedOperationException(AddPhoneNumberVerifyOtpLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Reached only when the key exists but holds null, for example after a caller put null
        // under "launcher".
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A Bundle without the key at all lands here, since the argument has no default to fall
        // back on.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return AddPhoneNumberVerifyOtpFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AddPhoneNumberVerifyOtpFragmentArgs {
      val __launcher : AddPhoneNumberVerifyOtpLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(AddPhoneNumberVerifyOtpLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(AddPhoneNumberVerifyOtpLauncher::class.java)) {
          // The indexed get infers the launcher type from the declared variable, so no explicit
          // cast is needed here.
          __launcher = savedStateHandle["launcher"]
        } else {
          throw UnsupportedOperationException(AddPhoneNumberVerifyOtpLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return AddPhoneNumberVerifyOtpFragmentArgs(__launcher)
    }
  }
}
