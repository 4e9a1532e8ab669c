/*
 * Holds the offer screen's one required argument, a launcher, and moves it to and from a Bundle or
 * a SavedStateHandle under the key "launcher". toBundle and toSavedStateHandle store it as
 * Parcelable when OfferLauncher's class is assignable to Parcelable, otherwise as Serializable,
 * otherwise they throw. fromBundle and fromSavedStateHandle read that same key back and reject a
 * missing key or a null value. Writers and readers must use the same key string.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.offer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferLauncher

public data class OfferFragmentArgs(
    public val launcher: OfferLauncher,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class OfferLauncher, not on the runtime object, so
        // every instance takes the same branch. Parcelable is tried first, so a type that
        // implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(OfferLauncher::class.java)) {
            result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OfferLauncher::class.java)) {
            result.putSerializable("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(OfferLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same branch order as toBundle, so a handle built here reads back through
        // fromSavedStateHandle under the same key.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OfferLauncher::class.java)) {
            result.set("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OfferLauncher::class.java)) {
            result.set("launcher", this.launcher as Serializable)
        } else {
            throw UnsupportedOperationException(OfferLauncher::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): OfferFragmentArgs {
            // The Bundle gets this class's loader before any read, so it can unparcel launcher
            // classes from this module. Without it, custom Parcelable values may fail to load.
            bundle.classLoader = OfferFragmentArgs::class.java.classLoader
            val __launcher : OfferLauncher?
            if (bundle.containsKey("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(OfferLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(OfferLauncher::class.java)) {
                    __launcher = bundle.get("launcher") as OfferLauncher?
                } else {
                    throw UnsupportedOperationException(OfferLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own message, separate from a
                // missing key, so the two failures can be told apart.
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            // Every other path has thrown by now, so __launcher is smart-cast to the non-null
            // OfferLauncher the constructor needs.
            return OfferFragmentArgs(__launcher)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfferFragmentArgs {
            val __launcher : OfferLauncher?
            if (savedStateHandle.contains("launcher")) {
                if (Parcelable::class.java.isAssignableFrom(OfferLauncher::class.java) ||
                        Serializable::class.java.isAssignableFrom(OfferLauncher::class.java)) {
                    __launcher = savedStateHandle.get<OfferLauncher?>("launcher")
                } else {
                    throw UnsupportedOperationException(OfferLauncher::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launcher == null) {
                    throw IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue")
            }
            return OfferFragmentArgs(__launcher)
        }
    }
}
