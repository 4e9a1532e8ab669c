/*
 * Carries the promo-code status screen's single required launcher argument to and from a
 * navigation Bundle or a SavedStateHandle, always under the "launcher" key. Each writer and reader
 * checks the launcher class at runtime, choosing Parcelable first and then Serializable. It throws
 * UnsupportedOperationException when the class implements neither. The readers also throw
 * IllegalArgumentException when the key is absent or holds null, so a value written by toBundle or
 * toSavedStateHandle must be read back through the matching from-method.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.status

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.loyalty.events.impl.presentation.screen.launcher.PromoCodeStatusLauncher

public data class PromoCodeStatusFragmentArgs(
  public val launcher: PromoCodeStatusLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type implementing both is stored as
    // Parcelable, and the cast below cannot fail once this check passes.
    if (Parcelable::class.java.isAssignableFrom(PromoCodeStatusLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PromoCodeStatusLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      // Reached only when the launcher type implements neither interface, so no argument is
      // written at all.
      throw UnsupportedOperationException(PromoCodeStatusLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PromoCodeStatusLauncher::class.java)) {
      // Uses the same "launcher" key and the same type order as toBundle, so fromSavedStateHandle
      // finds the value where it expects it.
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PromoCodeStatusLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(PromoCodeStatusLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): PromoCodeStatusFragmentArgs {
      // Uses this class's loader, so the Bundle can rebuild the launcher type when it reads the
      // stored value.
      bundle.setClassLoader(PromoCodeStatusFragmentArgs::class.java.classLoader)
      val __launcher : PromoCodeStatusLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(PromoCodeStatusLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(PromoCodeStatusLauncher::class.java)) {
          // Bundle.get returns whatever was stored, so a value of another type under this key
          // fails here with ClassCastException.
          __launcher = bundle.get("launcher") as PromoCodeStatusLauncher?
          if (__launcher == null) {
            throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(PromoCodeStatusLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return PromoCodeStatusFragmentArgs(__launcher)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromoCodeStatusFragmentArgs {
      val __launcher : PromoCodeStatusLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(PromoCodeStatusLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(PromoCodeStatusLauncher::class.java)) {
          // Unlike fromBundle, no class loader is set; the typed get only casts what the handle
          // already holds.
          __launcher = savedStateHandle.get<PromoCodeStatusLauncher?>("launcher")
          if (__launcher == null) {
            throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(PromoCodeStatusLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return PromoCodeStatusFragmentArgs(__launcher)
    }
  }
}
