/*
 * Reads and writes the popup bottom sheet's single required argument, the launcher, under the key
 * "launcher" in either a Bundle or a SavedStateHandle. The writers choose Parcelable or
 * Serializable storage by testing the declared launcher class, not the runtime object, so every
 * instance takes the same branch. The readers reject a missing key or a null value, so a
 * constructed instance always holds a launcher. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle.
 */
package kz.talrevia.popup.impl.feature.root.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.talrevia.popup.api.feature.root.presentation.models.PopupBottomSheetLauncher

public data class PopupBottomSheetFragmentArgs(
  public val launcher: PopupBottomSheetLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a launcher type that implements both interfaces is stored
    // with putParcelable. Once the class test passes, the cast on the instance cannot fail.
    if (Parcelable::class.java.isAssignableFrom(PopupBottomSheetLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PopupBottomSheetLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      // This branch runs only when the launcher class implements neither interface. Because the
      // test is on the class, a given build either always throws here or never does.
      throw UnsupportedOperationException(PopupBottomSheetLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PopupBottomSheetLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PopupBottomSheetLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(PopupBottomSheetLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PopupBottomSheetFragmentArgs {
      // The class loader is set before any read so that the Bundle can resolve the launcher class
      // when it unparcels the stored value.
      bundle.setClassLoader(PopupBottomSheetFragmentArgs::class.java.classLoader)
      val __launcher : PopupBottomSheetLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(PopupBottomSheetLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(PopupBottomSheetLauncher::class.java)) {
          // One cast covers both storage kinds, because Bundle.get returns the stored object
          // whichever put method wrote it.
          __launcher = bundle.get("launcher") as PopupBottomSheetLauncher?
        } else {
          throw UnsupportedOperationException(PopupBottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails here, with a different message from the
        // missing-key case below.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists for the launcher, so a Bundle without the key cannot produce args.
        // fromSavedStateHandle behaves the same way.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return PopupBottomSheetFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PopupBottomSheetFragmentArgs {
      val __launcher : PopupBottomSheetLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(PopupBottomSheetLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(PopupBottomSheetLauncher::class.java)) {
          __launcher = savedStateHandle["launcher"]
        } else {
          throw UnsupportedOperationException(PopupBottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return PopupBottomSheetFragmentArgs(__launcher)
    }
  }
}
