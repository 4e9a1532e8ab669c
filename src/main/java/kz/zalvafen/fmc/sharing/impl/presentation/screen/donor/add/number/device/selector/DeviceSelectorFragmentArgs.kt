/*
 * Holds the one required launcher argument of the device selector and converts it to and from a
 * Bundle or a SavedStateHandle under the key "launcher". Each direction checks the declared
 * launcher class and prefers Parcelable over Serializable. It throws UnsupportedOperationException
 * when that class is neither. Reading throws IllegalArgumentException when the key is missing or
 * maps to null, so every instance built here holds a non-null launcher.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.device.selector

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class DeviceSelectorFragmentArgs(
    val launcher: DeviceSelectorLauncher
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not the runtime value, so the same branch is taken
        // for every launcher; a class implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DeviceSelectorLauncher::class.java)) {
            result.putParcelable("launcher", launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceSelectorLauncher::class.java)) {
            result.putSerializable("launcher", launcher as Serializable)
        } else {
            throw UnsupportedOperationException(
                DeviceSelectorLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Uses the same key and the same Parcelable-then-Serializable order as toBundle, so either
     * form can be read back by the matching from method.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DeviceSelectorLauncher::class.java)) {
            result.set("launcher", launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceSelectorLauncher::class.java)) {
            result.set("launcher", launcher as Serializable)
        } else {
            throw UnsupportedOperationException(
                DeviceSelectorLauncher::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceSelectorFragmentArgs {
            // Setting the class loader first lets the bundle rebuild the launcher's class when the
            // value is unparcelled by the get below.
            bundle.classLoader = DeviceSelectorFragmentArgs::class.java.classLoader
            val __launcher: DeviceSelectorLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceSelectorLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceSelectorLauncher::class.java)
                ) {
                    // The cast is to a nullable type, so a stored null passes here and is rejected
                    // by the explicit check that follows.
                    __launcher = bundle.get("launcher") as DeviceSelectorLauncher?
                } else {
                    throw UnsupportedOperationException(
                        DeviceSelectorLauncher::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null gets its own error, separate from the
                // missing-key error below.
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return DeviceSelectorFragmentArgs(__launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DeviceSelectorFragmentArgs {
            val __launcher: DeviceSelectorLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceSelectorLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceSelectorLauncher::class.java)
                ) {
                    // The generic get takes its type from the declared variable, so no explicit
                    // cast is written here.
                    __launcher = savedStateHandle["launcher"]
                } else {
                    throw UnsupportedOperationException(
                        DeviceSelectorLauncher::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return DeviceSelectorFragmentArgs(__launcher)
        }
    }
}
