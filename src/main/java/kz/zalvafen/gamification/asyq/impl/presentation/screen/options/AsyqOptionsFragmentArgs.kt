/*
 * Wraps the single required navigation argument, the launcher, under the key "launcher". It
 * converts the argument to and from either a Bundle or a SavedStateHandle. The write methods
 * choose Parcelable or Serializable storage from the launcher's declared type. The read methods
 * require the key to be present and non-null.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.options

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.gamification.asyq.api.presentation.screen.options.AsyqOptionsLauncher

public data class AsyqOptionsFragmentArgs(
  public val launcher: AsyqOptionsLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check uses the declared class, not the runtime object, so every launcher takes the same
    // branch. Parcelable is tried first, so a type that implements both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AsyqOptionsLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AsyqOptionsLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(AsyqOptionsLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same key and branch order, so fromSavedStateHandle can read back
   * what this writes.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AsyqOptionsLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AsyqOptionsLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(AsyqOptionsLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AsyqOptionsFragmentArgs {
      // Set before reading so that a Parcelable launcher whose class lives in this module can be
      // unparcelled.
      bundle.classLoader = AsyqOptionsFragmentArgs::class.java.classLoader
      val __launcher : AsyqOptionsLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(AsyqOptionsLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(AsyqOptionsLauncher::class.java)) {
          // Both storage kinds are read back with the same untyped get and a cast; a stored value
          // of another type fails here with ClassCastException.
          __launcher = bundle.get("launcher") as AsyqOptionsLauncher?
        } else {
          throw UnsupportedOperationException(AsyqOptionsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so the
        // two cases produce different messages.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return AsyqOptionsFragmentArgs(__launcher)
    }

    /**
     * Applies the same missing-key and null-value checks as fromBundle, each with its own
     * IllegalArgumentException.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AsyqOptionsFragmentArgs {
      val __launcher : AsyqOptionsLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(AsyqOptionsLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(AsyqOptionsLauncher::class.java)) {
          __launcher = savedStateHandle.get<AsyqOptionsLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(AsyqOptionsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return AsyqOptionsFragmentArgs(__launcher)
    }
  }
}
