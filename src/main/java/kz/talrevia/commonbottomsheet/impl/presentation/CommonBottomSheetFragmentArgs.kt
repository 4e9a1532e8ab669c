/*
 * Carries the bottom sheet's single required launcher argument and converts it to and from a
 * Bundle or a SavedStateHandle under the key "launcher". When writing, the code checks at runtime
 * whether the launcher class is Parcelable or Serializable to choose the storage form, and throws
 * UnsupportedOperationException if it is neither. When reading, a missing or null entry is
 * rejected with IllegalArgumentException, so an instance read back always holds a non-null
 * launcher.
 */
package kz.talrevia.commonbottomsheet.impl.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import kz.talrevia.commonbottomsheet.api.presentation.CommonBottomSheetLauncher

public data class CommonBottomSheetFragmentArgs(
  public val launcher: CommonBottomSheetLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a launcher class that implements both interfaces is stored
    // with putParcelable rather than putSerializable.
    if (Parcelable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(CommonBottomSheetLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same key and the same Parcelable-then-Serializable order, producing
   * a SavedStateHandle instead of a Bundle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(CommonBottomSheetLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CommonBottomSheetFragmentArgs {
      // The class loader is set before reading so that the stored launcher can be resolved to its
      // own class when the bundle is unparcelled.
      bundle.classLoader = CommonBottomSheetFragmentArgs::class.java.getClassLoader()
      val __launcher : CommonBottomSheetLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
          // Both supported forms are read back with a plain get and a cast once the type check has
          // passed; a stored value of another type fails the cast with ClassCastException.
          __launcher = bundle.get("launcher") as CommonBottomSheetLauncher?
        } else {
          throw UnsupportedOperationException(CommonBottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // An entry that is present but null and an entry that is absent get different messages,
        // which tells the caller whether the key was set at all.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return CommonBottomSheetFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CommonBottomSheetFragmentArgs {
      val __launcher : CommonBottomSheetLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(CommonBottomSheetLauncher::class.java)) {
          __launcher = savedStateHandle.get<CommonBottomSheetLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(CommonBottomSheetLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return CommonBottomSheetFragmentArgs(__launcher)
    }
  }
}
