/*
 * Carries the single required transfers launcher between screens as navigation arguments. toBundle
 * and toSavedStateHandle write it under the key "launcher", and the companion's fromBundle and
 * fromSavedStateHandle read it back into a new instance. The writers pick Parcelable or
 * Serializable from the declared TransfersLauncher class. The readers accept either form and
 * reject a missing key or a null value, so every instance holds a non-null launcher.
 */
package kz.zalvafen.transfers.impl.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.transfers.api.presentation.TransfersLauncher

public data class TransfersFragmentArgs(
  public val launcher: TransfersLauncher
) : NavArgs {
  /**
   * Keys written here must stay "launcher" to match what fromBundle and fromSavedStateHandle read
   * back.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not on the instance. Parcelable is checked first, so a
    // launcher type that implements both is always written as Parcelable. A type with neither
    // throws before anything is put.
    if (Parcelable::class.java.isAssignableFrom(TransfersLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TransfersLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(TransfersLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    // This uses the same branch order as toBundle, so both forms store the launcher identically
    // under the same key.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TransfersLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TransfersLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(TransfersLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TransfersFragmentArgs {
      // Gives the Bundle this class's loader, so it can resolve the launcher's class when it
      // unmarshals the stored value.
      bundle.setClassLoader(TransfersFragmentArgs::class.java.classLoader)
      val __launcher : TransfersLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(TransfersLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(TransfersLauncher::class.java)) {
          // Whichever form was stored, the value is cast back to TransfersLauncher. A value of
          // some other type fails here with a ClassCastException.
          __launcher = bundle.get("launcher") as TransfersLauncher?
        } else {
          throw UnsupportedOperationException(TransfersLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is refused, just as a missing key is below.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return TransfersFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransfersFragmentArgs {
      // This mirrors fromBundle's checks and messages; no class loader is set before reading from
      // the handle.
      val __launcher : TransfersLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(TransfersLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(TransfersLauncher::class.java)) {
          __launcher = savedStateHandle.get<TransfersLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(TransfersLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return TransfersFragmentArgs(__launcher)
    }
  }
}
