/*
 * Converts the current-conditions screen's single required launcher argument between a typed
 * object and either a navigation Bundle or a SavedStateHandle. toBundle and toSavedStateHandle
 * write it under the key "launcher", and fromBundle and fromSavedStateHandle read it back from
 * that same key, so the key must match on both sides. Each path checks at run time whether
 * CurrentConditionsLauncher is Parcelable or Serializable and stores it the matching way, throwing
 * UnsupportedOperationException if it is neither.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.current

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.talrevia.tariff.api.presentation.screen.conditions.current.CurrentConditionsLauncher

public data class CurrentConditionsFragmentArgs(
  public val launcher: CurrentConditionsLauncher,
) : NavArgs {
  /**
   * Builds the arguments Bundle for opening this screen; fromBundle is the reverse.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a launcher type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(CurrentConditionsLauncher::class.java)) {
        result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CurrentConditionsLauncher::class.java)) {
        result.putSerializable("launcher", this.launcher as Serializable)
    } else {
        throw UnsupportedOperationException(CurrentConditionsLauncher::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and type checks as toBundle, but stores into a SavedStateHandle that
   * fromSavedStateHandle reads back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CurrentConditionsLauncher::class.java)) {
        result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CurrentConditionsLauncher::class.java)) {
        result.set("launcher", this.launcher as Serializable)
    } else {
        throw UnsupportedOperationException(CurrentConditionsLauncher::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CurrentConditionsFragmentArgs {
      // The class loader is set before reading so the Bundle can rebuild the launcher's own class
      // when it unparcels the value.
      bundle.setClassLoader(CurrentConditionsFragmentArgs::class.java.classLoader)
      val __launcher : CurrentConditionsLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(CurrentConditionsLauncher::class.java) ||
                Serializable::class.java.isAssignableFrom(CurrentConditionsLauncher::class.java)) {
          // Both storage kinds are read the same way, because get returns whatever was stored and
          // the cast restores the launcher type.
          __launcher = bundle.get("launcher") as CurrentConditionsLauncher?
        } else {
          throw UnsupportedOperationException(CurrentConditionsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so launcher is
        // never null.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a Bundle without the key cannot produce arguments.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return CurrentConditionsFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CurrentConditionsFragmentArgs {
      val __launcher : CurrentConditionsLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(CurrentConditionsLauncher::class.java) ||
                Serializable::class.java.isAssignableFrom(CurrentConditionsLauncher::class.java)) {
          __launcher = savedStateHandle.get<CurrentConditionsLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(CurrentConditionsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return CurrentConditionsFragmentArgs(__launcher)
    }
  }
}
