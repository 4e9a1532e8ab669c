/*
 * Carries the launcher between navigation and the pin code screen. toBundle and toSavedStateHandle
 * write it as a Parcelable under one key, and fromBundle and fromSavedStateHandle read it back,
 * failing with IllegalArgumentException when it is absent or null. As a data class, its equality
 * and hash come from the launcher alone.
 */
package kz.zalvafen.pincode.impl.presentation.screen.pincode

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher

/**
 * Navigation arguments of the screen: one required, non-null launcher under the key "launcher".
 */
data class PinCodeFragmentArgs(val launcher: PinCodeLauncher) : NavArgs {

    /**
     * The as Parcelable cast throws ClassCastException if the launcher instance is not Parcelable.
     */
    fun toBundle(): Bundle = Bundle().apply { putParcelable("launcher", launcher as Parcelable) }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply { set("launcher", launcher as Parcelable) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinCodeFragmentArgs {
            // Set before reading so that the launcher's Parcelable class can be found when it is
            // unparcelled.
            bundle.classLoader = PinCodeFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val launcher = bundle.getParcelable<Parcelable>("launcher") as PinCodeLauncher?
                ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
            return PinCodeFragmentArgs(launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PinCodeFragmentArgs {
            // Unlike fromBundle, a missing key and a null value raise the same message here.
            val launcher = savedStateHandle.get<PinCodeLauncher>("launcher")
                ?: throw IllegalArgumentException("Required argument \"launcher\" is missing or null")
            return PinCodeFragmentArgs(launcher)
        }
    }
}
