/*
 * Carries the single required DetailsLauncher argument for the offer detail screen between a typed
 * object and the two Android state containers, Bundle and SavedStateHandle. toBundle and
 * toSavedStateHandle write it under the key "launcher", and fromBundle and fromSavedStateHandle
 * read it back from that same key, so the key must match on both sides. Each writer stores the
 * value as Parcelable when DetailsLauncher implements Parcelable, otherwise as Serializable, and
 * throws UnsupportedOperationException if it is neither. Each reader throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.offers.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher

public data class OfferDetailFragmentArgs(
  public val launcher: DetailsLauncher
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared type DetailsLauncher, not the runtime instance, so every call
    // takes the same branch; Parcelable is tried first, so a type that is both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(DetailsLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(DetailsLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OfferDetailFragmentArgs {
      // Setting this module's class loader before the read lets the Bundle find the launcher's
      // class when it unparcels a Parcelable value.
      bundle.setClassLoader(OfferDetailFragmentArgs::class.java.classLoader)
      val __launcher : DetailsLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(DetailsLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
          __launcher = bundle.get("launcher") as DetailsLauncher?
        } else {
          throw UnsupportedOperationException(DetailsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected too, because the constructor's launcher
        // parameter is non-null.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return OfferDetailFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfferDetailFragmentArgs {
      val __launcher : DetailsLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(DetailsLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(DetailsLauncher::class.java)) {
          __launcher = savedStateHandle.get<DetailsLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(DetailsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return OfferDetailFragmentArgs(__launcher)
    }
  }
}
