/*
 * Moves the one required launcher argument between a typed object and the Bundle or
 * SavedStateHandle that Navigation uses, always under the key "launcher". On write, a runtime type
 * check on MuteCategoryLauncher decides whether the value is stored as Parcelable or Serializable.
 * On read, the key must be present and the value non-null, or IllegalArgumentException is thrown.
 * If the type is neither Parcelable nor Serializable, both directions throw
 * UnsupportedOperationException instead.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories.mute

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class MuteCategoryBottomSheetFragmentArgs(
  val launcher: MuteCategoryLauncher,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a launcher type that implements both interfaces is stored as
    // Parcelable. A Kotlin enum is Serializable through java.lang.Enum and takes the second
    // branch.
    if (Parcelable::class.java.isAssignableFrom(MuteCategoryLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MuteCategoryLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(MuteCategoryLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Follows the same rules as toBundle, but writes into a new SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MuteCategoryLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MuteCategoryLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(MuteCategoryLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MuteCategoryBottomSheetFragmentArgs {
      // The bundle is given this class's loader so it can rebuild the custom launcher class when
      // it unparcels the value.
      bundle.classLoader = MuteCategoryBottomSheetFragmentArgs::class.java.classLoader
      val __launcher : MuteCategoryLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(MuteCategoryLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(MuteCategoryLauncher::class.java)) {
          // A stored value of a different type would fail here with ClassCastException. A stored
          // null passes the cast and is rejected just below.
          __launcher = bundle.get("launcher") as MuteCategoryLauncher?
        } else {
          throw UnsupportedOperationException(MuteCategoryLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument is required and has no default, so a missing key is always an error.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return MuteCategoryBottomSheetFragmentArgs(__launcher)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MuteCategoryBottomSheetFragmentArgs {
      val __launcher : MuteCategoryLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(MuteCategoryLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(MuteCategoryLauncher::class.java)) {
          // The expected type is inferred from the declared variable, so no explicit cast is
          // written here.
          __launcher = savedStateHandle["launcher"]
        } else {
          throw UnsupportedOperationException(MuteCategoryLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Presence is checked with contains, so a key that exists but holds null reaches this
        // branch rather than the missing-key one.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return MuteCategoryBottomSheetFragmentArgs(__launcher)
    }
  }
}
