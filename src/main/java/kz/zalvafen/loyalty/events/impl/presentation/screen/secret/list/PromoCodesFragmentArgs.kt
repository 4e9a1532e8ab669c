/*
 * Moves the single required launcher argument between a Bundle or SavedStateHandle and a typed
 * object. Writing stores the launcher as a Parcelable if the declared PromoCodesLauncher type
 * implements Parcelable, otherwise as a Serializable, and otherwise throws
 * UnsupportedOperationException. Reading accepts either form and throws IllegalArgumentException
 * when the key is absent or its value is null. The type checks look at the declared class rather
 * than the instance, so a given build always takes the same branch for every launcher.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.secret.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.list.PromoCodesLauncher

data class PromoCodesFragmentArgs(
  val launcher: PromoCodesLauncher
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both Parcelable and Serializable is
    // always stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PromoCodesLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PromoCodesLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(PromoCodesLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PromoCodesLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PromoCodesLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(PromoCodesLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PromoCodesFragmentArgs {
      // The class loader is set before reading so that a parcelled launcher class from this module
      // can be resolved when the bundle is unparcelled.
      bundle.setClassLoader(PromoCodesFragmentArgs::class.java.getClassLoader())
      val __launcher : PromoCodesLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(PromoCodesLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(PromoCodesLauncher::class.java)) {
          // The cast is to a nullable type, so a stored null gets past the cast and is rejected by
          // the explicit check below with a clearer message.
          __launcher = bundle.get("launcher") as PromoCodesLauncher?
        } else {
          throw UnsupportedOperationException(PromoCodesLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a bundle without the "launcher" key cannot produce args
        // at all.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return PromoCodesFragmentArgs(__launcher)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromoCodesFragmentArgs {
      val __launcher : PromoCodesLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(PromoCodesLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(PromoCodesLauncher::class.java)) {
          __launcher = savedStateHandle.get<PromoCodesLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(PromoCodesLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return PromoCodesFragmentArgs(__launcher)
    }
  }
}
