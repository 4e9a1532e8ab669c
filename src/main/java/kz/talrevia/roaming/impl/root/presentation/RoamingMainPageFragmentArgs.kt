/*
 * Carries the optional RoamingMainPageLauncher argument of the roaming main page between
 * navigation and the screen. It converts the launcher to and from a Bundle or a SavedStateHandle
 * under the key "launcher". The write methods choose Parcelable or Serializable storage by
 * checking the launcher class at runtime; RoamingMainPageLauncher is Parcelable, so the Parcelable
 * branch is the one taken. The read methods return a null launcher when the key is absent.
 */
package kz.talrevia.roaming.impl.root.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * launcher defaults to null, so the args can be built with no values and read back from an empty
 * bundle.
 */
data class RoamingMainPageFragmentArgs(
  val launcher: RoamingMainPageLauncher? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // If the class were neither Parcelable nor Serializable, nothing would be written and the
    // bundle would stay empty.
    if (Parcelable::class.java.isAssignableFrom(RoamingMainPageLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(RoamingMainPageLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RoamingMainPageLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(RoamingMainPageLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RoamingMainPageFragmentArgs {
      // Setting the class loader lets the bundle unparcel this module's launcher class when it is
      // read below.
      bundle.classLoader = RoamingMainPageFragmentArgs::class.java.classLoader
      val __launcher : RoamingMainPageLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(RoamingMainPageLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(RoamingMainPageLauncher::class.java)) {
          // A null stored under the key gives a null launcher, the same result as a missing key.
          __launcher = bundle.get("launcher") as RoamingMainPageLauncher?
        } else {
          throw UnsupportedOperationException(RoamingMainPageLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __launcher = null
      }
      return RoamingMainPageFragmentArgs(__launcher)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RoamingMainPageFragmentArgs {
      val __launcher : RoamingMainPageLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(RoamingMainPageLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(RoamingMainPageLauncher::class.java)) {
          __launcher = savedStateHandle.get<RoamingMainPageLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(RoamingMainPageLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __launcher = null
      }
      return RoamingMainPageFragmentArgs(__launcher)
    }
  }
}
