/*
 * Converts the VLink screen's only navigation argument, a VLinkLauncher, between VLinkFragmentArgs
 * and the Bundle or SavedStateHandle forms, always under the key "launcher". toBundle and
 * toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it back. Every
 * path checks at runtime whether VLinkLauncher is Parcelable or Serializable; VLinkLauncher is
 * Parcelable, so the first branch is the one taken. Readers reject a missing key or a null value
 * with IllegalArgumentException, so a VLinkFragmentArgs never holds a null launcher.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

public data class VLinkFragmentArgs(
  public val launcher: VLinkLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both would be stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(VLinkLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VLinkLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(VLinkLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(VLinkLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VLinkLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(VLinkLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VLinkFragmentArgs {
      // The class loader is set before reading so the parcelled launcher can be rebuilt with a
      // loader that knows this module's classes.
      bundle.classLoader = VLinkFragmentArgs::class.java.classLoader
      val __launcher : VLinkLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(VLinkLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(VLinkLauncher::class.java)) {
          // The cast accepts null so that a key stored with a null value reaches the explicit
          // check below instead of failing in the cast.
          __launcher = bundle.get("launcher") as VLinkLauncher?
        } else {
          throw UnsupportedOperationException(VLinkLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is treated as an error, the same as a missing key, because
        // the launcher has no default.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return VLinkFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VLinkFragmentArgs {
      val __launcher : VLinkLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(VLinkLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(VLinkLauncher::class.java)) {
          __launcher = savedStateHandle.get<VLinkLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(VLinkLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return VLinkFragmentArgs(__launcher)
    }
  }
}
