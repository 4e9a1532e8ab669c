/*
 * Moves the screen's launcher between a Bundle or SavedStateHandle and a typed object, in both
 * directions, always under the key "launcher".
 */
package kz.zalvafen.identification.impl.presentation.screen.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kz.zalvafen.identification.api.presentation.screen.webview.IdentificationWebViewLauncher

/**
 * Navigation arguments of the screen: one required, non-null launcher under the key "launcher".
 */
data class IdentificationWebViewFragmentArgs(val launcher: IdentificationWebViewLauncher) : NavArgs {

    /**
     * The cast throws ClassCastException if the launcher's runtime type is not Parcelable.
     */
    fun toBundle(): Bundle = Bundle().apply { putParcelable("launcher", launcher as Parcelable) }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply { set("launcher", launcher as Parcelable) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdentificationWebViewFragmentArgs {
            // Sets the class loader before reading, so the launcher's Parcelable class can be
            // found while unparcelling.
            bundle.classLoader = IdentificationWebViewFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            // A present key that holds null fails with a message distinct from the missing-key
            // case above.
            @Suppress("DEPRECATION")
            val launcher = bundle.getParcelable<Parcelable>("launcher") as IdentificationWebViewLauncher?
                ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
            return IdentificationWebViewFragmentArgs(launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IdentificationWebViewFragmentArgs {
            // Unlike fromBundle, a missing key and a null value both end in the same exception.
            val launcher = savedStateHandle.get<IdentificationWebViewLauncher>("launcher")
                ?: throw IllegalArgumentException("Required argument \"launcher\" is missing or null")
            return IdentificationWebViewFragmentArgs(launcher)
        }
    }
}
