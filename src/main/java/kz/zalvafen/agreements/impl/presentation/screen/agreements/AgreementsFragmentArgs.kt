/*
 * Moves the screen's launcher between this args object, a Bundle and a SavedStateHandle, always
 * under the key "launcher". fromBundle pairs with toBundle, and fromSavedStateHandle with
 * toSavedStateHandle. Both writers cast the launcher to Parcelable, so a launcher that is not
 * Parcelable fails with ClassCastException.
 */
package kz.zalvafen.agreements.impl.presentation.screen.agreements

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kz.zalvafen.agreements.api.presentation.navigation.AgreementsLauncher

/**
 * Navigation arguments of the screen: one required, non-null launcher under the key "launcher".
 */
data class AgreementsFragmentArgs(val launcher: AgreementsLauncher) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("launcher", launcher as Parcelable) }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply { set("launcher", launcher as Parcelable) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgreementsFragmentArgs {
            // Set before reading so the Parcelable launcher is rebuilt with a loader that knows
            // its class.
            bundle.classLoader = AgreementsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("launcher")) {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            // A stored value of another Parcelable type fails the cast, and a stored null is
            // refused by the elvis throw.
            @Suppress("DEPRECATION")
            val launcher = bundle.getParcelable<Parcelable>("launcher") as AgreementsLauncher?
                ?: throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
            return AgreementsFragmentArgs(launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AgreementsFragmentArgs {
            // Here a missing key and a null value share one message.
            val launcher = savedStateHandle.get<AgreementsLauncher>("launcher")
                ?: throw IllegalArgumentException("Required argument \"launcher\" is missing or null")
            return AgreementsFragmentArgs(launcher)
        }
    }
}
