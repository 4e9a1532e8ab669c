/*
 * Carries the one required launcher argument of the recipient addition screen between navigation
 * and the fragment, in both directions. toBundle and toSavedStateHandle store it under the key
 * "launcher", and fromBundle and fromSavedStateHandle read that same key back, so the key string
 * must match in all four methods. Reading throws IllegalArgumentException when the key is absent
 * or holds null, because the argument has no default value.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.addition

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class RecipientAdditionFragmentArgs(
  val launcher: RecipientAdditionLauncher
) : NavArgs {
  /**
   * The cast warning is suppressed because a runtime type check picks the branch.
   * RecipientAdditionLauncher implements Parcelable, so the first branch stores it with
   * putParcelable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(RecipientAdditionLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle, but puts the launcher into a fresh SavedStateHandle under the same key that
   * fromSavedStateHandle reads.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(RecipientAdditionLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecipientAdditionFragmentArgs {
      // The class loader is set first so that the Parcelable launcher can be rebuilt through its
      // CREATOR when the bundle is read.
      bundle.setClassLoader(RecipientAdditionFragmentArgs::class.java.classLoader)
      val __launcher : RecipientAdditionLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java)) {
          __launcher = bundle.get("launcher") as RecipientAdditionLauncher?
        } else {
          throw UnsupportedOperationException(RecipientAdditionLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that exists but holds null is rejected with its own message, separate from the
        // message for a missing key.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return RecipientAdditionFragmentArgs(__launcher)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecipientAdditionFragmentArgs {
      // Makes the same checks as fromBundle: a missing key and a null value each throw
      // IllegalArgumentException.
      val __launcher : RecipientAdditionLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(RecipientAdditionLauncher::class.java)) {
          __launcher = savedStateHandle.get<RecipientAdditionLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(RecipientAdditionLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return RecipientAdditionFragmentArgs(__launcher)
    }
  }
}
