/*
 * Holds the one required argument, launcher, for the MSISDN entering screen and moves it to and
 * from a Bundle or a SavedStateHandle under the key "launcher". The writers store it as Parcelable
 * if its declared type allows that, else as Serializable, and otherwise throw
 * UnsupportedOperationException. The companion readers run the same type check, then require the
 * key to be present and its value to be non-null, throwing IllegalArgumentException if either
 * fails. Each writer pairs with the reader for the same container because both use the same key.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.msisdn

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.fmc.router.api.presentation.screen.msisdn.RouterMsisdnEnteringLauncher

data class RouterMsisdnEnteringFragmentArgs(public val launcher: RouterMsisdnEnteringLauncher) :
    NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared launcher class, not the instance, so every call takes the
    // same branch; a type that is both Parcelable and Serializable is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(RouterMsisdnEnteringLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RouterMsisdnEnteringLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(RouterMsisdnEnteringLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle, so fromSavedStateHandle can read the result back under the same key.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RouterMsisdnEnteringLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RouterMsisdnEnteringLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(RouterMsisdnEnteringLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RouterMsisdnEnteringFragmentArgs {
      // The Bundle uses this class loader when it unparcels custom Parcelable classes such as the
      // launcher; without it, reading a bundle restored from a parcel could fail to find the
      // class.
      bundle.setClassLoader(RouterMsisdnEnteringFragmentArgs::class.java.classLoader)
      val __launcher : RouterMsisdnEnteringLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(RouterMsisdnEnteringLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(RouterMsisdnEnteringLauncher::class.java)) {
          // The cast is nullable because a present key can still hold null, which is rejected
          // below.
          __launcher = bundle.get("launcher") as RouterMsisdnEnteringLauncher?
        } else {
          throw UnsupportedOperationException(RouterMsisdnEnteringLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Reached when the key exists but maps to null, for example after
        // putParcelable("launcher", null).
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return RouterMsisdnEnteringFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RouterMsisdnEnteringFragmentArgs {
      // Unlike fromBundle, this sets no class loader and reads the value through the handle's
      // typed get.
      val __launcher : RouterMsisdnEnteringLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(RouterMsisdnEnteringLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(RouterMsisdnEnteringLauncher::class.java)) {
          __launcher = savedStateHandle.get<RouterMsisdnEnteringLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(RouterMsisdnEnteringLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return RouterMsisdnEnteringFragmentArgs(__launcher)
    }
  }
}
