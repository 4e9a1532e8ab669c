/*
 * Carries the single required launcher argument of the tariff conditions screen between a
 * navigation Bundle or SavedStateHandle and a typed object. toBundle and toSavedStateHandle write
 * the value under the key "launcher", and fromBundle and fromSavedStateHandle read it back under
 * that same key, so the key must stay identical on both sides. Each method chooses Parcelable or
 * Serializable handling by checking the declared TariffConditionsLauncher class, not the runtime
 * object, and throws when the class is neither. Reading fails with IllegalArgumentException when
 * the key is absent or holds null.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.tariff

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.talrevia.tariff.api.presentation.screen.conditions.tariff.TariffConditionsLauncher

data class TariffConditionsFragmentArgs(
  val launcher: TariffConditionsLauncher
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a launcher type that implements both is stored
    // with putParcelable, and the cast relies on the instance having its declared type.
    if (Parcelable::class.java.isAssignableFrom(TariffConditionsLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TariffConditionsLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(TariffConditionsLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same Parcelable-first choice as toBundle, so a handle built here and a Bundle
    // built by toBundle hold the value the same way under the same key.
    if (Parcelable::class.java.isAssignableFrom(TariffConditionsLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TariffConditionsLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(TariffConditionsLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TariffConditionsFragmentArgs {
      // The Bundle gets this class's class loader before get is called so that it can unmarshal
      // the launcher's own class. Without it, reading a parcelled custom type can fail with a
      // class-not-found error.
      bundle.setClassLoader(TariffConditionsFragmentArgs::class.java.classLoader)
      val __launcher : TariffConditionsLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(TariffConditionsLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(TariffConditionsLauncher::class.java)) {
          __launcher = bundle.get("launcher") as TariffConditionsLauncher?
        } else {
          throw UnsupportedOperationException(TariffConditionsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so the
        // two cases give different messages.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return TariffConditionsFragmentArgs(__launcher)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TariffConditionsFragmentArgs {
      val __launcher : TariffConditionsLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(TariffConditionsLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(TariffConditionsLauncher::class.java)) {
          __launcher = savedStateHandle.get<TariffConditionsLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(TariffConditionsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        // Neither reader supplies a default value, so callers must always pass a launcher or
        // handle this exception.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return TariffConditionsFragmentArgs(__launcher)
    }
  }
}
