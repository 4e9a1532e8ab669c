/*
 * Carries the screen's one required argument, a ResourceTransferMainLauncher, and moves it into
 * and out of a Bundle or a SavedStateHandle under the key "launcher". Writing tries the Parcelable
 * path first and the Serializable path second, and it decides by the declared launcher type rather
 * than by the runtime object. Reading checks that the key exists and holds a non-null value, and
 * throws IllegalArgumentException otherwise. A value written by toBundle or toSavedStateHandle can
 * be read back by the matching from method.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.main

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.talrevia.resource.transfer.api.presentation.screen.main.ResourceTransferMainLauncher

data class ResourceTransferMainFragmentArgs(
  val launcher: ResourceTransferMainLauncher,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, so it gives the same answer for every launcher
    // instance; if that type extends Parcelable, the Serializable branch is never reached.
    if (Parcelable::class.java.isAssignableFrom(ResourceTransferMainLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResourceTransferMainLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(ResourceTransferMainLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ResourceTransferMainLauncher::class.java)) {
      // Uses the same key as toBundle, so fromSavedStateHandle can read the value back.
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResourceTransferMainLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(ResourceTransferMainLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResourceTransferMainFragmentArgs {
      // Set before reading so the Bundle can load the launcher's class when it unparcels or
      // deserializes the value.
      bundle.classLoader = ResourceTransferMainFragmentArgs::class.java.classLoader
      val __launcher : ResourceTransferMainLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(ResourceTransferMainLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(ResourceTransferMainLauncher::class.java)) {
          // A stored value of another type fails this cast with ClassCastException rather than
          // IllegalArgumentException.
          __launcher = bundle.get("launcher") as ResourceTransferMainLauncher?
        } else {
          throw UnsupportedOperationException(ResourceTransferMainLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, separately from the missing-key
        // case below.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return ResourceTransferMainFragmentArgs(__launcher)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ResourceTransferMainFragmentArgs {
      val __launcher : ResourceTransferMainLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(ResourceTransferMainLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(ResourceTransferMainLauncher::class.java)) {
          __launcher = savedStateHandle.get<ResourceTransferMainLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(ResourceTransferMainLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        // Both failure cases throw before construction, so a returned args object always holds a
        // non-null launcher.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return ResourceTransferMainFragmentArgs(__launcher)
    }
  }
}
