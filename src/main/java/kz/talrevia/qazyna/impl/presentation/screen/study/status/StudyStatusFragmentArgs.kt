/*
 * Wraps the status screen's one required navigation argument, launcher, and converts it to and
 * from a Bundle or a SavedStateHandle under the key "launcher". Each direction checks at runtime
 * whether StatusLauncher is Parcelable or Serializable to pick how it is stored. Reading fails
 * with IllegalArgumentException when the key is absent or holds null.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.status

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

internal data class StudyStatusFragmentArgs(
  val launcher: StatusLauncher
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is written with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(StatusLauncher::class.java)) {
      __result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StatusLauncher::class.java)) {
      __result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      // The check is on the StatusLauncher class, not on the instance, so either every call
      // reaches this throw or none does.
      throw UnsupportedOperationException(StatusLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(StatusLauncher::class.java)) {
      __result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StatusLauncher::class.java)) {
      __result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(StatusLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StudyStatusFragmentArgs {
      // The bundle's class loader is set to this class's loader so that bundle.get can rebuild a
      // StatusLauncher from its stored form.
      bundle.classLoader = StudyStatusFragmentArgs::class.java.classLoader
      val __launcher : StatusLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(StatusLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(StatusLauncher::class.java)) {
          // The cast is to a nullable type, so a stored null passes the cast and is rejected by
          // the explicit check below with a clearer message.
          __launcher = bundle.get("launcher") as StatusLauncher?
        } else {
          throw UnsupportedOperationException(StatusLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return StudyStatusFragmentArgs(__launcher)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StudyStatusFragmentArgs {
      val __launcher : StatusLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(StatusLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(StatusLauncher::class.java)) {
          __launcher = savedStateHandle.get<StatusLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(StatusLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return StudyStatusFragmentArgs(__launcher)
    }
  }
}
