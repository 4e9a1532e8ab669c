/*
 * Moves the single required launcher argument of IinFragment into and out of a navigation Bundle
 * or a SavedStateHandle under the "launcher" key. toBundle and toSavedStateHandle write the value,
 * and fromBundle and fromSavedStateHandle read it back to rebuild the args. Each of the four paths
 * checks whether the IinLauncher class implements Parcelable or Serializable, and throws
 * UnsupportedOperationException if it implements neither. The readers also throw
 * IllegalArgumentException when the key is absent or holds null.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.approve

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class IinFragmentArgs(
  public val launcher: IinLauncher,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    // The test is made on the declared class, not on the runtime instance.
    if (Parcelable::class.java.isAssignableFrom(IinLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IinLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(IinLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(IinLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(IinLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(IinLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): IinFragmentArgs {
      // The class loader is set before any read so the Bundle can rebuild the launcher's class
      // when it unparcels.
      bundle.setClassLoader(IinFragmentArgs::class.java.classLoader)
      val __launcher : IinLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(IinLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(IinLauncher::class.java)) {
          // Bundle.get returns an untyped value, so it is cast here, and a non-null value of some
          // other type fails with ClassCastException.
          __launcher = bundle.get("launcher") as IinLauncher?
        } else {
          throw UnsupportedOperationException(IinLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because launcher is non-null.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default value, so a missing key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return IinFragmentArgs(__launcher)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IinFragmentArgs {
      val __launcher : IinLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(IinLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(IinLauncher::class.java)) {
          __launcher = savedStateHandle.get<IinLauncher?>("launcher")
        } else {
          throw UnsupportedOperationException(IinLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same rules as fromBundle apply here: a null value or a missing key is rejected.
        // Unlike fromBundle, no class loader is set before reading.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return IinFragmentArgs(__launcher)
    }
  }
}
