/*
 * Carries the single required launcher argument of the offer status screen and converts it to and
 * from a Bundle or a SavedStateHandle, always under the key "launcher". The write methods choose
 * how to store the value by checking the declared type. The read methods check, in order, that the
 * key is present, that the type is supported and that the value is non-null, and throw otherwise.
 * OfferStatusLauncher implements Parcelable, so the Parcelable branch is the one taken.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.status

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

internal data class OfferStatusFragmentArgs(
    val launcher: OfferStatusLauncher,
) : NavArgs {
    /**
     * Builds a new Bundle on each call, and fromBundle reads it back under the same key.
     */
    fun toBundle(): Bundle =
        Bundle().apply {
            // The test checks the declared class, not the runtime value, so it gives the same
            // answer on every call. Here it passes, and the launcher is written with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(OfferStatusLauncher::class.java)) {
                putParcelable("launcher", this@OfferStatusFragmentArgs.launcher)
            } else if (Serializable::class.java.isAssignableFrom(OfferStatusLauncher::class.java)) {
                putSerializable("launcher", this@OfferStatusFragmentArgs.launcher as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${OfferStatusLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }

    /**
     * Uses the same branching as toBundle, but puts the value into a new SavedStateHandle for
     * fromSavedStateHandle to read.
     */
    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            if (Parcelable::class.java.isAssignableFrom(OfferStatusLauncher::class.java)) {
                set("launcher", this@OfferStatusFragmentArgs.launcher)
            } else if (Serializable::class.java.isAssignableFrom(OfferStatusLauncher::class.java)) {
                set("launcher", this@OfferStatusFragmentArgs.launcher as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${OfferStatusLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferStatusFragmentArgs {
            // Gives the bundle this class's loader so that unparcelling can find
            // OfferStatusLauncher and its CREATOR.
            bundle.classLoader = OfferStatusFragmentArgs::class.java.classLoader
            val __launcher: OfferStatusLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(OfferStatusLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(OfferStatusLauncher::class.java)
                ) {
                    // The cast is to the nullable type, so a stored null gets through and is
                    // reported by the check below. A value of another type would throw
                    // ClassCastException here.
                    __launcher = bundle.get("launcher") as OfferStatusLauncher?
                } else {
                    throw UnsupportedOperationException(
                        "${OfferStatusLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // Besides rejecting null, this check smart-casts __launcher to non-null for the
                // constructor call below.
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return OfferStatusFragmentArgs(__launcher)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfferStatusFragmentArgs {
            val __launcher: OfferStatusLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(OfferStatusLauncher::class.java) ||
                    Serializable::class.java.isAssignableFrom(OfferStatusLauncher::class.java)
                ) {
                    // Reads the key that toSavedStateHandle writes. A missing key was already
                    // rejected above, so null here means a null value was stored.
                    __launcher = savedStateHandle.get<OfferStatusLauncher?>("launcher")
                } else {
                    throw UnsupportedOperationException(
                        "${OfferStatusLauncher::class.java.name} must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return OfferStatusFragmentArgs(__launcher)
        }
    }
}
