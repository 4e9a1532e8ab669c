/*
 * Converts the one required launcher argument of the email details destination to a Bundle or a
 * SavedStateHandle and back, always under the key "launcher". Both the writers and the readers
 * choose the storage form by checking at runtime whether EmailDetailsLauncher implements
 * Parcelable or Serializable, testing Parcelable first. When it implements neither, they throw
 * UnsupportedOperationException. The readers also reject a missing key or a null value with
 * IllegalArgumentException, so any EmailDetailsFragmentArgs they build holds a non-null launcher.
 */
package kz.talrevia.settings.impl.presentation.screen.email.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class EmailDetailsFragmentArgs(
  val launcher: EmailDetailsLauncher
) : NavArgs {
  /**
   * The check uses the declared class, not the instance, so every call takes the same branch. A
   * type that implements both interfaces is stored as Parcelable.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(EmailDetailsLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EmailDetailsLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      // An enum launcher never gets here, because every enum class is Serializable and takes the
      // branch above.
      throw UnsupportedOperationException(EmailDetailsLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same key and the same branch order, so fromSavedStateHandle reads
   * back what this writes.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(EmailDetailsLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EmailDetailsLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(EmailDetailsLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EmailDetailsFragmentArgs {
      // The loader is set before any read so that the Bundle can unparcel the app's launcher
      // class; the default loader may fail to find it.
      bundle.classLoader = EmailDetailsFragmentArgs::class.java.classLoader
      val __launcher : EmailDetailsLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(EmailDetailsLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(EmailDetailsLauncher::class.java)) {
          // The nullable cast turns a stored null into null. A stored value of some other type
          // throws ClassCastException here.
          __launcher = bundle.get("launcher") as EmailDetailsLauncher?
        } else {
          throw UnsupportedOperationException(EmailDetailsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value, such as one written by
        // putParcelable("launcher", null), is rejected here rather than giving args with a null
        // launcher.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no fallback value, so the caller must always supply the launcher.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return EmailDetailsFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailDetailsFragmentArgs {
      val __launcher : EmailDetailsLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(EmailDetailsLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(EmailDetailsLauncher::class.java)) {
          __launcher = savedStateHandle.get<EmailDetailsLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(EmailDetailsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return EmailDetailsFragmentArgs(__launcher)
    }
  }
}
