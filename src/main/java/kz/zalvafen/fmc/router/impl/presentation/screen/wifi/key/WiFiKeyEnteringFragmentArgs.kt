/*
 * Carries the one required launcher argument for the Wi-Fi key screen and moves it in and out of a
 * Bundle or a SavedStateHandle under the key "launcher". When writing, it checks at runtime
 * whether the launcher class is Parcelable, then whether it is Serializable, and stores the
 * launcher as that type. Reading restores it the same way and rejects a missing or null value.
 * toBundle pairs with fromBundle and toSavedStateHandle with fromSavedStateHandle, so the key
 * string must match in all four.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.wifi.key

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key.WiFiKeyEnteringLauncher

/**
 * Implements NavArgs, so navigation code can hold this screen's arguments as one typed value.
 */
data class WiFiKeyEnteringFragmentArgs(
    val launcher: WiFiKeyEnteringLauncher,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        when {
            // Parcelable is tested first, so a launcher type that is both Parcelable and
            // Serializable is stored as Parcelable.
            Parcelable::class.java.isAssignableFrom(WiFiKeyEnteringLauncher::class.java) ->
                result.putParcelable("launcher", launcher as Parcelable)
            // Reached only when the launcher class is not Parcelable; if it is neither, the else
            // branch throws before anything is stored.
            Serializable::class.java.isAssignableFrom(WiFiKeyEnteringLauncher::class.java) ->
                result.putSerializable("launcher", launcher as Serializable)
            else ->
                throw UnsupportedOperationException(
                    "${WiFiKeyEnteringLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        // Uses the same type checks in the same order as toBundle, and sets the value into a fresh
        // handle under the same key.
        this["launcher"] = when {
            Parcelable::class.java.isAssignableFrom(WiFiKeyEnteringLauncher::class.java) ->
                launcher as Parcelable
            Serializable::class.java.isAssignableFrom(WiFiKeyEnteringLauncher::class.java) ->
                launcher as Serializable
            else ->
                throw UnsupportedOperationException(
                    "${WiFiKeyEnteringLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WiFiKeyEnteringFragmentArgs {
            // Uses this class's own class loader so the stored launcher object can be rebuilt when
            // the Bundle is read.
            bundle.classLoader = WiFiKeyEnteringFragmentArgs::class.java.classLoader
            val __launcher : WiFiKeyEnteringLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(WiFiKeyEnteringLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(WiFiKeyEnteringLauncher::class.java)
                ) {
                    // The stored value is cast back to the launcher type; a value of any other
                    // type fails this cast.
                    __launcher = bundle.get("launcher") as WiFiKeyEnteringLauncher?
                } else {
                    throw UnsupportedOperationException(WiFiKeyEnteringLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // returned args always hold a launcher.
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return WiFiKeyEnteringFragmentArgs(__launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                WiFiKeyEnteringFragmentArgs {
            val __launcher : WiFiKeyEnteringLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(WiFiKeyEnteringLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(WiFiKeyEnteringLauncher::class.java)
                ) {
                    // There is no class loader step here: the handle returns the stored object
                    // typed as the expected launcher type.
                    __launcher = savedStateHandle["launcher"]
                } else {
                    throw UnsupportedOperationException(WiFiKeyEnteringLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return WiFiKeyEnteringFragmentArgs(__launcher)
        }
    }
}
