/*
 * Carries the one required ImeiRenameDeviceLauncher for the rename screen and moves it to and from
 * a Bundle or a SavedStateHandle under the key "launcher". Writing and reading test the launcher
 * type at runtime: Parcelable first, then Serializable, otherwise UnsupportedOperationException.
 * ImeiRenameDeviceLauncher implements Parcelable, so the Parcelable branch is the one that runs.
 * Reading throws IllegalArgumentException when the key is absent or holds null, so the sender must
 * always store a non-null launcher under exactly this key.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.rename

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ImeiRenameDeviceFragmentArgs(
  val launcher: ImeiRenameDeviceLauncher,
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both would be stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ImeiRenameDeviceLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ImeiRenameDeviceLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(ImeiRenameDeviceLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ImeiRenameDeviceLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ImeiRenameDeviceLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(ImeiRenameDeviceLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ImeiRenameDeviceFragmentArgs {
      // Points the bundle at this class's loader so it can find ImeiRenameDeviceLauncher when it
      // unparcels the stored value.
      bundle.classLoader = ImeiRenameDeviceFragmentArgs::class.java.classLoader
      val __launcher : ImeiRenameDeviceLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(ImeiRenameDeviceLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(ImeiRenameDeviceLauncher::class.java)) {
          // The cast targets the nullable type, so a stored null gets past the cast and is
          // rejected by the check below.
          __launcher = bundle.get("launcher") as ImeiRenameDeviceLauncher?
        } else {
          throw UnsupportedOperationException(ImeiRenameDeviceLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is treated as an error, not as a missing value, because the
        // launcher has no default.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return ImeiRenameDeviceFragmentArgs(__launcher)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImeiRenameDeviceFragmentArgs {
      // Uses the same key, branch order and failure rules as fromBundle, but reads from a
      // SavedStateHandle instead.
      val __launcher : ImeiRenameDeviceLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(ImeiRenameDeviceLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(ImeiRenameDeviceLauncher::class.java)) {
          __launcher = savedStateHandle.get<ImeiRenameDeviceLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(ImeiRenameDeviceLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return ImeiRenameDeviceFragmentArgs(__launcher)
    }
  }
}
