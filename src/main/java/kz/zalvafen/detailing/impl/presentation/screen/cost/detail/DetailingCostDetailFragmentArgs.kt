/*
 * Holds the cost detail screen's one required argument, launcher, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "launcher". toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. Writers choose the format from the declared
 * DetailingCostDetailLauncher class: Parcelable first, then Serializable, otherwise
 * UnsupportedOperationException. Readers accept the value only when the key is present and its
 * value is non-null, and throw IllegalArgumentException otherwise.
 */
package kz.zalvafen.detailing.impl.presentation.screen.cost.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class DetailingCostDetailFragmentArgs(
  public val launcher: DetailingCostDetailLauncher
) : NavArgs {
  /**
   * Keys written here must stay "launcher" to match what fromBundle and fromSavedStateHandle read
   * back.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared class, not the value, so every call takes the same branch; a
    // type that is both Parcelable and Serializable is always stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DetailingCostDetailLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DetailingCostDetailLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(DetailingCostDetailLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    // Builds a fresh handle that holds only launcher, choosing the format exactly as toBundle
    // does.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DetailingCostDetailLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DetailingCostDetailLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(DetailingCostDetailLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DetailingCostDetailFragmentArgs {
      // Sets the bundle's loader to this class's loader so the stored launcher's class can be
      // found when the bundle is unmarshalled.
      bundle.setClassLoader(DetailingCostDetailFragmentArgs::class.java.classLoader)
      val __launcher : DetailingCostDetailLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(DetailingCostDetailLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(DetailingCostDetailLauncher::class.java)) {
          // The raw value is cast; a non-null value of another type under "launcher" fails here
          // with ClassCastException.
          __launcher = bundle.get("launcher") as DetailingCostDetailLauncher?
        } else {
          throw UnsupportedOperationException(DetailingCostDetailLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected just like a missing key, but with
        // its own message.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so a bundle without the key always throws.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return DetailingCostDetailFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailingCostDetailFragmentArgs {
      val __launcher : DetailingCostDetailLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(DetailingCostDetailLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(DetailingCostDetailLauncher::class.java)) {
          __launcher = savedStateHandle.get<DetailingCostDetailLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(DetailingCostDetailLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return DetailingCostDetailFragmentArgs(__launcher)
    }
  }
}
