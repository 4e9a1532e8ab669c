/*
 * Converts one required argument, a ReRegisterDeviceSecondLauncher, between a typed object and a
 * Bundle or SavedStateHandle. toBundle and toSavedStateHandle write it under the key "launcher",
 * and fromBundle and fromSavedStateHandle read it from that same key, so the string must stay
 * identical in all four places. The reading methods throw IllegalArgumentException when the key is
 * absent or maps to null. A caller therefore gets either a complete instance or an exception.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.reregister.second

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class ReRegisterDeviceSecondFragmentArgs(
  public val launcher: ReRegisterDeviceSecondLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check tests the class, not the value, and ReRegisterDeviceSecondLauncher implements
    // Parcelable, so this branch is the one taken and the value goes in through putParcelable.
    if (Parcelable::class.java.isAssignableFrom(ReRegisterDeviceSecondLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReRegisterDeviceSecondLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(ReRegisterDeviceSecondLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle, but puts the launcher object into a SavedStateHandle under the same key.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ReRegisterDeviceSecondLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReRegisterDeviceSecondLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(ReRegisterDeviceSecondLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReRegisterDeviceSecondFragmentArgs {
      // Sets this class's loader on the bundle so the Parcelable launcher can be recreated when
      // the bundle's contents were restored from a Parcel.
      bundle.setClassLoader(ReRegisterDeviceSecondFragmentArgs::class.java.classLoader)
      val __launcher : ReRegisterDeviceSecondLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(ReRegisterDeviceSecondLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(ReRegisterDeviceSecondLauncher::class.java)) {
          // Reads with the untyped get and casts; a value of another type stored under "launcher"
          // throws ClassCastException here, before the null check.
          __launcher = bundle.get("launcher") as ReRegisterDeviceSecondLauncher?
        } else {
          throw UnsupportedOperationException(ReRegisterDeviceSecondLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The local is nullable only to receive the cast; a key that is present but maps to null
        // is rejected, so the returned args always hold a launcher.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return ReRegisterDeviceSecondFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ReRegisterDeviceSecondFragmentArgs {
      val __launcher : ReRegisterDeviceSecondLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(ReRegisterDeviceSecondLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(ReRegisterDeviceSecondLauncher::class.java)) {
          __launcher = savedStateHandle.get<ReRegisterDeviceSecondLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(ReRegisterDeviceSecondLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return ReRegisterDeviceSecondFragmentArgs(__launcher)
    }
  }
}
