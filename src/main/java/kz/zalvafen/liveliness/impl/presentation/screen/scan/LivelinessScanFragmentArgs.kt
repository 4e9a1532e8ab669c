/*
 * Converts the scan screen's launcher to and from a Bundle or SavedStateHandle, keyed "launcher"
 * both ways; reading throws IllegalArgumentException when the launcher cannot be found.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kz.zalvafen.liveliness.api.presentation.screen.scan.LivelinessScanLauncher

/**
 * Navigation arguments of the screen: one required, non-null launcher under the key "launcher".
 */
data class LivelinessScanFragmentArgs(val launcher: LivelinessScanLauncher) : NavArgs {

    /**
     * Throws ClassCastException when the launcher is not Parcelable at runtime.
     */
    fun toBundle(): Bundle = Bundle().apply { putParcelable("launcher", launcher as Parcelable) }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply { set("launcher", launcher as Parcelable) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LivelinessScanFragmentArgs {
            // The class loader must be set first, or the launcher's class may not be found when
            // the Parcelable is read.
            bundle.classLoader = LivelinessScanFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            // getParcelable without a class argument is deprecated on newer API levels, hence the
            // suppression; a stored null is rejected here.
            @Suppress("DEPRECATION")
            val launcher = bundle.getParcelable<Parcelable>("launcher") as LivelinessScanLauncher?
                ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
            return LivelinessScanFragmentArgs(launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LivelinessScanFragmentArgs {
            // No separate missing-key check: an absent key and a null value both reach the elvis
            // throw.
            val launcher = savedStateHandle.get<LivelinessScanLauncher>("launcher")
                ?: throw IllegalArgumentException("Required argument \"launcher\" is missing or null")
            return LivelinessScanFragmentArgs(launcher)
        }
    }
}
