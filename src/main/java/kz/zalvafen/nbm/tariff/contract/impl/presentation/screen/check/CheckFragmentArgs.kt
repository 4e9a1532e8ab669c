/*
 * Carries the single launcher argument for the check screen and converts it to and from a Bundle
 * or a SavedStateHandle, always under the key "launcher". The write methods pick Parcelable or
 * Serializable storage by testing the declared launcher type, so every call takes the same branch.
 * The read methods in the companion need the key to be present and non-null, and throw
 * IllegalArgumentException otherwise. Data written by toBundle is meant to be read by fromBundle,
 * and data written by toSavedStateHandle by fromSavedStateHandle.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.check

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.check.TariffContractCheckLauncher

/**
 * Equality and hashing come from the one launcher property, so two args objects with equal
 * launchers compare equal.
 */
data class CheckFragmentArgs(
  public val launcher: TariffContractCheckLauncher,
) : NavArgs {
  /**
   * Builds a new Bundle on each call; nothing is cached between calls.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a launcher type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TariffContractCheckLauncher::class.java)) {
      result.putParcelable("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TariffContractCheckLauncher::class.java)) {
      result.putSerializable("launcher", this.launcher as Serializable)
    } else {
      // Thrown only when the launcher type implements neither interface; the launcher value itself
      // is never inspected.
      throw UnsupportedOperationException(TariffContractCheckLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Follows the same branch order as toBundle, but puts the value into a new SavedStateHandle
   * instead.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TariffContractCheckLauncher::class.java)) {
      result.set("launcher", this.launcher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TariffContractCheckLauncher::class.java)) {
      result.set("launcher", this.launcher as Serializable)
    } else {
      throw UnsupportedOperationException(TariffContractCheckLauncher::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    /**
     * Rebuilds the args from a Bundle and throws IllegalArgumentException if "launcher" is absent
     * or null.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CheckFragmentArgs {
      // The class loader is set before any value is read, so the bundle can find the launcher's
      // class when it unparcels the value.
      bundle.setClassLoader(CheckFragmentArgs::class.java.classLoader)
      val __launcher : TariffContractCheckLauncher?
      if (bundle.containsKey("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(TariffContractCheckLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(TariffContractCheckLauncher::class.java)) {
          __launcher = bundle.get("launcher") as TariffContractCheckLauncher?
        } else {
          throw UnsupportedOperationException(TariffContractCheckLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected in the same way as a missing key.
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return CheckFragmentArgs(__launcher)
    }

    /**
     * Reads from a SavedStateHandle with the same presence and non-null checks as fromBundle, but
     * without the class loader step.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckFragmentArgs {
      val __launcher : TariffContractCheckLauncher?
      if (savedStateHandle.contains("launcher")) {
        if (Parcelable::class.java.isAssignableFrom(TariffContractCheckLauncher::class.java) ||
            Serializable::class.java.isAssignableFrom(TariffContractCheckLauncher::class.java)) {
          // If the stored value has some other type, this cast throws ClassCastException before
          // the null check runs.
          __launcher = savedStateHandle.get<Any?>("launcher") as TariffContractCheckLauncher?
        } else {
          throw UnsupportedOperationException(TariffContractCheckLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__launcher == null) {
          throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
      }
      return CheckFragmentArgs(__launcher)
    }
  }
}
