/*
 * Carries the roaming form fragment's single required argument, a RoamingFormLauncher, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "launcher". Writing stores
 * it as Parcelable if the launcher class implements Parcelable, otherwise as Serializable. If it
 * implements neither, writing throws UnsupportedOperationException. Reading applies the same type
 * check, then throws IllegalArgumentException if the key is absent or holds null. Writers and
 * readers must use the same key string for a round trip to work.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.roaming.api.presentation.screen.form.RoamingFormLauncher

data class RoamingFormFragmentArgs(
  val launcher: RoamingFormLauncher,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the instance, so every launcher takes the same
    // branch. Parcelable wins if both interfaces are implemented.
    if (Parcelable::class.java.isAssignableFrom(RoamingFormLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RoamingFormLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(RoamingFormLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Returns a new handle that holds only the launcher, following the same type rule as toBundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RoamingFormLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RoamingFormLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(RoamingFormLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RoamingFormFragmentArgs {
      // The class loader is set so that the launcher's class can be resolved when the bundle
      // unpacks it.
      bundle.setClassLoader(RoamingFormFragmentArgs::class.java.classLoader)
      val __launcher : RoamingFormLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(RoamingFormLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(RoamingFormLauncher::class.java)) {
          // A value of some other type under this key fails this cast with ClassCastException
          // instead of reaching the null check.
          __launcher = bundle.get("launcher") as RoamingFormLauncher?
        } else {
          throw UnsupportedOperationException(RoamingFormLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key may still hold null, for example if it was put explicitly. That case is
        // rejected separately from a missing key.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return RoamingFormFragmentArgs(__launcher)
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle. It has no class loader step and the same two
     * failure cases.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RoamingFormFragmentArgs {
      val __launcher : RoamingFormLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(RoamingFormLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(RoamingFormLauncher::class.java)) {
          __launcher = savedStateHandle["launcher"]
        } else {
          throw UnsupportedOperationException(RoamingFormLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return RoamingFormFragmentArgs(__launcher)
    }
  }
}
