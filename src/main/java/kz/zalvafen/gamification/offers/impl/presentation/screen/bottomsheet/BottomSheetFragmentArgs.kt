/*
 * Carries the one required launcher argument for the bottom sheet and converts it to and from a
 * Bundle or a SavedStateHandle under the key "launcher". toBundle and toSavedStateHandle write it,
 * and the companion's fromBundle and fromSavedStateHandle read it back, so all four must keep the
 * same key. Each writer checks the launcher's declared class, prefers Parcelable over
 * Serializable, and throws UnsupportedOperationException if the class is neither. The readers
 * reject a missing key or a null value with IllegalArgumentException, so a built instance never
 * holds a null launcher.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.bottomsheet

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class BottomSheetFragmentArgs(
  public val launcher: GamificationBottomSheetLauncher,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the instance, so every call takes the same
    // branch; a type that is both Parcelable and Serializable goes through putParcelable.
    if (Parcelable::class.java.isAssignableFrom(GamificationBottomSheetLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GamificationBottomSheetLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(GamificationBottomSheetLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same key and the same type order as toBundle, so either reader can rebuild the
    // instance.
    if (Parcelable::class.java.isAssignableFrom(GamificationBottomSheetLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GamificationBottomSheetLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(GamificationBottomSheetLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BottomSheetFragmentArgs {
      // The class loader is set before reading so the bundle can resolve the launcher's class when
      // it unparcels the value.
      bundle.setClassLoader(BottomSheetFragmentArgs::class.java.classLoader)
      val __launcher : GamificationBottomSheetLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(GamificationBottomSheetLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(GamificationBottomSheetLauncher::class.java)) {
          // The untyped get returns whatever was stored, so a value of another type fails this
          // cast with ClassCastException rather than an argument error.
          __launcher = bundle.get("launcher") as GamificationBottomSheetLauncher?
        } else {
          throw UnsupportedOperationException(GamificationBottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own message, separate from the missing-key
        // case below.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return BottomSheetFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BottomSheetFragmentArgs {
      val __launcher : GamificationBottomSheetLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(GamificationBottomSheetLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(GamificationBottomSheetLauncher::class.java)) {
          // No class loader is set on this path; the value comes from the handle's own stored map.
          __launcher = savedStateHandle["launcher"]
        } else {
          throw UnsupportedOperationException(GamificationBottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return BottomSheetFragmentArgs(__launcher)
    }
  }
}
