/*
 * Carries the single required navigation argument of the details screen, an AlgaDetailsLauncher,
 * and converts it to and from a Bundle or a SavedStateHandle under the key "launcher". toBundle
 * pairs with fromBundle for one round trip, and toSavedStateHandle pairs with fromSavedStateHandle
 * for the other. Both readers throw IllegalArgumentException when the key is absent or holds null,
 * so a caller must always supply a launcher.
 */
package kz.talrevia.alga.impl.presentation.screen.details

import android.os.Bundle
import android.os.Parcelable
import androidx.`annotation`.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

@Keep
public data class AlgaDetailsFragmentArgs(
  public val launcher: AlgaDetailsLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // AlgaDetailsLauncher implements Parcelable, so this first branch is the one that runs and the
    // launcher goes in with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(AlgaDetailsLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AlgaDetailsLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(AlgaDetailsLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same type check as toBundle, and the value is stored through set so that
    // fromSavedStateHandle can read it back with the same key.
    if (Parcelable::class.java.isAssignableFrom(AlgaDetailsLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AlgaDetailsLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(AlgaDetailsLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): AlgaDetailsFragmentArgs {
      // The class loader must be set before reading so that the Parcelable launcher can be rebuilt
      // from the bundle with this module's classes.
      bundle.setClassLoader(AlgaDetailsFragmentArgs::class.java.classLoader)
      val __launcher : AlgaDetailsLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(AlgaDetailsLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(AlgaDetailsLauncher::class.java)) {
          __launcher = bundle.get("launcher") as AlgaDetailsLauncher?
        } else {
          throw UnsupportedOperationException(AlgaDetailsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected just like a missing key, because the
        // launcher property is non-null.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return AlgaDetailsFragmentArgs(__launcher)
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle and has the same two failure cases: a missing key
     * and a null value both throw IllegalArgumentException.
     */
    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlgaDetailsFragmentArgs {
      val __launcher : AlgaDetailsLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(AlgaDetailsLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(AlgaDetailsLauncher::class.java)) {
          __launcher = savedStateHandle.get<AlgaDetailsLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(AlgaDetailsLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return AlgaDetailsFragmentArgs(__launcher)
    }
  }
}
