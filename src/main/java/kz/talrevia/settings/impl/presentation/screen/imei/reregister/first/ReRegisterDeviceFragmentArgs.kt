/*
 * Carries the single required "launcher" argument of the first re-register screen in and out of a
 * Bundle or a SavedStateHandle, always under the key "launcher". The two from methods read and
 * check it, and the two to methods write it, so what one side writes the other reads back. Reading
 * throws IllegalArgumentException when the key is absent or maps to null. Each method also throws
 * UnsupportedOperationException if the launcher type were neither Parcelable nor Serializable, but
 * ReRegisterDeviceLauncher implements Parcelable, so the Parcelable branch applies.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.reregister.first

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ReRegisterDeviceFragmentArgs(
    val launcher: ReRegisterDeviceLauncher
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ReRegisterDeviceFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel
            // ReRegisterDeviceLauncher; a Bundle restored from a parcel may otherwise fail to find
            // the class.
            bundle.classLoader = ReRegisterDeviceFragmentArgs::class.java.classLoader
            val __launcher: ReRegisterDeviceLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ReRegisterDeviceLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReRegisterDeviceLauncher::class.java)
                ) {
                    // get returns an untyped value, so a non-launcher object stored under
                    // "launcher" fails here with ClassCastException rather than with the argument
                    // errors below.
                    __launcher = bundle.get("launcher") as ReRegisterDeviceLauncher?
                } else {
                    throw UnsupportedOperationException(ReRegisterDeviceLauncher::class.java.name + " must implement " +
                        "Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // constructor only ever receives a non-null launcher.
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return ReRegisterDeviceFragmentArgs(__launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReRegisterDeviceFragmentArgs {
            val __launcher : ReRegisterDeviceLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(ReRegisterDeviceLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReRegisterDeviceLauncher::class.java)
                ) {
                    // The indexed get is generic and takes its type from __launcher, so no
                    // explicit cast or class loader step is needed here.
                    __launcher = savedStateHandle["launcher"]
                } else {
                    throw UnsupportedOperationException(ReRegisterDeviceLauncher::class.java.name + " must implement " +
                        "Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return ReRegisterDeviceFragmentArgs(__launcher)
        }
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored with
        // putParcelable; the cast cannot fail because the check has just passed.
        if (Parcelable::class.java.isAssignableFrom(ReRegisterDeviceLauncher::class.java)) {
            __result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReRegisterDeviceLauncher::class.java)) {
            __result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(ReRegisterDeviceLauncher::class.java.name + " must implement " +
                "Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ReRegisterDeviceLauncher::class.java)) {
            // The value goes in under the same key that fromSavedStateHandle reads, so the two
            // methods round-trip.
            __result["launcher"] = this.launcher as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(ReRegisterDeviceLauncher::class.java)) {
            __result["launcher"] = this.launcher as Serializable
        } else {
            throw UnsupportedOperationException(ReRegisterDeviceLauncher::class.java.name + " must implement " +
                "Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }
}
