/*
 * Packs and unpacks the single EmailEditorLauncher navigation argument under the key "launcher",
 * for both a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write the launcher,
 * and the companion's fromBundle and fromSavedStateHandle read it back. The readers reject a
 * missing key or a stored null with IllegalArgumentException. Each path chooses Parcelable or
 * Serializable storage by checking the launcher class at runtime, and because EmailEditorLauncher
 * is Parcelable, the Parcelable branch is the one taken. Writers and readers must share the same
 * key string for a round trip to work.
 */
package kz.talrevia.settings.impl.presentation.screen.email.editor

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class EmailEditorFragmentArgs(
  val launcher: EmailEditorLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is stored through
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(EmailEditorLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EmailEditorLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(EmailEditorLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(EmailEditorLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EmailEditorLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(EmailEditorLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EmailEditorFragmentArgs {
      // The class loader is set so the Bundle can unmarshal the parcelized launcher class from
      // this module.
      bundle.setClassLoader(EmailEditorFragmentArgs::class.java.classLoader)
      val __launcher : EmailEditorLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(EmailEditorLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(EmailEditorLauncher::class.java)) {
          // The value is cast to a nullable type and then checked, so a key that is present but
          // holds null gets its own message, separate from a missing key.
          __launcher = bundle.get("launcher") as EmailEditorLauncher?
          if (__launcher == null) {
            throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(EmailEditorLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // There is no default value, so a caller that navigates without the launcher fails here
        // rather than receiving a half-built args object.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return EmailEditorFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailEditorFragmentArgs {
      val __launcher : EmailEditorLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(EmailEditorLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(EmailEditorLauncher::class.java)) {
          // The typed get casts without checking, so a value of another type under this key would
          // fail only where it is later used as a launcher.
          __launcher = savedStateHandle.get<EmailEditorLauncher?>("launcher")
          if (__launcher == null) {
            throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(EmailEditorLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return EmailEditorFragmentArgs(__launcher)
    }
  }
}
