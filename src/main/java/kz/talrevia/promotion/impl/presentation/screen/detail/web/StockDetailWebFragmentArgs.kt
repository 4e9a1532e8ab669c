/*
 * Converts the single required launcher argument of the web stock-detail screen between a typed
 * object and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the
 * launcher under the key "launcher", and fromBundle and fromSavedStateHandle read that same key
 * back, so the key string must stay identical in all four methods. StockWebDetailLauncher
 * implements Parcelable, so the Parcelable branch is the one taken in every method here; the
 * Serializable and exception branches only matter if that type changes.
 */
package kz.talrevia.promotion.impl.presentation.screen.detail.web

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

public data class StockDetailWebFragmentArgs(
  public val launcher: StockWebDetailLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class rather than on the value, so every instance takes the same
    // branch.
    if (Parcelable::class.java.isAssignableFrom(StockWebDetailLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StockWebDetailLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(StockWebDetailLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(StockWebDetailLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(StockWebDetailLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(StockWebDetailLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StockDetailWebFragmentArgs {
      // The class loader is set before any entry is read so that the Bundle can rebuild
      // StockWebDetailLauncher, a class from this module, when the launcher is read below.
      bundle.setClassLoader(StockDetailWebFragmentArgs::class.java.classLoader)
      val __launcher : StockWebDetailLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(StockWebDetailLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(StockWebDetailLauncher::class.java)) {
          __launcher = bundle.get("launcher") as StockWebDetailLauncher?
        } else {
          throw UnsupportedOperationException(StockWebDetailLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected just like a missing key, because the
        // constructor takes a non-null launcher.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return StockDetailWebFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        StockDetailWebFragmentArgs {
      val __launcher : StockWebDetailLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(StockWebDetailLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(StockWebDetailLauncher::class.java)) {
          // The typed get takes its type from __launcher, so a stored value of any other type
          // fails with ClassCastException at this line. Unlike fromBundle, this method sets no
          // class loader.
          __launcher = savedStateHandle["launcher"]
        } else {
          throw UnsupportedOperationException(StockWebDetailLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return StockDetailWebFragmentArgs(__launcher)
    }
  }
}
