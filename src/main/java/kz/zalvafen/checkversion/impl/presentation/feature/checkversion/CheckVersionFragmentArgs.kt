/*
 * Carries the screen's launcher through navigation under the key "launcher". It writes to a Bundle
 * or a SavedStateHandle and reads back from the same kind of container. Both writers cast the
 * launcher to Parcelable, which throws ClassCastException for a launcher that is not Parcelable.
 */
package kz.zalvafen.checkversion.impl.presentation.feature.checkversion

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kz.zalvafen.checkversion.api.presentation.feature.CheckVersionLauncher

/**
 * Navigation arguments of the screen: one required, non-null launcher under the key "launcher".
 */
data class CheckVersionFragmentArgs(val launcher: CheckVersionLauncher) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("launcher", launcher as Parcelable) }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply { set("launcher", launcher as Parcelable) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckVersionFragmentArgs {
            // Assigned first so that unparcelling can find the launcher's class.
            bundle.classLoader = CheckVersionFragmentArgs::class.java.classLoader
            // An absent key and a present null get separate messages, in this check and in the
            // elvis below.
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            // A stored Parcelable that is not a CheckVersionLauncher fails the cast with
            // ClassCastException.
            @Suppress("DEPRECATION")
            val launcher = bundle.getParcelable<Parcelable>("launcher") as CheckVersionLauncher?
                ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
            return CheckVersionFragmentArgs(launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckVersionFragmentArgs {
            // One throw covers both an absent key and a null value.
            val launcher = savedStateHandle.get<CheckVersionLauncher>("launcher")
                ?: throw IllegalArgumentException("Required argument \"launcher\" is missing or null")
            return CheckVersionFragmentArgs(launcher)
        }
    }
}
