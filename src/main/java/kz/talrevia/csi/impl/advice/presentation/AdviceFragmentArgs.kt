/*
 * Holds the one required launcher argument of the advice screen and moves it in and out of a
 * Bundle or a SavedStateHandle under the key "launcher". The two writers put the value, and the
 * two companion readers take it back and rebuild the args. Every path first checks at runtime
 * whether AdviceLauncher is Parcelable or Serializable, and throws UnsupportedOperationException
 * when it is neither. The readers also throw IllegalArgumentException when the key is absent or
 * holds null.
 */
package kz.talrevia.csi.impl.advice.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.talrevia.csi.api.advice.presentation.navigation.AdviceLauncher

data class AdviceFragmentArgs(
  val launcher: AdviceLauncher
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared AdviceLauncher type, not on the instance; if the type is both
    // Parcelable and Serializable, the Parcelable branch is taken.
    if (Parcelable::class.java.isAssignableFrom(AdviceLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AdviceLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(AdviceLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle but stores into a SavedStateHandle, so the same key and type rules apply.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AdviceLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AdviceLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(AdviceLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AdviceFragmentArgs {
      // Points the bundle at this class's loader so that a stored Parcelable or Serializable of an
      // app type can be rebuilt when it is read.
      bundle.classLoader = AdviceFragmentArgs::class.java.classLoader
      val __launcher : AdviceLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(AdviceLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(AdviceLauncher::class.java)) {
          __launcher = bundle.get("launcher") as AdviceLauncher?
        } else {
          throw UnsupportedOperationException(AdviceLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected the same way as a missing key, only
        // with a different message.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return AdviceFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AdviceFragmentArgs {
      val __launcher : AdviceLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(AdviceLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(AdviceLauncher::class.java)) {
          __launcher = savedStateHandle.get<AdviceLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(AdviceLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return AdviceFragmentArgs(__launcher)
    }
  }
}
