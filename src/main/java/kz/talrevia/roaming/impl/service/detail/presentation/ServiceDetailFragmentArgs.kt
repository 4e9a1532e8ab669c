/*
 * Carries the one required navigation argument of the service detail destination, launcher, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "launcher". The writers
 * choose between the Parcelable and Serializable forms by checking which interface the
 * ServiceDetailLauncher class implements. The readers run the same check and reject a missing or
 * null value with IllegalArgumentException. So every instance that is built holds a non-null
 * launcher.
 */
package kz.talrevia.roaming.impl.service.detail.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class ServiceDetailFragmentArgs(
  public val launcher: ServiceDetailLauncher,
) : NavArgs {
  /**
   * The check looks at the declared class, not at the instance, so every call takes the same
   * branch. Parcelable is tested first, so a type that implements both interfaces is stored as
   * Parcelable.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      // This is reached only when ServiceDetailLauncher implements neither interface, and then the
      // Bundle is never returned.
      throw UnsupportedOperationException(ServiceDetailLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same key and the same branch order, for callers that read arguments
   * through a SavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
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
      // The class loader is set before reading so that the stored Parcelable or Serializable value
      // can be rebuilt with this module's classes.
      bundle.setClassLoader(ServiceDetailFragmentArgs::class.java.getClassLoader())
      val __launcher : ServiceDetailLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
          __launcher = bundle.get("launcher") as ServiceDetailLauncher?
        } else {
          throw UnsupportedOperationException(ServiceDetailLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return ServiceDetailFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ServiceDetailFragmentArgs {
      // Follows fromBundle's rules but reads from the handle, so no class loader is set here.
      val __launcher : ServiceDetailLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(ServiceDetailLauncher::class.java)) {
          __launcher = savedStateHandle["launcher"]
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
