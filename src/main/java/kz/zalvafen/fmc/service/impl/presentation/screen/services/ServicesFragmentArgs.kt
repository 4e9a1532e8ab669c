/*
 * Converts the single launcher argument of the services screen between a ServicesFragmentArgs
 * object and a Bundle or SavedStateHandle, always under the key "launcher". Writing chooses
 * Parcelable or Serializable storage by checking the FwaServicesLauncher class at runtime. Reading
 * throws when the key is absent or holds null, so a built instance always has a launcher.
 */
package kz.zalvafen.fmc.service.impl.presentation.screen.services

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.fmc.service.api.presentation.screen.services.FwaServicesLauncher

data class ServicesFragmentArgs(
  val launcher: FwaServicesLauncher,
) : NavArgs {
  /**
   * The check is made on the declared type, not on the instance. If FwaServicesLauncher implements
   * Parcelable, the launcher is stored as Parcelable; otherwise it is stored as Serializable. If
   * the type implements neither, every call throws.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(FwaServicesLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FwaServicesLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(FwaServicesLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same type check and key as toBundle, so a handle built here can be read back by
   * fromSavedStateHandle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(FwaServicesLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FwaServicesLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(FwaServicesLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ServicesFragmentArgs {
      // The bundle needs this class loader to rebuild a launcher class from this module when it
      // unpacks parcelled values.
      bundle.setClassLoader(ServicesFragmentArgs::class.java.classLoader)
      val __launcher : FwaServicesLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(FwaServicesLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(FwaServicesLauncher::class.java)) {
          // The value is read untyped and cast to the nullable type, so a stored null passes this
          // cast and is rejected just below.
          __launcher = bundle.get("launcher") as FwaServicesLauncher?
        } else {
          throw UnsupportedOperationException(FwaServicesLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no fallback value, so a bundle without the key cannot produce arguments.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return ServicesFragmentArgs(__launcher)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ServicesFragmentArgs {
      val __launcher : FwaServicesLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(FwaServicesLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(FwaServicesLauncher::class.java)) {
          // Follows the same rules as fromBundle: the key must be present and its value non-null,
          // or an exception is thrown.
          __launcher = savedStateHandle.get<FwaServicesLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(FwaServicesLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return ServicesFragmentArgs(__launcher)
    }
  }
}
