/*
 * Converts the country screen's single required launcher argument between a typed object and
 * either a Bundle or a SavedStateHandle, always under the "launcher" key. Each direction checks at
 * runtime whether CountryChooseLauncher is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither. The reading side throws IllegalArgumentException
 * when the key is absent or holds null, so a built instance always has a non-null launcher.
 * toBundle pairs with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle.
 */
package kz.zalvafen.roaming.impl.presentation.screen.country

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.roaming.api.presentation.screen.country.CountryChooseLauncher

data class CountryChooseFragmentArgs(
    val launcher: CountryChooseLauncher,
) : NavArgs {

    /**
     * Parcelable is tested first, so a launcher type that implements both interfaces is stored as
     * Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared type CountryChooseLauncher, not on the runtime class
        // of the launcher value.
        if (Parcelable::class.java.isAssignableFrom(CountryChooseLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CountryChooseLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(CountryChooseLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Follows the same branch order as toBundle, but writes into a fresh SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CountryChooseLauncher::class.java)) {
            result.set("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CountryChooseLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(CountryChooseLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountryChooseFragmentArgs {
            // Sets the class loader before reading, so a Parcelable launcher can be unmarshalled
            // with this app's classes.
            bundle.classLoader = CountryChooseFragmentArgs::class.java.classLoader
            val __launcher : CountryChooseLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(CountryChooseLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(CountryChooseLauncher::class.java)) {
                    // The raw value is cast; a value of some other type under this key throws
                    // ClassCastException here.
                    __launcher = bundle.get("launcher") as CountryChooseLauncher?
                } else {
                    throw UnsupportedOperationException(CountryChooseLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with its own message, apart
                // from a missing key.
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return CountryChooseFragmentArgs(launcher = __launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CountryChooseFragmentArgs {
            val __launcher : CountryChooseLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(CountryChooseLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(CountryChooseLauncher::class.java)) {
                    // Unlike fromBundle, no class loader is set here before reading the value.
                    __launcher = savedStateHandle.get<CountryChooseLauncher?>("launcher")
                } else {
                    throw UnsupportedOperationException(CountryChooseLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                }
            } else {
                // No default exists, so an absent key always fails instead of falling back.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return CountryChooseFragmentArgs(launcher = __launcher)
        }
    }
}
