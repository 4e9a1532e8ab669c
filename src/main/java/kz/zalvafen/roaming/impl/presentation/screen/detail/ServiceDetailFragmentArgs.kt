/*
 * Holds the one required launcher argument of the service detail screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "launcher". Each conversion first checks
 * whether ServiceDetailLauncher, as a declared type, is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither. The from-methods throw IllegalArgumentException
 * if the key is missing or holds null. This means any stored launcher must have been written by a
 * to-method or under the same key.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.roaming.api.presentation.screen.detail.ServiceDetailLauncher

public data class ServiceDetailFragmentArgs(
  public val launcher: ServiceDetailLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared type, not at the instance, so every call takes the same
    // branch. Parcelable is tried first, so a type that implements both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(ServiceDetailLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
      // Uses the same "launcher" key as toBundle and both from-methods.
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(ServiceDetailLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ServiceDetailFragmentArgs {
      // Sets the bundle's class loader so that the launcher's class can be resolved when the
      // stored value is read back.
      bundle.classLoader = ServiceDetailFragmentArgs::class.java.classLoader
      val __launcher : ServiceDetailLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
          // bundle.get returns an untyped value. The cast to a nullable type lets a stored null
          // reach the null check below, while a value of another type fails here with a
          // ClassCastException.
          __launcher = bundle.get("launcher") as ServiceDetailLauncher?
        } else {
          throw UnsupportedOperationException(ServiceDetailLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key and a null value are rejected separately, with different messages.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return ServiceDetailFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ServiceDetailFragmentArgs {
      // Mirrors fromBundle, but reads through the handle's typed get and sets no class loader.
      val __launcher : ServiceDetailLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
          __launcher = savedStateHandle.get<ServiceDetailLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(ServiceDetailLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return ServiceDetailFragmentArgs(__launcher)
    }
  }
}
