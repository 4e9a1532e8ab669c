/*
 * Carries the single required launcher argument for the device options screen and turns it into,
 * or rebuilds it from, a Bundle or a SavedStateHandle under the key "launcher". Writing prefers
 * Parcelable storage, falls back to Serializable, and throws UnsupportedOperationException when
 * the launcher type is neither. Reading first requires the key, then requires a non-null value,
 * and only then builds the args. Because ImeiMyDeviceOptionsLauncher implements Parcelable, the
 * Parcelable branches are the ones taken.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.options

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ImeiMyDeviceOptionsFragmentArgs(
    val launcher: ImeiMyDeviceOptionsLauncher
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test looks at the declared class, not the instance, so every call takes the same
        // branch. Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ImeiMyDeviceOptionsLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ImeiMyDeviceOptionsLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(ImeiMyDeviceOptionsLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ImeiMyDeviceOptionsLauncher::class.java)) {
            result.set("launcher", this.launcher as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ImeiMyDeviceOptionsLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable?)
        } else {
            throw UnsupportedOperationException(ImeiMyDeviceOptionsLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImeiMyDeviceOptionsFragmentArgs {
            // The Bundle needs a class loader that can see ImeiMyDeviceOptionsLauncher before it
            // unparcels the value. Without one, reading a custom Parcelable can fail with
            // ClassNotFoundException.
            bundle.classLoader = ImeiMyDeviceOptionsFragmentArgs::class.java.classLoader
            val __launcher: ImeiMyDeviceOptionsLauncher
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ImeiMyDeviceOptionsLauncher::class.java) || Serializable::class.java.isAssignableFrom(ImeiMyDeviceOptionsLauncher::class.java)) {
                    // A key that is present but mapped to null is rejected here, separately from a
                    // missing key. The two failures therefore give different messages.
                    __launcher = bundle.get("launcher") as ImeiMyDeviceOptionsLauncher? ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ImeiMyDeviceOptionsLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no fallback value, so an empty Bundle always ends here. For example,
                // fromBundle(Bundle()) throws IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return ImeiMyDeviceOptionsFragmentArgs(__launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImeiMyDeviceOptionsFragmentArgs {
            val __launcher: ImeiMyDeviceOptionsLauncher
            // contains only checks for the key, so a key explicitly set to null passes this test
            // and is caught on the next step.
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ImeiMyDeviceOptionsLauncher::class.java) || Serializable::class.java.isAssignableFrom(ImeiMyDeviceOptionsLauncher::class.java)) {
                    __launcher = savedStateHandle.get<ImeiMyDeviceOptionsLauncher>("launcher") ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(ImeiMyDeviceOptionsLauncher::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return ImeiMyDeviceOptionsFragmentArgs(__launcher)
        }
    }
}
