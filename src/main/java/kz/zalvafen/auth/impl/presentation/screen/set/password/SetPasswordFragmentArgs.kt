/*
 * Converts the screen's launcher to and from a Bundle or a SavedStateHandle under the key
 * "launcher", with each to/from method forming a pair. Writing casts the launcher to Parcelable,
 * so a launcher that does not implement it throws ClassCastException.
 */
package kz.zalvafen.auth.impl.presentation.screen.set.password

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kz.zalvafen.auth.api.presentation.screen.set.password.SetPasswordLauncher

/**
 * Navigation arguments of the screen: one required, non-null launcher under the key "launcher".
 */
data class SetPasswordFragmentArgs(val launcher: SetPasswordLauncher) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("launcher", launcher as Parcelable) }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply { set("launcher", launcher as Parcelable) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SetPasswordFragmentArgs {
            // Without this loader the Parcelable launcher's class may not be resolvable when the
            // bundle is unparcelled.
            bundle.classLoader = SetPasswordFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            // If the key exists but holds null, the elvis throws; a Parcelable of an unrelated
            // type fails the cast instead.
            @Suppress("DEPRECATION")
            val launcher = bundle.getParcelable<Parcelable>("launcher") as SetPasswordLauncher?
                ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
            return SetPasswordFragmentArgs(launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SetPasswordFragmentArgs {
            // Unlike fromBundle, this path does not tell an absent key from a null one.
            val launcher = savedStateHandle.get<SetPasswordLauncher>("launcher")
                ?: throw IllegalArgumentException("Required argument \"launcher\" is missing or null")
            return SetPasswordFragmentArgs(launcher)
        }
    }
}
