/*
 * Holds the single required launcher argument for the cards screen and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "launcher". When writing, the code checks
 * CardsLauncher's class at runtime and stores the value as Parcelable or as Serializable; it
 * throws UnsupportedOperationException if the class is neither. When reading, the key must be
 * present and its value non-null; otherwise IllegalArgumentException is thrown. The read methods
 * use the same key and type checks as the write methods, so values written by one side can be read
 * by the other.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class CardsFragmentArgs(
  val launcher: CardsLauncher,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(CardsLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CardsLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(CardsLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same type test and key as toBundle, so fromSavedStateHandle can read the value
    // back.
    if (Parcelable::class.java.isAssignableFrom(CardsLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CardsLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(CardsLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardsFragmentArgs {
      // The class loader is set before any read so the bundle can rebuild the app's own launcher
      // class.
      bundle.classLoader = CardsFragmentArgs::class.java.classLoader
      val __launcher : CardsLauncher?
      if (bundle.containsKey("launcher")) {
        // Both checks use the declared class, not the stored value, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(CardsLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(CardsLauncher::class.java)) {
          // bundle.get is untyped; casting to a nullable type lets a stored null reach the
          // explicit check below instead of failing in the cast.
          __launcher = bundle.get("launcher") as CardsLauncher?
          if (__launcher == null) {
            throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(CardsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key and a null value are reported as separate IllegalArgumentException
        // messages.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return CardsFragmentArgs(__launcher)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardsFragmentArgs {
      val __launcher : CardsLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(CardsLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(CardsLauncher::class.java)) {
          __launcher = savedStateHandle.get<CardsLauncher?>("launcher")
          if (__launcher == null) {
            throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(CardsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only after a non-null launcher is found, so the nullable local is
      // smart-cast to non-null here.
      return CardsFragmentArgs(__launcher)
    }
  }
}
