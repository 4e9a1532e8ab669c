/*
 * Carries the scene screen's one required navigation argument, a launcher, to and from a Bundle or
 * a SavedStateHandle under the key "launcher". The writers, toBundle and toSavedStateHandle,
 * choose Parcelable or Serializable storage by checking the launcher's declared type, and throw
 * UnsupportedOperationException when it is neither. The readers, fromBundle and
 * fromSavedStateHandle, reverse this and reject a missing key or a null value with
 * IllegalArgumentException, so a read that succeeds always holds a non-null launcher. Writers and
 * readers must use the same key for a round trip to work.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.gamification.asyq.api.presentation.screen.scene.AsyqSceneLauncher

public data class AsyqSceneFragmentArgs(
    public val launcher: AsyqSceneLauncher,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, not on this instance, so every launcher takes the same
    // branch. If the type is both Parcelable and Serializable, it is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AsyqSceneLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AsyqSceneLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(AsyqSceneLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AsyqSceneLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AsyqSceneLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(AsyqSceneLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AsyqSceneFragmentArgs {
      // The class loader is set before reading so the Bundle can recreate the launcher's class
      // when it unparcels it.
      bundle.setClassLoader(AsyqSceneFragmentArgs::class.java.classLoader)
      val __launcher : AsyqSceneLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(AsyqSceneLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(AsyqSceneLauncher::class.java)) {
          // bundle.get is untyped. The cast to a nullable launcher lets a stored null pass through
          // to the explicit null check below, while a value of another type fails here with
          // ClassCastException.
          __launcher = bundle.get("launcher") as AsyqSceneLauncher?
        } else {
          throw UnsupportedOperationException(AsyqSceneLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null value is rejected even though the key is present, which keeps the constructor's
        // launcher non-null.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key is an error and not a default, because the argument has no fallback value.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return AsyqSceneFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AsyqSceneFragmentArgs {
      val __launcher : AsyqSceneLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(AsyqSceneLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(AsyqSceneLauncher::class.java)) {
          __launcher = savedStateHandle.get<AsyqSceneLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(AsyqSceneLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return AsyqSceneFragmentArgs(__launcher)
    }
  }
}
